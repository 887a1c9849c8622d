/*
 * Binds a dialog layout's close icon and two buttons to one ButtonListener supplied through
 * setItem or setVariable. The constructor maps the inflated views into an array, keeps the root
 * and close icon, and hands the buttons, icon and title to the superclass before marking
 * everything dirty. Setters and invalidateAll record pending work as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * attaches or removes click listeners. Three reusable listener stubs forward clicks to the
 * ButtonListener, each to a different callback.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog.ButtonListener;
import com.quavatec.textonphoto.R;

public class BaseAlertDialogBindingImpl extends BaseAlertDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids land in slots 4 and 5 of the six-slot array that mapBindings fills.
        // The constructor reads slots 0 to 3 for the root, close icon and both buttons.
        sViewsWithIds.put(R.id.dialog_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView closeIcon;
    // variables
    private IconClickListener iconListener;
    private SecondButtonClickListener secondButtonListener;
    private FirstButtonClickListener firstButtonListener;

    public BaseAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: slot 0 is the root RelativeLayout, 1 the close icon, 2 and 3 the
     * negative and positive buttons, 4 and 5 the icon and title. If the layout changes so that the
     * slots shift, these casts pick the wrong views.
     */
    private BaseAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        setRootTag(root);
        // Leaves the full-invalidate bit set, so the first executeBindings applies the listeners
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 from setItem is dropped, but 0x2 on
                // its own still passes the 0x3 mask in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll raises a bit until the next
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value for id 3 must be a ButtonListener or the cast throws.
        if (3 == variableId) {
            setItem((ButtonListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ButtonListener Item) {
        // The field is written before the flag is raised, so a rebind triggered by that flag reads
        // the new listener.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, the same id setVariable accepts, then schedules the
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
            // Copying and zeroing under the lock means that a setter running during this pass
            // raises a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable ButtonListener item = this.mItem;
        IconClickListener itemOnPrimaryClickAndroidViewViewOnClickListener = null;
        SecondButtonClickListener itemOnTertiaryClickAndroidViewViewOnClickListener = null;
        FirstButtonClickListener itemOnSecondaryClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the work, 0x1 from setItem or 0x2 from invalidateAll. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are
        // bound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // Each stub is created once and then reused; later passes only swap the
                // ButtonListener it forwards to.
                if (iconListener == null) {
                    iconListener = new IconClickListener();
                }
                itemOnPrimaryClickAndroidViewViewOnClickListener = iconListener.bind(item);
                if (secondButtonListener == null) {
                    secondButtonListener = new SecondButtonClickListener();
                }
                itemOnTertiaryClickAndroidViewViewOnClickListener = secondButtonListener.bind(item);
                if (firstButtonListener == null) {
                    firstButtonListener = new FirstButtonClickListener();
                }
                itemOnSecondaryClickAndroidViewViewOnClickListener = firstButtonListener.bind(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every local stays null, so all three views lose their click
            // listeners. Otherwise the negative button calls onSecondaryClick, the positive button
            // calls onTertiaryClick and the close icon calls onPrimaryClick.
            this.negativeButton.setOnClickListener(itemOnSecondaryClickAndroidViewViewOnClickListener);
            this.positiveButton.setOnClickListener(itemOnTertiaryClickAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(itemOnPrimaryClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class IconClickListener implements android.view.View.OnClickListener{
        private ButtonListener value;
        /**
         * Returns null for a null listener, so the caller clears the view's click listener instead
         * of attaching a stub with nothing to call.
         */
        public IconClickListener bind(ButtonListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrimaryClick(arg0); 
        }
    }
    public static class SecondButtonClickListener implements android.view.View.OnClickListener{
        private ButtonListener value;
        public SecondButtonClickListener bind(ButtonListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTertiaryClick(arg0); 
        }
    }
    public static class FirstButtonClickListener implements android.view.View.OnClickListener{
        private ButtonListener value;
        public FirstButtonClickListener bind(ButtonListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondaryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
