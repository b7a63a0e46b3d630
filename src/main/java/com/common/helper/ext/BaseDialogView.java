/*
 * Bottom-sheet style container that slides its panel by scrolling scrollContainer to negative Y
 * values: a more negative scroll moves the panel lower, -collapsedOffset is its resting position
 * and -getMeasuredHeight hides it. onMeasure derives collapsedOffset from the content height and
 * animates the panel to it. onInterceptTouchEvent decides when a vertical drag belongs to the
 * panel rather than to a scrollable child, and onTouchEvent then moves the panel and, on release,
 * flings it up, returns it to rest or hides it. setPanelOffset is the one place that scrolls the
 * container and sets the shadow alpha; both computeScroll and the touch code go through it. Once
 * the panel reaches the hidden position, isClosed is set, touches are refused and a delayed task
 * is posted.
 */
package com.common.helper.ext;

import app.dispatch2.DelayedTask;

import app.jsbridge.DecayInterpolator;

import app.media2.DialogDismissTask;
import app.media2.EaseOutQuintInterpolator;

import app.parcel.ClickDispatcher;

import app.util.AppInitializer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.fragment.app.FragmentActivity;

import com.rennolix.mp4mp3.videodownloader.R;

import input.LocaleHolder;

import java.util.WeakHashMap;

import viewcompat.ViewMaps;

/**
 * Frame layout whose panel can be dragged down to collapse and close the dialog.
 */
public class BaseDialogView extends FrameLayout {
    /**
     * Animates the container's scroll Y with the ease-out interpolator; computeScroll reads it
     * each frame.
     */
    public final Scroller scroller;

    /**
     * Whether the page is closed
     */
    public boolean isClosed;
    /**
     * Allow dragging or not
     */
    public final boolean isDraggable;
    /**
     * dragging status
     */
    public boolean isDragging;
    public boolean isOpen;
    public boolean canClose;

    /**
     * Down position and the last Y of the current gesture; each move is compared with lastY to get
     * the per-event delta.
     */
    public float downX;
    public float downY;
    public float lastY;

    /**
     * Obtained on the first tracked event and recycled when a gesture ends, so it is null between
     * gestures.
     */
    public VelocityTracker velocityTracker;
    /**
     * Caps the velocity computed on release.
     */
    public final int maxFlingVelocity;
    /**
     * isTracking says whether move events are still considered for a drag and is cleared when a
     * move is more horizontal than vertical; isIntercepted says this view owns the gesture, which
     * onTouchEvent requires before handling anything.
     */
    public boolean isTracking;
    public boolean isIntercepted;

    /**
     * Measured height of the content view, refreshed on every measure.
     */
    public int contentHeight;
    /**
     * collapsedOffset is the distance from the top to the resting panel, so the resting scroll Y
     * is its negative. lastOffset starts at -1, so the first measure with content animates to rest
     * unless the computed offset is itself -1.
     */
    public int collapsedOffset, lastOffset;
    public final boolean autoScroll, backKeyEnabled;

    /**
     * Container that is scrolled vertically to move the panel.
     *
     * @see #onFinishInflate
     * @see #setPanelOffset(int)
     */
    public FrameLayout scrollContainer;
    /**
     * Overlay whose alpha follows the panel offset
     */
    public View shadowView;

    /**
     * Bottom margin of the content and lower bound of the collapsed offset
     */
    public final int bottomInset;
    /**
     * Host dialog fragment
     */
    public PopDialogFragment dialogFragment;
    /**
     * content view
     */
    public View contentView;

    /**
     * When set, the collapsed offset is not raised to the bottom inset.
     */
    public boolean hasFixedHeight;

    /**
     * Whether style-0 content gets the dialog's default background colour
     */
    public boolean useDefaultBackground = true;

    public FragmentActivity host;

    /**
     * Shared by the scrollers of every instance.
     */
    public static final EaseOutQuintInterpolator scrollInterpolator = new EaseOutQuintInterpolator();

    public BaseDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(this.getContext(), scrollInterpolator);
        this.isOpen = true;
        this.isClosed = false;
        this.isDraggable = true;
        this.hasFixedHeight = false;
        this.canClose = true;
        this.autoScroll = true;
        this.backKeyEnabled = true;
        // Read once from a dimension resource; used as the content's bottom margin and as the
        // lower bound of collapsedOffset.
        this.bottomInset = this.getContext().getResources().getDimensionPixelOffset(R.dimen.ct);
        this.maxFlingVelocity = ViewConfiguration.get(this.getContext()).getScaledMaximumFlingVelocity();
        this.lastOffset = -1;
        String str = AppInitializer.tag;
    }

    /**
     * Walks children from the last (drawn on top) down, shifting the touch point into each child's
     * coordinates and recursing into the child under it. A view counts only when isSelf is true
     * and it can scroll against the finger (canScrollVertically(-deltaY)), so the root passed with
     * false is never counted. Example: a downward drag has positive deltaY, so a list not yet at
     * its top still scrolls and keeps the gesture.
     */
    public static boolean hasScrollableChild(int deltaY, int x, int y, View view, boolean isSelf) {
        boolean canScroll;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childX = view.getScrollX();
            int childY = view.getScrollY();

            for (int i3 = viewGroup.getChildCount() - 1; i3 >= 0; --i3) {
                View child = viewGroup.getChildAt(i3);
                // Adds the parent's scroll so the point is in content coordinates before the
                // bounds test.
                int tmpX = x + childX;
                if (tmpX >= child.getLeft() && tmpX < child.getRight()) {
                    int tmpY = y + childY;
                    if (tmpY >= child.getTop() && tmpY < child.getBottom() && hasScrollableChild(deltaY, tmpX - child.getLeft(), tmpY - child.getTop(), child, true)) {
                        canScroll = true;
                        return canScroll;
                    }
                }
            }
        }

        if (isSelf) {
            WeakHashMap viewMap = ViewMaps.viewMap;
            if (view.canScrollVertically(-deltaY)) {
                canScroll = true;
                return canScroll;
            }
        }

        canScroll = false;
        return canScroll;
    }

    /**
     * Removes the dialog from the window and has the host fragment tear down.
     */
    public final void dismiss() {
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        if (this.dialogFragment != null) {
            this.dialogFragment.dismissFragment();
        }
    }

    /**
     * Collapse and hide the dialog
     */
    public final void hide() {
        // Guarded by isClosed so repeated calls start one hide animation and post one dismiss
        // task.
        if (!this.isClosed) {
            this.smoothScrollTo(0 - this.getMeasuredHeight(), 0);
            this.isClosed = true;
            this.scrollContainer.post(DialogDismissTask.instance);
        }
    }

    /**
     * Alpha is 1 at the resting offset and falls to 0 at the hidden offset. Example: height 1000,
     * collapsedOffset 400, offset -700 gives 1 - 300 / 600 = 0.5.
     */
    public final void setPanelOffset(int offset) {
        this.scrollContainer.scrollTo(0, offset);
        View shadow = this.shadowView;
        float newAlpha = 1.0f - (float) (0 - offset - this.collapsedOffset) / (float) (this.getMeasuredHeight() - this.collapsedOffset);

        WeakHashMap viewMap = ViewMaps.viewMap;
        shadow.setAlpha(newAlpha);
    }

    @Override
    public final void computeScroll() {
        Scroller scroller = this.scroller;
        // While the scroller runs, each frame applies its current Y and schedules another frame;
        // when it is idle and the container sits exactly at the hidden position, the dialog is
        // marked closed and a task is posted after 50 ms.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int scrollValue = scroller.getCurrY();
            this.getMeasuredHeight();
            this.setPanelOffset(scrollValue);
            WeakHashMap viewMap = ViewMaps.viewMap;
            this.postInvalidateOnAnimation();
        } else {
            if (this.scrollContainer.getScrollY() != 0 - this.getMeasuredHeight()) {
                return;
            }
            this.isClosed = true;
            this.postDelayed(new DelayedTask(this, 26), 50);
        }
    }

    /**
     * Scroll to the specified position. This will initiate
     * a scrolling animation. You can use this method to hide the
     * dialog (by passing the negative measured height) or to
     * display the dialog in full screen (by passing 0).
     *
     * @param pos position
     * @param velocity speed
     */
    public final void smoothScrollTo(int pos, int velocity) {
        // Duration is four times the time the distance would take at the given speed, capped at
        // 400 ms, and 400 ms when the speed is 0. Example: dy = -600 at 3000 px/s gives 200, times
        // 4 is 800, so 400 ms; at 12000 px/s it is 50 * 4 = 200 ms.
        int dy = pos - this.scrollContainer.getScrollY();
        int duration;

        if (velocity != 0) {
            int step = Math.round(1000.0f * Math.abs(((float)dy) / (float)velocity));
            duration = Math.min(step * 4, 400);
        } else {
            duration = 400;
        }

        int scrollY = this.scrollContainer.getScrollY();
        this.scroller.startScroll(0, scrollY, 0, dy, duration);
        WeakHashMap viewMap = ViewMaps.viewMap;
        this.postInvalidateOnAnimation();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatched;
        // Once closed, touches are neither passed to children nor consumed.
        if (this.isClosed) {
            dispatched = false;
        } else {
            dispatched = super.dispatchTouchEvent(event);
        }
        return dispatched;
    }

    /**
     * Get sub-view
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Both views must be in the inflated layout, since setPanelOffset and the touch code use
        // them without checks.
        this.scrollContainer = (FrameLayout) this.findViewById(R.id.ny);
        this.shadowView = this.findViewById(R.id.gi);
        this.scrollContainer.setOnClickListener(new ClickDispatcher(this, 15));
        // Focus is taken so the key listener set below receives key events.
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        if (this.backKeyEnabled) {
            this.setOnKeyListener(new LocaleHolder(this, 1));
        } else {
            this.setOnKeyListener(null);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        ViewParent parentView;
        // Acts only while dragging is allowed, the dialog is open and the touch is on the panel:
        // the scroll Y is negative, so -scrollY is the panel's top edge and touches above it are
        // ignored.
        if (this.isDraggable && !this.isClosed && !(event.getY() < -this.scrollContainer.getScrollY())) {
            if (!this.isDragging) {
                // Masking with 255 (ACTION_MASK) drops the pointer index; 0 is ACTION_DOWN and 2
                // is ACTION_MOVE.
                switch (event.getAction() & 255) {
                    case 0: {
                        this.downX = event.getX();
                        this.lastY = this.downY = event.getY();
                        this.isTracking = true;
                        this.isIntercepted = false;
                        Scroller scroller = this.scroller;
                        // A down while the panel is still animating stops it and takes the gesture
                        // at once, so the panel can be caught mid-flight.
                        if (!scroller.isFinished()) {
                            scroller.forceFinished(true);
                            this.isDragging = true;
                            this.isIntercepted = true;
                            parentView = this.getParent();
                            if (parentView != null) {
                                parentView.requestDisallowInterceptTouchEvent(true);
                            }
                        }

                        break;
                    }
                    case 2: {
                        if (!this.isTracking) {
                            return false;
                        }
                        if (this.isIntercepted) {
                            return true;
                        }

                        float eventX = event.getX();
                        float currentY = event.getY();
                        float deltaY = currentY - this.lastY;
                        float distanceY = currentY - this.downY;
                        float distanceX = eventX - this.downX;
                        this.lastY = currentY;

                        // Moves under 10 px from the down point are not yet a drag; a move more
                        // horizontal than vertical gives up the gesture for the rest of it.
                        if (Math.abs(distanceY) < 10.0f) {
                            return false;
                        }

                        if (Math.abs(distanceY) < Math.abs(distanceX)) {
                            this.isTracking = false;
                            this.isIntercepted = false;
                            return false;
                        }

                        int deltaYInt = (int) deltaY;
                        int xInt = (int) eventX;
                        int yInt = (int) currentY;
                        // If a child under the finger can still scroll in the drag direction, the
                        // move is left to that child.
                        if (deltaY != DecayInterpolator.endValue && hasScrollableChild(deltaYInt, xInt, yInt, this, false)) {
                            return false;
                        }

                        // Otherwise the panel takes the gesture and asks its ancestors not to
                        // intercept the rest of it.
                        this.isDragging = true;
                        this.isIntercepted = true;
                        parentView = this.getParent();
                        if (parentView != null) {
                            parentView.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    // Every action other than down and move ends with the drag state reset.
                    default:
                        this.isDragging = false;
                        this.isTracking = true;
                        this.isIntercepted = false;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                }

                // Every event seen here is recorded, so onTouchEvent can compute the release
                // velocity over the whole drag.
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                this.velocityTracker.addMovement(event);
                return this.isDragging;
            }
            // Once a drag has started, every further event is intercepted.
            return true;
        }
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // contentView must be set before the first measure. When the panel cannot be dragged or
        // the content fills its parent, the content gets a bottom margin of bottomInset before
        // measuring.
        LayoutParams contentLayoutParams = (LayoutParams) this.contentView.getLayoutParams();

        if (!this.isDraggable) {
            contentLayoutParams.bottomMargin = this.bottomInset;
        } else if (contentLayoutParams.height == LayoutParams.MATCH_PARENT) {
            contentLayoutParams.bottomMargin = this.bottomInset;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.contentHeight = this.contentView.getMeasuredHeight();

        // collapsedOffset is the free space above the content, raised to at least bottomInset
        // unless hasFixedHeight is set. Example: height 1000, content 700 and inset 120 give 300;
        // content 950 gives 50, raised to 120.
        if (this.contentHeight != 0) {
            int offset = this.getMeasuredHeight() - this.contentHeight;
            int newOffset = offset;

            this.collapsedOffset = offset;
            if (!this.hasFixedHeight) {
                if (offset >= this.bottomInset) {
                    newOffset = this.collapsedOffset;
                } else {
                    newOffset = this.bottomInset;
                }
            }

            this.collapsedOffset = newOffset;
            // Only a changed offset moves the panel: with autoScroll and an unscrolled container
            // it first jumps to hidden and then animates up to rest, which makes the opening
            // slide.
            if (this.lastOffset != newOffset) {
                if (this.autoScroll && this.scrollContainer.getScrollY() == 0) {
                    this.setPanelOffset(0 - this.getMeasuredHeight());
                }

                if (!this.isClosed) {
                    this.smoothScrollTo(0 - this.collapsedOffset, 0);
                }
            }

            this.lastOffset = this.collapsedOffset;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean processed;
        // Handles events only after onInterceptTouchEvent has taken the gesture.
        if (this.isIntercepted && !this.isClosed) {
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }

            this.velocityTracker.addMovement(event);
            // The action is not masked here: 0 is down, 1 up, 3 cancel and 2 move.
            switch (event.getAction()) {
                case 0: {
                    event.getX();
                    this.lastY = event.getY();
                    this.scroller.forceFinished(true);
                    return true;
                }
                case 1:
                case 3: {
                    this.lastY = DecayInterpolator.endValue;
                    int scrollY;
                    if (this.isDragging) {
                        // Velocity is in px per second. A fast upward release opens to the higher
                        // of the top limit and the rest position, a fast downward one hides, and a
                        // slow release below rest returns to rest unless the panel is more than
                        // 20% of the way to hidden. Example: height 1000 and collapsedOffset 400
                        // put the cut at -520, so -500 returns to rest and -600 hides; a slow
                        // release above rest leaves the panel where it is.
                        this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        int velocity = (int)this.velocityTracker.getYVelocity();

                        if (velocity <= -100) {
                            scrollY = Math.max(this.contentHeight - this.getMeasuredHeight(), 0 - this.collapsedOffset);
                            this.smoothScrollTo(scrollY, velocity);
                        } else if (velocity >= 100) {
                            scrollY = 0 - this.getMeasuredHeight();
                            this.smoothScrollTo(scrollY, velocity);
                        } else if (this.scrollContainer.getScrollY() < 0 - this.collapsedOffset) {
                            int measuredHeight = this.getMeasuredHeight();
                            int collapsedOffset = this.collapsedOffset;

                            if (this.scrollContainer.getScrollY() >= 0 - (measuredHeight - collapsedOffset) * 0.2f - collapsedOffset) {
                                this.smoothScrollTo(0 - collapsedOffset, velocity);
                            } else {
                                scrollY = 0 - this.getMeasuredHeight();
                                this.smoothScrollTo(scrollY, velocity);
                            }
                        }

                        this.isDragging = false;
                        processed = true;
                    } else {
                        processed = false;
                    }

                    if (this.velocityTracker != null) {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }

                    return processed;
                }
                case 2: {
                    this.isDragging = true;
                    int deltaY = (int)(event.getY() - this.lastY);
                    // A delta of 0 or less is an upward finger move; at the top limit, with the
                    // content fully shown, it is consumed without moving.
                    if (deltaY <= 0 && this.scrollContainer.getScrollY() >= this.contentHeight - this.getMeasuredHeight()) {
                        return true;
                    }

                    // The new scroll Y is the current one minus the finger delta, clamped at the
                    // top limit; reaching the hidden position marks the dialog closed and
                    // schedules the delayed task instead of moving further.
                    int newScrollY = this.scrollContainer.getScrollY() - deltaY;
                    int maxScrollY = this.contentHeight - this.getMeasuredHeight();

                    if (newScrollY >= maxScrollY) {
                        this.setPanelOffset(this.contentHeight - this.getMeasuredHeight());
                    } else if (newScrollY <= 0 - this.getMeasuredHeight()) {
                        this.isClosed = true;
                        this.postDelayed(new DelayedTask(this, 26), 50);
                    } else {
                        this.setPanelOffset(newScrollY);
                    }

                    event.getX();
                    this.lastY = event.getY();
                    return true;
                }
            }
        }
        processed = false;

        return processed;
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Takes focus again whenever shown, so key events keep reaching the key listener.
        if (visibility == View.VISIBLE) {
            this.requestFocus();
        }

    }
}
