package com.quavatec.backgroundchanger.viewcustom.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView placed by a matrix. resetZoom fits the image into the view, centred. In pan mode one
 * finger drags the image; two fingers zoom and drag it in any mode, since EraserActivity hands
 * multi-touch gestures here. getCurrentZoom and getTransForm give the matrix's scale and
 * translation, so a view point (x, y) lies on bitmap pixel ((x - tx) / zoom, (y - ty) / zoom).
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 8.0f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float fitScale = 1.0f;
    private boolean pan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void resetZoom() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        fitScale = Math.min(getWidth() / width, getHeight() / height);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - width * fitScale) / 2.0f, (getHeight() - height * fitScale) / 2.0f);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && (pan || event.getPointerCount() > 1)) {
            float distance = track(event, -1);
            matrix.postTranslate(last.x - lastX, last.y - lastY);
            if (event.getPointerCount() > 1 && lastDistance > 0.0f) {
                float zoom = getCurrentZoom();
                float scale = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, zoom * distance / lastDistance)) / zoom;
                matrix.postScale(scale, scale, last.x, last.y);
            }
            lastDistance = distance;
            setImageMatrix(matrix);
        } else {
            // A lifted pointer no longer counts, so the next move continues from the others.
            lastDistance = track(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
        }
        return true;
    }

    /**
     * Keeps the previous midpoint in lastX/lastY, moves last to the midpoint of the pointers
     * except skipIndex and returns their spread (0 for one pointer).
     */
    private float track(MotionEvent event, int skipIndex) {
        lastX = last.x;
        lastY = last.y;
        float x = 0.0f;
        float y = 0.0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        last.set(x / count, y / count);
        if (count < 2) {
            return 0.0f;
        }
        int first = skipIndex == 0 ? 1 : 0;
        int second = skipIndex <= 1 && skipIndex >= 0 ? 2 : 1;
        return (float) Math.hypot(event.getX(first) - event.getX(second), event.getY(first) - event.getY(second));
    }
}
