package observers;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import app.media2.MediaSection;
import app.ui3.ListCallback;
import com.common.helper.ext.BaseFragment2;
import shorts.ItemsReceiver;

/**
 * Holds the object that an observer was made for and the kind of work it stands for; callers read
 * the object back through state. It also stands as a scroll view's listener, to which the callers
 * give no work.
 * the object back through state. As a scroll view's listener it keeps the offset last scrolled to.
 * Kind 18 hands RequestWrapper's first source's loaded list on to it; kind 26 shows a fragment's
 * page rows once its section is active (ResultPageModel).
 */
public final class Observer implements NestedScrollView.OnScrollChangeListener, ListCallback, app.function.Consumer2 {
    public final Object state;
    public final int kind;

    public Observer(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    /** As the floating button's event consumer (kind 23) it is given no work by its callers either. */
    @Override
    public void call(Object o) {
    }

    @Override
    public void onItemsLoaded(List list) {
        ((ItemsReceiver) state).receive(list);
    }

    public void notifyChanged() {
        BaseFragment2 fragment = (BaseFragment2) state;
        ((ItemsReceiver) fragment).receive(((MediaSection) fragment.getOrCreatePresenter()).getItems());
    }
}
