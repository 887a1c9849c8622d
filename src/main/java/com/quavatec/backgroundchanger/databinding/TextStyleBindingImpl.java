/*
 * Drives the text-style panel: it shows the current TextStyleState as selected or unselected
 * button backgrounds, color swatches and seek bar positions, and routes clicks on those views to a
 * StyleOptionsListener. setTextStyle, setTextStyleListener or a field change on the registered
 * TextStyleState set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the view groups whose mask the bits hit. Ten small
 * click-listener classes each forward one view's click to one listener method; their instances are
 * created once and rebound on later passes.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.textonphoto.binding.BindingAdapters;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener.StyleOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyle;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;
import com.quavatec.textonphoto.R;

public class TextStyleBindingImpl extends TextStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tv_text_alpha is located by id, into slot 14; slots 0 to 13 are filled from the
        // views the layout marks for binding expressions, with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_alpha, 14);
    }

    // Dirty bits: 0x1 textStyle, 0x2 listener, 0x4 and 0x8 textStyle fields, 0x10 everything
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout outlineColorLayout;

    @NonNull
    private final ImageView alignCenterButton;

    @NonNull
    private final ImageView alignLeftButton;

    @NonNull
    private final ImageView alignRightButton;

    @NonNull
    private final ImageView strikeButton;

    @NonNull
    private final FrameLayout frameLayout;

    @NonNull
    private final ImageView italicButton;

    @NonNull
    private final ImageView boldButton;

    @NonNull
    private final ImageView plainButton;

    @NonNull
    private final LinearLayout shadowColorLayout;

    @NonNull
    private final ImageView underlineButton;

    public TextStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 through 13 for the marked views and 14 for the id-mapped TextView; the
        // constructor below must use these same indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the TextStyleState; the three seek bars and
        // the TextView go to the superclass, which exposes them as fields.
        super(bindingComponent, root, 1
            , (SeekBar) bindings[13]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[2]
            , (TextView) bindings[14]
            );
        // Each stored view has its marker tag cleared here and below; setRootTag then attaches
        // this binding to the root view.
        this.outlineWidthSeekBar.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.outlineColorLayout = (LinearLayout) bindings[1];
        this.outlineColorLayout.setTag(null);
        this.alignLeftButton = (ImageView) bindings[10];
        this.alignLeftButton.setTag(null);
        this.alignCenterButton = (ImageView) bindings[11];
        this.alignCenterButton.setTag(null);
        this.alignRightButton = (ImageView) bindings[12];
        this.alignRightButton.setTag(null);
        this.shadowColorLayout = (LinearLayout) bindings[3];
        this.shadowColorLayout.setTag(null);
        this.plainButton = (ImageView) bindings[5];
        this.plainButton.setTag(null);
        this.boldButton = (ImageView) bindings[6];
        this.boldButton.setTag(null);
        this.strikeButton = (ImageView) bindings[7];
        this.strikeButton.setTag(null);
        this.underlineButton = (ImageView) bindings[8];
        this.underlineButton.setTag(null);
        this.italicButton = (ImageView) bindings[9];
        this.italicButton.setTag(null);
        this.shadowOffsetSeekBar.setTag(null);
        this.shadowRadiusSeekBar.setTag(null);
        setRootTag(root);
        // Leaves 0x10 in the flags, so the first executeBindings pass updates every view group.
        invalidateAll();
    }

    @Override
    public void setTextStyle(@Nullable final TextStyleState TextStyle) {
        // Registers the new state as local field 0, so its property changes reach onFieldChange; a
        // different or null object replaces the previous registration.
        updateRegistration(0, TextStyle);
        this.textStyle = TextStyle;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x15 style mask and the 0x19 outline-width mask, so
            // replacing the object refreshes the backgrounds, swatches and all three seek bars.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the id that setVariable routes to this setter, so observers of this binding see the
        // change under the same id.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTextStyleListener(@Nullable final StyleOptionsListener TextStyleListener) {
        this.textStyleListener = TextStyleListener;
        synchronized(this) {
            // 0x2 only meets the 0x12 listener mask, so swapping the listener reinstalls click
            // handlers without touching backgrounds or seek bars.
            mDirtyFlags |= 0x2L;
        }
        // 15 matches the id setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 7 and 15, telling the caller the variable does not
        // belong to this layout; a value of the wrong type for a matched id fails at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setTextStyle((TextStyleState) variable);
        }
        else if (15 == variableId) {
            setTextStyleListener((StyleOptionsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by setTextStyle, so any other id has nothing to
        // refresh.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTextStyle((TextStyleState) object, fieldId);
    }

    /**
     * A true result makes ViewDataBinding schedule a rebind for the bit just set; false leaves the
     * flags and views as they are.
     */
    private boolean onChangeTextStyle(TextStyleState textStyle, int fieldId) {
        // Field 0 marks the same bit as replacing the object, so both the style values and the
        // outline width are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field 11 only reaches the style-driven views (mask 0x15), not outlineWidthSeekBar.
        if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Field 12 only reaches outlineWidthSeekBar (mask 0x19). Any other field id returns false and
        // schedules no rebind.
        if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each holder class keeps the presenter from its last bindPresenter call; a null presenter
     * makes bindPresenter return null, so the view gets no click listener instead of one whose
     * onClick would have no presenter to call.
     */
    public static class AlignLeftClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public AlignLeftClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            // Returning the holder lets executeBindings bind and take the value to install in one
            // step.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // presenter is non-null whenever this instance is installed, because executeBindings
            // only binds holders when the listener is non-null.
            this.presenter.onAlignLeftClick(arg0);
        }
    }

    /**
     * Installed on shadowColorLayout, the shadow color swatch.
     */
    public static class ShadowColorClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public ShadowColorClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onShadowColorClick(arg0);
        }
    }

    /**
     * Installed on outlineColorLayout, the outline color swatch.
     */
    public static class OutlineColorClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public OutlineColorClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onOutlineColorClick(arg0);
        }
    }

    /**
     * Installed on boldButton.
     */
    public static class BoldClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public BoldClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onBoldToggleClick(arg0);
        }
    }

    /**
     * Installed on alignRightButton, whose background follows ALIGN_OPPOSITE.
     */
    public static class AlignRightClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public AlignRightClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAlignRightClick(arg0);
        }
    }

    /**
     * Installed on underlineButton.
     */
    public static class UnderlineClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public UnderlineClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onUnderlineToggleClick(arg0);
        }
    }

    /**
     * Installed on plainButton, so tapping the plain button calls onClearStyleClick; there is no
     * separate clear button.
     */
    public static class ClearStyleClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public ClearStyleClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onClearStyleClick(arg0);
        }
    }

    /**
     * Installed on alignCenterButton.
     */
    public static class AlignCenterClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public AlignCenterClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onAlignCenterClick(arg0);
        }
    }

    /**
     * Installed on strikeButton.
     */
    public static class StrikeClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public StrikeClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onStrikethroughToggleClick(arg0);
        }
    }

    /**
     * Installed on italicButton.
     */
    public static class ItalicClickListener implements View.OnClickListener {

        private StyleOptionsListener presenter;

        public ItalicClickListener bindPresenter(StyleOptionsListener value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onItalicToggleClick(arg0);
        }
    }

    /**
     * Cached holders, created on the first pass with a non-null listener and rebound rather than
     * reallocated on later passes.
     */
    private ItalicClickListener italicListener;
    private StrikeClickListener strikeListener;
    private AlignCenterClickListener alignCenterListener;
    private ClearStyleClickListener clearStyleListener;
    private UnderlineClickListener underlineListener;
    private AlignRightClickListener alignRightListener;
    private BoldClickListener boldListener;
    private OutlineColorClickListener outlineColorListener;
    private ShadowColorClickListener shadowColorListener;
    private AlignLeftClickListener alignLeftListener;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter that runs during this pass sets fresh bits
        // for the next pass instead of having them erased at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass works on one object even if a setter replaces
        // the field meanwhile.
        TextStyleState textStyle = this.textStyle;
        StyleOptionsListener textStyleListener = this.textStyleListener;
        int textStyleStyleOutlineColor;
        int textStyleOutlineWidth;
        int textStyleStyleShadowRadius;
        int textStyleStyleShadowOffset;
        Drawable underlineButtonBackground;
        Drawable strikeButtonBackground;
        Drawable alignCenterButtonBackground;
        Drawable boldButtonBackground;
        int textStyleStyleShadowColor;
        Drawable alignRightButtonBackground;
        Drawable plainButtonBackground;
        Drawable italicButtonBackground;
        Drawable alignLeftButtonBackground;

        // 0x1d covers textStyle replaced (0x1), field 11 (0x4), field 12 (0x8) and invalidateAll
        // (0x10). Example: only field 12 changing gives 0x8, which passes here but fails 0x15, so
        // only the outline width is recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 means textStyle replaced, field 11 or invalidateAll; these are the causes that
            // refresh the style-driven views.
            long styleDirtyFlags = dirtyFlags & 0x15L;
            if (styleDirtyFlags != 0) {
                TextStyle textStyleStyle = null;
                // A null state and a null style both fall through to the defaults below.
                if (textStyle != null) {
                    textStyleStyle = textStyle.getStyle();
                }

                Layout.Alignment textStyleAlignment;
                boolean textStyleStyleIsUnderline;
                boolean textStyleStyleIsStrikethrough;
                boolean textStyleStyleIsItalic;
                boolean textStyleStyleIsBold;
                boolean textStyleStyleIsPlain;
                if (textStyleStyle != null) {
                    textStyleAlignment = textStyleStyle.getAlignment();
                    textStyleStyleShadowRadius = textStyleStyle.getShadowRadius();
                    textStyleStyleShadowOffset = textStyleStyle.getShadowOffset();
                    textStyleStyleIsStrikethrough = textStyleStyle.isStrikethrough();
                    textStyleStyleIsItalic = textStyleStyle.isItalic();
                    textStyleStyleOutlineColor = textStyleStyle.getOutlineColor();
                    textStyleStyleIsBold = textStyleStyle.isBold();
                    textStyleStyleIsPlain = textStyleStyle.isPlain();
                    textStyleStyleShadowColor = textStyleStyle.getShadowColor();
                    textStyleStyleIsUnderline = textStyleStyle.isUnderline();
                } else {
                    // With no style every toggle is false, so every button shows
                    // button_unselected, and both swatches and the shadow seek bars get 0.
                    textStyleStyleIsStrikethrough = false;
                    textStyleAlignment = null;
                    textStyleStyleIsPlain = false;
                    textStyleStyleIsUnderline = false;
                    textStyleStyleIsItalic = false;
                    textStyleStyleIsBold = false;
                    textStyleStyleOutlineColor = 0;
                    textStyleStyleShadowRadius = 0;
                    textStyleStyleShadowOffset = 0;
                    textStyleStyleShadowColor = 0;
                }

                // ALIGN_OPPOSITE selects the right button and ALIGN_NORMAL the left; a null
                // alignment selects none of the three. Example: ALIGN_CENTER sets only the center
                // flag, so the center button gets button_selected and the left and right ones
                // button_unselected.
                boolean textStyleStyleAlignmentAlignRight = textStyleAlignment == Layout.Alignment.ALIGN_OPPOSITE;
                boolean textStyleStyleAlignmentAlignCenter = textStyleAlignment == Layout.Alignment.ALIGN_CENTER;
                boolean textStyleStyleAlignmentAlignLeft = textStyleAlignment == Layout.Alignment.ALIGN_NORMAL;

                if (styleDirtyFlags != 0) {
                    dirtyFlags |= textStyleStyleAlignmentAlignRight ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleAlignmentAlignCenter ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleAlignmentAlignLeft ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleIsStrikethrough ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleIsItalic ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleIsBold ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleIsPlain ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= textStyleStyleIsUnderline ? 0x1000L : 0x800L;
                }

                // Each button takes button_selected when its flag is true and button_unselected
                // otherwise, the drawable being loaded through that button's own context.
                alignRightButtonBackground = textStyleStyleAlignmentAlignRight
                        ? ViewDataBinding.getDrawableFromResource(this.alignRightButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.alignRightButton, R.drawable.button_unselected);
                alignCenterButtonBackground = textStyleStyleAlignmentAlignCenter
                        ? ViewDataBinding.getDrawableFromResource(this.alignCenterButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.alignCenterButton, R.drawable.button_unselected);
                alignLeftButtonBackground = textStyleStyleAlignmentAlignLeft
                        ? ViewDataBinding.getDrawableFromResource(this.alignLeftButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.alignLeftButton, R.drawable.button_unselected);
                strikeButtonBackground = textStyleStyleIsStrikethrough
                        ? ViewDataBinding.getDrawableFromResource(this.strikeButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.strikeButton, R.drawable.button_unselected);
                italicButtonBackground = textStyleStyleIsItalic
                        ? ViewDataBinding.getDrawableFromResource(this.italicButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.italicButton, R.drawable.button_unselected);
                boldButtonBackground = textStyleStyleIsBold
                        ? ViewDataBinding.getDrawableFromResource(this.boldButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.boldButton, R.drawable.button_unselected);
                plainButtonBackground = textStyleStyleIsPlain
                        ? ViewDataBinding.getDrawableFromResource(this.plainButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.plainButton, R.drawable.button_unselected);
                underlineButtonBackground = textStyleStyleIsUnderline
                        ? ViewDataBinding.getDrawableFromResource(this.underlineButton, R.drawable.button_selected)
                        : ViewDataBinding.getDrawableFromResource(this.underlineButton, R.drawable.button_unselected);
            } else {
                // Reached when only field 12 changed (0x8); these placeholders never reach a view,
                // because every style-driven write below is gated by 0x15.
                alignRightButtonBackground = null;
                underlineButtonBackground = null;
                boldButtonBackground = null;
                alignLeftButtonBackground = null;
                plainButtonBackground = null;
                alignCenterButtonBackground = null;
                italicButtonBackground = null;
                textStyleStyleOutlineColor = 0;
                strikeButtonBackground = null;
                textStyleStyleShadowRadius = 0;
                textStyleStyleShadowOffset = 0;
                textStyleStyleShadowColor = 0;
            }
            // The outline width is only re-read for the 0x19 causes. It feeds outlineWidthSeekBar as a
            // progress value.
            if ((dirtyFlags & 0x19L) != 0 && textStyle != null) {
                textStyleOutlineWidth = textStyle.getOutlineWidth();
            } else {
                textStyleOutlineWidth = 0;
            }
        } else {
            // No textStyle-related bit is set, for example when only the listener changed (0x2);
            // none of the 0x15 or 0x19 writes below run, so these values are never applied.
            textStyleOutlineWidth = 0;
            textStyleStyleShadowColor = 0;
            alignRightButtonBackground = null;
            underlineButtonBackground = null;
            boldButtonBackground = null;
            plainButtonBackground = null;
            alignLeftButtonBackground = null;
            alignCenterButtonBackground = null;
            italicButtonBackground = null;
            textStyleStyleOutlineColor = 0;
            strikeButtonBackground = null;
            textStyleStyleShadowOffset = 0;
            textStyleStyleShadowRadius = 0;
        }

        // 0x12 means the listener was replaced or invalidateAll was called.
        long listenerDirtyFlags = dirtyFlags & 0x12L;
        AlignLeftClickListener alignLeftListenerValue;
        AlignRightClickListener alignRightListenerValue;
        OutlineColorClickListener outlineColorListenerValue;
        ShadowColorClickListener shadowColorListenerValue;
        StrikeClickListener strikeListenerValue;
        ClearStyleClickListener clearStyleListenerValue;
        BoldClickListener boldListenerValue;
        UnderlineClickListener underlineListenerValue;
        ItalicClickListener italicListenerValue;
        AlignCenterClickListener alignCenterListenerValue;
        // With a null listener every value stays null, and the views below get null click
        // listeners, removing any earlier handler.
        if (listenerDirtyFlags != 0 && textStyleListener != null) {
            if (italicListener == null) {
                italicListener = new ItalicClickListener();
            }
            // bindPresenter returns the holder itself here, since textStyleListener is non-null in
            // this branch.
            italicListenerValue = italicListener.bindPresenter(textStyleListener);
            if (strikeListener == null) {
                strikeListener = new StrikeClickListener();
            }
            strikeListenerValue = strikeListener.bindPresenter(textStyleListener);
            if (alignCenterListener == null) {
                alignCenterListener = new AlignCenterClickListener();
            }
            alignCenterListenerValue = alignCenterListener.bindPresenter(textStyleListener);
            if (clearStyleListener == null) {
                clearStyleListener = new ClearStyleClickListener();
            }
            clearStyleListenerValue = clearStyleListener.bindPresenter(textStyleListener);
            if (underlineListener == null) {
                underlineListener = new UnderlineClickListener();
            }
            underlineListenerValue = underlineListener.bindPresenter(textStyleListener);
            if (alignRightListener == null) {
                alignRightListener = new AlignRightClickListener();
            }
            alignRightListenerValue = alignRightListener.bindPresenter(textStyleListener);
            if (boldListener == null) {
                boldListener = new BoldClickListener();
            }
            boldListenerValue = boldListener.bindPresenter(textStyleListener);
            if (outlineColorListener == null) {
                outlineColorListener = new OutlineColorClickListener();
            }
            outlineColorListenerValue = outlineColorListener.bindPresenter(textStyleListener);
            if (shadowColorListener == null) {
                shadowColorListener = new ShadowColorClickListener();
            }
            shadowColorListenerValue = shadowColorListener.bindPresenter(textStyleListener);
            if (alignLeftListener == null) {
                alignLeftListener = new AlignLeftClickListener();
            }
            alignLeftListenerValue = alignLeftListener.bindPresenter(textStyleListener);
        } else {
            boldListenerValue = null;
            underlineListenerValue = null;
            outlineColorListenerValue = null;
            alignRightListenerValue = null;
            clearStyleListenerValue = null;
            italicListenerValue = null;
            strikeListenerValue = null;
            alignCenterListenerValue = null;
            shadowColorListenerValue = null;
            alignLeftListenerValue = null;
        }

        // Uses the same 0x19 mask as where the value was read, so outlineWidthSeekBar is only written in
        // passes that computed it.
        if ((dirtyFlags & 0x19L) != 0) {
            SeekBarBindingAdapter.setProgress(this.outlineWidthSeekBar, textStyleOutlineWidth);
        }
        // Each view receives one listener instance.
        if (listenerDirtyFlags != 0) {
            // outlineColorLayout and shadowColorLayout get the color-picker handlers, the toggle
            // buttons get their own, and plainButton gets the clear-style one.
            this.outlineColorLayout.setOnClickListener(outlineColorListenerValue);
            this.alignLeftButton.setOnClickListener(alignLeftListenerValue);
            this.alignCenterButton.setOnClickListener(alignCenterListenerValue);
            this.alignRightButton.setOnClickListener(alignRightListenerValue);
            this.shadowColorLayout.setOnClickListener(shadowColorListenerValue);
            this.plainButton.setOnClickListener(clearStyleListenerValue);
            this.boldButton.setOnClickListener(boldListenerValue);
            this.strikeButton.setOnClickListener(strikeListenerValue);
            this.underlineButton.setOnClickListener(underlineListenerValue);
            this.italicButton.setOnClickListener(italicListenerValue);
        }
        // The backgrounds, swatch colors and the shadow offset and radius seek bars are written
        // together whenever any style cause is present, even if only one value changed.
        if ((dirtyFlags & 0x15L) != 0) {
            // Swatches take the raw int color from the style, while the toggle buttons take the
            // drawable chosen above.
            BindingAdapters.bindBackgroundColor(this.outlineColorLayout, textStyleStyleOutlineColor);
            BindingAdapters.bindBackgroundDrawable(this.alignLeftButton, alignLeftButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.alignCenterButton, alignCenterButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.alignRightButton, alignRightButtonBackground);
            BindingAdapters.bindBackgroundColor(this.shadowColorLayout, textStyleStyleShadowColor);
            BindingAdapters.bindBackgroundDrawable(this.plainButton, plainButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.boldButton, boldButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.strikeButton, strikeButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.underlineButton, underlineButtonBackground);
            BindingAdapters.bindBackgroundDrawable(this.italicButton, italicButtonBackground);
            // Offset and radius go straight in as progress values, 0 when there is no style.
            SeekBarBindingAdapter.setProgress(this.shadowOffsetSeekBar, textStyleStyleShadowOffset);
            SeekBarBindingAdapter.setProgress(this.shadowRadiusSeekBar, textStyleStyleShadowRadius);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from the moment a setter, a field change or invalidateAll sets a bit until
        // executeBindings takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 hits all three masks (0x15, 0x19 and 0x12), so the next pass rewrites every
            // view and reinstalls the listeners; overwriting rather than OR-ing loses nothing for
            // that reason.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
