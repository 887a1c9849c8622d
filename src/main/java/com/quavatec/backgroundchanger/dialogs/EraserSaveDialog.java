package com.quavatec.backgroundchanger.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quavatec.backgroundchanger.databinding.EraserSaveDialogBinding;

/**
 * Lets the user pick the format of the erased image: the close icon calls onClose, the left
 * button onSavePng and the right button onSaveJpeg.
 */
public class EraserSaveDialog extends Dialog {

    public EraserSaveDialog(Context context, EraserSaveListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EraserSaveDialogBinding binding = EraserSaveDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setViewState(listener);
        binding.executePendingBindings();
    }

    public interface EraserSaveListener {
        void onClose(View rootView);

        void onSavePng(View rootView);

        void onSaveJpeg(View rootView);
    }
}
