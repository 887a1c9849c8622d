/*
 * Typed view holder for the text-on-photo screen. It exposes a floating action button, a content
 * layout and three nested bindings for included layouts, plus four bindable handler variables. The
 * constructor links each nested binding to this one as its container. The handlers are exposed
 * through abstract setters and plain getters. Callers obtain an instance through the static
 * inflate or bind methods, which use the activity_textonphoto layout with the default or a
 * supplied binding component.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners;
import com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.textonphoto.R;

public abstract class ActivityTextonphotoBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    /**
     * A binding for an included layout rather than a plain view; its own views are reached through
     * that binding's fields.
     */
    @NonNull
    public final TextOnPhotoBottomBarBinding bottomToolbar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final MainStickerViewBinding layoutStickerView;
    @NonNull
    public final TextOnPhotoToolbarBinding layoutToolbar;
    /**
     * All four handler fields stay null until a subclass assigns them; the getters below return
     * them as stored.
     */
    @Bindable
    protected TemplateClickListener backgroundHandler;
    @Bindable
    protected ToolbarListeners.ToolbarClickListener styleHandler;
    @Bindable
    protected OrnamentListener ornamentHandler;
    @Bindable
    protected TextOptionsListener textHandler;

    protected ActivityTextonphotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fab, TextOnPhotoBottomBarBinding bottomToolbar,
            RelativeLayout contentLayout, MainStickerViewBinding layoutStickerView, TextOnPhotoToolbarBinding layoutToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.bottomToolbar = bottomToolbar;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding; the same is done for each of the three nested bindings.
        setContainedBinding(this.bottomToolbar);
        this.contentLayout = contentLayout;
        this.layoutStickerView = layoutStickerView;
        setContainedBinding(this.layoutStickerView);
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
    }

    /**
     * Setters are abstract, so how a handler reaches the nested bindings' views is up to the
     * subclass.
     */
    public abstract void setBackgroundHandler(@Nullable TemplateClickListener backgroundHandler);

    @Nullable
    public TemplateClickListener getBackgroundHandler() {
        return backgroundHandler;
    }

    public abstract void setStyleHandler(@Nullable ToolbarListeners.ToolbarClickListener styleHandler);

    @Nullable
    public ToolbarListeners.ToolbarClickListener getStyleHandler() {
        return styleHandler;
    }

    public abstract void setOrnamentHandler(@Nullable OrnamentListener ornamentHandler);

    @Nullable
    public OrnamentListener getOrnamentHandler() {
        return ornamentHandler;
    }

    public abstract void setTextHandler(@Nullable TextOptionsListener textHandler);

    @Nullable
    public TextOptionsListener getTextHandler() {
        return textHandler;
    }

    /**
     * The overloads without a component pass DataBindingUtil's default component to the
     * component-taking overloads, which are the only ones that call DataBindingUtil or
     * ViewDataBinding.bind.
     */
    @NonNull
    public static ActivityTextonphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTextonphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextonphotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTextonphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTextonphotoBinding>inflate(inflater, R.layout.activity_textonphoto, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityTextonphotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root is not added to any
        // ViewGroup.
        return DataBindingUtil.<ActivityTextonphotoBinding>inflate(inflater, R.layout.activity_textonphoto, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityTextonphotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view is the root of an activity_textonphoto hierarchy.
        return (ActivityTextonphotoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_textonphoto);
    }
}
