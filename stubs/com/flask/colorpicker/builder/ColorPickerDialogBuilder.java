// Stand-in for the colour picker library's dialog builder (ColorPickerDialogBuilder): a small
// dialog with a grid of colour swatches; the positive button hands the chosen one to the listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builder: with(context) starts it, setTitle, wheelType, density, setPositiveButton(text,
 * colourListener), setNegativeButton(text, listener), build() makes the dialog. The grid has
 * density columns: bright hues, dark hues and greys.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private View selectedView;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /**
     * Ignores the wheel type: the library draws its picker as a flower or circle wheel, while this
     * stub always builds the same swatch grid.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /**
     * Here density counts swatch columns and is floored at 2, so the grey step 255 * i / (density
     * - 1) never divides by zero; density 10 gives greys 0, 28, 56 up to 255.
     */
    public ColorPickerDialogBuilder density(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), 0);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int i = 0; i < density; i++) {
                int color;
                if (row == 2) {
                    int grey = 255 * i / (density - 1);
                    color = Color.rgb(grey, grey, grey);
                } else {
                    color = Color.HSVToColor(new float[]{360f * i / density, 1f, row == 0 ? 1f : 0.55f});
                }
                line.addView(swatch(color, dp), new LinearLayout.LayoutParams(0, (int) (28 * dp), 1f));
            }
            grid.addView(line);
        }
        builder.setView(grid);
        return builder.create();
    }

    private View swatch(final int color, final float dp) {
        final View view = new View(context);
        final GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke((int) dp, Color.LTGRAY);
        view.setBackground(shape);
        view.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedView != null) {
                    ((GradientDrawable) selectedView.getBackground()).setStroke((int) dp, Color.LTGRAY);
                }
                selectedView = view;
                selectedColor = color;
                shape.setStroke((int) (3 * dp), Color.BLACK);
            }
        });
        return view;
    }
}
