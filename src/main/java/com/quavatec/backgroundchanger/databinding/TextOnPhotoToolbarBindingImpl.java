/*
 * Keeps one reusable click adapter per toolbar item and points each adapter at the current
 * ToolbarClickListener. The public constructor maps four slots without any id lookup or include:
 * the root RelativeLayout at 0, and the exit, library and preview TextViews at 1 to 3.
 * setPresenter (or setVariable) stores the listener and sets dirty bit 1. executeBindings takes
 * and clears the flags under the lock and, when bit 1 or 2 is set, refreshes the adapters and sets
 * them on the three texts.
 */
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
 * Binds a ToolbarClickListener to three text items: exit, library and preview.
 */
public class TextOnPhotoToolbarBindingImpl extends TextOnPhotoToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily on the first pass with a non-null presenter and reused afterwards, so a
     * rebind only changes their target.
     */
    private LibraryClickListener mLibraryListener;
    private ExitClickListener mExitListener;
    private PreviewClickListener mPreviewListener;
    /**
     * Bit 1 means a new presenter and bit 2 a full invalidation; invalidateAll in the constructor
     * replaces this starting value with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView exitText;
    @NonNull
    private final TextView libraryText;
    @NonNull
    private final TextView previewText;

    public TextOnPhotoToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setPresenter also announces; any other id returns false and
        // nothing is stored.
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
        // Taking and clearing the flags in one locked step means that a setPresenter call during
        // this pass sets its bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarClickListener presenter = this.presenter;
        LibraryClickListener presenterLibraryClick = null;

        ExitClickListener presenterExitClick = null;

        PreviewClickListener presenterPreviewClick = null;

        // After construction the flags are 2, and 2 & 3 = 2, so the first pass always sets
        // listeners. A later setPresenter leaves 1 or 3, which also passes the mask.
        if ((dirtyFlags & 3L) != 0) {

            // With a null presenter all three locals stay null, so the block below passes null to
            // setOnClickListener for every text.
            if (presenter != null) {
                if (mLibraryListener == null) {
                    mLibraryListener = new LibraryClickListener();
                }
                presenterLibraryClick = mLibraryListener.setPresenter(presenter);
                if (mExitListener == null) {
                    mExitListener = new ExitClickListener();
                }
                presenterExitClick = mExitListener.setPresenter(presenter);
                if (mPreviewListener == null) {
                    mPreviewListener = new PreviewClickListener();
                }
                presenterPreviewClick = mPreviewListener.setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            this.exitText.setOnClickListener(presenterExitClick);
            this.libraryText.setOnClickListener(presenterLibraryClick);
            this.previewText.setOnClickListener(presenterPreviewClick);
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
            // Assigning 2 overwrites pending bits instead of adding to them; the mask 3 check
            // still catches it, so every binding is redone.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private TextOnPhotoToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.exitText = (TextView) bindings[1];
        this.exitText.setTag(null);
        this.libraryText = (TextView) bindings[2];
        this.libraryText.setTag(null);
        this.previewText = (TextView) bindings[3];
        this.previewText.setTag(null);
        // The root sits in slot 0 and reaches this class through the superclass field, so its tag
        // is cleared here along with the three texts.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable ToolbarClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Sets bit 1 under the lock. notifyPropertyChanged informs observers, and
            // requestRebind schedules executeBindings rather than running it now.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class LibraryClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public LibraryClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter that setPresenter stored last.
            this.value.onLibraryClick(arg0);
        }
    }

    public static class ExitClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public ExitClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's onExitClick.
            this.value.onExitClick(arg0);
        }
    }

    public static class PreviewClickListener implements View.OnClickListener {
        private ToolbarClickListener value;

        public PreviewClickListener setPresenter(ToolbarClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's onPreviewClick.
            this.value.onPreviewClick(arg0);
        }
    }
}
