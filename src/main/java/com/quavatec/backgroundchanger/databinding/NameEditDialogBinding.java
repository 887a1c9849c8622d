/*
 * Typed view holder for a file-name dialog layout. It exposes the cancel and save buttons, an
 * icon, the name input field and its container as final fields, and it declares no bindable
 * variables. Instances come from the static inflate and bind methods, which use the
 * name_edit_dialog layout; the overloads without a component pass DataBindingUtil's default one.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavatec.textonphoto.R;

/**
 * Declares no data variables, so the fields are the whole interface; click handling and reading
 * the typed name are left to whatever code holds the binding.
 */
public abstract class NameEditDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageView dialogIcon;
    @NonNull
    public final LinearLayout fileNameLayout;
    @NonNull
    public final EditText fileNameInput;

    /**
     * Stores the views the subclass located, in parameter order: cancel, save, icon, layout,
     * input.
     */
    protected NameEditDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button saveButton,
            ImageView dialogIcon, LinearLayout fileNameLayout, EditText fileNameInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.dialogIcon = dialogIcon;
        this.fileNameLayout = fileNameLayout;
        this.fileNameInput = fileNameInput;
    }

    /**
     * With attachToRoot true the dialog views are added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static NameEditDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NameEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing name_edit_dialog view tree rather than inflating one.
     */
    public static NameEditDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NameEditDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NameEditDialogBinding>inflate(inflater, R.layout.name_edit_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NameEditDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NameEditDialogBinding>inflate(inflater, R.layout.name_edit_dialog, null, false, bindingComponent);
    }

    @Deprecated
    public static NameEditDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a name_edit_dialog hierarchy.
        return (NameEditDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.name_edit_dialog);
    }
}
