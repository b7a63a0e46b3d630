package listeners

import android.view.View

/**
 * Told when an album of a music list is tapped: the tapped view (the shared element of the move to
 * the album's details) and the album's id.
 */
interface AlbumClickListener {
    fun onAlbumClick(view: View, id: Long)
}
