/*
 * Wires the reset dialog's two buttons to a ResetProgressListener supplied through setViewState or
 * setVariable. The constructor maps five view slots, keeps the root and both buttons, and passes
 * the icon and title to the superclass before forcing an initial pass. Setting the state raises a
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the lock
 * and attaches two reusable click stubs, or removes them when the listener is null.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.dialogs.ResetProgressDialog;
import com.quavatec.textonphoto.R;

public class ResetProgressDialogBindingImpl extends ResetProgressDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and title go to slots 3 and 4 of the five-slot array. Slots 0 to 2 hold the
        // root and the two buttons that the constructor reads.
        sViewsWithIds.put(R.id.dialog_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    // variables
    private SecondButtonClickListener secondButtonListener;
    private FirstButtonClickListener firstButtonListener;

    public ResetProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * These indices must match the layout's view order; if they shift, the casts pick up the wrong
     * views.
     */
    private ResetProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.firstButton = (android.widget.Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Leaves the full-invalidate bit set, so the buttons get their listeners on the first pass
        // even without a setViewState call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2. Both bits lie in the 0x3 mask, so the pass
                // still runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 3 is handled. Other ids return false, and a value for id 3 that is not
        // a ResetProgressListener makes the cast throw.
        if (3 == variableId) {
            setViewState((ResetProgressDialog.ResetProgressListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable ResetProgressDialog.ResetProgressListener ViewState) {
        // The field is stored before the dirty bit is raised, so the rebind that follows sees the
        // new listener.
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, the id setVariable routes here, then schedules the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter that runs mid-pass raises a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable ResetProgressDialog.ResetProgressListener item = this.viewState;
        SecondButtonClickListener itemOnResetAndroidViewViewOnClickListener = null;
        FirstButtonClickListener itemOnCancelAndroidViewViewOnClickListener = null;

        // For example, after setViewState(null) the flags are 0x1, so the block runs; with item
        // null both locals stay null, and both buttons lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // Each stub is created lazily once and then reused; bind only changes the listener
                // it forwards to.
                if (secondButtonListener == null) {
                    secondButtonListener = new SecondButtonClickListener();
                }
                itemOnResetAndroidViewViewOnClickListener = secondButtonListener.bind(item);
                if (firstButtonListener == null) {
                    firstButtonListener = new FirstButtonClickListener();
                }
                itemOnCancelAndroidViewViewOnClickListener = firstButtonListener.bind(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The first button calls onCancel and the second button onReset.
            this.firstButton.setOnClickListener(itemOnCancelAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(itemOnResetAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SecondButtonClickListener implements android.view.View.OnClickListener{
        private ResetProgressDialog.ResetProgressListener value;
        /**
         * Returns null for a null listener, so the button is cleared rather than given a stub that
         * has nothing to forward to.
         */
        public SecondButtonClickListener bind(ResetProgressDialog.ResetProgressListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReset(arg0); 
        }
    }
    public static class FirstButtonClickListener implements android.view.View.OnClickListener{
        private ResetProgressDialog.ResetProgressListener value;
        /**
         * Binds the same way as the other stub; only its onClick target, onCancel, differs.
         */
        public FirstButtonClickListener bind(ResetProgressDialog.ResetProgressListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
