package app.image.size

import app.core.DimensionValue

/** A side that follows the image's own size. */
object UnitInSpace : DimensionValue()
