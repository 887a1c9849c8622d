/*
 * Dialog that shows the composed bitmap from the activity-scoped PreviewViewModel and lets the
 * user save it under a chosen name. Saving goes through NameEditDialog and then
 * PreviewViewModel.saveBitmap, and a successful save opens the library screen and finishes the
 * activity. Save outcomes come back as the view model's (saving, success) pair and are shown as
 * toasts. Back asks TextOnPhotoActivity to dismiss the preview.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.preview;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavatec.backgroundchanger.dialogs.NameEditDialog;
import com.quavatec.backgroundchanger.databinding.FragmentPreviewBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.textonphoto.R;

public class PreviewFragment extends DialogFragment implements PreviewListener {
    private FragmentPreviewBinding binding;

    private PreviewViewModel viewModel;

    private NameEditDialog saveDialog;

    private ProgressDialog progressDialog;

    public static PreviewFragment newInstance() {
        return new PreviewFragment();
    }

    private void observeViewModel() {
        // Scoped to the activity, so this dialog reads the same bitmap and result state the
        // activity set before showing it.
        viewModel = ViewModelProviders.of(getActivity()).get(PreviewViewModel.class);
        viewModel.getBitmap().observe(getViewLifecycleOwner(), bitmap -> {
            binding.previewImage.setImageBitmap(bitmap);
        });

        // The owner is the fragment itself rather than the view lifecycle owner used for the
        // bitmap. The pair is (saving, success), and while first is true nothing is shown.
        viewModel.getResultState().observe(this, state -> {
            if (state == null) {
                return;
            }

            boolean isSaving = state.first;

            if (isSaving) {
                return;
            }

            boolean isSuccess = state.second;

            // saveBitmap posts (false, true) only after both the write and the media scan finish.
            // Each of its failure paths posts (false, false), which lands in the else branch.
            if (isSuccess) {
                Toast.makeText(getActivity(), "Success!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "hong!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showSaveDialog() {
        // Saves before opening the library, because openLibrary finishes the activity whose
        // context the save uses. A failed save stays on this screen.
        saveDialog = new NameEditDialog(getActivity(), name -> {
            // Uses the bitmap LiveData's current value at the moment the name is confirmed.
            if (viewModel.saveBitmap(getActivity(), viewModel.getBitmap().getValue(), name)) {
                viewModel.openLibrary(getActivity());
            }
            // Runs whether the save succeeded or failed, so a failed save closes the name dialog
            // but leaves the preview open.
            saveDialog.dismiss();
        });

        saveDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false);
        // The bitmap observer writes to binding.previewImage, so this call has to come after the
        // inflate.
        observeViewModel();
        // Touches outside do not close the dialog, and the transparent window background lets the
        // layout's own background show.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onSaveClick(View view) {
        showSaveDialog();
    }

    @Override
    public void onCancelClick(View view) {
        // do nothing here
    }

    /**
     * Casts the host to TextOnPhotoActivity, so this fragment only works inside that activity.
     */
    @Override
    public void onBackClick(View view) {
        ((TextOnPhotoActivity) getActivity()).dismissPreview();
    }
}
