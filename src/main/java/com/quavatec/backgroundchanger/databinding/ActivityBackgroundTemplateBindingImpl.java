/*
 * Finds the select button and template grid in the inflated tree, hands them to the parent class
 * and schedules one pass. The constructor fills a three-slot array through mapBindings, clears the
 * root's lookup tag and calls invalidateAll. From then on hasPendingBindings, invalidateAll and
 * executeBindings share dirtyFlags under the instance lock.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatec.textonphoto.R;

/**
 * No variables: the activity sets the grid's adapter and the button's listener itself, so a
 * binding pass only clears the dirty flag.
 */
public class ActivityBackgroundTemplateBindingImpl extends ActivityBackgroundTemplateBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 0 is the root layout, so mapBindings gets 3 slots.
        VIEWS_WITH_IDS.put(R.id.btn_select, 1);
        VIEWS_WITH_IDS.put(R.id.rc_templates, 2);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityBackgroundTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityBackgroundTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there is nothing observable to register listeners for.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then lets DataBindingUtil
        // look this binding up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }
}
