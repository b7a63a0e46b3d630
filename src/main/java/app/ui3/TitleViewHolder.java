package app.ui3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A section header row of the download list; its adapter looks up and sets the title view. */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
