/*
 * A vertical LinearLayoutManager that moves keyboard and D-pad focus between list items by adapter
 * position. onInterceptFocusSearch turns a focus direction into a step of +1 or -1 along the list,
 * gathers focusables from the RecyclerView, and picks the candidate in the nearest item on that
 * side. Outside touch mode, requestChildRectangleOnScreen also asks the parent to bring the
 * child's rectangle on screen. tmpRect and focusables are reused scratch objects shared by these
 * calls.
 */
package com.rennolix.mp4mp3.app;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SuperScrollLayoutManager extends LinearLayoutManager {

    public SuperScrollLayoutManager() {
        // A null context is passed; the list is vertical and not reversed.
        super(null, VERTICAL, false);
    }

    @Override
    public final View onInterceptFocusSearch(View focused, int direction) {
        // Focus outside any item returns null, which leaves the search to RecyclerView's default.
        View sourceViewHolder = findContainingItemView(focused);
        if (sourceViewHolder == null) return null;
        // +1 moves focus toward later adapter positions, -1 toward earlier ones, 0 leaves the search to the default
        int delta;
        if (direction == View.FOCUS_BACKWARD) {
            delta = -1;
        } else if (direction == View.FOCUS_FORWARD) {
            delta = 1;
        } else if (getOrientation() == 0) {
            delta = direction == View.FOCUS_LEFT ? (shouldReverseLayout() ? 1 : -1) :
                    (direction == View.FOCUS_RIGHT ? (shouldReverseLayout() ? -1 : 1) : 0);
        } else {
            delta = direction == View.FOCUS_UP ? (shouldReverseLayout() ? 1 : -1) :
                (direction == View.FOCUS_DOWN ? (shouldReverseLayout() ? -1 : 1) : 0);
        }
        if (delta == 0) return null;
        // The item's parent is the RecyclerView, so focusables are gathered from all of its
        // attached children.
        ViewGroup itemView = (ViewGroup) sourceViewHolder.getParent();
        int sourcePos = getPosition(sourceViewHolder);
        // From position 0 a backward step has nowhere to go, so the default search takes over.
        if (sourcePos == 0 && delta < 0) return null;
        focusables.clear();
        // In touch mode only views that are focusable in touch mode are collected.
        itemView.addFocusables(focusables, direction, itemView.isInTouchMode() ? View.FOCUSABLES_TOUCH_MODE : View.FOCUSABLES_ALL);
        View nextFocus = null;
        int nextDist = Integer.MAX_VALUE;
        try {
            for (View candidate : focusables) {
                if (candidate == focused || candidate == itemView || candidate == sourceViewHolder)
                    continue;
                View candidateViewHolder = findContainingItemView(candidate);
                // dist is the gap in items along the chosen direction. Views outside any item (-1)
                // and items behind the source (negative) are skipped. Example: at source 5 with
                // delta -1, a candidate at 3 gives (3-5)*-1 = 2 and one at 7 gives -2. A candidate
                // in the same item scores 0, and the first one found wins.
                int dist = candidateViewHolder == null ? -1 : ((getPosition(candidateViewHolder) - sourcePos) * delta);
                if (dist >= 0 && (dist < nextDist)) {
                    nextDist = dist;
                    nextFocus = candidate;
                }
            }
        } finally { focusables.clear(); }
        return nextFocus;
    }

    public final Rect tmpRect = new Rect();
    public final ArrayList<View> focusables = new ArrayList<>();

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
            boolean immediate, boolean focusedChildVisible) {
        // In touch mode only the superclass handles the request.
        if (!parent.isInTouchMode()) {
            // outside touch mode, bring the child's rectangle on screen
            if (!focusedChildVisible || getFocusedChild() == child) {
                // Copying into the reused rect keeps the caller's rect from being shifted by the
                // offset.
                Rect bounds = tmpRect; bounds.set(rect);
                parent.offsetDescendantRectToMyCoords(child, bounds);
                parent.requestRectangleOnScreen(bounds, immediate);
            }
        }
        // The superclass call runs in every case and supplies the return value.
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate,
                focusedChildVisible);
    }

    /** Whether positions run against the axis: reverse layout, flipped once more in a right-to-left row. */
    private boolean shouldReverseLayout() {
        // Example: a horizontal, non-reversed list in a right-to-left layout returns true, so
        // FOCUS_LEFT gives +1.
        return getOrientation() == VERTICAL || !isLayoutRTL() ? getReverseLayout() : !getReverseLayout();
    }
}
