/*
 * Binds the background template item layout, which has no variables. It maps the root card view
 * and two image views into slots and then never updates them. executeBindings only clears the
 * dirty flags, setVariable accepts any id, and onFieldChange reports no change, so a rebind does
 * no view work.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.textonphoto.R;

public class BackgroundTemplateItemBindingImpl extends BackgroundTemplateItemBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.img_item, 1);
        VIEWS_WITH_IDS.put(R.id.imv_selected, 2);
    }
    /**
     * -1 sets every bit, so the binding stays pending until its first pass.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final CardView rootCardView;

    public BackgroundTemplateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
            // Any nonzero value would work here, because nothing tests individual bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BackgroundTemplateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // initialize components
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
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
