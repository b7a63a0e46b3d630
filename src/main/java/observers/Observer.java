package observers;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the object that an observer was made for and the kind of work it stands for; callers read
 * the object back through state. It also stands as a scroll view's listener, to which the callers
 * give no work.
 */
public final class Observer implements NestedScrollView.OnScrollChangeListener {
    public final Object state;
    public final int kind;

    public Observer(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
