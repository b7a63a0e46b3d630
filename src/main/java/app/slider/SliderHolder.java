package app.slider;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A slider: the view that holds the pager whose page an animation moves to.
 */
public class SliderHolder extends FrameLayout {
    public final ViewPager viewPager;

    public SliderHolder(Context context) {
        super(context);
        this.viewPager = new ViewPager(context);
        addView(this.viewPager);
    }
}
