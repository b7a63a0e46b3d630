/*
 * Runs one of several small UI operations chosen by kind, each reading target as a different type
 * and flag as its argument. A target of the wrong type fails with a ClassCastException at its
 * cast. Kind 1 is a self-rescheduling drag auto-scroll loop. It reads touch position, scroll
 * limits and edge effects from a weakly held RequestSpec and scrolls either an outer scroll target
 * or the RecyclerView itself. It reposts itself each animation frame until the flag is cleared or
 * the RequestSpec is collected. Callers of kind 1 must set flag to true before posting, because
 * the dedicated constructor leaves it false.
 */
package app.webview;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.BackgroundTask;
import app.async.VisibleRange;
import androidx.core.widget.EdgeEffectCompat;
import app.ui3.AppContext;
import app.dragdrop.EdgeEffectHolder;
import app.dragdrop.RequestSpec;
import app.dragdrop.ScrollPosition;
import app.dragdrop.ScrollTracker;
import app.layout.Preferences;
import app.state.TaskRunner;
import app.state.ToggleState;
import app.toggle.ToggleHolder;
import app.ui3.AppUtils;
import app.ui3.BottomBarHolder;
import app.ui3.MediaStreamHelper;
import app.ui3.TopBarHolder;

import code.neon.app.musicplayer.fragments.other.DialogFragment;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

/**
 * Multi-purpose {@link Runnable} with an integer-coded task type.
 *
 * <p>Each switch case implements one distinct operation; the runtime type of the target
 * and the meaning of the flag depend on the case.</p>
 *
 * <h3>Task Type Reference</h3>
 * <ul>
 *   <li><b>0</b> &mdash; If the flag is set, runs the finish callback of the
 *       {@link ConnectivityWebViewClient} held by a {@link BackgroundTask}.</li>
 *   <li><b>1</b> &mdash; Edge auto-scroll step for a weakly held {@link RequestSpec}.
 *       Reposts itself each frame while the flag stays set.</li>
 *   <li><b>2</b> &mdash; Shows a {@link DialogFragment} from a {@link HomeActivity}.</li>
 *   <li><b>3</b> &mdash; Sets the visibility of a bottom bar view to VISIBLE or GONE.</li>
 *   <li><b>4</b> &mdash; Sets the visibility of a top bar view to VISIBLE or GONE.</li>
 *   <li><b>5</b> &mdash; Passes an enabled/disabled flag to a {@link ToggleState},
 *       notifying its listener on change.</li>
 *   <li><b>Default</b> &mdash; Invokes {@code callback.onResult(boolean)} on a
 *       {@link TaskRunner}.</li>
 * </ul>
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Fixed at construction and selects the switch case in run; every value outside 0 to 5,
     * negatives included, falls to the default case.
     */
    public final int kind;
    /**
     * Cast without a type check in each case. For kind 1 it is a WeakReference, so a posted
     * runnable does not keep the RequestSpec reachable.
     */
    public final Object target;
    /**
     * The only mutable field. Kind 1 keeps rescheduling while it is true and clears it when the
     * RecyclerView is gone. Setting it false from outside stops the loop at the next frame.
     */
    public boolean flag;

    /**
     * Creates a new task runnable.
     *
     * @param kind      the task type identifier (0–5, or any other value for the default case)
     * @param target    the object that receives the operation; its runtime type depends on the case
     * @param flag      a boolean parameter whose semantic meaning depends on the case
     */
    public MultiTaskRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override public final void run() {
        switch (kind) {
            // Hands flag to the runner's callback as the result.
            default:
                final boolean success = flag;
                final TaskRunner runner = (TaskRunner) target;
                runner.callback.onResult(success);
                return;

            case 0:
                final BackgroundTask asyncTask = (BackgroundTask) target;
                final boolean taskSucceeded = flag;
                // A false flag does nothing; a true one requires the task's result to be a
                // ConnectivityWebViewClient.
                if (taskSucceeded) {
                    ((ConnectivityWebViewClient) asyncTask.result).finishCallback.run();
                }
                return;

            case 1: {
                // A collected RequestSpec or a false flag ends the loop here: nothing scrolls and
                // the runnable is not posted again.
                final RequestSpec state = ((WeakReference<RequestSpec>) target).get();
                if (state != null && flag) {
                    final float density = state.density;
                    final RecyclerView recyclerView = state.recyclerView;

                    // Determine scroll axis
                    final int orientation = Preferences.getOrientation(recyclerView);
                    // Any other orientation value skips the scroll step but still reaches the
                    // reschedule at the end.
                    if (orientation == LinearLayoutManager.HORIZONTAL || orientation == LinearLayoutManager.VERTICAL) {
                        final boolean horizontal = orientation == LinearLayoutManager.HORIZONTAL;
                        final View scrollTarget = state.scrollTarget;
                        // With a scroll target, the outer view is scrolled and the RecyclerView is
                        // not. Without one, the RecyclerView scrolls itself within the visible
                        // range and drives edge effects.
                        if (scrollTarget != null) {
                            final int scrollX = scrollTarget.getScrollX();
                            final int scrollY = scrollTarget.getScrollY();
                            final Rect rect = new Rect();
                            // A zero-size rect at the last touch point, so offsetting it moves
                            // only that point.
                            rect.left = rect.right = state.getLastTouchX();
                            rect.top = rect.bottom = state.getLastTouchY();
                            // Map the touch point into the coordinates of the scroll target
                            View child = state.recyclerView;
                            ViewParent parent;
                            // Each step converts the rect from child to parent coordinates. The
                            // walk stops at the scroll target, or earlier if a parent is not a
                            // ViewGroup, leaving the point in the last reached ancestor's
                            // coordinates.
                            do {
                                parent = child.getParent();
                                if (!(parent instanceof ViewGroup)) {
                                    break;
                                }
                                ((ViewGroup) parent).offsetDescendantRectToMyCoords(child, rect);
                                child = (View) parent;
                            } while (parent != scrollTarget);
                            // Subtracting the target's own scroll gives a position relative to its
                            // visible area.
                            final int x = rect.left - scrollX;
                            final int y = rect.top - scrollY;
                            // Normalizes the position on the scroll axis to about -0.5 at the
                            // start edge and 0.5 at the end edge; for example, y 950 in a height
                            // of 1000 gives 0.45.
                            final float offset = (horizontal ? x : y)
                                    * (1.0F / (horizontal ? scrollTarget.getWidth() : scrollTarget.getHeight())) - 0.5F;
                            // Zero unless the touch lies in the outer 30% at either end (absolute
                            // offset above 0.2), rising to about 1 at the edge; offset 0.45 gives
                            // (0.3 - 0.05) times 3.33, about 0.83.
                            final float edgeFactor = Math.max(0.0F, 0.3F - (0.5F - Math.abs(offset))) * 3.3333333F;
                            final int mask = state.scrollDirectionMask;
                            // Rounded speed in pixels per frame, signed toward the nearer edge.
                            // With density 2, scale factor 1 and edge factor 0.83, that is 41.7
                            // plus 0.5, truncated to 42.
                            int amount = (int) Math.signum(offset)
                                    * (int) (density * 25.0F * state.scaleFactor * edgeFactor + 0.5F);
                            // Bits 8 and 4 allow forward and backward horizontal scrolling, and
                            // bits 2 and 1 forward and backward vertical scrolling. A cleared bit
                            // for the direction of travel cancels the step; an amount that is
                            // already zero is left alone.
                            if (amount > 0 ? (mask & (horizontal ? 8 : 2)) == 0
                                    : amount < 0 && (mask & (horizontal ? 4 : 1)) == 0) {
                                amount = 0;
                            }
                            if (amount != 0) {
                                // Item animations are ended before scrolling only while a drag
                                // position is held.
                                if (state.dragPosition != null) {
                                    final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                                    if (itemAnimator != null) {
                                        itemAnimator.endAnimations();
                                    }
                                }
                                if (horizontal) {
                                    scrollTarget.scrollBy(amount, 0);
                                } else {
                                    scrollTarget.scrollBy(0, amount);
                                }
                            }
                            // The tracker always receives the latest touch point. Only when
                            // update(false) reports true are its left and top copied to the drag
                            // position and handleMove run.
                            final ScrollTracker tracker = state.tracker;
                            final int touchX = state.getLastTouchX();
                            final int touchY = state.getLastTouchY();
                            tracker.touchX = touchX;
                            tracker.touchY = touchY;
                            if (tracker.update(false)) {
                                final ScrollPosition dragPosition = state.dragPosition;
                                if (dragPosition != null) {
                                    final ScrollTracker current = state.tracker;
                                    final int left = current.left;
                                    final int top = current.top;
                                    dragPosition.left = left;
                                    dragPosition.top = top;
                                }
                                state.handleMove(recyclerView);
                            }
                        } else {
                            final int size;
                            if (horizontal) {
                                size = recyclerView.getWidth();
                            } else {
                                size = recyclerView.getHeight();
                            }
                            // A zero size, as before layout, skips this whole step, including the
                            // scrollRunnable post at the end.
                            if (size != 0) {
                                final float scale = 1.0F / size;
                                // Here the touch point is used as is, relative to the
                                // RecyclerView, with the same normalization, edge factor and
                                // rounding as the scroll-target branch.
                                final float offset = (horizontal ? state.getLastTouchX() : state.getLastTouchY()) * scale - 0.5F;
                                final float edgeFactor = Math.max(0.0F, 0.3F - (0.5F - Math.abs(offset))) * 3.3333333F;
                                final int mask = state.scrollDirectionMask;
                                final ScrollTracker tracker = state.tracker;
                                int amount = (int) Math.signum(offset)
                                        * (int) (density * 25.0F * state.scaleFactor * edgeFactor + 0.5F);
                                final VisibleRange range = state.range;
                                final RecyclerView.LayoutManager firstLayout = state.recyclerView.getLayoutManager();
                                final int firstVisible;
                                // Visible positions are known only for a LinearLayoutManager. -1
                                // marks them unknown, which leaves the reached and beyond flags
                                // below false.
                                if (firstLayout instanceof LinearLayoutManager) {
                                    firstVisible = ((LinearLayoutManager) firstLayout).findFirstVisibleItemPosition();
                                } else {
                                    firstVisible = -1;
                                }
                                final RecyclerView.LayoutManager lastLayout = state.recyclerView.getLayoutManager();
                                final int lastVisible;
                                if (lastLayout instanceof LinearLayoutManager) {
                                    lastVisible = ((LinearLayoutManager) lastLayout).findLastVisibleItemPosition();
                                } else {
                                    lastVisible = -1;
                                }
                                final boolean reachedStart;
                                final boolean beyondStart;
                                // Reached means the first visible item is at or before
                                // range.start; beyond means strictly before it. With start 3 and
                                // first visible 3, reached is true and beyond false.
                                if (firstVisible != -1) {
                                    final int start = range.start;
                                    reachedStart = firstVisible <= start;
                                    beyondStart = firstVisible <= start - 1;
                                } else {
                                    beyondStart = false;
                                    reachedStart = false;
                                }
                                final boolean reachedEnd;
                                final boolean beyondEnd;
                                // Same test against range.end: with end 10 and last visible 10,
                                // reached is true and beyond false.
                                if (lastVisible != -1) {
                                    final int end = range.end;
                                    reachedEnd = lastVisible >= end;
                                    beyondEnd = lastVisible >= end + 1;
                                } else {
                                    beyondEnd = false;
                                    reachedEnd = false;
                                }
                                if (amount > 0 ? (mask & (horizontal ? 8 : 2)) == 0
                                        : amount < 0 && (mask & (horizontal ? 4 : 1)) == 0) {
                                    amount = 0;
                                }
                                final int scrolled;
                                // Scrolls only toward a boundary not yet passed: backward while
                                // the first visible item is not before range.start, forward while
                                // the last is not after range.end. Unknown positions allow both
                                // directions, and a zero amount always takes the else branch.
                                if (!beyondStart && amount < 0 || !beyondEnd && amount > 0) {
                                    if (state.dragPosition != null) {
                                        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                                        if (itemAnimator != null) {
                                            itemAnimator.endAnimations();
                                        }
                                    }
                                    if (horizontal) {
                                        // scrolledX is zeroed and inScrollBy raised only around
                                        // scrollBy. The value read back afterwards is used as the
                                        // distance actually moved, which decides the edge pull
                                        // below.
                                        state.scrolledX = 0;
                                        state.inScrollBy = true;
                                        state.recyclerView.scrollBy(amount, 0);
                                        state.inScrollBy = false;
                                        scrolled = state.scrolledX;
                                    } else {
                                        state.scrolledY = 0;
                                        state.inScrollBy = true;
                                        state.recyclerView.scrollBy(0, amount);
                                        state.inScrollBy = false;
                                        scrolled = state.scrolledY;
                                    }
                                    // Auto-scrolling stays on while the boundary in the direction
                                    // of travel is not yet visible; the tracker field is written
                                    // only when it changes.
                                    if (amount < 0) {
                                        final boolean autoScrolling = !reachedStart;
                                        if (tracker.autoScrolling != autoScrolling) {
                                            tracker.autoScrolling = autoScrolling;
                                        }
                                    } else {
                                        final boolean autoScrolling = !reachedEnd;
                                        if (tracker.autoScrolling != autoScrolling) {
                                            tracker.autoScrolling = autoScrolling;
                                        }
                                    }
                                    // The tracker is recomputed after scrolling, and its new left
                                    // and top are copied to any drag position.
                                    tracker.update(true);
                                    final ScrollPosition dragPosition = state.dragPosition;
                                    if (dragPosition != null) {
                                        final int left = tracker.left;
                                        final int top = tracker.top;
                                        dragPosition.left = left;
                                        dragPosition.top = top;
                                    }
                                } else {
                                    // When no scroll is allowed, auto-scrolling is switched off
                                    // and the step counts as zero movement.
                                    if (tracker.autoScrolling) {
                                        tracker.autoScrolling = false;
                                    }
                                    scrolled = 0;
                                }
                                if (state.edgeEffects != null) {
                                    final float pull;
                                    if (state.scrollMode != 2) {
                                        final int itemStart;
                                        if (horizontal) {
                                            itemStart = tracker.left;
                                        } else {
                                            itemStart = tracker.top;
                                        }
                                        final int itemEnd;
                                        if (horizontal) {
                                            itemEnd = tracker.left + tracker.itemSize.width;
                                        } else {
                                            itemEnd = tracker.top + tracker.itemSize.height;
                                        }
                                        // Uses the dragged item's far edge when its center is in
                                        // the far half of the view, otherwise its near edge. When
                                        // first and last visible are both 0, the scroll direction
                                        // decides instead, with a zero amount counting as forward.
                                        // The chosen coordinate is normalized like the touch
                                        // offset.
                                        final int itemCenter = (itemStart + itemEnd) / 2;
                                        final float edgeOffset = ((firstVisible == 0 && lastVisible == 0
                                                ? amount >= 0 : itemCenter >= size / 2) ? itemEnd : itemStart)
                                                * scale - 0.5F;
                                        // A pull needs that edge in the outer 10% of the view, a
                                        // requested scroll, and no movement from scrollBy.
                                        if (Math.abs(edgeOffset) > 0.4F && amount != 0 && scrolled == 0) {
                                            if (edgeOffset < 0.0F) {
                                                // The tracker must sit at its minimum for the start
                                                // edge or its maximum for the end edge. The pull is
                                                // scaleFactor times 0.005, negative at the start.
                                                if (horizontal ? tracker.left != tracker.minLeft : tracker.top != tracker.minTop) {
                                                    pull = 0.0F;
                                                } else {
                                                    pull = -state.scaleFactor * 0.005F;
                                                }
                                            } else if (horizontal ? tracker.left != tracker.maxLeft : tracker.top != tracker.maxTop) {
                                                pull = 0.0F;
                                            } else {
                                                pull = state.scaleFactor * 0.005F;
                                            }
                                        } else {
                                            pull = 0.0F;
                                        }
                                    } else {
                                        pull = 0.0F;
                                    }
                                    if (pull != 0.0F) {
                                        final EdgeEffectHolder edges = state.edgeEffects;
                                        final RecyclerView edgeView = edges.recyclerView;
                                        if (pull < 0.0F) {
                                            // Edge effects are created lazily per side, resized on
                                            // every pull, and pulled at the middle of the edge;
                                            // the invalidation afterwards redraws them.
                                            if (edges.startEdge == null) {
                                                edges.startEdge = new EdgeEffect(edgeView.getContext());
                                            }
                                            EdgeEffectHolder.updateSize(edgeView, edges.startEdge, edges.startDirection);
                                            EdgeEffectCompat.onPull(edges.startEdge, pull, 0.5F);
                                        } else {
                                            if (edges.endEdge == null) {
                                                edges.endEdge = new EdgeEffect(edgeView.getContext());
                                            }
                                            EdgeEffectHolder.updateSize(edgeView, edges.endEdge, edges.endDirection);
                                            EdgeEffectCompat.onPull(edges.endEdge, pull, 0.5F);
                                        }
                                        edges.recyclerView.postInvalidateOnAnimation();
                                    } else {
                                        // A step in this branch without a pull releases the held
                                        // edge effects.
                                        state.edgeEffects.release();
                                    }
                                }
                                // Posted on every step of this branch that passes the size check,
                                // whether or not anything scrolled.
                                state.recyclerView.postOnAnimation(state.scrollRunnable);
                            }
                        }
                    }

                    // Reschedule or release
                    final View view = state.recyclerView;
                    // Reached for every orientation. Reposting for the next animation frame
                    // continues the loop; if the RecyclerView is gone, the flag is cleared so the
                    // loop ends.
                    if (view != null && flag) {
                        view.postOnAnimation(this);
                    } else {
                        flag = false;
                    }
                }
                return;
            }

            case 2: {
                // The dialog fragment is built from the activity's intent extras, stored on the
                // activity, and added through a transaction with no container view.
                final HomeActivity activity = (HomeActivity) target;
                final String[] keys = StringDecoder.keys;
                try {
                    final DialogFragment dialog = new DialogFragment();
                    // flag is passed on as the dialog's cancelable setting.
                    dialog.setCancelable(flag);
                    activity.dialogFragment = dialog;

                    // Extras are null when the intent carries none, and the dialog then gets null
                    // arguments.
                    Bundle args = activity.getIntent().getExtras();
                    // The static pending index and callback on HomeActivity are set before the
                    // fragment is added.
                    HomeActivity.pendingIndex = 0;

                    dialog.setArguments(args);
                    final MediaStreamHelper callback = new MediaStreamHelper(7, this, dialog);
                    HomeActivity.pendingCallback = callback;
                    // Launch the dialog
                    final FragmentManager fm = activity.getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    final int containerId = 0; // no container view
                    final String tag = StringDecoder.decode(-1723211076537460L, keys);
                    ft.add(containerId, dialog, tag);
                    // A stored preference equal to the expected value commits; any other
                    // value, including a missing one, commits allowing state loss.
                    if (StringDecoder.decode(-1723228256406644L, keys).equals(
                            AppUtils.getPref(StringDecoder.decode(-1723236846341236L, keys),
                                    StringDecoder.decode(-1723271206079604L, keys)))) {
                        ft.commit();
                    } else {
                        ft.commitAllowingStateLoss();
                    }
                } catch (final Exception e) {
                    // Any failure while building or committing is printed and reported instead of
                    // leaving run.
                    e.printStackTrace();
                    final String msg = StringDecoder.decode(-1723275501046900L, keys);
                    AppUtils.reportError(msg, e);
                }
                return;
            }

            case 3: {
                final BottomBarHolder bottomBar = (BottomBarHolder) target;
                final boolean show = flag;
                // GONE rather than INVISIBLE, so a hidden bar frees its layout space.
                bottomBar.bottomBar.root.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            }

            case 4: {
                final TopBarHolder topBar = (TopBarHolder) target;
                final boolean show = flag;
                topBar.topBar.root.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            }

            case 5: {
                final ToggleHolder holder = (ToggleHolder) target;
                final boolean enabled = flag;
                // AppContext.init() runs before the state is read.
                AppContext.init();
                final ToggleState state = (ToggleState) holder.state;
                final boolean wasEnabled = state.enabled;
                state.enabled = enabled;
                // The listener fires only on a real change; setting the same value again is
                // silent.
                if (wasEnabled != enabled) {
                    state.listener.onToggled(enabled);
                }
                return;
            }
        }
    }

    /**
     * Kind 1 constructor. flag stays false, so a posted instance does nothing until a caller sets
     * it to true.
     */
    public MultiTaskRunnable(final RequestSpec state) {
        this.kind = 1;
        this.target = new WeakReference<>(state);
    }
}
