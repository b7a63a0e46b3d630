/*
 * Moves the home header along with list scrolling. onScrolled tracks how far the header is pushed
 * up (toolbarOffset, clamped to 0 through toolbarHeight) and the total scroll (scrollDelta). When
 * scrolling stops, onScrollStateChanged snaps the header fully shown or fully hidden.
 * toolbarHeight starts at 0 and has to be set for the header to move at all.
 */
package app.ui3;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.HomeActivity;

public final class ToolbarScrollListener extends RecyclerView.OnScrollListener {
    public int toolbarOffset;
    public int toolbarHeight;
    public boolean toolbarVisible;
    public int scrollDelta;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is the idle state, so snapping happens only after the list stops moving. Near
        // the top (scrollDelta below the height) the header is always shown. Otherwise, example
        // with height 100: a visible header at offset 20 is hidden because 20 > 15, and a hidden
        // one at offset 20 is shown because 100 - 20 = 80 > 70.
        if (newState == 0) {
            if (scrollDelta < toolbarHeight) {
                showToolbar();
                return;
            }
            if (toolbarVisible) {
                if (toolbarOffset > 15.0F) {
                    hideToolbar();
                } else {
                    showToolbar();
                }
            } else {
                if ((toolbarHeight - toolbarOffset) > 70.0F) {
                    showToolbar();
                } else {
                    hideToolbar();
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int xAxis, int yAxis) {
        // Clamping happens before the translation but the offset grows after it, so each call
        // draws the previous event's offset. With height 100, offset 90 and dy 30, the header sits
        // at -90 and the offset becomes 120; the next call clamps it to 100.
        if (toolbarOffset > toolbarHeight) {
            toolbarOffset = toolbarHeight;
        } else if (toolbarOffset < 0) {
            toolbarOffset = 0;
        }
        HomeActivity.instance.getHeaderView().setTranslationY(-toolbarOffset);
        if ((toolbarOffset < toolbarHeight && yAxis > 0) || (toolbarOffset > 0 && yAxis < 0)) {
            toolbarOffset += yAxis;
        }
        // A negative total is reset to 0 on the next call instead of being added to. For example,
        // 10 with dy -30 gives -20, and the following call sets it to 0.
        if (scrollDelta < 0) {
            scrollDelta = 0;
        } else {
            scrollDelta += yAxis;
        }
    }

    public final void hideToolbar() {
        // Animates only when the header isn't already fully hidden, then records the end offset so
        // later scrolls start from there.
        if (toolbarOffset < toolbarHeight) {
            HomeActivity.instance.getHeaderView().animate()
                    .translationY(-toolbarHeight)
                    .setInterpolator(new AccelerateInterpolator(2.0F))
                    .start();
            toolbarOffset = toolbarHeight;
        }
        toolbarVisible = false;
    }

    public final void showToolbar() {
        // Animates back to 0 only when the header is pushed up at all. The offset is set at once,
        // without waiting for the animation to end.
        if (toolbarOffset > 0) {
            HomeActivity.instance.getHeaderView().animate()
                    .translationY(0.0F)
                    .setInterpolator(new DecelerateInterpolator(2.0F))
                    .start();
            toolbarOffset = 0;
        }
        toolbarVisible = true;
    }
}
