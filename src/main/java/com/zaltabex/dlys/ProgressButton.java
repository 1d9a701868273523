/*
 * Button that can paint a progress fill behind its own label. Callers set a drawable, a maximum
 * and progress, then turn the fill on; onDraw scales the drawable's width to progress out of max
 * and draws it before the normal button content. Only setProgress triggers a redraw.
 */
package com.zaltabex.dlys;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ProgressButton extends Button {
    private int progress;
    private int max;
    private boolean progressEnabled;
    private Drawable progressDrawable;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is used without a null check, so setProgressBackground must be called
        // before the fill is enabled.
        if (this.progressEnabled) {
            int width = getMeasuredWidth();
            // A zero or negative max is replaced with 100 and stored, which also avoids dividing
            // by zero below.
            if (this.max <= 0) {
                this.max = 100;
            }
            // Rounds to the nearest pixel: width 101, progress 50, max 100 gives 50.5 + 0.5 = 51.
            int progressWidth = (int) (width * this.progress * 1.0F / this.max + 0.5F);
            this.progressDrawable.setBounds(0, 0, progressWidth, getMeasuredHeight());
            this.progressDrawable.draw(canvas);
        }
        // The fill is drawn first so the button's text ends up on top of it.
        super.onDraw(canvas);
    }

    /**
     * No invalidate here, so a new max shows only at the next redraw.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressBackground(Drawable drawable) {
        this.progressDrawable = drawable;
    }

    public void setProgressEnable(boolean enabled) {
        this.progressEnabled = enabled;
    }
}
