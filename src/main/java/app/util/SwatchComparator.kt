package app.util

import androidx.palette.graphics.Palette

/**
 * Orders palette swatches by population, so the most frequent colour of an image is the largest.
 * [kind] is the comparator's kind as its callers pass it.
 */
class SwatchComparator(kind: Int) : Comparator<Palette.Swatch> {
    override fun compare(first: Palette.Swatch, second: Palette.Swatch): Int =
        first.population.compareTo(second.population)

    companion object {
        var instance: SwatchComparator? = null
    }
}
