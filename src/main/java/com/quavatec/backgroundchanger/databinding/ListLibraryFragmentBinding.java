/*
 * Exposes the five named views of the library list screen as public final fields, and offers
 * static factories for R.layout.list_library_fragment. The fields are set once in the protected
 * constructor from views a subclass found in the inflated layout. The overloads without a
 * component use DataBindingUtil's default component and forward to the overloads that take one.
 * Those inflate or bind by the layout id and cast the result to this type.
 */
package com.quavatec.backgroundchanger.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavatec.textonphoto.R;

/**
 * Abstract binding for R.layout.list_library_fragment: the title bar, the selection toolbar with
 * its delete button, the image grid and the empty layout.
 */
public abstract class ListLibraryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final RecyclerView libraryRecycler;
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * The argument order here is fixed, and the subclass passes its mapped slots 1 to 5 in exactly
     * this order. Swapping two views of the same type, such as titleLayout and toolbarLayout,
     * would compile but bind the wrong view.
     */
    protected ListLibraryFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout titleLayout, RelativeLayout toolbarLayout, ImageView deleteButton,
            RecyclerView libraryRecycler, LinearLayout emptyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.toolbarLayout = toolbarLayout;
        this.deleteButton = deleteButton;
        this.libraryRecycler = libraryRecycler;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ListLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same path as the four-argument overload, with DataBindingUtil's default component filled
        // in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view that is already inflated, such as a fragment's root. The view must come from
     * list_library_fragment.
     */
    public static ListLibraryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater: with attachToRoot true, the new view
        // is added to root.
        return DataBindingUtil.<ListLibraryFragmentBinding>inflate(inflater, R.layout.list_library_fragment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller is responsible for adding the returned root to a
        // container.
        return DataBindingUtil.<ListLibraryFragmentBinding>inflate(inflater, R.layout.list_library_fragment, null, false, bindingComponent);
    }

    @Deprecated
    public static ListLibraryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the library returning the binding registered for
        // list_library_fragment.
        return (ListLibraryFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_library_fragment);
    }
}
