package com.quatavo.models

/** Asks the pager to pause the playing video. */
object PauseVideoEvent

/** Tells the pager that the player view was tapped. */
object TappedPlayerEvent

/** Tells the pager which page it settled on. */
class OnPageSettledEvent(@JvmField val position: Int)
