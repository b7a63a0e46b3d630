package com.quatavo.models

import androidx.annotation.DrawableRes

/** A one-off effect that the pager shows on its current page. */
interface PageEffect

/** Animates the drawable [drawableRes] over the page. */
data class AnimationEffect(@DrawableRes val drawableRes: Int) : PageEffect
