/*
 * Connects the eraser save dialog's close icon and two buttons to an EraserSaveListener given
 * through setViewState or setVariable. The constructor maps six view slots, keeps the root, icon
 * and buttons itself, and passes the dialog icon and title to the superclass. Setting the state
 * raises a dirty bit and requests a rebind. executeBindings then snapshots and clears the bits
 * under the lock and attaches or removes three reusable click stubs, each forwarding to a
 * different listener callback.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.dialogs.EraserSaveDialog;
import com.quavatec.textonphoto.R;

public class EraserSaveDialogBindingImpl extends EraserSaveDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and title go to slots 4 and 5 of the six-slot array. Slots 0 to 3 hold the
        // root, close icon, first button and second button, in the order the constructor reads
        // them.
        sViewsWithIds.put(R.id.dialog_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    // variables
    private IconClickListener iconListener;
    private SecondButtonClickListener secondButtonListener;
    private FirstButtonClickListener firstButtonListener;

    public EraserSaveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * If the layout is edited so that view positions change, these indices must follow, or the
     * casts pick the wrong views.
     */
    private EraserSaveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.firstButton = (android.widget.Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[3];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Leaves the full-invalidate bit set, so the first pass binds listeners even if
        // setViewState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It replaces any pending 0x1, which is
                // harmless because both bits fall inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to setViewState. Other ids return false, and a value for id 3
        // must be an EraserSaveListener or the cast throws.
        if (3 == variableId) {
            setViewState((EraserSaveDialog.EraserSaveListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable EraserSaveDialog.EraserSaveListener ViewState) {
        // The field is stored before the dirty bit is raised, so the rebind that follows reads the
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
            // Taking and zeroing the flags inside the lock lets a concurrent setViewState raise a
            // new bit and schedule another pass instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable EraserSaveDialog.EraserSaveListener item = this.viewState;
        IconClickListener itemOnCloseAndroidViewViewOnClickListener = null;
        SecondButtonClickListener itemOnSaveJpegAndroidViewViewOnClickListener = null;
        FirstButtonClickListener itemOnSavePngAndroidViewViewOnClickListener = null;

        // Runs for 0x1, 0x2 or both. For example, after setViewState alone the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewState leaves all three locals null, so the views below lose their click
            // listeners.
            if (item != null) {
                // Each stub is created lazily once and reused; bind only replaces the listener it
                // forwards to.
                if (firstButtonListener == null) {
                    firstButtonListener = new FirstButtonClickListener();
                }
                itemOnSavePngAndroidViewViewOnClickListener = firstButtonListener.bind(item);
                if (iconListener == null) {
                    iconListener = new IconClickListener();
                }
                itemOnCloseAndroidViewViewOnClickListener = iconListener.bind(item);
                if (secondButtonListener == null) {
                    secondButtonListener = new SecondButtonClickListener();
                }
                itemOnSaveJpegAndroidViewViewOnClickListener = secondButtonListener.bind(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon calls onClose, the first button onSavePng and the second button onSaveJpeg.
            this.closeIcon.setOnClickListener(itemOnCloseAndroidViewViewOnClickListener);
            this.firstButton.setOnClickListener(itemOnSavePngAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(itemOnSaveJpegAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class IconClickListener implements android.view.View.OnClickListener{
        private EraserSaveDialog.EraserSaveListener value;
        /**
         * Returns null when given null, so the view gets no listener rather than a stub whose
         * onClick would have nothing to call.
         */
        public IconClickListener bind(EraserSaveDialog.EraserSaveListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    public static class SecondButtonClickListener implements android.view.View.OnClickListener{
        private EraserSaveDialog.EraserSaveListener value;
        public SecondButtonClickListener bind(EraserSaveDialog.EraserSaveListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveJpeg(arg0); 
        }
    }
    public static class FirstButtonClickListener implements android.view.View.OnClickListener{
        private EraserSaveDialog.EraserSaveListener value;
        /**
         * All three stubs bind the same way and differ only in the callback their onClick invokes.
         */
        public FirstButtonClickListener bind(EraserSaveDialog.EraserSaveListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSavePng(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
