/*
 * One page of the sticker pager, showing the stickers of one asset folder in a five-column grid.
 * All pages share an activity-scoped StickerViewModel keyed by folder name. The download button
 * marks the folder as downloaded; the download-state observer then hides the button, shows the
 * grid and loads the folder's assets, and the stickers observer pushes that list into the adapter.
 * A tapped sticker goes to TextOnPhotoActivity.addImageSticker.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.sticker;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatec.backgroundchanger.databinding.FragmentStickerBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.textonphoto.R;

import java.util.ArrayList;

public class StickerFragment extends Fragment implements StickerSelectListener, StickerDownloadListener {
    /**
     * Bundle key for the folder name, written by newInstance and read in onCreate.
     */
    private static final String FOLDER_KEY = "folder";

    /**
     * Key for every view-model lookup and for the stored preference flag.
     */
    private String folder;
    private FragmentStickerBinding binding;
    private StickerViewModel viewModel;
    private TextOnPhotoActivity activity;

    public static StickerFragment newInstance(String folder) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString(FOLDER_KEY, folder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until onCreateView has stored the activity. Observers are registered against
     * the lifecycle of this fragment's view.
     */
    public void observeStickers() {
        if (activity == null) {
            return;
        }
        // The cast relies on the StickerAdapter that onCreateView installs before calling this
        // method.
        viewModel.getStickers(folder).observe(getViewLifecycleOwner(), items -> {
            ((StickerAdapter) binding.stickerList.getAdapter()).setItems(items);
        });

        viewModel.getDownloadState(folder).observe(getViewLifecycleOwner(), state -> {
            // Only true shows the grid; the false that getDownloadState starts with leaves the
            // button visible.
            if (state == null || !state) {
                return;
            }
            binding.stickerList.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.GONE);
            if (activity != null) {
                // Runs every time this page's view is created with the state already true, so the
                // folder's assets are read again for each new view.
                viewModel.loadStickers(activity, folder);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Set before onCreateView, which uses it for every lookup.
            folder = (String) getArguments().get(FOLDER_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored here so observeStickers and onStickerSelected can check it; the cast requires the
        // host to be TextOnPhotoActivity.
        activity = (TextOnPhotoActivity) getActivity();
        // Activity scope lets every sticker page share one view model, with entries kept apart by
        // folder key.
        viewModel = ViewModelProviders.of(activity).get(StickerViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, container, false);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        binding.stickerList.setLayoutManager(layoutManager);
        binding.stickerList.setAdapter(new StickerAdapter(activity, new ArrayList<>(), this));
        binding.setPresenter(this);

        observeStickers();
        // Example: for a folder that already has a stored key, this calls markDownloaded, the
        // state turns true, and the observer attached just above hides the button and loads the
        // stickers.
        viewModel.restoreDownloadState(folder);
        return binding.getRoot();
    }

    @Override
    public void onStickerSelected(String sticker) {
        if (activity != null) {
            activity.addImageSticker(sticker);
        }
    }

    @Override
    public void onDownloadClick(View view) {
        // This also saves the preference flag, so the folder opens already downloaded the next
        // time its page is created.
        viewModel.markDownloaded(folder);
    }
}
