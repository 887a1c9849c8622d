/*
 * Connects the sticker fragment's layout to a StickerDownloadListener presenter. The constructor
 * maps the inflated views. setPresenter, or setVariable with id 5, stores the presenter and sets a
 * dirty bit, and executeBindings later consumes the bits and puts a click handler on the button
 * that forwards clicks to the presenter. dirtyFlags is shared between setters and the binding pass
 * and is read and written only under synchronized(this): bit 1 means the presenter changed and bit
 * 2 means a full rebind.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatec.backgroundchanger.feature.textonphoto.sticker.StickerDownloadListener;
import com.quavatec.textonphoto.R;

public class FragmentStickerBindingImpl extends FragmentStickerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rc_sticker carries no binding tag, so it is found by id and placed in slot 2 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_sticker, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private DownloadClickListener clickListener;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public FragmentStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the private constructor reads slot 0 as the root
        // RelativeLayout, slot 1 as the button and slot 2 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id of the presenter
        if (5 == variableId) {
            setPresenter((StickerDownloadListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[1],
                (android.support.v7.widget.RecyclerView) bindings[2]);
        // Tags are cleared once the views have been mapped.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the button's handler reflects the presenter even if
        // none is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is dropped, but mask 3 in
            // executeBindings still covers bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (0 is passed as the local field count), so a field change
        // never causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setPresenter(@Nullable StickerDownloadListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter as changed for the next executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public static class DownloadClickListener implements android.view.View.OnClickListener {
        private StickerDownloadListener presenter;

        @Override
        public void onClick(View view) {
            presenter.onDownloadClick(view);
        }

        public DownloadClickListener withPresenter(StickerDownloadListener presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter keeps onClick from running with no listener. The
            // button then gets no click handler.
            return presenter == null ? null : this;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickerDownloadListener presenter = this.presenter;
        DownloadClickListener presenterOnDownloadClickAndroidViewViewOnClickListener = null;

        // Mask 3 covers both bits: after invalidateAll, dirtyFlags is 2 and 2 & 3 = 2, so the
        // listener is rebuilt; after only setPresenter it is 1 and 1 & 3 = 1.
        if ((dirtyFlags & 3) != 0) {
            // With a null presenter the local listener stays null, so the setOnClickListener call
            // below removes the button's handler.
            if (presenter != null) {
                    // read FragmentStickerBindingImpl.clickListener
                DownloadClickListener clickListenerV = clickListener;
                    // read FragmentStickerBindingImpl.clickListener == null
                boolean clickListenerJavaLangObjectNull = (clickListenerV) == (null);
                // The first binding with a presenter creates the listener and caches it in
                // clickListener; later passes only pass it the new presenter.
                if (!clickListenerJavaLangObjectNull) {
                    // read FragmentStickerBindingImpl.clickListener.withPresenter(FragmentStickerBindingImpl.presenter)
                    presenterOnDownloadClickAndroidViewViewOnClickListener = clickListenerV.withPresenter(presenter);
                }
                else {

                    // read new FragmentStickerBindingImpl.DownloadClickListener()
                    presenterOnDownloadClickAndroidViewViewOnClickListener = (clickListenerV = new DownloadClickListener());
                    // read FragmentStickerBindingImpl.clickListener.withPresenter(FragmentStickerBindingImpl.presenter)
                    presenterOnDownloadClickAndroidViewViewOnClickListener = clickListenerV.withPresenter(presenter);
                    // read FragmentStickerBindingImpl.clickListener = new FragmentStickerBindingImpl.DownloadClickListener()
                    clickListener = clickListenerV;
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // One cached DownloadClickListener is reused across rebinds and only its presenter is
            // swapped.
            this.button.setOnClickListener(presenterOnDownloadClickAndroidViewViewOnClickListener);
        }
    }
}
