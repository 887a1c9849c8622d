/*
 * Connects a preview handler to the back and save text views of a toolbar layout.
 * setPreviewHandler stores the handler, sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the lock, and attaches or removes the click listeners. The
 * two listener objects are created once, cached in fields, and re-pointed at each non-null
 * handler, so the views keep the same listener instances across passes.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener;

/**
 * Binds one preview handler, variable id 1, onto two text views. Bit 0x1 means the handler changed
 * and 0x2 means rebind everything; mask 0x3 covers both.
 */
public class PreviewToolbarBindingImpl extends PreviewToolbarBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private BackClickListener backClickListener;
    private SaveClickListener saveClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView backTextView;
    @NonNull
    private final TextView saveTextView;

    public PreviewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the back text view and 2 the save text view. No ids
        // are listed, so mapBindings finds all three through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 matches the id setPreviewHandler passes to notifyPropertyChanged.
        if (1 == variableId) {
            setPreviewHandler((PreviewListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock. A setPreviewHandler call during
        // this pass sets 0x1 again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both listeners in this pass are bound to the same handler even if the
        // setter runs meanwhile.
        PreviewListener previewHandler = this.previewHandler;
        BackClickListener previewHandlerOnBackClickAndroidViewViewOnClickListener = null;

        SaveClickListener previewHandlerOnSaveClickAndroidViewViewOnClickListener = null;
        // Both listeners are created once and reused. A null handler leaves both null, which
        // removes the click listeners from the two views.
        if ((dirtyFlags & 0x3L) != 0 && previewHandler != null) {
            previewHandlerOnBackClickAndroidViewViewOnClickListener = (backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener;
            // bind returns this for a non-null handler, and previewHandler was checked just above,
            // so the result here is never null.
            previewHandlerOnBackClickAndroidViewViewOnClickListener = previewHandlerOnBackClickAndroidViewViewOnClickListener.bind(previewHandler);
            previewHandlerOnSaveClickAndroidViewViewOnClickListener = (saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener;
            previewHandlerOnSaveClickAndroidViewViewOnClickListener = previewHandlerOnSaveClickAndroidViewViewOnClickListener.bind(previewHandler);
        }

        // Example: after invalidateAll the flags are 0x2, which passes the 0x3 mask, so both views
        // are written. A pass with no bits set leaves the existing listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backTextView.setOnClickListener(previewHandlerOnBackClickAndroidViewViewOnClickListener);
            this.saveTextView.setOnClickListener(previewHandlerOnSaveClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, so the next pass rebinds both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private PreviewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; slot 0 is the root layout.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.backTextView = (android.widget.TextView) bindings[1];
        this.backTextView.setTag(null);
        this.saveTextView = (android.widget.TextView) bindings[2];
        this.saveTextView.setTag(null);
        // previewLayout is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.previewLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass writes both click listeners even if no handler has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void setPreviewHandler(@Nullable PreviewListener previewHandler) {
        // The field is written before the bit is set, so a pass triggered by this call reads the
        // new handler.
        this.previewHandler = previewHandler;
        synchronized (this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * This listener forwards clicks to onBackClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener value;
        public BackClickListener bind(PreviewListener value) {
            this.value = value;
            // A null result goes straight into setOnClickListener and clears the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null while this listener is attached, because executeBindings only
            // binds it to a non-null handler.
            this.value.onBackClick(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener value;
        public SaveClickListener bind(PreviewListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same guarantee as the back listener: only attached after bind received a non-null
            // handler.
            this.value.onSaveClick(arg0);
        }
    }
}
