package popup

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import backup.adapter.BackupListAdapter
import backup.adapter.BackupViewHolder
import com.rennolix.mp4mp3.videodownloader.R
import utils.showToast

/**
 * A popup menu's item clicks. Kind 4 is a backup row's menu (target the list's adapter, holder the
 * row): its delete item removes the row's file and its row.
 */
class MenuItemClickListener(val kind: Int, val target: Any, val holder: Any) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind != 4 || item.itemId != R.id.action_delete) {
            return false
        }
        val adapter = target as BackupListAdapter
        // The position is read at click time, as the rows above may have gone meanwhile.
        val position = (holder as BackupViewHolder).bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return true
        if (adapter.files[position].delete()) {
            adapter.files.removeAt(position)
            adapter.notifyItemRemoved(position)
        } else {
            R.string.error_delete_backup.showToast(adapter.context, 0)
        }
        return true
    }
}
