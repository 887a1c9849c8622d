// Stand-in for the colour picker library's positive-button listener (ColorPickerClickListener).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Receives the chosen colour when the positive button is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
