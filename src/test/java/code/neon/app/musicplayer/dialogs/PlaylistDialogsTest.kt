package code.neon.app.musicplayer.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.strings.EncodedStrings
import code.neon.app.musicplayer.db.PlaylistEntity
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongEntity
import code.neon.app.musicplayer.model.Song
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.RepositoryHolder
import strings.StringDecoder

/**
 * The music player's dialogs: playlists are created, filled, renamed and saved through them, a
 * song is shared and a folder is chosen by walking the storage.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistDialogsTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val repository = RepositoryHolder(RuntimeEnvironment.getApplication())

    private fun song(id: Long) = Song(id, "Song $id", id, 2020, 1000, "/music/$id.mp3", 0, 0, "", 0, "Artist", "", "", "")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until the database work that a click started has landed. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not done")
    }

    private fun showAddDialog(songs: List<Song>): AddToPlaylistDialog {
        val table = StringDecoder.table
        val dialog = AddToPlaylistDialog()
        dialog.arguments = bundleOf(
            StringDecoder.decode(-90801381510260L, table) to songs,
            StringDecoder.decode(-90852921117812L, table) to repository.getPlaylists(),
        )
        dialog.show(activity.supportFragmentManager, "add")
        idle()
        return dialog
    }

    private fun songsOf(name: String) =
        repository.getPlaylists().filter { it.playlistEntity.playlistName == name }.map { p -> p.songs.map { it.song } }

    @Test
    fun theAddDialogsNewEntryCreatesThePlaylistWithTheSongs() {
        shadowOf(showAddDialog(listOf(song(1), song(2))).dialog as AlertDialog).clickOnItem(0)
        idle()
        val create = activity.supportFragmentManager.findFragmentByTag(EncodedStrings.decode(-91368317193332L, EncodedStrings.table))
            as CreatePlaylistDialog
        val dialog = create.dialog as AlertDialog
        dialog.findViewById<android.widget.EditText>(com.rennolix.mp4mp3.videodownloader.R.id.playlist_name_edit_text)!!.setText("Road")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The count's toast is the task's last step, after the playlist is made and filled.
        waitFor { ShadowToast.getTextOfLatestToast() == "Added 2 songs to Road" }
        assertEquals(listOf(listOf(song(1), song(2))), songsOf("Road"))
    }

    @Test
    fun choosingAPlaylistAddsTheSongsToIt() {
        val id = repository.getMusicDatabase().getPlaylistDao().createPlaylist(PlaylistEntity(0, "Night"))
        repository.getMusicDatabase().saveSongs(listOf(song(1).toSongEntity(id)))
        shadowOf(showAddDialog(listOf(song(3))).dialog as AlertDialog).clickOnItem(1)
        waitFor { songsOf("Night").single().size == 2 }
        assertEquals(listOf(listOf(song(1), song(3))), songsOf("Night"))
    }

    @Test
    fun renamingChangesThePlaylistsName() {
        val id = repository.getMusicDatabase().getPlaylistDao().createPlaylist(PlaylistEntity(0, "Road"))
        val rename = RenamePlaylistDialog()
        rename.arguments = bundleOf(RenamePlaylistDialog.EXTRA_PLAYLIST to PlaylistEntity(id, "Road"))
        rename.show(activity.supportFragmentManager, "rename")
        idle()
        val dialog = rename.dialog as AlertDialog
        dialog.findViewById<android.widget.EditText>(com.rennolix.mp4mp3.videodownloader.R.id.playlist_name_edit_text)!!.setText("Night")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { repository.getPlaylists().single().playlistEntity.playlistName == "Night" }
    }

    @Test
    fun aRenameDialogOpenedWithoutItsPlaylistFailsNamingTheMissingArgument() {
        val rename = RenamePlaylistDialog()
        rename.arguments = bundleOf(RenamePlaylistDialog.EXTRA_PLAYLIST to "Road")
        val error = assertThrows(IllegalArgumentException::class.java) {
            rename.show(activity.supportFragmentManager, "rename")
            idle()
        }
        assertEquals(RenamePlaylistDialog.EXTRA_PLAYLIST, error.message)
    }

    @Test
    fun savingWritesThePlaylistsSongsToThePickedFile() {
        val songs = listOf(song(2), song(1)).mapIndexed { i, s -> s.toSongEntity(1).copy(songPrimaryKey = 2L - i) }
        val save = SavePlaylistDialog()
        save.arguments = bundleOf(SavePlaylistDialog.EXTRA_PLAYLIST to PlaylistWithSongs(PlaylistEntity(1, "Road"), songs))
        save.show(activity.supportFragmentManager, "save")
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://documents/Road.m3u")
        val out = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { save.dialog == null }
        val lines = out.toString("UTF-8").lines()
        // The songs follow the order that they were added in: song 1 was added first.
        assertEquals(listOf("/music/1.mp3", "/music/2.mp3"), listOf(lines[2], lines[4]))
        assertEquals("Saved playlist to Road.m3u", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharingTheAudioFileSendsItsMediaLibraryEntryThroughAChooser() {
        val share = SongShareDialog()
        share.arguments = bundleOf(SongShareDialog.EXTRA_SONG to song(7))
        share.show(activity.supportFragmentManager, "share")
        idle()
        shadowOf(share.dialog as AlertDialog).clickOnItem(0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals(Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/7"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun theFolderChooserStepsIntoAFolderAndBackUpAndHandsOnTheChosenOne() {
        val root = temp.newFolder("music")
        File(root, "b").mkdir()
        File(root, "a").mkdir()
        val chooser = BlacklistFolderChooserDialog()
        chooser.currentFolder = root
        var chosen: File? = null
        chooser.folderCallback = { chosen = it }
        chooser.show(activity.supportFragmentManager, "blacklist")
        idle()
        val dialog = chooser.dialog as MaterialDialog
        fun click(index: Int) {
            val list = dialog.getRecyclerView()
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            idle()
        }
        assertEquals(3, dialog.getRecyclerView().adapter!!.itemCount)
        click(2)
        assertEquals(File(root, "b"), chooser.currentFolder)
        assertEquals(1, dialog.getRecyclerView().adapter!!.itemCount)
        click(0)
        assertEquals(root, chooser.currentFolder)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(root, chosen)
        assertTrue(chooser.dialog == null || !dialog.isShowing)
    }
}
