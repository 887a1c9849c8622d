// Stand-in for the colour picker library's dialog builder (obfuscated name b.c.a.j.b_2): a small
// dialog with a grid of colour swatches; the positive button hands the chosen one to the listener.
package b.c.a.j;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import b.c.a.e;

/**
 * Builder: a(context) starts it, a(title), a(wheelType), a(density), a(text, colourListener) for
 * the positive button, a(text, listener) for the negative one, b() builds the dialog. The grid has
 * density columns: bright hues, dark hues and greys.
 */
public class b_2 {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private View selectedView;

    private b_2(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public b_2 a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b_2 a(e.c wheelType) {
        return this;
    }

    public b_2 a(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public b_2 a(String text, final a listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public b_2 a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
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
