/*
 * Draws the text view as usual, then, while progress is enabled, a blue arc over it. Each setter
 * invalidates the view, so the next onDraw uses the new value.
 */
package com.zaltabex.dlys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A file's download button: its state text under its icon, and the download progress as a ring.
 */
public class ProgressCircleView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean progressEnable;
    private int progress;

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF2196F3);
    }

    public void setProgressEnable(boolean enable) {
        progressEnable = enable;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setIcon(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressEnable) {
            float inset = paint.getStrokeWidth();
            // Starts at -90° (twelve o'clock) and sweeps progress × 3.6°: 25 gives 90°, ending at
            // three o'clock, and 100 gives a full circle. The box is inset by the stroke width so
            // the 4-pixel stroke is not cut off at the edges.
            canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, progress * 3.6f, false, paint);
        }
    }
}
