/*
 * Shows the saved images in a grid sized to the screen width and opens a detail screen with a
 * shared-element transition when an image is tapped. It also lets the user select several images
 * and delete them. It shares the activity-scoped LibraryViewModel with the detail fragment and
 * observes its image list to switch between the grid and an empty view. A title bar and a
 * selection toolbar swap places with slide animations as selection mode starts and ends, and a key
 * press while selecting leaves selection mode instead of being passed on.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.backgroundchanger.databinding.ListLibraryFragmentBinding;
import com.quavatec.backgroundchanger.ui.BoundsTransitionSet;
import com.quavatec.textonphoto.R;

public class LibraryListFragment extends Fragment implements LibraryAdapter.SelectionListener {

    private LibraryViewModel viewModel;
    private LibraryAdapter adapter;
    /**
     * Package-private so that SlideOutEndListener can reach the title and toolbar views.
     */
    ListLibraryFragmentBinding binding;
    private LibraryActivity activity;
    private BaseAlertDialog deleteDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment can only be hosted by LibraryActivity.
        activity = (LibraryActivity) getActivity();
        viewModel = ViewModelProviders.of(getActivity()).get(LibraryViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.list_library_fragment, container, false);
        // Loading before the adapter is built gives it the list it reads in its constructor;
        // observeImages then keeps it updated on later loads.
        viewModel.loadImages();
        // Roughly 100dp per column, e.g. a 411dp-wide screen gives 4.11 + 0.5 = 4.61, truncated to
        // 4 columns.
        int columns = calculateColumns(activity, 100);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, columns);
        binding.libraryRecycler.setLayoutManager(layoutManager);
        adapter = new LibraryAdapter(activity, viewModel.getImages().getValue(), this);
        binding.libraryRecycler.setAdapter(adapter);
        observeImages();
        // Any key, not only back, leaves selection mode here and returning true consumes it;
        // outside selection mode, false lets the activity handle the key.
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if (adapter != null && adapter.isSelectionMode()) {
                adapter.setSelectionMode(false);
                YoYo.with(Techniques.SlideOutUp)
                        .duration(200)
                        .withListener(new SlideOutEndListener(this))
                        .playOn(binding.toolbarLayout);
                return true;
            }
            return false;
        });
        // The root must be focusable and focused for its key listener to receive events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.deleteButton.setOnClickListener(v -> confirmDelete());
        return binding.getRoot();
    }

    private void confirmDelete() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new BaseAlertDialog(getActivity(), getActivity().getString(R.string.delete_library_selected_items_message),
                R.drawable.ic_question, new BaseAlertDialog.ButtonListener() {
            @Override
            public void onPrimaryClick(View view) {
                deleteDialog.dismiss();
            }

            @Override
            public void onSecondaryClick(View view) {
                deleteDialog.dismiss();
            }

            @Override
            public void onTertiaryClick(View view) {
                // Indexes of the selection array line up with positions in the view model's list,
                // so each set flag deletes the file at that position.
                boolean[] selected = adapter.getSelected();
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        viewModel.deleteImageAt(i);
                    }
                }
                // Slides the toolbar out, then restores the title bar, just as the key handler
                // does through SlideOutEndListener.
                YoYo.with(Techniques.SlideOutUp)
                        .duration(200)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.toolbarLayout.setVisibility(View.INVISIBLE);
                                binding.titleLayout.setVisibility(View.VISIBLE);
                                YoYo.with(Techniques.SlideInDown)
                                        .duration(200)
                                        .playOn(binding.titleLayout);
                            }
                        })
                        .playOn(binding.toolbarLayout);
                // Turning selection mode off also clears the selection array.
                adapter.setSelectionMode(false);
                // Reloading rereads the files from storage so the observed list and the grid
                // reflect the deletions.
                viewModel.loadImages();
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setPositiveButtonText(getActivity().getString(R.string.posivite_ok));
        deleteDialog.setNegativeButtonText(getActivity().getString(R.string.negative_cancel));
        deleteDialog.show();
    }

    public static LibraryListFragment newInstance() {
        return new LibraryListFragment();
    }

    @Override
    public void onItemClick(LibraryAdapter.ItemViewHolder holder, LibraryItem item) {
        viewModel.selectItem(item);
        Fragment fragment = LibraryDetailFragment.newInstance();
        // Shared-element and fade transitions are set only from Lollipop on; older versions just
        // replace the fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(new BoundsTransitionSet());
            fragment.setExitTransition(new Fade());
        }
        // A name unique to each path lets the transaction map this thumbnail to the detail image's
        // transition name.
        ViewCompat.setTransitionName(holder.binding.imgItem, "imgItem" + item.getPath());
        // Adding to the back stack lets back navigation, and a successful delete, return to this
        // list.
        getFragmentManager().beginTransaction().addSharedElement(holder.binding.imgItem, LibraryDetailFragment.TRANSITION_NAME)
                .addToBackStack("ListLibraryFragment")
                .replace(R.id.main_content, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSelectionModeChanged(boolean selectionMode) {
        YoYo.with(Techniques.SlideOutUp)
                .duration(200)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.titleLayout.setVisibility(View.INVISIBLE);
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInDown)
                                .duration(200)
                                .playOn(binding.toolbarLayout);
                    }
                })
                .playOn(binding.titleLayout);
    }

    public void observeImages() {
        // Bound to the view lifecycle, so the observer goes away with this view and a new one is
        // added for each view created.
        viewModel.getImages().observe(getViewLifecycleOwner(), images -> {
            // For an empty list only the visibility changes; the adapter is updated only when
            // there are images.
            if (images.size() == 0) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.libraryRecycler.setVisibility(View.GONE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.libraryRecycler.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setItems(images);
                }
            }
        });
    }

    /**
     * Rounds the screen width in dp divided by the column width to the nearest whole number, e.g.
     * 360dp / 100dp = 3.6, plus 0.5, truncates to 4.
     */
    public static int calculateColumns(Context context, float columnWidthDP) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDP = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDP / columnWidthDP + 0.5);
    }
}
