/*
 * Base for comment rows: the constructor inflates the comments_item layout against the parent
 * without attaching it, and keeps the ContextHolder so subclasses can read its context when bind
 * fills the row from an InfoItem.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.videodownloader.R;

import org.schabi.newpipe.extractor.InfoItem;

public abstract class BaseCommentViewHolder extends RecyclerView.ViewHolder {
    public final ContextHolder holderContext;

    public BaseCommentViewHolder(ContextHolder contextHolder, ViewGroup viewGroup) {
        super(LayoutInflater.from(contextHolder.context).inflate(R.layout.comments_item, viewGroup, false));
        this.holderContext = contextHolder;
    }

    public abstract void bind(InfoItem commentsInfoItem);
}
