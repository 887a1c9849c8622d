package com.quavatec.backgroundchanger.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quavatec.backgroundchanger.databinding.BaseAlertDialogBinding;

/**
 * Message dialog with an icon and three actions: the close icon calls onPrimaryClick, the left
 * button onSecondaryClick and the right button onTertiaryClick.
 */
public class BaseAlertDialog extends Dialog {

    private BaseAlertDialogBinding binding;

    public BaseAlertDialog(Context context, String message, int iconRes, ButtonListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = BaseAlertDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.messageView.setText(message);
        binding.iconView.setImageResource(iconRes);
        binding.setItem(listener);
        binding.executePendingBindings();
    }

    /**
     * Text of the right button, the one that calls onTertiaryClick.
     */
    public void setPositiveButtonText(String text) {
        binding.positiveButton.setText(text);
    }

    /**
     * Text of the left button, the one that calls onSecondaryClick.
     */
    public void setNegativeButtonText(String text) {
        binding.negativeButton.setText(text);
    }

    public interface ButtonListener {
        void onPrimaryClick(View view);

        void onSecondaryClick(View view);

        void onTertiaryClick(View view);
    }
}
