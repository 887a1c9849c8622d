/*
 * Declares the binding type for the fragment_edit_text layout. It exposes an EditText and a
 * TextInputLayout and holds a bindable EditDialogListener named editState. The inflate and bind
 * overloads supply the default DataBindingComponent when the caller gives none and delegate to
 * DataBindingUtil with that layout. setEditState is abstract, so a subclass must store the
 * listener and apply it to the views.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.textonphoto.R;

public abstract class FragmentEditTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextInputLayout inputLayout;
    @Bindable
    protected TextOptionsListener.EditDialogListener editState;
    /**
     * Takes the input layout before the edit text, the reverse of the order in which the fields
     * are declared.
     */
    protected FragmentEditTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextInputLayout inputLayout, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
    @NonNull
    public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource is fixed, so this overload always inflates fragment_edit_text and
        // returns the result as this type.
        return DataBindingUtil.<FragmentEditTextBinding>inflate(inflater, R.layout.fragment_edit_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the result, so the caller must place the
        // root view itself.
        return DataBindingUtil.<FragmentEditTextBinding>inflate(inflater, R.layout.fragment_edit_text, null, false, bindingComponent);
    }
    public static FragmentEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the view must belong to the fragment_edit_text
        // layout.
        return (FragmentEditTextBinding)bind(bindingComponent, view, R.layout.fragment_edit_text);
    }
    @Nullable
    public TextOptionsListener.EditDialogListener getEditState() {
        // Returns the listener last given to setEditState, or null before one is set.
        return editState;
    }
    public abstract void setEditState(@Nullable TextOptionsListener.EditDialogListener editState);
}
