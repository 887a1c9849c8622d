/*
 * Declares the binding type for the preview fragment layout. It exposes the preview ImageView and
 * a bindable PreviewListener, and leaves setPresenter to the concrete subclass. All the static
 * inflate and bind helpers resolve to the fragment_preview layout. The overloads without a
 * DataBindingComponent fill in DataBindingUtil's default component and delegate to the overloads
 * that take one.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentPreviewBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView previewImage;
    /**
     * Written by the subclass's setPresenter and returned unchanged by getPresenter, so it is null
     * until a presenter is set.
     */
    @android.databinding.Bindable
    protected com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener presenter;
    protected FragmentPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView previewImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view arrives already located by the subclass constructor; this class only keeps it
        // in a public final field.
        this.previewImage = previewImage;
    }
    public abstract void setPresenter(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener presenter);
    @Nullable
    public com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener getPresenter() {
        return presenter;
    }
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot are passed through unchanged; only the component is filled
        // in.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPreviewBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.fragment_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned view is not attached
        // anywhere.
        return DataBindingUtil.<FragmentPreviewBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.fragment_preview, null, false, bindingComponent);
    }
    public static FragmentPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPreviewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one, and casts the
        // result to this binding type.
        return (FragmentPreviewBinding)bind(bindingComponent, view, com.quavatec.textonphoto.R.layout.fragment_preview);
    }
}
