/*
 * Typed view holder for the preview toolbar layout that exposes its root RelativeLayout and one
 * bindable PreviewListener variable. Callers obtain it through the static inflate or bind methods,
 * which use the preview_toolbar layout with DataBindingUtil's default component unless one is
 * passed. The handler setter is abstract, and the getter returns the stored field.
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
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener;
import com.quavatec.textonphoto.R;

public abstract class PreviewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout previewLayout;
    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected PreviewListener previewHandler;

    /**
     * previewLayout is the only view this binding holds as a field.
     */
    protected PreviewToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout previewLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewLayout = previewLayout;
    }

    /**
     * Abstract, so whether changing the handler triggers a rebind depends on the subclass.
     */
    public abstract void setPreviewHandler(@Nullable PreviewListener previewHandler);

    @Nullable
    public PreviewListener getPreviewHandler() {
        return previewHandler;
    }

    /**
     * Forwards to the component-taking overloads, which are the only ones that call into the
     * data-binding library.
     */
    @NonNull
    public static PreviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PreviewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PreviewToolbarBinding>inflate(inflater, R.layout.preview_toolbar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PreviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any ViewGroup.
        return DataBindingUtil.<PreviewToolbarBinding>inflate(inflater, R.layout.preview_toolbar, null, false, bindingComponent);
    }

    @Deprecated
    public static PreviewToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of a preview_toolbar hierarchy.
        return (PreviewToolbarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.preview_toolbar);
    }
}
