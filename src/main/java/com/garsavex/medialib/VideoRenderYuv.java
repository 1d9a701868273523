/*
 * Turns touch gestures into view-transform state for a YUV video renderer: scale, pan shifts,
 * rotation angles and the selected screen, all fields inherited from VideoRenderOpenGlYuv.
 * onScroll branches on videoShowType to decide whether a drag pans, turns the picture in-plane,
 * rotates it in 3D, wraps a horizontal shift or pans one of four quadrants. onDown records the
 * point the in-plane rotation measures from, so it must run before onScroll in that mode.
 * onDoubleTap steps the zoom through fixed levels with an animation, while onScale multiplies it
 * by a pinch factor.
 */
package com.garsavex.medialib;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

public class VideoRenderYuv extends VideoRenderOpenGlYuv {
    /**
     * Last touch point used by the in-plane rotation mode; set by onDown and advanced after each
     * applied rotation step.
     */
    private float lastX;
    private float lastY;
    /**
     * Kept so a new double tap can cancel a zoom animation that is still running.
     */
    private ValueAnimator resetScaleAnimation;


    /**
     * Cycles the zoom 1 → 1.5 → 2 → 1 over 300 ms; any other current scale, such as one left by a
     * pinch, animates back to 1.
     */
    private void scale(float x, float y) {
        // Cancelling first stops two animators from writing scaleFactor at the same time.
        if (resetScaleAnimation != null) {
            if (resetScaleAnimation.isRunning()) {
                resetScaleAnimation.cancel();
            }
        }
        // Pan is cleared together with the zoom change.
        shiftX = 0;
        shiftY = 0;
        float oldScale = scaleFactor;
        float targetScale;
        if (oldScale == 1.5f) {
            targetScale = 2f;
        } else if (oldScale == 1f) {
            targetScale = 1.5f;
        } else {
            targetScale = 1f;
        }
        resetScaleAnimation = ValueAnimator.ofFloat(oldScale, targetScale);
        resetScaleAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleFactor = (float) animation.getAnimatedValue();
            }
        });
        resetScaleAnimation.setDuration(300);
        resetScaleAnimation.start();
    }

    /**
     * calculate the angle of two points relevant to one point in the circle
     */
    float getCircleAngle(PointF pF, PointF start, PointF end) {
        // Returns the signed angle in degrees swept from start to end around pF, counter-clockwise
        // on screen being positive. Example: pF (0,0), start (1,0), end (0,-1) gives a start angle
        // of 0°, an end angle of 90° and a result of 90.
        float angle;
        PointF startOffset = new PointF();
        startOffset.x = start.x - pF.x;
        startOffset.y = start.y - pF.y;
        PointF endOffset = new PointF();
        endOffset.x = end.x - pF.x;
        endOffset.y = end.y - pF.y;

        // Screen y grows downward, so y is flipped to get the usual math orientation.
        startOffset.y = -startOffset.y;
        endOffset.y = -endOffset.y;

        double startDistance = Math.sqrt((startOffset.x * startOffset.x) + (startOffset.y * startOffset.y));
        double endDistance = Math.sqrt((endOffset.x * endOffset.x) + (endOffset.y * endOffset.y));

        // A point on the centre would divide by zero; the tiny distance makes asin see 0, so that
        // point's angle is 0.
        if (startDistance == 0)
            startDistance = 0.0000001f;
        if (endDistance == 0)
            endDistance = 0.0000001f;

        double startAsinTheta = Math.asin(startOffset.y / startDistance);
        startAsinTheta = startAsinTheta * 180 / Math.PI;
        // asin covers only -90..90; mirroring left-hand points gives 90..270, so each angle lies
        // in -90..270 and the difference can exceed 180.
        if (startOffset.x < 0)
            startAsinTheta = 180 - startAsinTheta;

        double endAsinTheta = Math.asin(endOffset.y / endDistance);
        endAsinTheta = endAsinTheta * 180 / Math.PI;
        if (endOffset.x < 0)
            endAsinTheta = 180 - endAsinTheta;
        angle = (float) (endAsinTheta - startAsinTheta);

        return angle;
    }

    void rotateX(float _rotateAngleX) {
        rotateAngleX = _rotateAngleX;
    }

    void rotateY(float _rotateAngleY) {
        rotateAngleY = _rotateAngleY;
    }

    public void onDown(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
    }

    public void onScale(float scale) {
        // Pinch factors multiply, so two 2x pinches give 4x; the floor keeps the scale from going
        // below 0.3.
        scaleFactor *= scale;
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        }
    }

    public void onScroll(int width, int height, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float y = e2.getY();
        float x = e2.getX();
        // In modes 1 to 6, touches on or past the view edges change nothing.
        boolean inTouchPosition = x >= 0 && x <= width && y >= 0 && y <= height;
        if (videoShowType == 1) {
            if (inTouchPosition) {
                mCurrentScreen = 0;
                // Android scroll distances are the previous position minus the current one, so
                // subtracting X and adding Y makes both shifts grow as the finger moves right or
                // up, in units of the view size.
                shiftX -= distanceX / width;
                shiftY += distanceY / height;
            }

        } else if (videoShowType == 2) {
            if (inTouchPosition) {
                mCurrentScreen = 0;
                float currentX = e1.getX();
                float currentY = e1.getY();
                float startX = e2.getX();
                float startY = e2.getY();
                float dx = currentX - startX;
                float dy = currentY - startY;
                // dx and dy measure the whole gesture from its first touch; rotation starts only
                // after it has moved more than 20 px in total.
                if ((Math.abs(dx) + Math.abs(dy)) <= 20)
                    return;
                // The angle is taken about the view centre from the last handled point, then lastX
                // and lastY advance, so each call adds only the new part of the turn.
                float r = getCircleAngle(new PointF(width / 2, height / 2), new PointF(lastX, lastY), new PointF(startX, startY));
                rotateAngleZ += r;
                lastX = startX;
                lastY = startY;
            }

        } else if (videoShowType == 3) {
            if (inTouchPosition) {
                mCurrentScreen = 0;
                this.distanceX = 5 * distanceX / width;
                shiftX -= distanceX / width;
                // shiftX wraps within -2..0 instead of stopping: with width 1080, shiftX -0.05 and
                // a 108 px drag right (distanceX -108), it becomes 0.05 and jumps to -2.
                if (shiftX > 0) {
                    shiftX = -2;
                }
                if (shiftX < -2) {
                    shiftX = 0;
                }
                Log.d("VideoRender", "onScroll shift:" + shiftX + ", " + shiftY);
            }
        } else if (videoShowType == 4) {
            if (inTouchPosition) {
                mCurrentScreen = 0;
                // A drag across the full width turns 360°, so 540 px on a width of 1080 adds 180°;
                // each angle is then wrapped once back into 0..360.
                rotateAngleY += -distanceX * 2.00f * 180.00f / width;
                if (rotateAngleY < 0.00f) {
                    rotateAngleY += 360.00f;
                }
                if (rotateAngleY > 360.00f) {
                    rotateAngleY -= 360.00f;
                }
                rotateAngleX += -distanceY * 2.00f * 180.00f / height;
                if (rotateAngleX < 0.00f) {
                    rotateAngleX += 360.00f;
                }
                if (rotateAngleX > 360.00f) {
                    rotateAngleX -= 360.00f;
                }
            }
        } else if (videoShowType == 5) {
            if (inTouchPosition) {
                mCurrentScreen = 0;
                rotateAngleY += -distanceX * 2.00f * 180.00f / width;
                if (rotateAngleY < 0.00f) {
                    rotateAngleY += 360.00f;
                }
                if (rotateAngleY > 360.00f) {
                    rotateAngleY -= 360.00f;
                }
                rotateAngleX += -distanceY * 2.00f * 180.00f / height;
                if (rotateAngleX < 0.00f) {
                    rotateAngleX += 360.00f;
                }
                if (rotateAngleX > 360.00f) {
                    rotateAngleX -= 360.00f;
                }
            }
        } else if (videoShowType == 6) {
            if (inTouchPosition) {
                // Same wrapping as mode 3, but over -4..0.
                this.distanceX = 5 * distanceX / width;
                mCurrentScreen = 0;
                shiftX -= distanceX / width;
                if (shiftX > 0) {
                    shiftX = -4;
                }
                if (shiftX < -4) {
                    shiftX = 0;
                }
            }
        } else if (videoShowType == 7) {//4屏交互
            // Quadrants map to screens as top-left 2, top-right 3, bottom-left 0, bottom-right 1;
            // only the touched screen's shift changes.
            if (x <= width / 2 && x >= 0 && y <= height / 2 && y >= 0) {
                mCurrentScreen = 2;
            } else if (x > width / 2 && x <= width && y <= height / 2 && y >= 0) {
                mCurrentScreen = 3;
            } else if (x <= width / 2 && x >= 0 && y > height / 2 && y <= height) {
                mCurrentScreen = 0;
            } else if (x > width / 2 && x <= width && y > height / 2 && y <= height) {
                mCurrentScreen = 1;
            }
            if (mCurrentScreen != -1) {
                shiftXs[mCurrentScreen] -= distanceX / width;
                shiftYs[mCurrentScreen] += distanceY / height;
                // Each screen's shift is clamped to -0.6..0.6 on each axis.
                if (shiftXs[mCurrentScreen] > 0.6f) {
                    shiftXs[mCurrentScreen] = 0.6f;
                } else if (shiftXs[mCurrentScreen] < -0.6f) {
                    shiftXs[mCurrentScreen] = -0.6f;
                }
                if (shiftYs[mCurrentScreen] > 0.6f) {
                    shiftYs[mCurrentScreen] = 0.6f;
                } else if (shiftYs[mCurrentScreen] < -0.6f) {
                    shiftYs[mCurrentScreen] = -0.6f;
                }
            }

        }
        // In every mode, a move ending on or past any edge marks screen 4.
        if (y <= 0 || y >= height || x <= 0 || x >= width) {
            mCurrentScreen = 4;
        }
    }

    public void onDoubleTap(MotionEvent event) {
        scale(event.getX(), event.getY());
    }
}
