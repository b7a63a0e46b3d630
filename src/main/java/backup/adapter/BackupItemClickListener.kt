/*
 * Handles taps on a backup list row. Type 0 opens a popup menu built from the backup menu
 * resource. Any other type sends the row's file to the fragment's restore handler.
 */
package backup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rennolix.mp4mp3.videodownloader.R
import popup.MenuItemClickListener
import ai.ObserverRegistry

class BackupItemClickListener(
    val adapter: BackupListAdapter,
    val holder: BackupViewHolder,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val popupMenu = ObserverRegistry(adapter.context, v, 0)
                popupMenu.inflateMenu(R.menu.menu_backup)
                // The listener receives the adapter and holder, so a chosen menu item can act on
                // this row.
                popupMenu.store = MenuItemClickListener(4, adapter, holder)
                popupMenu.showMenu()
            }
            else -> with(adapter) {
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an item right now, so the tap is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@with
                val file = files[position]
                fragment.backupRestore(file)
            }
        }
    }
}
