package app.ui3;

import androidx.recyclerview.widget.f_2;

/**
 * Recycler view holder that keeps a typed reference to its row view.
 */
public final class ViewHolderAdapter extends f_2 {

    public final MediaRowView row;

    public ViewHolderAdapter(MediaRowView row) {
        super(row);
        this.row = row;
    }
}
