/*
 * Declares the binding for the hide_buttton_layout layout: it exposes the inflated RelativeLayout
 * as rootLayout and holds a ToolbarClickListener as the bindable viewModel. Callers get an
 * instance from one of the inflate overloads or from bind on an existing view, then hand it a
 * listener through setViewModel, whose body is supplied by a concrete subclass. Each overload
 * without a DataBindingComponent passes DataBindingUtil's default component to its deprecated
 * twin, so both paths end in the same DataBindingUtil or ViewDataBinding call for this layout id.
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

import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener;
import com.quavatec.textonphoto.R;

public abstract class HideButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Read back by getViewModel; this class never assigns it, so it holds whatever the subclass's
     * setViewModel last stored, and it is null until then.
     */
    @Bindable
    protected ToolbarClickListener viewModel;

    /**
     * rootLayout arrives already resolved from the inflated view tree by the subclass and is kept
     * as a final field; localFieldCount goes straight to ViewDataBinding.
     */
    protected HideButtonLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ToolbarClickListener viewModel);

    @Nullable
    public ToolbarClickListener getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a null root the layout is inflated without a parent; with a non-null root,
        // attachToRoot decides whether the result is also added to it.
        return DataBindingUtil.<HideButtonLayoutBinding>inflate(inflater, R.layout.hide_buttton_layout,
                    root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HideButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy itself.
        return DataBindingUtil.<HideButtonLayoutBinding>inflate(inflater, R.layout.hide_buttton_layout, null, false, bindingComponent);
    }

    public static HideButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HideButtonLayoutBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one,
        // casting the result to this binding type.
        return (HideButtonLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.hide_buttton_layout);
    }
}
