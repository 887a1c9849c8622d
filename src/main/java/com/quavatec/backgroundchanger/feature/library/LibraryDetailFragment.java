/*
 * Shows one library image full size with its title. It reads the item from the activity-scoped
 * LibraryViewModel, which the list fragment fills before opening this screen. The fragment binds
 * itself into the layout as the handler for the share and delete actions. It shares through the
 * view model, and deletes only after the user confirms in a dialog, returning to the list on
 * success.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavatec.backgroundchanger.dialogs.BaseAlertDialog;
import com.quavatec.backgroundchanger.databinding.LibraryDetailItemBinding;
import com.quavatec.textonphoto.R;

public class LibraryDetailFragment extends Fragment implements LibraryDetailContract.DetailActionListener {
    /**
     * Shared-element name the list passes with the tapped thumbnail so the image animates into
     * detailImage.
     */
    public static final String TRANSITION_NAME = "imgDetail";

    private LibraryDetailItemBinding binding;
    private LibraryViewModel viewModel;
    private BaseAlertDialog deleteDialog;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_detail_item_fragment, container, false);
        binding.setItem(this);
        // Scoping to the activity gives the same view model instance the list fragment uses, which
        // holds the selected item.
        viewModel = ViewModelProviders.of(getActivity()).get(LibraryViewModel.class);
        ViewCompat.setTransitionName(binding.detailImage, TRANSITION_NAME);
        // Expects an item to have been selected before this fragment was created; only the path is
        // null-checked before it is parsed as a URI.
        if (viewModel.getSelectedItem().getValue().getPath() != null) {
            binding.detailImage.setImageURI(Uri.parse(viewModel.getSelectedItem().getValue().getPath()));
        }
        binding.nameText.setText(viewModel.getSelectedItem().getValue().getTitle());
        return binding.getRoot();
    }

    @Override
    public void onShareClick(View view) {
        viewModel.shareImage(getActivity(), viewModel.getSelectedItem().getValue());
    }

    @Override
    public void onDeleteClick(View view) {
        // Returning early avoids stacking a second dialog when delete is tapped again while one is
        // already open.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new BaseAlertDialog(getActivity(), getActivity().getString(R.string.delete_library_item_message),
                R.drawable.ic_question, new BaseAlertDialog.ButtonListener() {
            @Override
            public void onPrimaryClick(View view) {
                deleteDialog.dismiss();
            }

            @Override
            public void onSecondaryClick(View view) {
                deleteDialog.dismiss();
            }

            // The tertiary callback deletes the file; on success onBackPressed returns to the
            // list, and the dialog is dismissed either way.
            @Override
            public void onTertiaryClick(View view) {
                if(viewModel.deleteImage(viewModel.getSelectedItem().getValue())) {
                    Toast.makeText(getActivity(),R.string.deleted_library_item,Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }else{
                    Toast.makeText(getActivity(),R.string.failed_to_delete_lib_item,Toast.LENGTH_SHORT).show();
                }
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setPositiveButtonText(getActivity().getString(R.string.posivite_ok));
        deleteDialog.setNegativeButtonText(getActivity().getString(R.string.negative_cancel));
        deleteDialog.show();
    }

    public static LibraryDetailFragment newInstance() {
        return new LibraryDetailFragment();
    }
}
