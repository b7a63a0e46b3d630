package media;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.function.Consumer2;
import app.media4.VideoInfo;
import com.common.helper.ext.AllFragment;

/**
 * The picking grid's watcher: it keeps the page that the screen's view model loaded, and redraws
 * the grid's rows when that page or the picked rows change.
 */
public final class ResultHandler implements Observer<Object>, Consumer2 {
    public final AllFragment fragment;

    public ResultHandler(AllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof VideoInfo) {
            fragment.videoInfo = (VideoInfo) value;
        }
        RecyclerView.Adapter adapter = fragment.listAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The bus's event 1127, which changes nothing on this screen (as on SingleFragment's). */
    @Override
    public void call(Object event) {
    }
}
