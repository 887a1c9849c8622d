package com.quavatec.backgroundchanger.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quavatec.backgroundchanger.databinding.ResetProgressDialogBinding;

/**
 * Asks before the eraser drops all its edits: the left button calls onCancel and the right
 * button onReset.
 */
public class ResetProgressDialog extends Dialog {

    public ResetProgressDialog(Context context, ResetProgressListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ResetProgressDialogBinding binding = ResetProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setViewState(listener);
        binding.executePendingBindings();
    }

    public interface ResetProgressListener {
        void onCancel(View buttonView);

        void onReset(View buttonView);
    }
}
