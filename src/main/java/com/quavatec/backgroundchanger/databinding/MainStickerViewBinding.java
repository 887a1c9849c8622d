/*
 * Declares the binding for the textonphoto_main_sticker_view layout, giving callers typed access
 * to its background ImageView and its StickerView. It holds no bindable variables, so after
 * inflate or bind the two view fields are all it offers. The inflate overloads without a component
 * fill in DataBindingUtil's default component and forward to their deprecated counterparts, which
 * inflate the layout by resource id; bind wraps a view already inflated from that layout.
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

import com.quavatec.backgroundchanger.viewcustom.sticker.StickerView;
import com.quavatec.textonphoto.R;

public abstract class MainStickerViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final StickerView stickerView;

    /**
     * Both views arrive already mapped from the layout by the concrete subclass, which decides
     * which slot becomes which field.
     */
    protected MainStickerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
        , StickerView stickerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.stickerView = stickerView;
    }

    @NonNull
    public static MainStickerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainStickerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root when one is given, adding the result to it only if attachToRoot is
        // true.
        return DataBindingUtil.<MainStickerViewBinding>inflate(inflater, R.layout.textonphoto_main_sticker_view,
                    root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainStickerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation; the caller is responsible for adding the returned root view to a
        // hierarchy.
        return DataBindingUtil.<MainStickerViewBinding>inflate(inflater, R.layout.textonphoto_main_sticker_view, null, false, bindingComponent);
    }

    public static MainStickerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainStickerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses an existing view tree from this layout, so no new views are created.
        return (MainStickerViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.textonphoto_main_sticker_view);
    }
}
