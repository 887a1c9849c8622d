/*
 * Builds a dialog with no title bar from a data-binding layout and wires its two buttons with
 * plain click listeners, not binding variables. The save handler reads the input only when
 * clicked, so it sees whatever the user has typed by then.
 */
package com.quavatec.backgroundchanger.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quavatec.backgroundchanger.databinding.NameEditDialogBinding;

/**
 * Asks for a file name. Save hands a non-empty name to the listener; an empty one shakes the
 * input. Cancel closes the dialog.
 */
public class NameEditDialog extends Dialog {

    private NameEditDialogBinding binding;

    public NameEditDialog(Context context, final NameListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = NameEditDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops leading and trailing spaces both for the check and from the name
                // passed on, so "  logo " becomes "logo" and a field of only spaces counts as
                // empty.
                String name = binding.fileNameInput.getText().toString().trim();
                if (name.isEmpty()) {
                    // Nothing sets the hint colour back, so it stays red after later valid input.
                    binding.fileNameInput.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).duration(400).playOn(binding.fileNameLayout);
                } else {
                    // The dialog is not dismissed here, so it stays open after the name is handed
                    // over unless the listener closes it.
                    listener.onNameEntered(name);
                }
            }
        });
    }

    public interface NameListener {
        void onNameEntered(String name);
    }
}
