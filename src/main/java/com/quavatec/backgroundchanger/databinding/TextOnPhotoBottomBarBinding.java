/*
 * Declares the binding type for the textonphoto_bottom_bar layout. It holds a final reference to
 * each view the layout exposes and four bindable listener variables. The static factories inflate
 * or bind that layout through DataBindingUtil and return the concrete subclass that it creates.
 * The setters for the listener variables are abstract. The getters return the protected fields,
 * which a subclass must assign for a set value to be seen.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener;
import com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.textonphoto.R;

public abstract class TextOnPhotoBottomBarBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once by the constructor and never changes, so it refers to the
     * view from the same inflation as this binding.
     */
    @NonNull
    public final LinearLayout backgroundMenu;
    @NonNull
    public final LinearLayout ornamentList;
    @NonNull
    public final Button backgroundButton;
    @NonNull
    public final CardView backgroundCard;
    @NonNull
    public final CardView ornamentCard;
    @NonNull
    public final Button textButton;
    @NonNull
    public final Button ornamentButton;
    @NonNull
    public final Button stickerButton;
    @NonNull
    public final Button pageButton;
    @NonNull
    public final LinearLayout backgroundTab;
    @NonNull
    public final LinearLayout textTab;
    @NonNull
    public final LinearLayout ornamentTab;
    @NonNull
    public final LinearLayout stickerList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout contentLayoutLeft;
    @NonNull
    public final LinearLayout ornamentMenu;
    @NonNull
    public final RecyclerView backgroundList;
    @NonNull
    public final RecyclerView textList;
    @NonNull
    public final RecyclerView fontList;
    @NonNull
    public final RecyclerView linesList;
    @NonNull
    public final RelativeLayout bottomBarLayout;
    @NonNull
    public final LinearLayout bottomBarContent;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final LinearLayout panelContent;

    /**
     * The four listener variables start as null and read back as null until a subclass stores a
     * value.
     */
    @Bindable
    protected TemplateClickListener background;

    @Bindable
    protected ToolbarClickListener pageState;

    @Bindable
    protected OrnamentListener ornament;

    @Bindable
    protected TextOptionsListener text;

    /**
     * Takes views that a subclass has already pulled from its bindings array and stores them. It
     * finds no views itself, so the argument order must match the parameter list exactly, or a
     * view of the same type lands in the wrong field.
     */
    protected TextOnPhotoBottomBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout backgroundMenu
            , LinearLayout ornamentList
            , Button backgroundButton
            , CardView backgroundCard
            , CardView ornamentCard
            , Button textButton
            , Button ornamentButton
            , Button stickerButton
            , Button pageButton
            , LinearLayout backgroundTab
            , LinearLayout textTab
            , LinearLayout ornamentTab
            , LinearLayout stickerList
            , TextView titleText
            , RelativeLayout topLayout
            , LinearLayout contentLayoutLeft
            , LinearLayout ornamentMenu
            , RecyclerView backgroundList
            , RecyclerView textList
            , RecyclerView fontList
            , RecyclerView linesList
            , RelativeLayout bottomBarLayout
            , LinearLayout bottomBarContent
            , ViewPager pager
            , TabLayout tabLayout
            , LinearLayout panelLayout
            , LinearLayout panelContent
    ) {
        // Passes _localFieldCount to ViewDataBinding, which sizes the per-field listener tracking
        // for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundMenu = backgroundMenu;
        this.ornamentList = ornamentList;
        this.backgroundButton = backgroundButton;
        this.backgroundCard = backgroundCard;
        this.ornamentCard = ornamentCard;
        this.textButton = textButton;
        this.ornamentButton = ornamentButton;
        this.stickerButton = stickerButton;
        this.pageButton = pageButton;
        this.backgroundTab = backgroundTab;
        this.textTab = textTab;
        this.ornamentTab = ornamentTab;
        this.stickerList = stickerList;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.contentLayoutLeft = contentLayoutLeft;
        this.ornamentMenu = ornamentMenu;
        this.backgroundList = backgroundList;
        this.textList = textList;
        this.fontList = fontList;
        this.linesList = linesList;
        this.bottomBarLayout = bottomBarLayout;
        this.bottomBarContent = bottomBarContent;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.panelLayout = panelLayout;
        this.panelContent = panelContent;
    }

    /**
     * Left abstract so the subclass decides how a new listener marks the binding dirty.
     * getBackground sees the value only if the subclass assigns the background field.
     */
    public abstract void setBackground(@Nullable TemplateClickListener background);

    @Nullable
    public TemplateClickListener getBackground() {
        return background;
    }

    /**
     * As with setBackground, getPageState reflects a set value only once the subclass assigns
     * pageState.
     */
    public abstract void setPageState(@Nullable ToolbarClickListener pageState);

    @Nullable
    public ToolbarClickListener getPageState() {
        return pageState;
    }

    /**
     * getOrnament likewise returns null until the implementation stores ornament.
     */
    public abstract void setOrnament(@Nullable OrnamentListener ornament);

    @Nullable
    public OrnamentListener getOrnament() {
        return ornament;
    }

    /**
     * getText likewise returns null until the implementation stores text.
     */
    public abstract void setText(@Nullable TextOptionsListener text);

    @Nullable
    public TextOptionsListener getText() {
        return text;
    }

    /**
     * Uses the process-wide default DataBindingComponent. With attachToRoot true, the inflated
     * view is added to root.
     */
    @NonNull
    public static TextOnPhotoBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextOnPhotoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach. LayoutInflater then gives the root element
        // no layout params from a parent, so the caller must add the view with its own params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view hierarchy already inflated from this layout: it creates the binding over the
     * existing views instead of inflating new ones.
     */
    public static TextOnPhotoBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextOnPhotoBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Fixing R.layout.textonphoto_bottom_bar here makes each inflate overload produce this
        // layout and its matching binding subclass.
        return DataBindingUtil.<TextOnPhotoBottomBarBinding>inflate(inflater, R.layout.textonphoto_bottom_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextOnPhotoBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return DataBindingUtil.<TextOnPhotoBottomBarBinding>inflate(inflater, R.layout.textonphoto_bottom_bar, null, false, bindingComponent);
    }

    @Deprecated
    public static TextOnPhotoBottomBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind returns a general ViewDataBinding, which is cast to this type. The result
        // is only correct when the view came from this layout.
        return (TextOnPhotoBottomBarBinding)bind(bindingComponent, view, R.layout.textonphoto_bottom_bar);
    }
}
