/*
 * Routes ViewPager page events to one of two targets, with the kind fixed at construction. For
 * kind 0 the target is a DotsIndicator. A scroll-state change moves its highlight from the
 * previously remembered dot to the dot at the received value, running the out animator on the old
 * dot and the in animator on the new one. Any other kind forwards that value to a
 * PageSelectionCallback. Scroll and selection events are ignored for every kind.
 */
package app.ui.animation;

import android.animation.Animator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import adapter.BackgroundWorker;

import app.pager.PageScrollListener;

import callback.PageSelectionCallback;

public final class DotsPageListener
        implements PageScrollListener
{
    public final int kind;
    public final Object target;

    public DotsPageListener(Object target, int kind)
    {
        this.kind  = kind;
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        switch (kind)
        {
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        switch (kind)
        {
        }
    }

    @Override
    public void onPageScrollStateChanged(int position)
    {
        switch (kind)
        {
            case 0 ->
            {
                DotsIndicator _this = (DotsIndicator) target;
                // The dots change only if a pager is attached and has an adapter holding at least
                // one page.
                boolean update = false;
                ViewPager viewpager = _this.c;

                if (viewpager != null)
                {
                    BackgroundWorker adapter = viewpager.j();

                    if (adapter != null)
                    {
                        int count = adapter.getCount();
                        update = count > 0;
                    }
                }
                if (update)
                {
                    Animator animationIn = _this.n;
                    Animator animationOut = _this.o;

                    // end() jumps a running animator to its final values before it is retargeted,
                    // so no dot is left half-animated. Both animators are settled before either
                    // restarts.
                    if (animationOut.isRunning())
                    {
                        animationOut.end();
                        animationOut.cancel();
                    }
                    if (animationIn.isRunning())
                    {
                        animationIn.end();
                        animationIn.cancel();
                    }

                    View currentDot;
                    int previousPosition = _this.r;

                    // A negative remembered position means no dot has been highlighted yet, so
                    // only the animate-in half runs.
                    if (previousPosition >= 0)
                        currentDot = _this.getChildAt(previousPosition);
                    else
                        currentDot = null;

                    if (currentDot != null)
                    {
                        currentDot.setBackgroundResource(_this.m);
                        animationOut.setTarget(currentDot);
                        animationOut.start();
                    }
                    // getChildAt returns null for an out-of-range index, which skips the
                    // animate-in half.
                    View selectedDot = _this.getChildAt(position);

                    if (selectedDot != null)
                    {
                        selectedDot.setBackgroundResource(_this.l);
                        animationIn.setTarget(selectedDot);
                        animationIn.start();
                    }
                    // Stored so that the next change animates this dot out. For example, a
                    // remembered 1 and a received 3 animate child 1 out and child 3 in, then store
                    // 3.
                    _this.r = position;
                }
            }

            // Any kind other than 0 passes the received int straight to the callback.
            default -> ((PageSelectionCallback) target).invoke(position);
        }
    }
}
