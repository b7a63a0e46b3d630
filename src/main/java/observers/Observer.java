package observers;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the object that an observer was made for and the kind of work it stands for; callers read
 * the object back through state. As a scroll view's listener it keeps the offset last scrolled to.
 */
public final class Observer implements NestedScrollView.OnScrollChangeListener {
    public final Object state;
    public final int kind;
    /** The vertical offset that the watched scroll view last scrolled to. */
    public int scrollY;

    public Observer(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
    }
}
