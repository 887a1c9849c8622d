/*
 * Declares the binding type for the sticker fragment layout. It exposes the layout's button and
 * sticker RecyclerView, plus a bindable StickerDownloadListener whose setter the concrete subclass
 * supplies. All the static inflate and bind helpers target the fragment_sticker layout. The
 * overloads without a DataBindingComponent fill in DataBindingUtil's default component before
 * delegating to the ones that take it.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.quavatec.backgroundchanger.feature.textonphoto.sticker.StickerDownloadListener;

public abstract class FragmentStickerBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView stickerList;
    /**
     * Stored by the subclass's setPresenter; getPresenter returns it unchanged and may return null
     * before any presenter is set.
     */
    @android.databinding.Bindable
    protected StickerDownloadListener presenter;
    protected FragmentStickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button button
        , RecyclerView stickerList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views arrive already located by the subclass constructor; this class only keeps
        // them in public final fields.
        this.button = button;
        this.stickerList = stickerList;
    }
    public abstract void setPresenter(@Nullable StickerDownloadListener presenter);
    @Nullable
    public StickerDownloadListener getPresenter() {
        return presenter;
    }
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot are forwarded as given; only the component is filled in.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentStickerBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.fragment_sticker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent with attachToRoot false, so the inflated view comes back unattached.
        return DataBindingUtil.<FragmentStickerBinding>inflate(inflater, com.quavatec.textonphoto.R.layout.fragment_sticker, null, false, bindingComponent);
    }
    public static FragmentStickerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStickerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view that already exists and casts the result to this type.
        return (FragmentStickerBinding)bind(bindingComponent, view, com.quavatec.textonphoto.R.layout.fragment_sticker);
    }
}
