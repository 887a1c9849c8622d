/*
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock. If either bit was set, it installs the click
 * stub bound to the current listener, or null when there is none. hasPendingBindings reports
 * whether any bit is still waiting.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for the hide-button layout. Clicks on the hide button are forwarded to the bound
 * ToolbarClickListener through a reusable ClickListener stub.
 */
public class HideButtonLayoutBindingImpl extends HideButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView hideButton;
    private ClickListener clickListener;

    /**
     * mapBindings fills a two-slot array from the root's tagged views: slot 0 is the root layout
     * and slot 1 is the button.
     */
    public HideButtonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        //noinspection unchecked
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HideButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.hideButton = (android.widget.ImageView) bindings[1];
        this.hideButton.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings install a listener, or null, even if no view
        // model is ever set.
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
        // Only variable id 16 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (16 == variableId) {
            setViewModel((com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed before observers are notified and a rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener {
        private com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener item;

        public ClickListener bind(com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener item) {
            this.item = item;
            // A null item yields no listener, so the caller has nothing to install.
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onBackClick(arg0);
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
            // Copying and zeroing under the lock means a change made during the rest of this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;

        // 0x3 tests both bits. For example, flags 0x1 after setViewModel give 0x1 & 0x3 = 1, so
        // the stub is bound, while a null viewModel leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onBackClick
                    if (this.clickListener == null) {
                        this.clickListener = new ClickListener();
                    }
                    viewModelOnBackClickAndroidViewViewOnClickListener = this.clickListener.bind(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier handler, so taps stop reaching a listener that has
            // been unset.
            this.hideButton.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
