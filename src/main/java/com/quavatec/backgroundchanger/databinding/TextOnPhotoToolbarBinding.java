/*
 * Declares the binding type for the toolbar layout. It exposes the root RelativeLayout and a
 * bindable ToolbarClickListener, whose setter the concrete subclass must supply. All the static
 * inflate and bind helpers target the textonphot_toolbar layout. The overloads without a
 * DataBindingComponent fill in DataBindingUtil's default component and delegate to the overloads
 * that accept one.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener;

public abstract class TextOnPhotoToolbarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Written by the subclass's setPresenter and read back unchanged by getPresenter, so it is
     * null until a presenter is set.
     */
    @android.databinding.Bindable
    protected ToolbarClickListener presenter;
    protected TextOnPhotoToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root layout is located by the subclass and only stored here.
        this.rootLayout = rootLayout;
    }
    public abstract void setPresenter(@Nullable ToolbarClickListener presenter);
    @Nullable
    public ToolbarClickListener getPresenter() {
        return presenter;
    }
    @NonNull
    public static TextOnPhotoToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Parent and attachToRoot pass through unchanged; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TextOnPhotoToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TextOnPhotoToolbarBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.textonphot_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TextOnPhotoToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TextOnPhotoToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the view is returned detached.
        return DataBindingUtil.<TextOnPhotoToolbarBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.textonphot_toolbar, null, false, bindingComponent);
    }
    public static TextOnPhotoToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TextOnPhotoToolbarBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view and casts the result to this binding type.
        return (TextOnPhotoToolbarBinding)bind(bindingComponent, view, com.quavatec.textonphoto.R.layout.textonphot_toolbar);
    }
}
