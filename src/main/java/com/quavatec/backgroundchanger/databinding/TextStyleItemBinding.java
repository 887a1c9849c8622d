/*
 * Declares the binding type for the text_style_item layout, which exposes one TextView and has no
 * bindable variables. The inflate and bind overloads use the default DataBindingComponent when
 * none is given and delegate to DataBindingUtil with that layout resource.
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
import android.widget.TextView;

import com.quavatec.textonphoto.R;

public abstract class TextStyleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView styleText;
    /**
     * The subclass passes in the TextView it located along with its count of observable fields.
     */
    protected TextStyleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView styleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.styleText = styleText;
    }
    @NonNull
    public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource is fixed, so this overload always inflates text_style_item. When
        // attachToRoot is true, the result is added to root.
        return DataBindingUtil.<TextStyleItemBinding>inflate(inflater, R.layout.text_style_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TextStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach the result, so the caller must place the
        // root view itself.
        return DataBindingUtil.<TextStyleItemBinding>inflate(inflater, R.layout.text_style_item, null, false, bindingComponent);
    }
    public static TextStyleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TextStyleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the view must belong to the text_style_item
        // layout.
        return (TextStyleItemBinding)bind(bindingComponent, view, R.layout.text_style_item);
    }
}
