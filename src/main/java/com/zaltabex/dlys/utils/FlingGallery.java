/*
 * A Gallery that records in a flag that a fling happened. Any horizontal fling faster than a
 * density-scaled threshold is replaced by a fixed speed of 600 px/s in the same direction. The
 * flag is cleared only through setFlung.
 */
package com.zaltabex.dlys.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

class FlingGallery extends Gallery {

	private boolean flung = false;

	float density = getResources().getDisplayMetrics().density;
	/**
	 * 20 dp rounded to pixels; at density 2.0 this is (int) 40.5 = 40.
	 */
	int flingThreshold = (int) (density * 20 + 0.5f);
	int maxFlingVelocity = 600;

	public boolean getFlung() {
		return flung;
	}

	public void setFlung(final boolean flung) {
		this.flung = flung;
	}

	public FlingGallery(Context context) {
		super(context);
	}

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// Set on every fling, including slow ones, and never reset inside this class.
		setFlung(true);

		// Velocity units are pixels per second. Use this to map velocity to the
		// new maximum.
		if (velocityX > flingThreshold) {
			// Faster flings are moved to one speed, not just capped: at threshold 40, a 100 px/s
			// fling also becomes 600.
			return super.onFling(e1, e2, maxFlingVelocity, velocityY);
		} else if (velocityX < -flingThreshold) {
			return super.onFling(e1, e2, -maxFlingVelocity, velocityY);
		}

		return super.onFling(e1, e2, velocityX, velocityY);
	}

}
