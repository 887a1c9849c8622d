/*
 * Keeps one DetailActionListener and wires the share and delete image buttons to it. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it attaches the two stubs bound to the current
 * item, or null to both buttons when the item is null. Each stub is created on the first pass that
 * has an item, then rebound on later passes.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatec.textonphoto.R;

/**
 * deleteButton calls onDeleteClick and shareButton calls onShareClick on the bound item.
 */
public class LibraryDetailItemBindingImpl extends LibraryDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids fill slots 3 to 6. Slots 0 to 2 (root, share button, delete button) are
        // found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_layout, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.img_detail, 5);
        sViewsWithIds.put(R.id.action_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView shareButton;
    private ShareClickListener shareListener;
    private DeleteClickListener deleteListener;

    /**
     * Seven slots, one more than the highest index 6 in sViewsWithIds.
     */
    public LibraryDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        //noinspection unchecked
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LibraryDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the parent constructor expects: action layout 6, delete button 2,
        // image 5, name text 4, name layout 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The root and both buttons were found through their binding tags, which are cleared once
        // mapping is done.
        this.deleteButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[1];
        this.shareButton.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings set both click handlers, even if setItem is
        // never called.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised. Other ids return false and change nothing.
        if (2 == variableId) {
            setItem((com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks item as changed before observers are told and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the current flags rather than adding to them. executeBindings
                // tests 0x3, so either bit leads to the same rebinding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ShareClickListener implements android.view.View.OnClickListener {
        private com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item;

        public ShareClickListener bind(com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item) {
            this.item = item;
            // A null item yields a null listener, which leaves the button without a click handler.
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // This stub forwards to onShareClick and is attached to shareButton.
            this.item.onShareClick(arg0);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener {
        private com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item;

        public DeleteClickListener bind(com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // This stub forwards to onDeleteClick and is attached to deleteButton.
            this.item.onDeleteClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets a setItem that races with this pass set
            // fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavatec.backgroundchanger.feature.library.LibraryDetailContract.DetailActionListener item = this.item;
        android.view.View.OnClickListener itemOnDeleteClickAndroidViewViewOnClickListener = null;
        ShareClickListener itemOnShareClickAndroidViewViewOnClickListener = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so both stubs
        // are bound. If item is null, both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item::onShareClick
                    if (this.shareListener == null) {
                        this.shareListener = new ShareClickListener();
                    }
                    // The stub objects are reused and only their item is replaced, so no new
                    // listeners are allocated after the first bind.
                    itemOnShareClickAndroidViewViewOnClickListener = this.shareListener.bind(item);
                    // read item::onDeleteClick
                    if (this.deleteListener == null) {
                        this.deleteListener = new DeleteClickListener();
                    }
                    itemOnDeleteClickAndroidViewViewOnClickListener = this.deleteListener.bind(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons are updated in the same step, so clearing the item removes both
            // handlers at once.
            this.deleteButton.setOnClickListener(itemOnDeleteClickAndroidViewViewOnClickListener);
            this.shareButton.setOnClickListener(itemOnShareClickAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
