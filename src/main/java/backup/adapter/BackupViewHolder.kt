/*
 * Holds one backup row and connects its clicks to BackupItemClickListener. The menu icon opens the
 * popup menu, and a tap anywhere else on the card starts a restore.
 */
package backup.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.databinding.ContentBinding

class BackupViewHolder(
    adapter: BackupListAdapter,
    view: ContentBinding
) : RecyclerView.ViewHolder(view.rootView as MaterialCardView) {

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    val binding = view

    init {
        /**
         * 0 - Menu
         * 1 - Restore
         */
        (view.menu as AppCompatImageView).setOnClickListener(BackupItemClickListener(adapter, this, 0))
        itemView.setOnClickListener(BackupItemClickListener(adapter, this, 1))
    }
}
