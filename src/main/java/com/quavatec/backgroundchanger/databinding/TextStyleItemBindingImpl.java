/*
 * Binds a text style item layout that declares no variables. It holds a LinearLayout root in slot
 * 0 and the name TextView, found by id, in slot 1. The dirty flag only records that an
 * invalidation is pending. executeBindings just clears the flag, so a rebind changes no view.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavatec.textonphoto.R;

public class TextStyleItemBindingImpl extends TextStyleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tv_name view fills slot 1, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;

    public TextStyleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No binding reads the flags here, so the pass only resets them under the lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private TextStyleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag receives the constructor's View parameter, not the field of the same name
        // that holds slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
