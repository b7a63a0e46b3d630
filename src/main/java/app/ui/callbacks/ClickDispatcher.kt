/*
 * Routes one click listener to many actions by a numeric code, so a single class serves buttons on
 * player screens, dialogs, backup, permission and sharing screens. Each instance pairs a target
 * object with a code. onClick casts target to the type that code expects and runs that branch, so
 * a mismatched pair fails with ClassCastException only when the view is clicked. The player-screen
 * fragments press back on their activity. The other codes dismiss or build dialogs, seek playback,
 * toggle controls, request access, navigate or share an image. Codes with no branch, such as 2 and
 * 6, fall to the playing-queue navigate-up branch.
 */
package app.ui.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout

import links.LinkUtils

import code.neon.app.musicplayer.activities.PermissionActivity
import code.neon.app.musicplayer.activities.ShareInstagramStory
import code.neon.app.musicplayer.activities.WhatsNewFragment
import code.neon.app.musicplayer.adapter.album.AlbumCoverPagerAdapter.AlbumCoverFragment
import code.neon.app.musicplayer.fragments.backup.BackupFragment
import code.neon.app.musicplayer.fragments.backup.RestoreActivity
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import code.neon.app.musicplayer.fragments.player.CoverLyricsFragment
import code.neon.app.musicplayer.fragments.player.PlayerAlbumCoverFragment
import code.neon.app.musicplayer.fragments.player.adaptive.AdaptiveFragment
import code.neon.app.musicplayer.fragments.player.blur.BlurPlayerFragment
import code.neon.app.musicplayer.fragments.player.card.CardFragment
import code.neon.app.musicplayer.fragments.player.cardblur.CardBlurFragment
import code.neon.app.musicplayer.fragments.player.color.ColorFragment
import code.neon.app.musicplayer.fragments.player.fit.FitFragment
import code.neon.app.musicplayer.fragments.player.flat.FlatPlayerFragment
import code.neon.app.musicplayer.fragments.player.home.HomePlayerFragment
import code.neon.app.musicplayer.fragments.player.material.MaterialFragment
import code.neon.app.musicplayer.fragments.player.md3.MD3PlayerFragment
import code.neon.app.musicplayer.fragments.player.normal.PlayerFragment
import code.neon.app.musicplayer.fragments.player.simple.SimplePlayerFragment
import code.neon.app.musicplayer.fragments.queue.PlayingQueueFragment

import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.player.helper.PlaybackParameterDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rennolix.mp4mp3.videodownloader.R
import com.quatavo.ui.PageViewHolder
import com.zaldaro.materialrating.MaterialFeedback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.ui.ViewAnimations

import androidx.navigation.fragment.NavHostFragment

import cover.CoverClickTask

import net.PlaylistTab

import coroutines.CoroutineBuilders
import coroutines.DispatcherHolder

import extensions.DialogExtensions
import extensions.ViewExtensions

import lifecycle.ScopeProvider

import listeners.DialogInputCallback

import panel.PanelActivity

import playback.PlayerScreen


import androidx.activity.result.ActivityResultLauncher

import support.SupportHelpers

import strings.StringDecoder

import helper.ActivityHelper

/**
 * target is kept for the listener's lifetime and is never null-checked. code alone picks the
 * branch, so both must be chosen together when the listener is created.
 */
class ClickDispatcher(val target: Any, val code: Int) : View.OnClickListener {
    
    /**
     * The clicked view v is only passed on by code 23. Every other branch ignores it, so a null
     * view matters only there.
     */
    override fun onClick(v: View?) {
        when (code) {
            // Codes 0 and 1 both pass the fragment's activity to ActivityHelper.open.
            // requireActivity throws if the fragment is no longer attached.
            0 -> ActivityHelper.open((target as CoverLyricsFragment).requireActivity())
            1 -> ActivityHelper.open((target as PlayerAlbumCoverFragment).requireActivity())
            3 -> {
                val fragment = target as AlbumCoverFragment
                val behavior = (fragment.activity as PanelActivity).bottomSheetBehavior
                // The cover click does work only when the bottom sheet is fully expanded. With !!,
                // an activity whose bottomSheetBehavior is null throws NullPointerException
                // instead of skipping.
                if (behavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // 2 is the default-argument mask of the launch helper
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(fragment), DispatcherHolder.background, null, CoverClickTask(fragment, null), 2)
                }
            }
            // Codes 4, 5, 7, 9 to 12, 14 to 17 and 22 all route a player fragment's back button to
            // the activity's onBackPressed.
            4 -> (target as AdaptiveFragment).requireActivity().onBackPressed()
            5 -> (target as BlurPlayerFragment).requireActivity().onBackPressed()
            7 -> (target as CardFragment).requireActivity().onBackPressed()
            8 -> (target as Dialog).dismiss()
            9 -> (target as CardBlurFragment).requireActivity().onBackPressed()
            10 -> (target as ColorFragment).requireActivity().onBackPressed()
            11 -> (target as FitFragment).requireActivity().onBackPressed()
            12 -> (target as FlatPlayerFragment).requireActivity().onBackPressed()
            13 -> {
                val tab = target as PlaylistTab
                val owner = tab.owner
                val seconds = tab.entry.startSeconds()
                // owner.host must be a PlayerScreen, or the cast throws before any tab changes.
                val screen = owner.host as PlayerScreen
                // The order is select, then seek, then play, so the chosen tab is already active
                // when playback resumes at its position.
                screen.tabs.select(tab)
                val controller = screen.controller
                // startSeconds is in seconds and seekTo takes milliseconds. For example, an entry
                // starting at 75 seconds seeks to 75000 ms.
                controller.seekTo(seconds * 1000L)
                controller.play()
            }
            14 -> (target as HomePlayerFragment).requireActivity().onBackPressed()
            15 -> (target as MaterialFragment).requireActivity().onBackPressed()
            16 -> (target as MD3PlayerFragment).requireActivity().onBackPressed()
            17 -> (target as PlayerFragment).requireActivity().onBackPressed()
            18 -> {
                val dialog = target as PlaybackParameterDialog
                // Only GONE counts as hidden. A panel that is INVISIBLE is treated as shown, so
                // this click sets it to GONE.
                val show = dialog.binding.extraControls.visibility == View.GONE
                dialog.binding.extraControls.visibility = if (show) View.VISIBLE else View.GONE
                // The icon turns to 180 degrees when the panel opens and back to 0 when it closes,
                // so its angle follows the panel's state.
                ViewAnimations.rotate(if (show) 180 else 0, dialog.binding.toggleIcon)
            }
            19 -> {
                val fragment = target as BackupFragment
                val dialog = DialogExtensions.materialDialog(fragment)
                dialog.title(R.string.action_rename)
                // The pattern gives the day, a short month name, the year and a six-digit time
                // with no separators, formatted in the default locale.
                val date = SimpleDateFormat("dd-MMM yyyy HHmmss", Locale.getDefault()).format(Date())
                // The formatted time is the default name offered in the input field.
                // DialogInputCallback(fragment, 3) receives the text the user confirms.
                SupportHelpers.input(dialog, null, date, DialogInputCallback(fragment, 3), 251)
                dialog.positiveButton(android.R.string.ok)
                dialog.negativeButton(R.string.action_cancel)
                // Both title calls set a title on the same dialog, and this one runs last.
                dialog.setTitle(R.string.title_new_backup)
                dialog.show()
            }
            // Launches the registered contract with a one-element string array. The single entry
            // is produced by StringDecoder when the view is clicked.
            20 -> (target as ActivityResultLauncher<Array<String>>).launch(arrayOf(StringDecoder.decode(-117069401492596L, StringDecoder.table)))
            21 -> (target as RestoreActivity).finish()
            22 -> (target as SimplePlayerFragment).requireActivity().onBackPressed()
            23 -> PageViewHolder.f(target as PageViewHolder, v)
            24 -> (target as MaterialFeedback).dismiss()
            25 -> {
                val fragment = target as FoldersFragment
                NavHostFragment.findNavController(fragment).navigate(R.id.action_search, null, fragment.navOptions(), null)
            }
            26 -> {
                val activity = target as PermissionActivity
                // If the permissions are still missing, the click does nothing and this screen
                // stays open.
                if (activity.hasPermissions()) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(268468224))
                    activity.finish()
                }
            }
            27 -> {
                val story = target as ShareInstagramStory
                val table = StringDecoder.table
                val contentResolver = story.contentResolver
                val container = story.binding.storyContainer as LinearLayout
                // The container is drawn to a bitmap and saved to the media store, and the
                // returned path is shared as a content URI; insertImage can return null, in which
                // case nothing is shared.
                val path: String = MediaStore.Images.Media.insertImage(contentResolver, ViewExtensions.toBitmap(container),
                        StringDecoder.decode(-41409257606260L, table), null) ?: return
                val uri = Uri.parse(path)
                // The action, MIME type and extra key all come from StringDecoder. The saved
                // image's content URI is put under that key.
                val intent = Intent(StringDecoder.decode(-299261914188916L, table))
                intent.type = StringDecoder.decode(-299377878305908L, table)
                intent.putExtra(StringDecoder.decode(-299412238044276L, table), uri)
                // If no installed activity matches the intent, startActivity throws
                // ActivityNotFoundException.
                story.startActivity(intent, null)
            }
            28 -> {
                // The address is decoded on every click and opened through LinkUtils with the
                // fragment's context. requireContext throws if the fragment is detached.
                val url = StringDecoder.decode(-50377149320308L, StringDecoder.table)
                val context: Context = (target as WhatsNewFragment).requireContext()
                LinkUtils.openUrl(context, url)
            }
            else -> NavHostFragment.findNavController(target as PlayingQueueFragment).navigateUp()
        }
    }
}
