package app.ui3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import delegate.ItemDelegate;

/**
 * Matches NullableIntHolder items and caches their value and flag for the next create, so
 * matches must run before create.
 */
public final class CommentDelegate extends ItemDelegate {
    public boolean compact;
    public int columns;

    @Override
    public final boolean matches(Object item) {
        // Caching the value here makes matches have side effects. The last item checked decides
        // the level and compact mode of the next view created.
        boolean matches = item instanceof NullableIntHolder;
        if (matches) {
            NullableIntHolder holder = (NullableIntHolder) item;
            columns = holder.value;
            compact = holder.enabled;
        }

        return matches;
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder holder) {
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        SettingItemView item = new SettingItemView(context, compact);

        item.level = columns;
        // The row is full width (-1) and wraps its content height (-2).
        item.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new PlaceholderViewHolder(item);
    }
}
