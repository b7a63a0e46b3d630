package app.image.size

import app.core.DimensionValue

/** A side of [px] pixels. */
data class Pixels(val px: Int) : DimensionValue()
