/*
 * Declares the binding type for the reset_progess_dialog layout. It exposes the dialog icon and
 * title views and holds a ResetProgressListener as its bindable viewState. The static inflate and
 * bind overloads use the default DataBindingComponent when none is passed and delegate to
 * DataBindingUtil with that layout resource. The class is abstract, so callers get a subclass
 * instance whose setViewState stores the listener and wires it to the dialog's buttons.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.backgroundchanger.dialogs.ResetProgressDialog;
import com.quavatec.textonphoto.R;

public abstract class ResetProgressDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogIcon;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected ResetProgressDialog.ResetProgressListener viewState;
    /**
     * The subclass passes the icon and title it located. _localFieldCount is the number of
     * observable fields it tracks; the implementation in this package passes 0.
     */
    protected ResetProgressDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView dialogIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogIcon = dialogIcon;
        this.titleView = titleView;
    }
    @NonNull
    public static ResetProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ResetProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource is fixed, so this overload always inflates reset_progess_dialog and
        // casts the result to this type.
        return DataBindingUtil.<ResetProgressDialogBinding>inflate(inflater, R.layout.reset_progess_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResetProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ResetProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the result, leaving placement to the caller.
        return DataBindingUtil.<ResetProgressDialogBinding>inflate(inflater, R.layout.reset_progess_dialog, null, false, bindingComponent);
    }
    public static ResetProgressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetProgressDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the view must come from the reset_progess_dialog
        // layout.
        return (ResetProgressDialogBinding)bind(bindingComponent, view, R.layout.reset_progess_dialog);
    }
    @Nullable
    public com.quavatec.backgroundchanger.dialogs.ResetProgressDialog.ResetProgressListener getViewState() {
        // Returns the listener last stored by setViewState, or null if none has been set.
        return viewState;
    }
    public abstract void setViewState(@Nullable com.quavatec.backgroundchanger.dialogs.ResetProgressDialog.ResetProgressListener viewState);
}
