/*
 * Binds the rate-me dialog layout, which has no variables. The constructor maps six views into
 * slots and hands five of them to the parent class; later passes only clear the dirty flags.
 * setVariable accepts any id without storing anything and onFieldChange reports no change, so this
 * binding never updates the views after construction.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.textonphoto.R;

public class RateMeDialogBindingImpl extends RateMeDialogBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 1);
        VIEWS_WITH_IDS.put(R.id.dialog_icon, 2);
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
        VIEWS_WITH_IDS.put(R.id.tv_rate_description, 4);
        VIEWS_WITH_IDS.put(R.id.btn_rate, 5);
    }
    /**
     * -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public RateMeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RateMeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Slots go to the parent in this order: 1 to iconView, 5 to
        // rateButton, 2 to thumbnailView, 4 to descriptionLayout, 3 to titleView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // initialize components
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, so callers never get an unknown-variable result.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
