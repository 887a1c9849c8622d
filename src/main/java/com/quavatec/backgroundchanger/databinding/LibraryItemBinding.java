/*
 * Gives the library grid cell typed access to its image and selection-mark views, and offers
 * static factories that inflate R.layout.library_item or attach to an already inflated one. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one. Those call DataBindingUtil.inflate or ViewDataBinding.bind with the
 * layout id, and the data binding library returns the concrete binding registered for that id.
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
import android.widget.ImageView;

import com.quavatec.textonphoto.R;

/**
 * Abstract binding for R.layout.library_item: one grid cell with its image and selection mark.
 */
public abstract class LibraryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgItem;
    @NonNull
    public final ImageView selectedIndicator;

    /**
     * Subclasses pass views they pulled from the mapped bindings array. _localFieldCount is how
     * many observable fields the subclass tracks, which is 0 for LibraryItemBindingImpl.
     */
    protected LibraryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgItem, ImageView selectedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgItem = imgItem;
        this.selectedIndicator = selectedIndicator;
    }

    @NonNull
    public static LibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so a DataBindingComponent set globally on
        // DataBindingUtil still applies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing view rather than inflating one. The view must be the root of an
     * inflated library_item, because the lookup goes by that layout id.
     */
    public static LibraryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibraryItemBinding>inflate(inflater, R.layout.library_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent.
        // The caller adds it to a container itself.
        return DataBindingUtil.<LibraryItemBinding>inflate(inflater, R.layout.library_item, null, false, bindingComponent);
    }

    @Deprecated
    public static LibraryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LibraryItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.library_item);
    }
}
