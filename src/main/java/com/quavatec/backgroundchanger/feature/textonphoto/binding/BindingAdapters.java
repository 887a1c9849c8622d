/*
 * Data-binding adapters for two layout attributes: one sets an ImageView's background drawable,
 * and the other sets a view's background colour, falling back to a default drawable resource when
 * the colour is zero.
 */
package com.quavatec.backgroundchanger.feature.textonphoto.binding;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.quavatec.textonphoto.R;

public class BindingAdapters {
    @BindingAdapter("backgroundDrawable")
    public static void bindBackgroundDrawable(ImageView imageView, Drawable drawable) {
        imageView.setBackground(drawable);
    }

    @BindingAdapter("backgroundColor")
    public static void bindBackgroundColor(View view, int color) {
        // A colour of 0 counts as unset, and the view gets the stroke-and-shadow drawable instead
        // of a flat colour.
        if (color == 0) {
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setBackgroundResource(R.drawable.stroke_and_shadow_default_background);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
