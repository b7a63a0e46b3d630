package com.quatavo.models

import androidx.annotation.DrawableRes

/** What the video pager's events turn into before they become states and effects. */
interface ViewResult

/** A tap on the player, with the drawable that the tap shows. */
data class TappedPlayerResult(@DrawableRes val drawable: Int) : ViewResult

/** The pager came to rest on [page]. */
data class OnNewPageSettledResult(val page: Int) : ViewResult

/** The player failed with [throwable]. */
data class PlayerErrorResult(val throwable: Throwable) : ViewResult
