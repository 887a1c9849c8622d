package com.quavatec.backgroundchanger.viewcustom.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay above the eraser's image showing where a touch acts. Modes: 0 nothing (zoom), 1 the
 * brush circle of radius drawn offset px above the finger at (centerX, centerY), 2 a target mark
 * 66 dp above the finger where a fill starts, 3 the lasso path being drawn plus the brush point.
 * It takes no touches, so they reach the image below.
 */
public class BrushView extends View {
    public float centerX;
    public float centerY;
    public float offset;
    public float radius;
    public Path lassoPath = new Path();

    private int mode = 1;
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4.0f);
        outline.setColor(Color.BLACK);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2.0f);
        line.setColor(Color.WHITE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void startLasso(float x, float y) {
        lassoPath.reset();
        lassoPath.moveTo(x, y - offset);
    }

    public void addLassoPoint(float x, float y) {
        lassoPath.lineTo(x, y - offset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 1) {
            drawBoth(canvas, centerX, centerY - offset, radius);
            canvas.drawLine(centerX, centerY - offset + radius, centerX, centerY, line);
        } else if (mode == 2) {
            float y = centerY - 66 * (int) getResources().getDisplayMetrics().density;
            drawBoth(canvas, centerX, y, 12.0f);
            canvas.drawLine(centerX - 20.0f, y, centerX + 20.0f, y, line);
            canvas.drawLine(centerX, y - 20.0f, centerX, y + 20.0f, line);
        } else if (mode == 3) {
            canvas.drawPath(lassoPath, outline);
            canvas.drawPath(lassoPath, line);
            drawBoth(canvas, centerX, centerY - offset, 6.0f);
        }
    }

    private void drawBoth(Canvas canvas, float x, float y, float r) {
        canvas.drawCircle(x, y, r, outline);
        canvas.drawCircle(x, y, r, line);
    }
}
