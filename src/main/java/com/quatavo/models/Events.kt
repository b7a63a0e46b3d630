package com.quatavo.models

/** Asks the pager to pause the playing video. */
object PauseVideoEvent
