/*
 * RecyclerView adapter over a list of NewPipe InfoItem objects: it maps each item's info type to a
 * view type code, creates a comment view holder for every type, and binds items only into holders
 * that are BaseCommentViewHolder instances.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import org.schabi.newpipe.extractor.InfoItem;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public final ContextHolder viewFactory;
    public final ArrayList items;

    static {
    }

    public VideoListAdapter(Context context) {
        LayoutInflater.from(context);
        this.viewFactory = new ContextHolder(context);
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        return size;
    }

    @Override
    public final int getItemViewType(int i) {
        ArrayList items = this.items;
        items.size();
        InfoItem item = (InfoItem) items.get(i);
        // Each of the four known types gets its own code (257, 513, 769, 1025); any other type
        // gives -1.
        switch (item.getInfoType()) {
            case STREAM:
                return 257;
            case CHANNEL:
                return 513;
            case PLAYLIST:
                return 769;
            case COMMENT:
                return 1025;
            default:
                return -1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BaseCommentViewHolder) {
            ((BaseCommentViewHolder) holder).bind((InfoItem) this.items.get(i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is not used; every holder is a comment holder built from the
        // shared ContextHolder.
        return new CommentViewHolder(this.viewFactory, viewGroup);
    }
}
