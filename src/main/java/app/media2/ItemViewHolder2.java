package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract ViewHolder for bindable list items.
 *
 * Concrete ViewHolders must implement {@link #bind(ListItem)}.
 */
public abstract class ItemViewHolder2 extends RecyclerView.ViewHolder {

  public ItemViewHolder2(View itemView) {
    super(itemView);
  }

  /**
   * Called when a holder is bound; the item type must match the holder.
   */
  public abstract void bind(ListItem item);
}
