/*
 * Connects the preview fragment's views to a PreviewListener and passes it down to a nested
 * toolbar binding. Construction maps four slots: the card at 0, the container at 1, the included
 * toolbar's binding at 2 and the preview image at 3. It then registers the toolbar as a contained
 * binding and invalidates. setPresenter marks bit 1 and requests a rebind. executeBindings hands
 * the presenter to the toolbar when either dirty bit is set, then always runs the toolbar's own
 * bindings. invalidateAll and hasPendingBindings also reach into the toolbar.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.preview.PreviewListener;
import com.quavatec.textonphoto.R;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The preview_toolbar layout is included inside the view in slot 1, and its binding object
        // is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"preview_toolbar"}, new int[]{2}, new int[]{R.layout.preview_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The preview image is found by id into slot 3, which the constructor passes to the
        // superclass as previewImage.
        sViewsWithIds.put(R.id.imv_preview, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final PreviewToolbarBinding toolbar;

    public FragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((PreviewListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewListener presenter = this.presenter;

        if ((dirtyFlags & 3L) != 0) {

            // Runs on the first pass (flags 2, and 2 & 3 = 2) and after each setPresenter (bit 1),
            // passing the presenter as is, null included.
            toolbar.setPreviewHandler(presenter);
        }
        // Sits outside the dirty check, so the toolbar's own pending changes are applied on every
        // pass of this binding.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the nested toolbar binding is pending, even when
        // its own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar too makes a full rebind reach its views, not only this
        // layout's.
        toolbar.invalidateAll();
        requestRebind();
    }

    private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.toolbar = (PreviewToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable PreviewListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
