package app.async;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the saved videos list (ItemsHolder kind 3); the adapter looks its views up and sets
 * them.
 */
public final class VideoHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView nameView;
    public TextView sizeView;
    public LinearLayout rootItem;

    public VideoHolder(View itemView) {
        super(itemView);
    }
}
