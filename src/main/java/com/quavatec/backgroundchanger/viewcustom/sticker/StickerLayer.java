package com.quavatec.backgroundchanger.viewcustom.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyle;
import com.quavatec.backgroundchanger.feature.textonphoto.text.style.TextStyleState;

/**
 * A text sticker. refresh() lays the text out again from its TextStyleState: text colour, outline
 * width, typeface, and the TextStyle's outline colour, shadow colour, shadow offset and shadow
 * radius. A colour of 0 means the default one.
 */
public class StickerLayer extends Sticker {
    private static final float TEXT_SIZE_SP = 40;
    private static final int DEFAULT_OUTLINE_COLOR = Color.WHITE;
    private static final int DEFAULT_SHADOW_COLOR = Color.DKGRAY;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextStyleState textStyleState = new TextStyleState();
    private String text = "";
    private StaticLayout layout;
    private int padding;
    private int width;
    private int height;

    public StickerLayer(Context context) {
        paint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        textStyleState.setTextColor(Color.BLACK);
        textStyleState.setStyle(new TextStyle.TextStyleBuilder().setPlain(true)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build());
        refresh();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextStyleState getTextStyleState() {
        return textStyleState;
    }

    /**
     * Copies the given state into this sticker's own one.
     */
    public void setTextStyle(TextStyleState state) {
        if (state == null || state == textStyleState) {
            return;
        }
        textStyleState.setTextColor(state.getTextColor());
        textStyleState.setOutlineWidth(state.getOutlineWidth());
        textStyleState.setTypeface(state.getTypeface());
        textStyleState.setStyle(state.getStyle());
    }

    /**
     * Applies text and style to the paint and lays the text out again.
     */
    public void refresh() {
        TextStyle style = textStyleState.getStyle();
        int typefaceStyle = (style.isBold() ? Typeface.BOLD : 0) | (style.isItalic() ? Typeface.ITALIC : 0);
        Typeface typeface = Typeface.create(textStyleState.getTypeface(), typefaceStyle);
        paint.setTypeface(typeface);
        int missing = typefaceStyle & ~typeface.getStyle();
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setUnderlineText(style.isUnderline());
        paint.setStrikeThruText(style.isStrikethrough());

        int lineWidth = 0;
        for (String line : text.split("\n", -1)) {
            lineWidth = Math.max(lineWidth, (int) Math.ceil(StaticLayout.getDesiredWidth(line, paint)));
        }
        Layout.Alignment alignment = style.getAlignment() != null ? style.getAlignment() : Layout.Alignment.ALIGN_CENTER;
        layout = new StaticLayout(text, paint, Math.max(lineWidth, 1), alignment, 1f, 0f, false);
        padding = textStyleState.getOutlineWidth() + style.getShadowRadius() + Math.abs(style.getShadowOffset()) + 4;
        width = layout.getWidth() + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        TextStyle style = textStyleState.getStyle();
        canvas.save();
        canvas.translate(padding, padding);
        int outlineWidth = textStyleState.getOutlineWidth();
        if (outlineWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(outlineWidth);
            paint.setColor(style.getOutlineColor() != 0 ? style.getOutlineColor() : DEFAULT_OUTLINE_COLOR);
            paint.clearShadowLayer();
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textStyleState.getTextColor());
        if (style.getShadowRadius() > 0) {
            paint.setShadowLayer(style.getShadowRadius(), style.getShadowOffset(), style.getShadowOffset(),
                    style.getShadowColor() != 0 ? style.getShadowColor() : DEFAULT_SHADOW_COLOR);
        } else {
            paint.clearShadowLayer();
        }
        layout.draw(canvas);
        canvas.restore();
    }
}
