/*
 * Connects four handler objects to the photo-text screen's views. Each setter stores its handler,
 * sets one bit in dirtyFlags and asks for a rebind; executeBindings later reads and clears those
 * bits to decide which views to update. The text, ornament, background and style handlers use bits
 * 0x8, 0x10, 0x20 and 0x40, bit 0x80 means a full refresh, and bits 0x1 to 0x4 record changes
 * reported by the three included layout bindings. Each pass ends by running the toolbar, sticker
 * view and bottom bar bindings, so those nested layouts update in the same pass.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.background.TemplateClickListener;
import com.quavatec.backgroundchanger.feature.textonphoto.ornament.OrnamentListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener;
import com.quavatec.textonphoto.R;

public class ActivityTextonphotoBindingImpl extends ActivityTextonphotoBinding {
    /**
     * Six slots match the count given to mapBindings; the static block registers three included
     * layouts under slot 1, the content layout.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Created on the first pass that has a text handler and reused after that, so the fab does not
     * get a new listener object on every pass.
     */
    private TextClickListener textClickListener;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before anything is
     * assigned; the constructor then replaces it with 0x80.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityTextonphotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    static {
        // Slot 1 owns three includes; slots 3, 4 and 5 receive the toolbar, sticker view and
        // bottom bar bindings built from these three layouts, in that order.
        INCLUDES.setIncludes(1, new String[] {"textonphot_toolbar", "textonphoto_main_sticker_view", "textonphoto_bottom_bar"}, new int[] {3, 4, 5},
                new int[] {R.layout.textonphot_toolbar, R.layout.textonphoto_main_sticker_view, R.layout.textonphoto_bottom_bar});
    }

    /**
     * Routes a variable by id to its typed setter; each id matches the one that setter passes to
     * notifyPropertyChanged, for example 9 goes to setBackgroundHandler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            if (13 == variableId) {
                setTextHandler((TextOptionsListener) variable);
            } else if (6 == variableId) {
                setOrnamentHandler((OrnamentListener) variable);
            } else if (9 == variableId) {
                setBackgroundHandler((TemplateClickListener) variable);
            } else if (16 == variableId) {
                setStyleHandler((ToolbarClickListener) variable);
            } else {
                // An unknown id leaves all state untouched and reports that this binding has no
                // such variable.
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then cleared under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextOptionsListener textHandler = this.textHandler;
        OrnamentListener ornamentHandler = this.ornamentHandler;
        TemplateClickListener backgroundHandler = this.backgroundHandler;
        ToolbarClickListener styleHandler = this.styleHandler;

        // Stays null when the text handler is null, so the fab's click listener is removed.
        TextClickListener androidViewViewOnClickListenerGetHandleClick = null;
        // 0x88 matches a text handler change (0x8) or a full refresh (0x80).
        if ((dirtyFlags & 0x88L) != 0 && textHandler != null) {

            androidViewViewOnClickListenerGetHandleClick = (textClickListener == null) ? (textClickListener = new TextClickListener()) : textClickListener;
            androidViewViewOnClickListenerGetHandleClick = androidViewViewOnClickListenerGetHandleClick
                    .bind(textHandler);
        }

        // Example: after setBackgroundHandler alone the flags are 0x20; 0x20 & 0x88 is 0, so this
        // block is skipped, while 0x20 & 0xa0 is 0x20, so only the background reaches the bottom
        // bar.
        if ((dirtyFlags & 0x88L) != 0) {
            this.fab.setOnClickListener(androidViewViewOnClickListenerGetHandleClick);
            this.bottomToolbar.setText(textHandler);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.bottomToolbar.setBackground(backgroundHandler);
        }
        // The style handler goes to two places: the bottom bar's page state and the top toolbar's
        // presenter.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.bottomToolbar.setPageState(styleHandler);
            this.layoutToolbar.setPresenter(styleHandler);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.bottomToolbar.setOrnament(ornamentHandler);
        }
        // The nested bindings run after their variables are set above, so they apply the new
        // handlers in this same pass.
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(layoutStickerView);
        executeBindingsOn(bottomToolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, then each included binding, because work
            // pending in any of them still needs a pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutStickerView.hasPendingBindings()) {
            return true;
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 alone matches every mask in executeBindings, so the
            // next pass pushes all four handlers.
            dirtyFlags = 0x80L;
        }
        layoutToolbar.invalidateAll();
        layoutStickerView.invalidateAll();
        bottomToolbar.invalidateAll();
        requestRebind();
    }
    private ActivityTextonphotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, the three included bindings handled in
        // onFieldChange. Slot 2 is the fab, slot 1 the content layout, and slots 3, 4 and 5 the
        // toolbar, sticker view and bottom bar.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[2]
                , (com.quavatec.backgroundchanger.databinding.TextOnPhotoBottomBarBinding) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.quavatec.backgroundchanger.databinding.MainStickerViewBinding) bindings[4]
                , (com.quavatec.backgroundchanger.databinding.TextOnPhotoToolbarBinding) bindings[3]
        );
        this.fab.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so the first pass binds every handler, including ones that are
        // still null.
        invalidateAll();
    }

    @Override
    public void setTextHandler(@Nullable TextOptionsListener textHandler) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new handler.
        this.textHandler = textHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setOrnamentHandler(@Nullable OrnamentListener ornamentHandler) {
        this.ornamentHandler = ornamentHandler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBackgroundHandler(@Nullable TemplateClickListener backgroundHandler) {
        this.backgroundHandler = backgroundHandler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStyleHandler(@Nullable ToolbarClickListener styleHandler) {
        this.styleHandler = styleHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TextOnPhotoBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeStickerView((MainStickerViewBinding) object, fieldId);
            case 2 :
                return onChangeBinding((TextOnPhotoToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TextOnPhotoBottomBarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks a change. Bits 0x1, 0x2 and 0x4 are tested by no mask in
        // executeBindings, so they only keep hasPendingBindings true until the next pass clears
        // them.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerView(MainStickerViewBinding StickerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBinding(TextOnPhotoToolbarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Adapts a TextOptionsListener to a View.OnClickListener, so fab clicks are forwarded to
     * onFontListClick.
     */
    public static class TextClickListener implements android.view.View.OnClickListener{
        private com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener value;
        /**
         * Returns null when given null, so the caller sets no listener at all.
         */
        public TextClickListener bind(TextOptionsListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFontListClick(arg0);
        }
    }
}
