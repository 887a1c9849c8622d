/*
 * Declares the click callbacks that the text tools call: every method passes the clicked View,
 * except onTypefaceChanged, which passes the chosen Typeface. The nested interfaces split out the
 * edit dialog's cancel and done buttons and the style panel's toggles, colour pickers and
 * alignment buttons.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.text;

import android.graphics.Typeface;
import android.view.View;

public interface TextOptionsListener {
    void onFontListClick(View view);

    void onStyleClick(View view);

    void onAddClick(View view);

    void onColorClick(View view);

    void onEditClick(View view);

    void onTypefaceChanged(Typeface typeface);

    interface EditDialogListener {
        void onCancelClick(View view);

        void onDoneClick(View view);
    }

    interface StyleOptionsListener {
        void onAlignRightClick(View view);
        void onClearStyleClick(View view);

        void onShadowColorClick(View view);

        void onStrikethroughToggleClick(View view);

        void onItalicToggleClick(View view);

        void onBoldToggleClick(View view);

        void onOutlineColorClick(View view);

        void onUnderlineToggleClick(View view);

        void onAlignCenterClick(View view);

        void onAlignLeftClick(View view);
    }
}
