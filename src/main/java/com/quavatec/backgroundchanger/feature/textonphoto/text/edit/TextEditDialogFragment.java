/*
 * Shows a dialog for typing a sticker's text, prefilled from the newInstance argument or showing a
 * hint when none was given. Done with an empty field turns the hint red and shakes the input
 * layout, then sets the hint back to light grey when the shake ends. Otherwise Done puts the text
 * into the activity-scoped TextStickerViewModel, hides the keyboard and asks the host to dismiss
 * the dialog. Cancel dismisses without touching the view model. Both buttons cast getActivity() to
 * TextOnPhotoActivity, so that must be the host.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text.edit;

import android.animation.Animator;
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
import android.view.WindowManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavatec.backgroundchanger.databinding.FragmentEditTextBinding;
import com.quavatec.backgroundchanger.feature.textonphoto.TextOnPhotoActivity;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextOptionsListener;
import com.quavatec.backgroundchanger.feature.textonphoto.text.TextStickerViewModel;
import com.quavatec.backgroundchanger.util.UiHelper;
import com.quavatec.textonphoto.R;

public class TextEditDialogFragment extends DialogFragment implements TextOptionsListener.EditDialogListener {
    /**
     * Bundle key under which newInstance stores the starting text and onCreate reads it back.
     */
    private static final String ARG_TEXT_CONTENT = "text_content";
    /**
     * Length of the shake played on an empty Done, in milliseconds; the Integer is unboxed when
     * passed to duration().
     */
    private static final Integer SHAKE_DURATION_MS = 400;
    public FragmentEditTextBinding binding;
    private TextStickerViewModel viewModel;
    /**
     * Starting text from the arguments; null when no text was passed, in which case
     * onActivityCreated shows the hint instead.
     */
    private String initialText;


    /**
     * Creates a new instance.
     */
    public static TextEditDialogFragment newInstance(String text) {
        TextEditDialogFragment fragment = new TextEditDialogFragment();

        // Keeping the text in the arguments Bundle lets it survive the system recreating the
        // fragment, where a constructor parameter would be lost.
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TEXT_CONTENT, text);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Asks the host to dismiss, then hides the keyboard; whatever was typed is dropped and the
     * view model is left unchanged.
     */
    @Override
    public void onCancelClick(View v) {
        ((TextOnPhotoActivity) getActivity()).dismissTextFragment();
        UiHelper.hideKeyboard(getActivity());
    }

    @Override
    public void onDoneClick(View v) {
       // Input that UiHelper.isEmptyString rejects is never saved; it only gets a visual cue, and
       // the dialog stays open.
       if (UiHelper.isEmptyString(binding.editText.getText().toString())){
            binding.editText.setHintTextColor(Color.RED);
           YoYo.with(Techniques.Shake).duration(SHAKE_DURATION_MS)
                   .withListener(new Animator.AnimatorListener() {
                       @Override
                       public void onAnimationStart(Animator animator) {
                       }

                       @Override
                       public void onAnimationEnd(Animator animator) {
                           // Only the end of the shake sets the hint back to light grey.
                           binding.editText.setHintTextColor(Color.LTGRAY);
                       }

                       @Override
                       public void onAnimationCancel(Animator animator) {

                       }

                       @Override
                       public void onAnimationRepeat(Animator animator) {

                       }
                   })
                   .playOn(binding.inputLayout);
       }else {
           // Stored before dismissal, so observers of getTextLiveData receive the new text.
           viewModel.setText(binding.editText.getText().toString());
           UiHelper.hideKeyboard(getActivity());
           ((TextOnPhotoActivity) getActivity()).dismissTextFragment();
       }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this is the same TextStickerViewModel instance that
        // TextStyleFragment gets.
        viewModel = ViewModelProviders.of(getActivity()).get(TextStickerViewModel.class);
        // Runs after onCreateView, so binding already exists; initialText was set earlier in
        // onCreate.
        if (initialText != null) {
            binding.editText.setText(initialText);
        } else {
            binding.editText.setHint(R.string.type_your_text);
        }
        binding.editText.requestFocus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; without arguments, getArguments() returns null and
        // this call throws.
        initialText = getArguments().getString(ARG_TEXT_CONTENT);

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_text, container, false);
        // Hands this fragment to the layout's edit-state variable, so the layout can route button
        // clicks to onDoneClick and onCancelClick.
        binding.setEditState(this);
        // Touches outside do not close the dialog, so it closes only through Done or Cancel.
        getDialog().setCanceledOnTouchOutside(false);
        // The window resizes when the soft keyboard opens, keeping the input visible above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A transparent window background lets only the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }
}
