/*
 * Turns a stream of touch events into drags and flings on a ZoomAttacher's image matrix.
 * onTouchEvent follows one active pointer and translates the matrix once movement passes the touch
 * slop. Depending on scroll edges, it lets the parent view intercept the touch or not. On lift it
 * starts a FlingRunnable when velocity is high enough. The pointer, last position, drag flag and
 * velocity tracker persist between calls, so events must arrive in stream order, starting with a
 * down.
 */
package app.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import app.fling.FlingRunnable;

public final class GestureHandler {
    public final ScaleGestureDetector scaleDetector;
    public final ScaleHandler scaleListener;
    public float lastX;
    public float lastY;
    /**
     * Holds -1 while no pointer is tracked; it is set on down, cleared on up and cancel, and moved
     * when the tracked pointer lifts.
     */
    public int activePointerId;
    /**
     * Refreshed at the end of each call, so reads in the next event use this possibly stale or -1
     * index and fall back on failure.
     */
    public int activePointerIndex;
    public final float minFlingVelocity;
    public VelocityTracker velocityTracker;
    /**
     * Set once movement reaches touchSlop and reset only by the next down.
     */
    public boolean isDragging;
    public final float touchSlop;

    public GestureHandler(Context context, ScaleHandler scaleHandler) {
        activePointerId = -1;
        activePointerIndex = 0;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.scaleListener = scaleHandler;
        GestureListener gestureListener = new GestureListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, gestureListener);
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        float x;
        float y;
        float x2;
        float y2;
        float x3;
        float y3;
        // The low byte is the masked action code: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up;
        // other codes only refresh the index.
        int actionMasked = motionEvent.getAction() & 255;
        if (actionMasked == 0) {
            this.activePointerId = motionEvent.getPointerId(0);
            this.velocityTracker = VelocityTracker.obtain();
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
            }
            try {
                x = motionEvent.getX(this.activePointerIndex);
            } catch (Exception unused) {
                x = motionEvent.getX();
            }
            this.lastX = x;
            try {
                y = motionEvent.getY(this.activePointerIndex);
            } catch (Exception unused2) {
                y = motionEvent.getY();
            }
            this.lastY = y;
            this.isDragging = false;
        } else if (actionMasked != 1) {
            if (actionMasked == 2) {
                try {
                    x2 = motionEvent.getX(this.activePointerIndex);
                } catch (Exception unused3) {
                    x2 = motionEvent.getX();
                }
                try {
                    y2 = motionEvent.getY(this.activePointerIndex);
                } catch (Exception unused4) {
                    y2 = motionEvent.getY();
                }
                // Before dragging starts, lastX and lastY stay at the down point, so slow movement
                // still adds up toward the slop.
                float f = x2 - this.lastX;
                float f2 = y2 - this.lastY;
                if (!this.isDragging) {
                    // The distance is Euclidean; e.g. with touchSlop 8, a move of (6, 6) is about
                    // 8.49 and starts the drag, while (5, 5) is about 7.07 and does not.
                    this.isDragging = Math.sqrt((f2 * f2) + (f * f)) >= this.touchSlop;
                }
                if (this.isDragging) {
                    ZoomAttacher attacher = this.scaleListener.attacher;
                    if (!attacher.gestureHandler.scaleDetector.isInProgress()) {
                        attacher.matrix.postTranslate(f, f2);
                        attacher.updateMatrix();
                        ViewParent parent = attacher.imageView.getParent();
                        if (attacher.allowParentInterceptOnEdge && !attacher.gestureHandler.scaleDetector.isInProgress()
                                && !attacher.blockParentIntercept) {
                            // Hand the touch back to the parent when the drag pushes against a scroll edge.
                            int horizontalEdge = attacher.horizontalScrollEdge;
                            // Horizontal edge 2 releases on any drag, edge 0 when f is at least 1,
                            // and edge 1 when f is at most -1. For example, edge 0 with f = 3 lets
                            // the parent take over. The vertical edge is checked only if no
                            // horizontal release applied.
                            boolean atEdge = horizontalEdge == 2
                                    || (horizontalEdge == 0 && f >= 1.0f)
                                    || (horizontalEdge == 1 && f <= -1.0f);
                            if (!atEdge) {
                                int verticalEdge = attacher.verticalScrollEdge;
                                atEdge = (verticalEdge == 0 && f2 >= 1.0f) || (verticalEdge == 1 && f2 <= -1.0f);
                            }
                            if (atEdge && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // Reached when edge release is off or blocked, so the parent is kept
                            // from taking the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x2;
                    this.lastY = y2;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(motionEvent);
                    }
                }
            } else if (actionMasked != 3) {
                if (actionMasked == 6) {
                    // The active pointer went up; continue with the other one.
                    int action = (65280 & motionEvent.getAction()) >> 8;
                    if (motionEvent.getPointerId(action) == this.activePointerId) {
                        // The replacement is index 1 when index 0 lifted, and index 0 otherwise.
                        int newPointerIndex = action == 0 ? 1 : 0;
                        this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                        this.lastX = motionEvent.getX(newPointerIndex);
                        this.lastY = motionEvent.getY(newPointerIndex);
                    }
                }
            } else {
                this.activePointerId = -1;
                VelocityTracker velocityTracker3 = this.velocityTracker;
                if (velocityTracker3 != null) {
                    velocityTracker3.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            this.activePointerId = -1;
            if (this.isDragging && this.velocityTracker != null) {
                try {
                    x3 = motionEvent.getX(this.activePointerIndex);
                } catch (Exception unused5) {
                    x3 = motionEvent.getX();
                }
                this.lastX = x3;
                try {
                    y3 = motionEvent.getY(this.activePointerIndex);
                } catch (Exception unused6) {
                    y3 = motionEvent.getY();
                }
                this.lastY = y3;
                this.velocityTracker.addMovement(motionEvent);
                // A unit of 1000 gives velocities in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = this.velocityTracker.getXVelocity();
                float yVelocity = this.velocityTracker.getYVelocity();
                // Either axis alone can start a fling; e.g. with minFlingVelocity 50, velocities
                // (-20, 80) fling because 80 reaches 50.
                if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                    ZoomAttacher attacher = this.scaleListener.attacher;
                    FlingRunnable flingRunnable = new FlingRunnable(attacher, attacher.imageView.getContext());
                    attacher.currentFlingRunnable = flingRunnable;
                    View imageView = attacher.imageView;
                    int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    // The velocities are negated because the scroller position is -rect.left and
                    // -rect.top, which grows as the image moves left or up.
                    int velocityX = (int) -xVelocity;
                    int velocityY = (int) -yVelocity;
                    RectF rect = attacher.getDisplayRect();
                    if (rect != null) {
                        // The start offset is how far the image's left edge lies left of the view;
                        // e.g. rect.left -120 gives 120.
                        int startX = Math.round(-rect.left);
                        float width = viewWidth;
                        int maxX;
                        int minX;
                        // A wider image scrolls from 0 to its overflow, e.g. 1500 wide in a 1000
                        // view gives 0..500; otherwise both bounds pin to startX.
                        if (width < rect.width()) {
                            maxX = Math.round(rect.width() - width);
                            minX = 0;
                        } else {
                            maxX = startX;
                            minX = maxX;
                        }
                        int startY = Math.round(-rect.top);
                        float height = viewHeight;
                        int maxY;
                        int minY;
                        if (height < rect.height()) {
                            maxY = Math.round(rect.height() - height);
                            minY = 0;
                        } else {
                            maxY = startY;
                            minY = maxY;
                        }
                        flingRunnable.currentX = startX;
                        flingRunnable.currentY = startY;
                        // The scroller stays unstarted only when both start offsets already equal
                        // their max bounds, which includes two pinned axes.
                        if (startX != maxX || startY != maxY) {
                            ((OverScroller) flingRunnable.scroller).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                        }
                    }
                    imageView.post(attacher.currentFlingRunnable);
                }
            }
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        int pointerId = this.activePointerId;
        // With no active pointer this looks up pointer id 0; a missing id yields -1, which the
        // guarded reads fall back from.
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId != -1 ? pointerId : 0);
    }
}
