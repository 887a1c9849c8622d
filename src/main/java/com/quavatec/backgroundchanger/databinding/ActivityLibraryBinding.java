/*
 * Declares the abstract binding for the library screen, holding its mainContent frame, with static
 * factories that inflate or bind R.layout.activity_library. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones taking a component. Those
 * pass this layout id to DataBindingUtil.inflate or ViewDataBinding.bind.
 * ActivityLibraryBindingImpl calls the constructor with the frame it found by id.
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
import android.widget.FrameLayout;

import com.quavatec.textonphoto.R;

/**
 * Abstract binding for R.layout.activity_library: the container the library fragments go in.
 */
public abstract class ActivityLibraryBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainContent;

    /**
     * _localFieldCount sizes the parent's table of observed fields; the subclass passes 0.
     */
    protected ActivityLibraryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; either way root supplies
        // its layout parameters.
        return DataBindingUtil.<ActivityLibraryBinding>inflate(inflater, R.layout.activity_library, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view comes back unattached.
        return DataBindingUtil.<ActivityLibraryBinding>inflate(inflater, R.layout.activity_library, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind picks the binding class for R.layout.activity_library, so the view
        // must be that layout's root for the cast to hold.
        return (ActivityLibraryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_library);
    }
}
