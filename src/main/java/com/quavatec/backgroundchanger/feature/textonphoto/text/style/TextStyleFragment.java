/*
 * Style panel that edits whichever text sticker the host TextOnPhotoActivity reports as current.
 * Each button, colour picker Ok and seek bar looks up that sticker again, changes its
 * TextStyleState, or the TextStyle inside it, in place, then posts the same state object to the
 * shared TextStickerViewModel. The fragment observes that LiveData for the life of its view and
 * writes each value into the binding, so the panel shows the state it last posted. With no current
 * sticker, every change is skipped.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text.style;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.quavatec.backgroundchanger.databinding.TextStyleBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextStickerViewModel;
import com.quavatec.backgroundchanger.viewcustom.sticker.StickerLayer;
import com.quavatec.textonphoto.R;

public class TextStyleFragment extends Fragment implements TextOptionsListener.StyleOptionsListener {
    private TextStickerViewModel viewModel;
    private TextStyleBinding binding;
    /**
     * Cached cast of the host; every handler relies on it being a TextOnPhotoActivity.
     */
    private TextOnPhotoActivity activity;
    /**
     * Overwritten at the start of each handler, so it holds only the sticker of the latest call;
     * the cast throws if the current sticker is not a StickerLayer.
     */
    private StickerLayer selectedSticker;


    public static TextStyleFragment newInstance() {
        return new TextStyleFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so this is the same instance TextEditDialogFragment writes text into.
        viewModel = ViewModelProviders.of(getActivity()).get(TextStickerViewModel.class);
        activity = (TextOnPhotoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_style, container, false);
        binding.setTextStyleListener(this);
        // Seek bars are wired here in code, while the buttons reach this fragment through
        // setTextStyleListener.
        binding.outlineWidthSeekBar.setOnSeekBarChangeListener(outlineWidthListener);
        binding.shadowRadiusSeekBar.setOnSeekBarChangeListener(shadowRadiusListener);
        binding.shadowOffsetSeekBar.setOnSeekBarChangeListener(shadowOffsetListener);
        // Called after the binding is inflated, because the observer writes into binding.
        observeViewModel();
        return binding.getRoot();
    }
    private SeekBar.OnSeekBarChangeListener  shadowRadiusListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is not checked, so progress set from code edits the sticker too.
            selectedSticker = ((StickerLayer)activity.getCurrentSticker());
            if (null!=selectedSticker){
                selectedSticker.getTextStyleState().getStyle().setShadowRadius(progress);
                // Posts the same object that was changed in place; LiveData still notifies
                // observers on every setValue, so the panel refreshes.
                viewModel.setStyle(selectedSticker.getTextStyleState());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    private SeekBar.OnSeekBarChangeListener  shadowOffsetListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            selectedSticker = ((StickerLayer)activity.getCurrentSticker());
            if (null!=selectedSticker){
                // The seek bar's progress is stored as the offset with no scaling.
                selectedSticker.getTextStyleState().getStyle().setShadowOffset(progress);
                viewModel.setStyle(selectedSticker.getTextStyleState());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    private SeekBar.OnSeekBarChangeListener  outlineWidthListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            selectedSticker = ((StickerLayer)activity.getCurrentSticker());
            if (null!=selectedSticker){
                // Outline width lives on TextStyleState rather than TextStyle, so it goes through
                // setOutlineWidth, which also fires that property's change.
                selectedSticker.getTextStyleState().setOutlineWidth(progress);
                viewModel.setStyle(selectedSticker.getTextStyleState());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    @Override
    public void onShadowColorClick(View v) {
        // The Ok callback looks up the sticker when the colour is chosen, then stores that colour
        // on the sticker's TextStyle.
        Dialog dialog = ColorPickerDialogBuilder.with(activity)
                .setTitle("Choose shadow color!")
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok", (dialogInterface, selectedColor, allColors) -> {
                    selectedSticker = ((StickerLayer)activity.getCurrentSticker());
                    if (null!=selectedSticker){
                        selectedSticker.getTextStyleState().getStyle().setShadowColor(selectedColor);
                        viewModel.setStyle(selectedSticker.getTextStyleState());
                    }
                }).setNegativeButton("Cancel", (dialog1, which) -> { })
                .build();
        // Sets the dialog's enter and exit animation from the app's DialogAnimation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Back and outside touches do not close the picker; only Ok or Cancel does.
        dialog.setCancelable(false);
        dialog.show();
    }



    @Override
    public void onStrikethroughToggleClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // The flag is read and written back negated; switching it on also clears plain inside
            // TextStyle.
            boolean isStrikeThrough = selectedSticker.getTextStyleState().getStyle().isStrikethrough();
            selectedSticker.getTextStyleState().getStyle().setStrikethrough(!isStrikeThrough);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onItalicToggleClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // For example, italic false becomes true and plain becomes false; a second click makes
            // italic false, and plain stays false.
            boolean isItalic = selectedSticker.getTextStyleState().getStyle().isItalic();
            selectedSticker.getTextStyleState().getStyle().setItalic(!isItalic);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onBoldToggleClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            boolean isBold = selectedSticker.getTextStyleState().getStyle().isBold();
            selectedSticker.getTextStyleState().getStyle().setBold(!isBold);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onOutlineColorClick(View v) {
        // Same picker setup as the shadow colour, but Ok writes the colour to the TextStyle's
        // outline colour.
        Dialog dialog = ColorPickerDialogBuilder.with(activity)
                .setTitle("Choose shadow color!")
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setPositiveButton("Ok", (dialogInterface, selectedColor, allColors) -> {
                    selectedSticker = ((StickerLayer)activity.getCurrentSticker());
                    if (null!=selectedSticker){
                        selectedSticker.getTextStyleState().getStyle().setOutlineColor(selectedColor);
                        viewModel.setStyle(selectedSticker.getTextStyleState());
                    }
                }).setNegativeButton("Cancel", (dialog1, which) -> { })
                .build();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onUnderlineToggleClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            boolean isUnderline = selectedSticker.getTextStyleState().getStyle().isUnderline();
            selectedSticker.getTextStyleState().getStyle().setUnderline(!isUnderline);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onAlignRightClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // ALIGN_OPPOSITE puts the text on the right in left-to-right text.
            selectedSticker.getTextStyleState().getStyle().setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onClearStyleClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // Only bold, italic, underline and strikethrough are reset, and plain is set. Shadow,
            // outline and alignment are kept.
            selectedSticker.getTextStyleState().getStyle().clearDecorations();
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    @Override
    public void onAlignCenterClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // Centres every line of the sticker text.
            selectedSticker.getTextStyleState().getStyle().setAlignment(Layout.Alignment.ALIGN_CENTER);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }


    @Override
    public void onAlignLeftClick(View v) {
        selectedSticker = ((StickerLayer)activity.getCurrentSticker());
        if (null!=selectedSticker){
            // ALIGN_NORMAL puts the text on the left in left-to-right text.
            selectedSticker.getTextStyleState().getStyle().setAlignment(Layout.Alignment.ALIGN_NORMAL);
            viewModel.setStyle(selectedSticker.getTextStyleState());
        }
    }

    private void observeViewModel() {
        // The observer's owner is this fragment's view, so it starts once the binding exists and
        // goes with the view.
        viewModel.getStyleLiveData().observe(getViewLifecycleOwner(), style -> binding.setTextStyle(style));
    }

}
