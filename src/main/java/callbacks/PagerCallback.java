package callbacks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The home pager's page-change callback; kind says which screen set it up and target is that
 * screen (MainView for kind 1), set after construction.
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public Object target;

    public PagerCallback(int kind) {
        this.kind = kind;
    }
}
