package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quavatec.backgroundchanger.feature.textonphoto.ToolbarListeners.ToolbarClickListener;

/**
 * Binds a ToolbarClickListener to three text items, which act as the group, toggle and action
 * controls.
 */
public class TextOnPhotoMenuBinding extends TextOnPhotoToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private ToggleClickListener mToggleListener;
    private GroupClickListener mGroupListener;
    private ActionClickListener mActionListener;
    /**
     * -1 marks everything as pending. Bit 1 means presenter changed and bit 2 means a full
     * invalidation; the mask of 3 catches either.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;

    public TextOnPhotoMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((ToolbarClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change made during this pass sets
            // them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarClickListener presenter = this.presenter;
        ToggleClickListener presenterToggleClick = null;

        GroupClickListener presenterGroupClick = null;

        ActionClickListener presenterActionClick = null;

        if ((dirtyFlags & 3L) != 0) {

            // A null presenter leaves all three listeners null, which clears the click handlers.
            if (presenter != null) {
                // Each listener is created once and pointed at the current presenter on later
                // passes.
                if (mToggleListener == null) {
                    mToggleListener = new ToggleClickListener();
                }
                presenterToggleClick = mToggleListener.setPresenter(presenter);
                if (mGroupListener == null) {
                    mGroupListener = new GroupClickListener();
                }
                presenterGroupClick = mGroupListener.setPresenter(presenter);
                if (mActionListener == null) {
                    mActionListener = new ActionClickListener();
                }
                presenterActionClick = mActionListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // firstText calls onGroupClick, secondText calls onToggleClick and thirdText calls
            // onActionClick. This order differs from the order of the listener fields.
            this.firstText.setOnClickListener(presenterGroupClick);
            this.secondText.setOnClickListener(presenterToggleClick);
            this.thirdText.setOnClickListener(presenterActionClick);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private TextOnPhotoMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        // rootLayout is assigned by the parent constructor, so its tag can be cleared only after
        // super returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ToolbarClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable matches.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ToggleClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public ToggleClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            // A null value gives a null result, so no listener with nothing to call is set.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLibraryClick(arg0);
        }
    }

    public static class GroupClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public GroupClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onExitClick(arg0);
        }
    }

    public static class ActionClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public ActionClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPreviewClick(arg0);
        }
    }
}
