/*
 * Maps the list_library_fragment views into a six-slot array and passes five of them to the
 * abstract parent in constructor order, keeping the RelativeLayout root privately. With no
 * variables and no observed fields, one dirty bit only tracks whether a pass is pending.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings checks it, each under
 * the lock on this.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavatec.textonphoto.R;

/**
 * Binding of list_library_fragment. It has no variables; the fragment sets its listeners in code.
 */
public class ListLibraryFragmentBindingImpl extends ListLibraryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the parent constructor's argument order, so a new view must be given
        // a slot that matches its position there.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.delete_button, 3);
        sViewsWithIds.put(R.id.library_recycler, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListLibraryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 plus the five views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListLibraryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        // The root is not exposed by the parent. It is kept here so its layout tag can be cleared
        // and the binding stored on it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag so a first pass is pending, although that pass changes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. Assignment and OR would give the same result.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Nothing is bound, so resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
