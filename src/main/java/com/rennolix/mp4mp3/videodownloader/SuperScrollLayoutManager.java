/*
 * A LinearLayoutManager, horizontal and not reversed by default, that steps in on keyboard or
 * D-pad focus search and on requests to bring a child rectangle on screen. Focus directions become
 * a step along the layout axis or across it, with shouldReverseLayout accounting for reverse
 * layout and right-to-left rows.
 */
package com.rennolix.mp4mp3.videodownloader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SuperScrollLayoutManager extends LinearLayoutManager
{

    /**
     * Returning null lets RecyclerView run its default focus search. FOCUS_BACKWARD (1) maps to -1
     * and FOCUS_FORWARD (2) to 1. In a horizontal layout FOCUS_LEFT (17) and FOCUS_RIGHT (66) give
     * -1 and 1, and in a vertical one FOCUS_UP (33) and FOCUS_DOWN (130) do the same. Both are
     * swapped when shouldReverseLayout is true; any other direction gives 0.
     */
    @Override
    public final View onInterceptFocusSearch(final View focusedView, final int direction)
    {
        // focusedView may sit deep inside an item, so the item view holding it is looked up; a
        // view outside every item skips the mapping and gets null.
        final View next = findContainingItemView(focusedView);
        if (next != null) {
            // -1 and 1 are the two ways along the layout axis, 0 means the focus leaves that axis
            int relativeDirection = -1;
            if (direction != 1) {
                if (direction != 2) {
                    // Orientation 0 is HORIZONTAL. For example, FOCUS_LEFT in a right-to-left row
                    // that is not reversed makes shouldReverseLayout true, so the step becomes 1.
                    if (getOrientation() == 0) {
                        if (direction == 17) {
                            if (shouldReverseLayout()) {
                                relativeDirection = 1;
                            }
                        }
                        else if (direction == 66) {
                            if (!shouldReverseLayout()) {
                                relativeDirection = 1;
                            }
                        }
                        else {
                            relativeDirection = 0;
                        }
                    }
                    else if (direction == 33) {
                        if (shouldReverseLayout()) {
                            relativeDirection = 1;
                        }
                    }
                    else if (direction == 130) {
                        if (!shouldReverseLayout()) {
                            relativeDirection = 1;
                        }
                    }
                    else {
                        relativeDirection = 0;
                    }
                }
                else {
                    relativeDirection = 1;
                }
            }
            if (relativeDirection != 0) {
                final ViewGroup viewGroup = (ViewGroup)next.getParent();
                // Focus on the item at position 0 moving -1 falls through to the null return; any
                // other nonzero step takes the throw below.
                if (getPosition(next) != 0 || relativeDirection >= 0) {
                    throw null;
                }
            }
        }
        return null;
    }

    /**
     * Falls back to the default rectangle handling in touch mode, or when focusedOnly is set and
     * view is not what getFocusedChild() returns.
     */
    @Override
    public final boolean requestChildRectangleOnScreen(final RecyclerView recyclerView, final View view, final Rect rect, final boolean immediate, final boolean focusedOnly) {
        if (!recyclerView.isInTouchMode() && (!focusedOnly || getFocusedChild() == view)) {
            throw null;
        }
        return super.requestChildRectangleOnScreen(recyclerView, view, rect, immediate, focusedOnly);
    }

    protected SuperScrollLayoutManager()
    {
        // Passes no Context, orientation 0 (horizontal) and reverseLayout false.
        super(null, 0, false);
    }

    /** Whether positions run against the axis: reverse layout, flipped once more in a right-to-left row. */
    private boolean shouldReverseLayout() {
        // Worked case: horizontal, right-to-left, reverseLayout false returns true. In a vertical
        // layout the layout direction is ignored.
        return getOrientation() == VERTICAL || !isLayoutRTL() ? getReverseLayout() : !getReverseLayout();
    }
}
