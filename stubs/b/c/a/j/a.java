// Stand-in for the colour picker library's positive-button listener (obfuscated name b.c.a.j.a).
package b.c.a.j;

import android.content.DialogInterface;

/**
 * Receives the chosen colour when the positive button is pressed.
 */
public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
