/*
 * Binds four listener variables of the bottom-bar layout to its buttons and to ten included
 * hide-button layouts. The public constructor collects the layout's 48 views and child bindings
 * through mapBindings, using the static include and id tables, and the private constructor stores
 * them and schedules a full bind. Each setter stores its variable, records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the object lock,
 * wraps each changed non-null listener in a cached View.OnClickListener adapter, installs the
 * adapters (or null) on the matching buttons, passes pageState to every include and flushes the
 * includes. invalidateAll sets the one bit that selects every group at once.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavatec.textonphoto.R;

/**
 * Holds four variables: pageState, ornament, background and text. It does not read them until
 * executeBindings runs, so a setter call has no effect on the views until the scheduled rebind
 * happens.
 */
public class TextOnPhotoBottomBarBindingImpl extends TextOnPhotoBottomBarBinding {

    /**
     * Tells mapBindings which host views contain an include and which slot of the 48-entry array
     * receives that include's binding; filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 36–47. mapBindings finds these views by id rather than by
     * binding tag, so the constructor does not clear a tag on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Adapter cache. Each adapter is created the first time its variable is non-null during
     * executeBindings and is kept afterwards. Later rebinds only swap its presenter, so a button
     * keeps the same listener object across rebinds.
     */
    private TextOnPhotoBottomBarBindingImpl.MainErasersClick mMainErasersClick;
    private TextOnPhotoBottomBarBindingImpl.BackgroundTemplateClick mBackgroundTemplateClick;
    private TextOnPhotoBottomBarBindingImpl.TextEditClick mTextEditClick;
    private TextOnPhotoBottomBarBindingImpl.OrnamentBordersClick mOrnamentBordersClick;
    private TextOnPhotoBottomBarBindingImpl.OrnamentColorClick mOrnamentColorClick;
    private TextOnPhotoBottomBarBindingImpl.BackgroundColorClick mBackgroundColorClick;
    private TextOnPhotoBottomBarBindingImpl.BackgroundGalleryClick mBackgroundGalleryClick;
    private TextOnPhotoBottomBarBindingImpl.TextAddClick mTextAddClick;
    private TextOnPhotoBottomBarBindingImpl.OrnamentLinesClick mOrnamentLinesClick;
    private TextOnPhotoBottomBarBindingImpl.MainStickerClick mMainStickerClick;
    private TextOnPhotoBottomBarBindingImpl.MainBackgroundClick mMainBackgroundClick;
    private TextOnPhotoBottomBarBindingImpl.MainOrnamentClick mMainOrnamentClick;
    private TextOnPhotoBottomBarBindingImpl.TextStyleClick mTextStyleClick;
    private TextOnPhotoBottomBarBindingImpl.TextColorClick mTextColorClick;
    private TextOnPhotoBottomBarBindingImpl.MainTextClick mMainTextClick;
    /**
     * Pending-work bits: 1 pageState, 2 ornament, 4 background, 8 text, and 16 for a full rebind
     * of every group. Every read and write happens inside synchronized (this), so a setter's OR
     * cannot be lost against the read-and-clear in executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final Button btnBackgroundTemplate;
    /**
     * The ten hide-button include bindings live in slots 26–35. executeBindings,
     * hasPendingBindings and invalidateAll call them with no null check, so mapBindings must
     * supply a binding in each of those slots.
     */
    @Nullable
    private final HideButtonLayoutBinding bottomBarContentHideButton;
    @Nullable
    private final HideButtonLayoutBinding contentLayoutRightHideButton;
    @NonNull
    private final Button btnOrnamentLines;
    @NonNull
    private final Button btnOrnamentBorders;
    @Nullable
    private final HideButtonLayoutBinding contentLayoutLeftHideButton;
    @NonNull
    private final Button btnOrnamentColor;
    @Nullable
    private final HideButtonLayoutBinding textCardHideButton;
    @Nullable
    private final HideButtonLayoutBinding backgroundCardHideButton;
    @Nullable
    private final HideButtonLayoutBinding panelLayoutHideButton;
    @NonNull
    private final Button btnTextStyle;
    @NonNull
    private final Button btnTextEdit;
    @NonNull
    private final Button btnTextAdd;
    @NonNull
    private final Button btnTextColor;
    @Nullable
    private final HideButtonLayoutBinding textTabHideButton;
    @Nullable
    private final HideButtonLayoutBinding panelContentHideButton;
    @Nullable
    private final HideButtonLayoutBinding backgroundTabHideButton;
    @Nullable
    private final HideButtonLayoutBinding optionsLayoutHideButton;
    @NonNull
    private final Button btnBackgroundColor;
    @NonNull
    private final Button btnBackgroundGallery;

    /**
     * mapBindings walks the root's view tree and fills a 48-slot array, using sIncludes and
     * sViewsWithIds to know where each view or include binding goes. The private constructor then
     * reads that array by fixed index.
     */
    public TextOnPhotoBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids here pair with the ids passed to notifyPropertyChanged in the setters: 16
        // pageState, 6 ornament, 9 background, 13 text. Each cast fails with ClassCastException if
        // the object is of the wrong listener type.
        if (16 == variableId)
            setPageState((com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener) variable);
        else if (6 == variableId)
            setOrnament((com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener) variable);
        else if (9 == variableId)
            setBackground((com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener) variable);
        else {
            // An id outside the four above leaves every field untouched and reports false, telling
            // the caller this layout has no such variable.
            if (13 != variableId)
                return false;
            setText((com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener) variable);
        }

        return true;
    }

    /**
     * The superclass is given 0 local fields, so nothing observable is registered; every change
     * comes through the setters instead, and this always answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Array layout: slot 0 is the root, 1–25 are the tagged views, 26–35 the include bindings and
     * 36–47 the views found by id. Each index read here has to match the slot mapBindings filled,
     * or a cast fails or the wrong view is wired.
     */
    private TextOnPhotoBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 is the local observable field count. The views are handed to the superclass in the
        // order of its constructor's parameters, so reordering the array indices here silently
        // swaps superclass fields.
        super(bindingComponent, root, 0,
                (LinearLayout) objects[7],
                (LinearLayout) objects[18],
                (Button) objects[2],
                (CardView) objects[42],
                (CardView) objects[41],
                (Button) objects[1],
                (Button) objects[4],
                (Button) objects[3],
                (Button) objects[5],
                (LinearLayout) objects[6],
                (LinearLayout) objects[24],
                (LinearLayout) objects[36],
                (LinearLayout) objects[17],
                (TextView) objects[40],
                (RelativeLayout) objects[38],
                (LinearLayout) objects[15],
                (LinearLayout) objects[12],
                (RecyclerView) objects[46],
                (RecyclerView) objects[39],
                (RecyclerView) objects[47],
                (RecyclerView) objects[45],
                (RelativeLayout) objects[37],
                (LinearLayout) objects[11],
                (ViewPager) objects[44],
                (TabLayout) objects[43],
                (LinearLayout) objects[19],
                (LinearLayout) objects[25]);
        // Starts with every bit set. The invalidateAll call at the end of this constructor then
        // replaces the value with 16, which all four masks in executeBindings include.
        this.mDirtyFlags = -1L;
        // mapBindings located these views through their tags. Clearing the tags frees each view's
        // tag slot for other code.
        this.backgroundMenu.setTag(null);
        this.backgroundCard.setTag(null);
        this.backgroundButton.setTag(null);
        this.textButton.setTag(null);
        this.ornamentButton.setTag(null);
        this.stickerButton.setTag(null);
        this.pageButton.setTag(null);
        this.backgroundTab.setTag(null);
        this.textTab.setTag(null);
        this.stickerList.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.btnBackgroundTemplate = (Button) objects[10];
        this.btnBackgroundTemplate.setTag(null);
        this.bottomBarContentHideButton = (HideButtonLayoutBinding) objects[28];
        // Registers the include as a child of this binding, so a rebind request from the include
        // is forwarded to this binding. The include's pending work is then run by the
        // executeBindingsOn calls in executeBindings.
        this.setContainedBinding(this.bottomBarContentHideButton);
        this.contentLayoutRightHideButton = (HideButtonLayoutBinding) objects[29];
        this.setContainedBinding(this.contentLayoutRightHideButton);
        this.btnOrnamentLines = (Button) objects[13];
        this.btnOrnamentLines.setTag(null);
        this.btnOrnamentBorders = (Button) objects[14];
        this.btnOrnamentBorders.setTag(null);
        this.contentLayoutLeftHideButton = (HideButtonLayoutBinding) objects[30];
        this.setContainedBinding(this.contentLayoutLeftHideButton);
        this.btnOrnamentColor = (Button) objects[16];
        this.btnOrnamentColor.setTag(null);
        this.textCardHideButton = (HideButtonLayoutBinding) objects[31];
        this.setContainedBinding(this.textCardHideButton);
        this.backgroundCardHideButton = (HideButtonLayoutBinding) objects[32];
        this.setContainedBinding(this.backgroundCardHideButton);
        this.panelLayoutHideButton = (HideButtonLayoutBinding) objects[33];
        this.setContainedBinding(this.panelLayoutHideButton);
        this.btnTextStyle = (Button) objects[20];
        this.btnTextStyle.setTag(null);
        this.btnTextEdit = (Button) objects[21];
        this.btnTextEdit.setTag(null);
        this.btnTextAdd = (Button) objects[22];
        this.btnTextAdd.setTag(null);
        this.btnTextColor = (Button) objects[23];
        this.btnTextColor.setTag(null);
        this.textTabHideButton = (HideButtonLayoutBinding) objects[34];
        this.setContainedBinding(this.textTabHideButton);
        this.panelContentHideButton = (HideButtonLayoutBinding) objects[35];
        this.setContainedBinding(this.panelContentHideButton);
        this.backgroundTabHideButton = (HideButtonLayoutBinding) objects[26];
        this.setContainedBinding(this.backgroundTabHideButton);
        this.optionsLayoutHideButton = (HideButtonLayoutBinding) objects[27];
        this.setContainedBinding(this.optionsLayoutHideButton);
        this.btnBackgroundColor = (Button) objects[8];
        this.btnBackgroundColor.setTag(null);
        this.btnBackgroundGallery = (Button) objects[9];
        this.btnBackgroundGallery.setTag(null);
        this.contentLayoutLeft.setTag(null);
        this.ornamentMenu.setTag(null);
        this.bottomBarContent.setTag(null);
        this.panelLayout.setTag(null);
        this.panelContent.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding on the same root
        // finds this instance instead of creating another.
        this.setRootTag(root);
        // Schedules the first bind with every group dirty; before that runs, no button has a click
        // listener from this binding.
        this.invalidateAll();
    }

    /**
     * The field is written outside the lock and only the bit update is synchronized. A rebind
     * already in progress may therefore see the new value, and the bit still guarantees one more
     * pass.
     */
    @Override
    public void setPageState(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener pageState) {
        this.pageState = pageState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that variable 16 changed, then requestRebind
        // schedules executeBindings rather than running it here.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Same pattern as setPageState with bit 2 and variable id 6; only the three ornament buttons
     * are rewired when this bit alone is set.
     */
    @Override
    public void setOrnament(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener ornament) {
        this.ornament = ornament;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 4 and variable id 9; selects only the three background buttons in executeBindings.
     */
    @Override
    public void setBackground(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener background) {
        this.background = background;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 8 and variable id 13; selects only the four text buttons in executeBindings.
     */
    @Override
    public void setText(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    static {
        // 48 slots for the whole layout; ten host views at slots 6, 7, 11, 12, 15, 17, 18, 19, 24
        // and 25 each contain one include of the same hide-button layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Example: the host in slot 6 includes the hide-button layout, and that include's binding
        // is placed in slot 26. The constructor reads slot 26 as backgroundTabHideButton.
        sIncludes.setIncludes(6, new String[]{"hide_buttton_layout"}, new int[]{26}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(7, new String[]{"hide_buttton_layout"}, new int[]{27}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(11, new String[]{"hide_buttton_layout"}, new int[]{28}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(12, new String[]{"hide_buttton_layout"}, new int[]{29}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(15, new String[]{"hide_buttton_layout"}, new int[]{30}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(17, new String[]{"hide_buttton_layout"}, new int[]{31}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(18, new String[]{"hide_buttton_layout"}, new int[]{32}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(19, new String[]{"hide_buttton_layout"}, new int[]{33}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(24, new String[]{"hide_buttton_layout"}, new int[]{34}, new int[]{R.layout.hide_buttton_layout});
        sIncludes.setIncludes(25, new String[]{"hide_buttton_layout"}, new int[]{35}, new int[]{R.layout.hide_buttton_layout});
        // These twelve ids fill slots 36–47. Adding a view here also needs a matching read in the
        // constructor or its superclass arguments, or the view is found but never stored.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_action, 36);
        sViewsWithIds.put(R.id.sticker_button_layout, 37);
        sViewsWithIds.put(R.id.ornament_button_layout, 38);
        sViewsWithIds.put(R.id.rc_erasers, 39);
        sViewsWithIds.put(R.id.no_eraser, 40);
        sViewsWithIds.put(R.id.btn_color_palette, 41);
        sViewsWithIds.put(R.id.btn_background_template, 42);
        sViewsWithIds.put(R.id.tab_stickers, 43);
        sViewsWithIds.put(R.id.sticker_viewpager, 44);
        sViewsWithIds.put(R.id.rc_lines_sticker, 45);
        sViewsWithIds.put(R.id.rc_borders_sticker, 46);
        sViewsWithIds.put(R.id.rc_font, 47);
    }

    /**
     * Runs the pending work once: it takes the dirty bits, builds adapters only for dirty groups
     * with non-null variables, wires buttons only for dirty groups, and then flushes every
     * include.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means that a setter called after this point sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The variables are copied to locals once, so each group uses a single consistent value
        // even if a setter runs during this method.
        com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener pageState = this.pageState;
        com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener ornament = this.ornament;
        com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener background = this.background;
        com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener text = this.text;

        // Listeners are only rebuilt for the variables whose dirty bit is set.
        long pageState_dirtyFlags = dirtyFlags & 17L;
        // Mask 17 is bit 1 plus the full-rebind bit 16. Example: after only setOrnament,
        // dirtyFlags is 2, and 2 & 17 = 0, so the main buttons keep their current listeners. After
        // invalidateAll, dirtyFlags is 16, and 16 & 17 = 16, so they are rewired.
        TextOnPhotoBottomBarBindingImpl.MainErasersClick mainErasersClickListener = null;
        TextOnPhotoBottomBarBindingImpl.MainStickerClick mainStickerClickListener = null;
        TextOnPhotoBottomBarBindingImpl.MainBackgroundClick mainBackgroundClickListener = null;
        TextOnPhotoBottomBarBindingImpl.MainOrnamentClick mainOrnamentClickListener = null;
        TextOnPhotoBottomBarBindingImpl.MainTextClick mainTextClickListener = null;
        // When pageState is null, all five listeners stay null. The block below then removes the
        // click handlers from the main buttons.
        if (pageState_dirtyFlags != 0L && pageState != null) {
            // Because pageState is non-null here, each setPresenter call returns the adapter
            // itself rather than null.
            if (this.mMainErasersClick == null) {
                this.mMainErasersClick = new TextOnPhotoBottomBarBindingImpl.MainErasersClick();
            }

            mainErasersClickListener = this.mMainErasersClick.setPresenter(pageState);
            if (this.mMainStickerClick == null) {
                this.mMainStickerClick = new TextOnPhotoBottomBarBindingImpl.MainStickerClick();
            }

            mainStickerClickListener = this.mMainStickerClick.setPresenter(pageState);
            if (this.mMainBackgroundClick == null) {
                this.mMainBackgroundClick = new TextOnPhotoBottomBarBindingImpl.MainBackgroundClick();
            }

            mainBackgroundClickListener = this.mMainBackgroundClick.setPresenter(pageState);
            if (this.mMainOrnamentClick == null) {
                this.mMainOrnamentClick = new TextOnPhotoBottomBarBindingImpl.MainOrnamentClick();
            }

            mainOrnamentClickListener = this.mMainOrnamentClick.setPresenter(pageState);
            if (this.mMainTextClick == null) {
                this.mMainTextClick = new TextOnPhotoBottomBarBindingImpl.MainTextClick();
            }

            mainTextClickListener = this.mMainTextClick.setPresenter(pageState);
        }

        // Mask 18 is bit 2 plus 16. After only setOrnament, 2 & 18 = 2, so this is the one group
        // rebuilt and rewired in that pass.
        long ornament_dirtyFlags = dirtyFlags & 18L;
        TextOnPhotoBottomBarBindingImpl.OrnamentBordersClick ornamentBordersClickListener = null;
        TextOnPhotoBottomBarBindingImpl.OrnamentColorClick ornamentColorClickListener = null;
        TextOnPhotoBottomBarBindingImpl.OrnamentLinesClick ornamentLinesClickListener = null;
        // A null ornament leaves the three locals null, so the wiring block below removes the
        // ornament buttons' click handlers.
        if (ornament_dirtyFlags != 0L && ornament != null) {
            if (this.mOrnamentBordersClick == null) {
                this.mOrnamentBordersClick = new TextOnPhotoBottomBarBindingImpl.OrnamentBordersClick();
            }

            ornamentBordersClickListener = this.mOrnamentBordersClick.setPresenter(ornament);
            if (this.mOrnamentColorClick == null) {
                this.mOrnamentColorClick = new TextOnPhotoBottomBarBindingImpl.OrnamentColorClick();
            }

            ornamentColorClickListener = this.mOrnamentColorClick.setPresenter(ornament);
            if (this.mOrnamentLinesClick == null) {
                this.mOrnamentLinesClick = new TextOnPhotoBottomBarBindingImpl.OrnamentLinesClick();
            }

            ornamentLinesClickListener = this.mOrnamentLinesClick.setPresenter(ornament);
        }

        // Mask 20 is bit 4 plus 16; a null background clears the three background buttons'
        // handlers in the same way.
        long background_dirtyFlags = dirtyFlags & 20L;
        TextOnPhotoBottomBarBindingImpl.BackgroundTemplateClick backgroundTemplateClickListener = null;
        TextOnPhotoBottomBarBindingImpl.BackgroundColorClick backgroundColorClickListener = null;
        TextOnPhotoBottomBarBindingImpl.BackgroundGalleryClick backgroundGalleryClickListener = null;
        if (background_dirtyFlags != 0L && background != null) {
            if (this.mBackgroundTemplateClick == null) {
                this.mBackgroundTemplateClick = new TextOnPhotoBottomBarBindingImpl.BackgroundTemplateClick();
            }

            backgroundTemplateClickListener = this.mBackgroundTemplateClick.setPresenter(background);
            if (this.mBackgroundColorClick == null) {
                this.mBackgroundColorClick = new TextOnPhotoBottomBarBindingImpl.BackgroundColorClick();
            }

            backgroundColorClickListener = this.mBackgroundColorClick.setPresenter(background);
            if (this.mBackgroundGalleryClick == null) {
                this.mBackgroundGalleryClick = new TextOnPhotoBottomBarBindingImpl.BackgroundGalleryClick();
            }

            backgroundGalleryClickListener = this.mBackgroundGalleryClick.setPresenter(background);
        }

        // Mask 24 is bit 8 plus 16; the text group covers four buttons: style, edit, add and
        // color.
        long text_dirtyFlags = dirtyFlags & 24L;
        TextOnPhotoBottomBarBindingImpl.TextEditClick textEditClickListener = null;
        TextOnPhotoBottomBarBindingImpl.TextAddClick textAddClickListener = null;
        TextOnPhotoBottomBarBindingImpl.TextStyleClick textStyleClickListener = null;
        TextOnPhotoBottomBarBindingImpl.TextColorClick textColorClickListener = null;
        if (text_dirtyFlags != 0L && text != null) {
            if (this.mTextEditClick == null) {
                this.mTextEditClick = new TextOnPhotoBottomBarBindingImpl.TextEditClick();
            }

            textEditClickListener = this.mTextEditClick.setPresenter(text);
            if (this.mTextAddClick == null) {
                this.mTextAddClick = new TextOnPhotoBottomBarBindingImpl.TextAddClick();
            }

            textAddClickListener = this.mTextAddClick.setPresenter(text);
            if (this.mTextStyleClick == null) {
                this.mTextStyleClick = new TextOnPhotoBottomBarBindingImpl.TextStyleClick();
            }

            textStyleClickListener = this.mTextStyleClick.setPresenter(text);
            if (this.mTextColorClick == null) {
                this.mTextColorClick = new TextOnPhotoBottomBarBindingImpl.TextColorClick();
            }

            textColorClickListener = this.mTextColorClick.setPresenter(text);
        }

        // This runs whenever the group is dirty, even if pageState is null; in that case each
        // button receives a null listener, and each include receives a null view model.
        if (pageState_dirtyFlags != 0L) {
            this.backgroundButton.setOnClickListener(mainBackgroundClickListener);
            this.textButton.setOnClickListener(mainTextClickListener);
            this.ornamentButton.setOnClickListener(mainOrnamentClickListener);
            this.stickerButton.setOnClickListener(mainStickerClickListener);
            // pageButton receives the adapter that forwards to onErasersClick.
            this.pageButton.setOnClickListener(mainErasersClickListener);
            // setViewModel only updates each include's own state and schedules its rebind; the
            // executeBindingsOn calls at the end of this method apply it in this same pass.
            this.bottomBarContentHideButton.setViewModel(pageState);
            this.contentLayoutRightHideButton.setViewModel(pageState);
            this.contentLayoutLeftHideButton.setViewModel(pageState);
            this.textCardHideButton.setViewModel(pageState);
            this.backgroundCardHideButton.setViewModel(pageState);
            this.panelLayoutHideButton.setViewModel(pageState);
            this.textTabHideButton.setViewModel(pageState);
            this.panelContentHideButton.setViewModel(pageState);
            this.backgroundTabHideButton.setViewModel(pageState);
            this.optionsLayoutHideButton.setViewModel(pageState);
        }

        // The groups are independent, so the order in which they are wired does not matter. A
        // clean group keeps whatever listener an earlier pass installed.
        if (background_dirtyFlags != 0L) {
            this.btnBackgroundTemplate.setOnClickListener(backgroundTemplateClickListener);
            this.btnBackgroundColor.setOnClickListener(backgroundColorClickListener);
            this.btnBackgroundGallery.setOnClickListener(backgroundGalleryClickListener);
        }

        if (ornament_dirtyFlags != 0L) {
            this.btnOrnamentLines.setOnClickListener(ornamentLinesClickListener);
            this.btnOrnamentBorders.setOnClickListener(ornamentBordersClickListener);
            this.btnOrnamentColor.setOnClickListener(ornamentColorClickListener);
        }

        if (text_dirtyFlags != 0L) {
            this.btnTextStyle.setOnClickListener(textStyleClickListener);
            this.btnTextEdit.setOnClickListener(textEditClickListener);
            this.btnTextAdd.setOnClickListener(textAddClickListener);
            this.btnTextColor.setOnClickListener(textColorClickListener);
        }

        // This runs on every pass, whether or not pageState changed. Each include executes only
        // its own pending work, and it comes after the setViewModel calls so that the includes see
        // the new pageState.
        ViewDataBinding.executeBindingsOn(this.backgroundTabHideButton);
        ViewDataBinding.executeBindingsOn(this.optionsLayoutHideButton);
        ViewDataBinding.executeBindingsOn(this.bottomBarContentHideButton);
        ViewDataBinding.executeBindingsOn(this.contentLayoutRightHideButton);
        ViewDataBinding.executeBindingsOn(this.contentLayoutLeftHideButton);
        ViewDataBinding.executeBindingsOn(this.textCardHideButton);
        ViewDataBinding.executeBindingsOn(this.backgroundCardHideButton);
        ViewDataBinding.executeBindingsOn(this.panelLayoutHideButton);
        ViewDataBinding.executeBindingsOn(this.textTabHideButton);
        ViewDataBinding.executeBindingsOn(this.panelContentHideButton);
    }

    /**
     * Reports true if this binding has any dirty bit or any of the ten includes has pending work,
     * which matches what executeBindings would run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The includes are asked in the same order in which executeBindings flushes them; the
        // first one with pending work ends the check.
        if (this.backgroundTabHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.optionsLayoutHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.bottomBarContentHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.contentLayoutRightHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.contentLayoutLeftHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.textCardHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.backgroundCardHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.panelLayoutHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.textTabHideButton.hasPendingBindings()) {
            return true;
        }

        if (this.panelContentHideButton.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns 16 rather than OR-ing it. Any single-variable bits are replaced, but since 16 is in
     * all four masks, every group is rebuilt anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        // Includes are invalidated as well, so they refresh even though the flushes in
        // executeBindings only run what is pending.
        this.backgroundTabHideButton.invalidateAll();
        this.optionsLayoutHideButton.invalidateAll();
        this.bottomBarContentHideButton.invalidateAll();
        this.contentLayoutRightHideButton.invalidateAll();
        this.contentLayoutLeftHideButton.invalidateAll();
        this.textCardHideButton.invalidateAll();
        this.backgroundCardHideButton.invalidateAll();
        this.panelLayoutHideButton.invalidateAll();
        this.textTabHideButton.invalidateAll();
        this.panelContentHideButton.invalidateAll();
        // Schedules one executeBindings for this binding; the includes were marked dirty above and
        // are flushed inside that pass.
        this.requestRebind();
    }

    /**
     * Adapter from a click to OrnamentListener.onLinesClick. The other adapter classes below use
     * the same shape with a different target.
     */
    public static class OrnamentLinesClick implements View.OnClickListener {

        /**
         * The presenter is replaced on every rebind of the ornament group; it is null only while
         * the adapter is not installed on a button.
         */
        private com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener presenter;

        /**
         * Returning null for a null value lets executeBindings pass the result straight to
         * setOnClickListener, which removes the handler instead of installing an adapter with no
         * target.
         */
        public TextOnPhotoBottomBarBindingImpl.OrnamentLinesClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings installs this adapter only after setPresenter received a non-null
            // value, so presenter is set whenever the button can call this.
            this.presenter.onLinesClick(arg0);
        }
    }

    /**
     * Installed on btnOrnamentColor; forwards the click to OrnamentListener.onColorClick.
     */
    public static class OrnamentColorClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener presenter;

        public TextOnPhotoBottomBarBindingImpl.OrnamentColorClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onColorClick(arg0);
        }
    }

    /**
     * Installed on btnOrnamentBorders; forwards the click to OrnamentListener.onBordersClick.
     */
    public static class OrnamentBordersClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener presenter;

        public TextOnPhotoBottomBarBindingImpl.OrnamentBordersClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onBordersClick(arg0);
        }
    }

    /**
     * Installed on btnTextAdd; forwards the click to TextOptionsListener.onAddClick.
     */
    public static class TextAddClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener presenter;

        public TextOnPhotoBottomBarBindingImpl.TextAddClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAddClick(arg0);
        }
    }

    /**
     * Installed on btnTextEdit; forwards the click to TextOptionsListener.onEditClick.
     */
    public static class TextEditClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener presenter;

        public TextOnPhotoBottomBarBindingImpl.TextEditClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onEditClick(arg0);
        }
    }

    /**
     * Installed on btnBackgroundGallery; forwards the click to
     * TemplateClickListener.onGalleryClick.
     */
    public static class BackgroundGalleryClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.BackgroundGalleryClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onGalleryClick(arg0);
        }
    }

    /**
     * Installed on btnBackgroundColor. It calls onColorClick on TemplateClickListener, a separate
     * interface from the ornament and text listeners that have a method of the same name.
     */
    public static class BackgroundColorClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.BackgroundColorClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onColorClick(arg0);
        }
    }

    /**
     * Installed on btnBackgroundTemplate; forwards the click to
     * TemplateClickListener.onTemplateClick.
     */
    public static class BackgroundTemplateClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.BackgroundTemplateClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onTemplateClick(arg0);
        }
    }

    /**
     * Installed on pageButton; forwards the click to ToolbarClickListener.onErasersClick.
     */
    public static class MainErasersClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.MainErasersClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onErasersClick(arg0);
        }
    }

    /**
     * Installed on stickerButton; forwards the click to ToolbarClickListener.onStickerClick.
     */
    public static class MainStickerClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.MainStickerClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onStickerClick(arg0);
        }
    }

    /**
     * Installed on backgroundButton; forwards the click to ToolbarClickListener.onBackgroundClick.
     */
    public static class MainBackgroundClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.MainBackgroundClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onBackgroundClick(arg0);
        }
    }

    /**
     * Installed on ornamentButton; forwards the click to ToolbarClickListener.onOrnamentClick.
     */
    public static class MainOrnamentClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.MainOrnamentClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onOrnamentClick(arg0);
        }
    }

    /**
     * Installed on btnTextStyle; forwards the click to TextOptionsListener.onStyleClick.
     */
    public static class TextStyleClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener presenter;

        public TextOnPhotoBottomBarBindingImpl.TextStyleClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onStyleClick(arg0);
        }
    }

    /**
     * Installed on btnTextColor; forwards the click to TextOptionsListener.onColorClick.
     */
    public static class TextColorClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener presenter;

        public TextOnPhotoBottomBarBindingImpl.TextColorClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onColorClick(arg0);
        }
    }

    /**
     * Installed on textButton; it calls onAddTextClick on the toolbar listener, unlike
     * TextAddClick, which targets the text options listener.
     */
    public static class MainTextClick implements View.OnClickListener {

        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener presenter;

        public TextOnPhotoBottomBarBindingImpl.MainTextClick setPresenter(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAddTextClick(arg0);
        }
    }

}
