package app.player.speed

import com.google.android.exoplayer2.Player

/**
 * Lowers [player]'s volume while another sound plays: TaggedAnimatorListener kind 8 ducks it while
 * its animation runs, and AnimatorUpdateDispatcher kind 9 fades it step by step.
 */
class VolumeDucker(val player: Player)
