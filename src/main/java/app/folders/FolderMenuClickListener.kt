/*
 * Handles popup-menu clicks for one file in FoldersFragment, with kind choosing between two sets
 * of menu ids. Kind 0 sends the file through FoldersFragment.addFiles and on to
 * FolderResultCallback, sets it as the start directory, blacklists it or launches DeleteFileJob.
 * Any other kind launches ItemFileJob or RenameFileJob. Jobs run as coroutines in the fragment's
 * scope, and the method returns true for each id it acts on and false otherwise.
 */
package app.folders

import android.view.MenuItem
import app.core.PreferenceStore
import app.layout.Preferences
import app.ui5.SubscriptionSet
import async.CoroutineBuilders
import async.DispatcherHolder
import blacklist.BlacklistManager
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import com.rennolix.mp4mp3.videodownloader.R
import java.io.File
import scopes.ScopeProvider
import ui.style.EdgeToEdgeSupport

class FolderMenuClickListener(private val fragment: FoldersFragment, private val file: File, private val kind: Int) : SubscriptionSet {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                when (val itemId = item.itemId) {
                    R.id.action_add_to_current_playing, R.id.action_add_to_playlist,
                    R.id.action_delete_from_device, R.id.action_play_next -> {
                        // On the background dispatcher, addFiles collects songs for the file using
                        // the fragment's filter and comparator, and FolderResultCallback kind 0
                        // receives them with the clicked id as its value.
                        CoroutineBuilders.launch(ScopeProvider.getScope(fragment), DispatcherHolder.background, null, {
                            FoldersFragment.addFiles(fragment.requireContext(), listOf(file), FoldersFragment.fileFilter, fragment.comparator,
                                FolderResultCallback(fragment, itemId, 0))
                        }, 2); true
                    }
                    R.id.action_set_as_start_directory -> {
                        // The canonical path from PreferenceStore.getCanonicalPathSafe is stored
                        // under start_directory, and apply writes it asynchronously.
                        EdgeToEdgeSupport.sharedPreferences.edit()
                            .putString("start_directory", PreferenceStore.getCanonicalPathSafe(file))
                            .apply()
                        // The message shows file.path, not the stored canonical path, so the two
                        // can differ for relative or linked paths.
                        Preferences.showMessage(0, fragment, String.format(fragment.getString(R.string.new_start_directory), file.path))
                        true
                    }
                    R.id.action_add_to_blacklist -> {
                        BlacklistManager.getInstance(fragment.requireContext()).apply {
                            // save follows add so that the new entry is part of what gets saved.
                            add(file); save()
                        }; true
                    }
                    R.id.action_scan -> {
                        // Unlike the bulk actions, this launch passes no dispatcher and 3 as its
                        // last argument.
                        CoroutineBuilders.launch(ScopeProvider.getScope(fragment), null, null, DeleteFileJob(fragment, file), 3)
                        true
                    }
                    else -> {
                        // Unknown ids return false so the click is reported as not handled.
                        false
                    }
                }
            }
            else -> {
                when (val itemId = item.itemId) {
                    R.id.action_go_to_artist, R.id.action_go_to_album, R.id.action_set_as_ringtone,
                    R.id.action_share, R.id.action_tag_editor, R.id.action_details,
                    R.id.action_add_to_current_playing, R.id.action_add_to_playlist,
                    R.id.action_delete_from_device, R.id.action_play_next -> {
                        // The clicked id is passed to ItemFileJob, so all ten ids share one launch
                        // path.
                        CoroutineBuilders.launch(ScopeProvider.getScope(fragment), DispatcherHolder.background, null, ItemFileJob(fragment, file, itemId), 2)
                        true
                    }
                    R.id.action_scan -> {
                        CoroutineBuilders.launch(ScopeProvider.getScope(fragment), null, null, RenameFileJob(fragment, file), 3)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }
}
