package app.ui3;

import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.async.StoragePaths;
import app.media3.ExecutorPools;

/**
 * The downloaded files' list that SwitchableView shows (HomeActivity.feedAdapter): one row per file
 * of the download folder, by name. loadItems reads the folder off the main thread (dataSource, which
 * cancel drops) and handler shows what it read through refreshTask; resetItems empties the list.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<File> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CancellationSignal dataSource = new CancellationSignal();
    private final ArrayList<File> loaded = new ArrayList<>();
    public final Runnable refreshTask = () -> {
        synchronized (loaded) {
            items.clear();
            items.addAll(loaded);
        }
        notifyDataSetChanged();
    };

    public final void resetItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public final void loadItems() {
        CancellationSignal signal = new CancellationSignal();
        dataSource = signal;
        ExecutorPools.singleThreadExecutor.execute(() -> {
            File[] files = StoragePaths.getDownloadDir().listFiles();
            if (signal.isCanceled()) {
                return;
            }
            synchronized (loaded) {
                loaded.clear();
                if (files != null) {
                    loaded.addAll(Arrays.asList(files));
                }
            }
            handler.post(refreshTask);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = AppContext.dp(16);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
