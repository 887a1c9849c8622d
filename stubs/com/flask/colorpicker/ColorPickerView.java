// Stand-in for the colour picker library's view class (ColorPickerView): only its wheel-type enum is used.
package com.flask.colorpicker;

/**
 * Colour picker view; callers only name its wheel types.
 */
public class ColorPickerView {
    /**
     * Wheel type. The stand-in shows every type as the same grid of swatches.
     */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
