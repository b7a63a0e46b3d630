package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * A cell of the downloads grid (ItemsHolder kind 4): the thumbnail, the badge shown on videos and
 * the selection mark, with the position it was last bound to.
 */
public final class MediaHolder extends RecyclerView.ViewHolder {
    public final ItemsHolder owner;
    public final ImageView thumbnail;
    public final View videoBadge;
    public final ImageView checkIcon;
    public int position;

    public MediaHolder(ItemsHolder owner, View view) {
        super(view);
        this.owner = owner;
        this.thumbnail = view.findViewById(R.id.iv_thumbnail);
        this.videoBadge = view.findViewById(R.id.image);
        this.checkIcon = view.findViewById(R.id.checkImage);
    }
}
