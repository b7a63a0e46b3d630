/*
 * A RecyclerView holder whose item view is a TilesView, also kept with its own type as binding.
 */
package app.ui3;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TilesView binding;

    public ItemViewHolder3(TilesView binding) {
        super(binding);
        this.binding = binding;
    }
}
