/*
 * Maps the inflated library_item views into a three-slot array and passes the two images to the
 * abstract parent, keeping the FrameLayout root privately. With no variables and no observed
 * fields, the dirty flag only records whether a pass is pending. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the same lock on this.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavatec.textonphoto.R;

/**
 * Binding of library_item. It has no variables; the adapter loads the image and sets the listeners.
 */
public class LibraryItemBindingImpl extends LibraryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor: 1 becomes imgItem and 2
        // becomes selectedIndicator.
        sViewsWithIds.put(R.id.img_item, 1);
        sViewsWithIds.put(R.id.selected_indicator, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LibraryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two images looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibraryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on it instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass as pending so the first executeBindings runs, even though it has nothing to
        // apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for "everything", since no variable needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings clears it under, so the answer
        // is never half-updated.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
