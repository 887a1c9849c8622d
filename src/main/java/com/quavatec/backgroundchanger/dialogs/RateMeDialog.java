package com.quavatec.backgroundchanger.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.quavatec.backgroundchanger.databinding.RateMeDialogBinding;

/**
 * Asks the user to rate the app. The rate button runs the listener, the close icon only dismisses.
 */
public class RateMeDialog extends Dialog {

    public RateMeDialog(Context context, RateListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RateMeDialogBinding binding = RateMeDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The field named iconView holds the close icon (btn_cancel).
        binding.iconView.setOnClickListener(v -> dismiss());
        binding.rateButton.setOnClickListener(v -> {
            dismiss();
            listener.onRate();
        });
    }

    public interface RateListener {
        void onRate();
    }
}
