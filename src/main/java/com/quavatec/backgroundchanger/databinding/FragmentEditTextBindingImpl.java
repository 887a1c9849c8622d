/*
 * Wires the cancel and done buttons of an edit-text card to an EditDialogListener through Android
 * data binding. The public constructor maps the inflated views into a five-slot array. The private
 * constructor takes the card and both buttons from that array, passes the two id-only views to the
 * superclass, and then calls invalidateAll. setEditState (or setVariable) stores the listener and
 * marks the binding dirty. A later executeBindings pass reads and clears the dirty bits, then
 * reuses or creates the two click adapters and sets them on the buttons. The dirty-flag field is
 * shared by the setters and executeBindings, and it is read or written only under the object's
 * lock.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener.EditDialogListener;
import com.quavatec.textonphoto.R;

public class FragmentEditTextBindingImpl extends FragmentEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached click adapters. Each is created on the first pass with a non-null listener, and on
     * later passes it is pointed at the new listener instead of being replaced.
     */
    private CancelClickListener mCancelListener;
    private DoneClickListener mDoneListener;
    /**
     * Bit 1 marks a new edit-state listener and bit 2 a full invalidation; the constructor's
     * invalidateAll overwrites this starting value with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageButton cancelButton;
    @NonNull
    private final ImageButton doneButton;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the bindings array are found by id; the private constructor hands them
        // to the superclass as the TextInputLayout and the EditText.
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.tv_text_content, 4);
    }

    public FragmentEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setEditState also announces is accepted; any other id returns false
        // without storing anything.
        if (10 == variableId) {
            setEditState((EditDialogListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a setter running during this
        // pass sets its bit again and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditDialogListener editState = this.editState;
        CancelClickListener editStateOnCancelClickAndroidViewViewOnClickListener = null;

        DoneClickListener editStateOnDoneClickAndroidViewViewOnClickListener = null;

        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the first
        // pass sets the buttons' listeners. After setEditState the flags hold 1 or 3, which also
        // passes.
        if ((dirtyFlags & 3L) != 0) {

            // With a null listener both locals stay null, so the block below passes null to
            // setOnClickListener for both buttons.
            if (editState != null) {
                if (mCancelListener == null) {
                    mCancelListener = new CancelClickListener();
                }
                editStateOnCancelClickAndroidViewViewOnClickListener = mCancelListener.setItem(editState);
                if (mDoneListener == null) {
                    mDoneListener = new DoneClickListener();
                }
                editStateOnDoneClickAndroidViewViewOnClickListener = mDoneListener.setItem(editState);
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            this.cancelButton.setOnClickListener(editStateOnCancelClickAndroidViewViewOnClickListener);
            this.doneButton.setOnClickListener(editStateOnDoneClickAndroidViewViewOnClickListener);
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
            // Assigning 2 replaces any pending bits rather than adding to them; the mask 3 check
            // in executeBindings still sees it, so the next pass redoes every binding.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private FragmentEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputLayout) bindings[3]
                , (EditText) bindings[4]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.cancelButton = (ImageButton) bindings[1];
        this.cancelButton.setTag(null);
        this.doneButton = (ImageButton) bindings[2];
        this.doneButton.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEditState(@Nullable EditDialogListener editState) {
        this.editState = editState;
        synchronized (this) {
            // Sets bit 1 under the lock. notifyPropertyChanged informs observers of the property,
            // and requestRebind schedules executeBindings instead of running it inline.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class CancelClickListener implements View.OnClickListener {
        private EditDialogListener value;

        public CancelClickListener setItem(EditDialogListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whichever listener setItem stored last.
            this.value.onCancelClick(arg0);
        }
    }
    public static class DoneClickListener implements View.OnClickListener{
        private EditDialogListener value;

        public DoneClickListener setItem(EditDialogListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDoneClick(arg0);
        }
    }
}
