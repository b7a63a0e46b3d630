/*
 * An adapter-data observer whose target `obj` is chosen by `objType`. For 0 it is a RecyclerView:
 * range callbacks queue an update op with a type bit and schedule processing once per batch, and
 * onChanged forces a full refresh. The other codes are fragments that only react to onChanged by
 * showing or hiding empty-state and progress views. `objType` must match the real class of `obj`,
 * otherwise each cast throws ClassCastException.
 */
package app.ui.tasks

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import code.neon.app.musicplayer.fragments.backup.BackupFragment
import code.neon.app.musicplayer.fragments.base.AbsRecyclerViewFragment
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import code.neon.app.musicplayer.fragments.genres.GenreDetailsFragment
import code.neon.app.musicplayer.fragments.playlists.PlaylistDetailsFragment
import code.neon.app.musicplayer.fragments.search.SearchFragment

import app.search.ui.SearchFilter
import extensions.dip

class UpdateTask constructor(@JvmField val obj: Any, @JvmField val objType: Int) : DataObserver() {

    override fun onChanged() {
        when (objType) {
            0 -> {
                obj as RecyclerView

                obj.l(null)

                val state = obj.o0_3

                state.f = true
                obj.d0(true)

                if (!obj.l.hasPendingUpdates()) {
                    obj.requestLayout()
                }
            }
            1 -> { obj as BackupFragment
                // A null adapter or dataSet makes the comparison false, so the panels stay
                // visible.
                val isEmpty = obj.backupAdapter?.dataSet?.size == 0
                obj.binding!!.slidingPanel.isVisible = !isEmpty
                obj.binding!!.playerFragmentContainer.isVisible = !isEmpty
            }
            2 -> {obj as AbsRecyclerViewFragment
                obj.onDataChanged()
            }
            3 -> {obj as FoldersFragment
                obj.onAdapterDataChanged()
            }
            4 -> {obj as PlaylistDetailsFragment

                obj.binding!!.apply {
                    // The empty container and progress view are both shown only when the adapter
                    // has no items.
                    emptyContainer.isVisible = obj.songAdapter.itemCount == 0
                    progressView.isVisible = obj.songAdapter.itemCount == 0
                }
            }
            5 -> { obj as GenreDetailsFragment

                with(obj) {

                    // Converts 52 dp to pixels for bottom padding on the empty view.
                    val margin = dip(52f).toInt()

                    binding!!.emptyView.setPadding(0, 0, 0, margin)
                    // The code point is above 0xFFFF, so toChars returns a surrogate pair of two
                    // chars.
                    binding!!.emojiText.text = String(Character.toChars(128561))
                    val itemCount = songAdapter.itemCount
                    binding!!.emptyContainer.isVisible = itemCount == 0
                }
            }
            else -> {
                obj as SearchFragment

                // The progress bar is hidden only for the SERVER0 filter; other filters leave it
                // as it is.
                if(obj.selectedFilter() == SearchFilter.SERVER0)
                    obj.binding!!.progressBarSearch.isVisible = false

                // Shows the empty view when the result list has no entries, e.g. a size of 0
                // passes `< 1`.
                obj.binding!!.empty.isVisible =
                    obj.searchAdapter.dataSet.size < 1

                return
            }
        }
    }


    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (objType) {
            0 -> {

                obj as RecyclerView

                obj.l(null)

                obj.l.also {
                    it.pendingUpdates.apply {
                        // A zero or negative count queues nothing; op type 1 is also ORed into the
                        // bitmask of queued kinds.
                        if (itemCount >= 1) {
                            add(it.obtainUpdateOp(1, positionStart, itemCount, null))
                            it.existingUpdateTypes = it.existingUpdateTypes or 1

                            // Only the first op in an empty list schedules processing, so later
                            // ops in the same batch ride along.
                            if (size == 1) {
                                postUpdate()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        when (objType) {
            0 -> {
                obj as RecyclerView

                obj.l(null)

                obj.l.also {
                    it.pendingUpdates.apply {
                        if (itemCount >= 1) {
                            // Change ops use bit 4 and are the only ops that carry the payload.
                            add(it.obtainUpdateOp(4, positionStart, itemCount, payload))
                            it.existingUpdateTypes = it.existingUpdateTypes or 4

                            if (size == 1) {
                                postUpdate()
                            }
                        }
                    }
                }

            }
            else -> super.onItemRangeChanged(positionStart, itemCount, payload)
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        when (objType) {
            0 -> {
                obj as RecyclerView

                obj.l(null)

                obj.l.also {
                    it.pendingUpdates.apply {
                        if (itemCount >= 1) {
                            // Remove ops use bit 2; the bits 1, 2, 4 and 8 are distinct, so
                            // `existingUpdateTypes` records each kind queued.
                            add(it.obtainUpdateOp(2, positionStart, itemCount, null))
                            it.existingUpdateTypes = it.existingUpdateTypes or 2

                            if (size == 1) {
                                postUpdate()
                            }
                        }
                    }
                }

            }
        }
    }


    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
        when (objType) {
            0 -> {
                obj as RecyclerView

                obj.l(null)

                obj.l.also {
                    it.pendingUpdates.apply {
                        // A move onto the same position is ignored; for this op the target
                        // position takes the count slot.
                        if (fromPosition != toPosition) {
                            add(it.obtainUpdateOp(8, fromPosition, toPosition, null))
                            it.existingUpdateTypes = it.existingUpdateTypes or 8

                            if (size == 1) {
                                postUpdate()
                            }
                        }
                    }
                }

            }
            else -> {return}
        }
    }

    override fun onStateRestorationPolicyChanged() {
        when (objType) {
            0 -> {
                obj as RecyclerView

                if (obj.k != null && obj.t != null && obj.t!!.canRestoreState())
                    obj.requestLayout()
            }
        }
    }

    // Posts the pending adapter updates on the next animation frame when possible, otherwise requests a layout pass.
    fun postUpdate() {
        obj as RecyclerView
        if (RecyclerView.J0 && obj.A && obj.z) {
            obj.postOnAnimation(obj.p)
        } else {
            obj.H = true
            obj.requestLayout()
        }
    }
}
