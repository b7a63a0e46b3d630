package app.ui.animation;

import android.animation.Animator;
import android.view.View;

import java.lang.reflect.Field;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import androidx.viewpager.widget.PagerAdapter;

import app.pager.PageScrollListener;

import callback.PageSelectionCallback;

/**
 * Page listener whose behaviour is chosen by kind; kind 0 drives a dots indicator, every other
 * kind forwards the value to a selection callback.
 */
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
        // The parameter is treated as a page position by both branches, even though the callback's
        // name concerns scroll state.
        switch (kind)
        {
            case 0 ->
            {
                DotsIndicator _this = (DotsIndicator) target;
                boolean update = false;
                ViewPager viewpager = (ViewPager) field(_this, "viewPager");

                if (viewpager != null)
                {
                    PagerAdapter adapter = viewpager.getAdapter();

                    if (adapter != null)
                    {
                        int count = adapter.getCount();
                        // Dots are only updated when the pager has an adapter with at least one
                        // page; an empty or missing adapter leaves the indicator untouched.
                        update = count > 0;
                    }
                }
                if (update)
                {
                    Animator animationIn = (Animator) field(_this, "animatorOut");
                    Animator animationOut = (Animator) field(_this, "animatorIn");

                    // Both animators are ended and cancelled before being retargeted, so a dot
                    // left mid-animation lands on its final state instead of being abandoned
                    // part-way.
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
                    int previousPosition = (Integer) field(_this, "lastPosition");

                    // A negative stored position means no dot has been selected yet, so there is
                    // nothing to animate out.
                    if (previousPosition >= 0)
                        currentDot = _this.getChildAt(previousPosition);
                    else
                        currentDot = null;

                    if (currentDot != null)
                    {
                        currentDot.setBackgroundResource((Integer) field(_this, "indicatorUnselectedBackgroundResId"));
                        animationOut.setTarget(currentDot);
                        animationOut.start();
                    }
                    View selectedDot = _this.getChildAt(position);

                    if (selectedDot != null)
                    {
                        selectedDot.setBackgroundResource((Integer) field(_this, "indicatorBackgroundResId"));
                        animationIn.setTarget(selectedDot);
                        animationIn.start();
                    }
                    // Recorded even when no child exists at this position, so the next change
                    // tries to animate this index out.
                    setField(_this, "lastPosition", position);
                }
            }

            // No break is needed: arrow-form cases do not fall through, so kind 0 never reaches
            // this line.
            default -> ((PageSelectionCallback) target).invoke(position);
        }
    }

    // The indicator's pager, animators, dot backgrounds and last position are private to the dots
    // library: reached by reflection (as ErrorLogger does).
    private static Object field(DotsIndicator indicator, String name)
    {
        try
        {
            Field field = DotsIndicator.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(indicator);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(DotsIndicator indicator, String name, Object value)
    {
        try
        {
            Field field = DotsIndicator.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(indicator, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
