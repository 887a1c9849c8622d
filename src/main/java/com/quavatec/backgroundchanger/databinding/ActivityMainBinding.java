/*
 * Typed view holder for the main screen layout. It exposes the layout's views as final fields and
 * holds one bindable click-handler variable. Callers get an instance through the static inflate or
 * bind methods, and every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * activity_main layout. The overloads without a component pass DataBindingUtil's default component
 * on. The concrete subclass supplies the located views and decides how the handler reaches them.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quavatec.backgroundchanger.feature.main.MainClickListener;
import com.quavatec.textonphoto.R;

/**
 * Abstract, so locating views and wiring listeners happen in a subclass such as
 * ActivityMainBindingImpl; this class fixes the field set and the factory entry points.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView adAnimation;
    @NonNull
    public final LottieAnimationView adsView;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final CardView moreAppCard;
    @NonNull
    public final CardView rateAppCard;
    @NonNull
    public final CardView shareAppCard;
    @NonNull
    public final CardView eraserToolCard;
    @NonNull
    public final CardView libraryCard;
    @NonNull
    public final CardView textOnPhotoCard;
    @NonNull
    public final ImageView bannerCloud;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final LinearLayout actionTopLayout;
    @NonNull
    public final RelativeLayout layoutAds;
    @NonNull
    public final LinearLayout loadingAdsLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Null until setMainHandler stores a handler; ActivityMainBindingImpl reads it when it rebinds
     * the click listeners.
     */
    @Bindable
    protected MainClickListener mainHandler;

    /**
     * Receives views the subclass has already located and stores them in parameter order;
     * ActivityMainBindingImpl passes 0 for _localFieldCount because it observes no fields.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView adAnimation, LottieAnimationView adsView,
            LinearLayout bannerContainer, CardView moreAppCard, CardView rateAppCard,
            CardView shareAppCard, CardView eraserToolCard,
            CardView libraryCard, CardView textOnPhotoCard,
            ImageView bannerCloud, RelativeLayout actionLayout,
            LinearLayout actionTopLayout, RelativeLayout layoutAds, LinearLayout loadingAdsLayout, RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAnimation = adAnimation;
        this.adsView = adsView;
        this.bannerContainer = bannerContainer;
        this.moreAppCard = moreAppCard;
        this.rateAppCard = rateAppCard;
        this.shareAppCard = shareAppCard;
        this.eraserToolCard = eraserToolCard;
        this.libraryCard = libraryCard;
        this.textOnPhotoCard = textOnPhotoCard;
        this.bannerCloud = bannerCloud;
        this.actionLayout = actionLayout;
        this.actionTopLayout = actionTopLayout;
        this.layoutAds = layoutAds;
        this.loadingAdsLayout = loadingAdsLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * In ActivityMainBindingImpl a null handler leaves every wired view with a null click listener
     * after the next rebind.
     */
    public abstract void setMainHandler(@Nullable MainClickListener mainHandler);

    @Nullable
    public MainClickListener getMainHandler() {
        return mainHandler;
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the returned root view is not added to any
     * ViewGroup.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated activity_main view tree instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument inflate ends here, and the one-argument inflate ends in the next
     * overload; these two are the only inflate overloads that call DataBindingUtil.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    /**
     * The cast assumes the view is the root of an activity_main hierarchy.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
    }
}
