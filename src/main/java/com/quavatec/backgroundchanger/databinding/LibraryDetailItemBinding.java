/*
 * Declares the lib_detail_item_fragment layout's action row, delete button, image, name text and
 * name row as public fields, plus one bindable DetailActionListener that subclasses apply through
 * setItem. The static inflate and bind methods hand that layout id to DataBindingUtil, which
 * builds the concrete binding. The overloads without a DataBindingComponent use the default
 * component.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener;

public abstract class LibraryDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    // views
    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView detailImage;
    // variables
    @Bindable
    protected DetailActionListener item;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout nameLayout;
    /**
     * Stores the views exactly as the subclass found them in the inflated layout. _localFieldCount
     * goes to the base class unchanged.
     */
    protected LibraryDetailItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionLayout
        , ImageView deleteButton
        , ImageView detailImage
        , TextView nameText
        , RelativeLayout nameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.deleteButton = deleteButton;
        this.detailImage = detailImage;
        this.nameText = nameText;
        this.nameLayout = nameLayout;
    }
    /**
     * Implementations store the listener and schedule a rebind, so the buttons pick up its
     * handlers on the next pass.
     */
    public abstract void setItem(@Nullable DetailActionListener item);

    @Nullable
    public DetailActionListener getItem() {
        return item;
    }

    @NonNull
    public static LibraryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibraryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning a binding for this layout id, which is a
        // subclass of this type.
        return DataBindingUtil.<LibraryDetailItemBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.lib_detail_item_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LibraryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LibraryDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the view is neither attached nor given layout params from a
        // container.
        return DataBindingUtil.<LibraryDetailItemBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.lib_detail_item_fragment, null, false, bindingComponent);
    }
    public static LibraryDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibraryDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated, looking it up under this layout's id.
        return (LibraryDetailItemBinding)bind(bindingComponent, view, com.quavatec.textonphoto.R.layout.lib_detail_item_fragment);
    }
}
