/*
 * Turns touch gestures into actions for one of several targets, chosen by mode and cast from
 * target in each callback. For the two lyric views, onDown shows the timeline and stops any
 * running fling. onScroll and onFling then move the vertical offset between the last line's offset
 * and the first line's, and a confirmed tap on the play icon seeks playback to the centred line.
 * The same callbacks also drag a floating window, keep horizontal swipes from a parent list, hide
 * or show a bottom bar on vertical flings, and pan and step-zoom a crop image. A mode that a
 * callback does not handle falls through to the default listener result.
 */
package app.lyrics.view

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.backup.PlaybackController
import app.overlay.FloatingToggle
import code.neon.app.musicplayer.lyrics.CoverLrcView
import code.neon.app.musicplayer.lyrics.LrcView
import com.rennolix.mp4mp3.app.HomeActivity
import com.yalantis.ucrop.view.GestureCropImageView
import crop.ZoomAnimator
import holder.ParentViewHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

// mode selects the target: 0 CoverLrcView, 1 LrcView, 2 FloatingToggle,
// 3 ParentViewHolder, 4 HomeActivity, 5 GestureCropImageView
class LrcGestureHandler(val target: Any, val mode: Int): GestureDetector.SimpleOnGestureListener() {

    /**
     * Consumes the tap for the floating toggle: its click action runs first, then it hides itself.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (mode) {
            2 -> {
                val toggle = target as FloatingToggle
                toggle.callOnClick()
                toggle.hide()
                true
            }
            else -> super.onSingleTapUp(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val view = target as CoverLrcView
                // A tap counts as a seek only if it lands inside the play icon's bounds while the
                // timeline is shown. Any other tap reaches the view's own click at the end of this
                // branch.
                if (view.hasLrc() && view.isShowTimeline) {
                    val playDrawable = view.playDrawable!!
                    if (playDrawable.bounds.contains(e.x.toInt(), e.y.toInt())) {
                        // The line under the timeline centre supplies the seek time.
                        val centerLine: Int = view.getCenterLine()
                        val highlightTime = view.lrcEntries[centerLine].time
                        // Without a play listener, a tap on the icon goes to the default handler
                        // instead of the view click.
                        if (view.onPlayClickListener != null) {
                            PlaybackController.seekTo(highlightTime.toInt())
                            PlaybackController.play()
                            view.refreshTimeline(true)
                            // The timeline is hidden at once, so the pending delayed hide is
                            // cancelled as well.
                            view.isShowTimeline = false
                            view.removeCallbacks(view.hideTimelineRunnable)
                            view.currentLine = centerLine
                            // Grows the text from defaultSize to highlightSize over 300 ms.
                            // LrcAnimatorListener in mode 1 writes each frame into highlightSize
                            // and redraws.
                            val animator = ValueAnimator.ofFloat(view.defaultSize, view.highlightSize)
                            animator.addUpdateListener(LrcAnimatorListener(view, 1))
                            animator.duration = 300
                            animator.start()
                            return true
                        }
                        return super.onSingleTapConfirmed(e)
                    }
                }
                view.callOnClick()
                true
            }
            1 -> {
                val view = target as LrcView
                // Unlike mode 0, this branch seeks without starting playback or animating the
                // highlight. A tap outside the icon goes to the default handler rather than to a
                // view click.
                if (view.hasLrc() && view.isShowTimeline && view.playDrawable.bounds.contains(e.x.toInt(), e.y.toInt())) {
                    val centerLine = view.getCenterLine()
                    val highlightTime = view.lrcEntries[centerLine].time
                    if (view.onPlayClickListener != null) {
                        PlaybackController.seekTo(highlightTime.toInt())
                        view.isShowTimeline = false
                        view.removeCallbacks(view.hideTimelineRunnable)
                        view.currentLine = centerLine
                        view.invalidate()
                        return true
                    }
                }
                super.onSingleTapConfirmed(e)
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return when (mode) {
            2 -> {
                if (e1 != null && e2 != null) {
                    val toggle = target as FloatingToggle
                    // The window position is the anchor saved in onDown plus the total raw
                    // movement since the gesture began. For example, anchor x 100, first raw x 300
                    // and current raw x 350 give x 150. Raw screen coordinates do not shift as the
                    // window moves under the finger.
                    val invertRawX = e2.rawX - e1.rawX
                    val invertRawY = e2.rawY - e1.rawY
                    val params = toggle.windowParams
                    params.x = (invertRawX + toggle.touchX).toInt()
                    params.y = (invertRawY + toggle.touchY).toInt()
                    // Any exception from updateViewLayout is swallowed, and the drag continues
                    // with the next event.
                    try {
                        toggle.windowManager.updateViewLayout(toggle, params)
                    }
                    catch (e: Exception) {}
                }
                // Returns the default result, so the drag is not reported as consumed.
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
            0 -> {
                val view = target as CoverLrcView
                // At the first line, where offset is at its maximum, a downward finger movement
                // (negative distanceY) is left to the default handler so the parent can take the
                // gesture.
                if (view.offset == view.getOffset(0) && distanceY < 0) {
                    super.onScroll(e1, e2, distanceX, distanceY)
                }
                else if (view.hasLrc()) {
                    // distanceY is the previous position minus the current one, so subtracting it
                    // moves the lyrics with the finger. For example, with bounds 500 and -2000,
                    // offset 400 and distanceY -150 give 550, which is clamped to 500.
                    view.offset += -distanceY
                    view.offset = view.offset.coerceAtMost(view.getOffset(0)).coerceAtLeast(view.getOffset(view.lrcEntries.size - 1))
                    view.invalidate()

                    // parent view stop onTouch
                    view.parent.requestDisallowInterceptTouchEvent(true)

                    true
                }
                else {
                    super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
            1 -> {
                val view = target as LrcView
                if (view.hasLrc()) {
                    // Uses the same movement and clamp as mode 0, but with no pass-through at the
                    // first line.
                    view.offset -= distanceY
                    view.offset = min(view.offset, view.getOffset(0))
                    view.offset = max(view.offset, view.getOffset(view.lrcEntries.size - 1))
                    view.invalidate()
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    true
                }
                else {
                    super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
            3 -> {
                val parentViewHolder = target as ParentViewHolder
                // A mostly horizontal scroll stops the parent from intercepting, so the item's
                // content gets the swipe. A mostly vertical one returns false and is left to the
                // parent.
                if (abs(distanceX) > abs(distanceY)) {
                    parentViewHolder.contentView.parent.requestDisallowInterceptTouchEvent(true)
                    true
                } else {
                    false
                }
            }
            5 -> {
                val cropImageView = target as GestureCropImageView
                // Negated distances move the image in the direction of the finger.
                cropImageView.postTranslate(-distanceX, -distanceY)
                true
            }
            else -> super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                val view = target as CoverLrcView
                // Without lyrics or a play listener, a press is not consumed and no timeline state
                // changes.
                if (view.hasLrc() && view.onPlayClickListener != null) {
                    // Away from the first line, the parent is told not to intercept right away. At
                    // the first line a downward drag may still pass to the parent, as onScroll
                    // allows.
                    if (view.offset != view.getOffset(0))
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    // Stops a running fling so the press holds the lyrics in place. Also cancels
                    // the pending timeline hide so the timeline stays up while touching.
                    view.scroller!!.forceFinished(true)
                    view.removeCallbacks(view.hideTimelineRunnable)
                    view.isTouching = true
                    view.isShowTimeline = true
                    view.refreshTimeline(true)
                    view.invalidate()
                    true
                }
                else {
                    super.onDown(e)
                }
            }
            1 -> {
                val view = target as LrcView
                if (view.hasLrc() && view.onPlayClickListener != null) {
                    // Same as mode 0, except the parent is never told here and the timeline is not
                    // refreshed.
                    view.scroller.forceFinished(true)
                    view.removeCallbacks(view.hideTimelineRunnable)
                    view.isTouching = true
                    view.isShowTimeline = true
                    view.invalidate()
                    true
                }
                else {
                    super.onDown(e)
                }
            }
            2 -> {
                val toggle = target as FloatingToggle
                // Cancels any running snap animation so it cannot move the window during the new
                // drag. The current window position becomes the anchor that onScroll adds movement
                // to.
                toggle.snapAnimator?.cancel()
                toggle.snapAnimator = null
                toggle.resetIcon()
                val params = toggle.windowParams
                toggle.touchX = params.x
                toggle.touchY = params.y
                true
            }
            else -> super.onDown(e)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return when (mode) {
            0 -> {
                val view = target as CoverLrcView
                if (view.hasLrc()) {
                    // Flings on the vertical axis only. x is pinned to 0, and y starts at the
                    // current offset, bounded from the last line's offset (minimum) to the first
                    // line's (maximum), matching the clamp in onScroll.
                    view.scroller!!.fling(
                        0,
                        view.offset.toInt(),
                        0,
                        velocityY.toInt(),
                        0,
                        0,
                        view.getOffset((view.lrcEntries.size - 1)).toInt(),
                        view.getOffset(0).toInt()
                    )
                    // Marks the offset as now being driven by the scroller.
                    view.isFling = true
                    true
                }
                else {
                    super.onFling(e1, e2, velocityX, velocityY)
                }
            }
            1 -> {
                val view = target as LrcView
                if (view.hasLrc()) {
                    view.scroller.fling(
                        0,
                        view.offset.toInt(),
                        0,
                        velocityY.toInt(),
                        0,
                        0,
                        view.getOffset((view.lrcEntries.size - 1)).toInt(),
                        view.getOffset(0).toInt()
                    )
                    view.isFling = true
                    true
                }
                else {
                    super.onFling(e1, e2, velocityX, velocityY)
                }
            }
            4 -> {
                val activity = target as HomeActivity
                // Only single-pointer flings change the bar.
                if (e1 != null && e2 != null && e1.pointerCount <= 1 && e2.pointerCount <= 1) {
                    try {
                        // An upward fling of more than 20 pixels hides the bar; for example, start
                        // y 800 and end y 700 give 100. A downward one of more than 20 shows it,
                        // and anything within 20 leaves it unchanged.
                        val diffY = e1.y - e2.y
                        if (diffY > 20.0f) {
                            activity.bottomBar.visibility = View.GONE
                            activity.ref?.invalidate()
                        } else {
                            val diffYUp = e2.y - e1.y
                            if (diffYUp > 20.0f) {
                                activity.bottomBar.visibility = View.VISIBLE
                                activity.ref?.invalidate()
                            }
                        }
                    } catch (e: Exception) {
                        // On an exception the bar keeps its state, but ref is still invalidated.
                        activity.ref?.invalidate()
                    }
                }
                // Returns false, so the fling is never reported as consumed.
                false
            }
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {
            5 -> {
                val cropImageView = target as GestureCropImageView
                val oldCurrentScale = cropImageView.mCurrentImageMatrix
                // Each double tap multiplies the scale by the steps-th root of max over min scale.
                // For example, max 10, min 1 and 5 steps give about 1.585, so scale 2 becomes
                // about 3.17. A result above max is clamped to max.
                val newCurrentScale = cropImageView.getMatrixScale(oldCurrentScale) * (cropImageView.mMaxScale / cropImageView.mMinScale).toDouble().pow((1.0f / cropImageView.mDoubleTapScaleSteps).toDouble()).toFloat()
                val centerX = e.x
                val centerY = e.y
                val dstCurrentScale = if (newCurrentScale > cropImageView.mMaxScale) cropImageView.mMaxScale else newCurrentScale
                val currentScale = cropImageView.getMatrixScale(oldCurrentScale)
                // The zoom runs as a posted runnable, from the current scale by the difference to
                // the target, centred on the tap point. It is kept in
                // mZoomImageToPositionRunnable.
                cropImageView.mZoomImageToPositionRunnable = ZoomAnimator(cropImageView, currentScale, dstCurrentScale - currentScale, centerX, centerY)
                cropImageView.post(cropImageView.mZoomImageToPositionRunnable)
                super.onDoubleTap(e)
            }
            else -> super.onDoubleTap(e)
        }
    }
}
