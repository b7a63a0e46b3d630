package app.musicplayer.tasks

import app.backup.PlaybackController
import kotlin.jvm.internal.Ref

/** Seeks the player to the position that a held seek button has reached. */
class SeekBlock(private val target: Ref.IntRef) {
    operator fun invoke() = PlaybackController.seekTo(target.element)
}
