/*
 * Shows backup files as a card list, one row per file, using the file name without its extension.
 * Each row's views are looked up once when the holder is made. Click handling is set up by the
 * holder, so the fragment passed here receives restore requests from row taps.
 */
package backup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import code.neon.app.musicplayer.fragments.backup.BackupFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.rennolix.mp4mp3.videodownloader.R
import app.databinding.ContentBinding
import java.io.File
import androidx.viewbinding.ViewBindings as ViewLookup

class BackupListAdapter(
    val context: FragmentActivity,
    var files: ArrayList<File>,
    val fragment: BackupFragment
) : RecyclerView.Adapter<BackupViewHolder>() {
    /**
     * Reads files on each call. A list assigned to files should be followed by a notify call so
     * the shown rows match it.
     */
    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: BackupViewHolder, position: Int) {
        (holder.binding.text as MaterialTextView).text = files[position].nameWithoutExtension
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_list_backup, parent, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.image
        // The image and text views are only checked for presence and are not passed to the
        // binding. The menu and title views are kept because the binding needs them.
        if (ViewLookup.findChildViewById(view, R.id.image) as AppCompatImageView? != null) {
            missingId = R.id.menu
            val menu = ViewLookup.findChildViewById(view, R.id.menu) as AppCompatImageView?
            if (menu != null) {
                missingId = R.id.text
                if (ViewLookup.findChildViewById(view, R.id.text) as MaterialTextView? != null) {
                    missingId = R.id.title
                    val title = ViewLookup.findChildViewById(view, R.id.title) as MaterialTextView?
                    if (title != null) {
                        // The inflated root is cast to MaterialCardView, so the row layout must
                        // have a card as its root.
                        val binding = ContentBinding(view as MaterialCardView, menu, title, 7)
                        return BackupViewHolder(this, binding)
                    }
                }
            }
        }
        // This point is reached only when one of the four child views is missing from the row
        // layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
