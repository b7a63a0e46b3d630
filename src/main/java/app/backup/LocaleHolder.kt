package app.backup

import java.util.concurrent.Callable

/**
 * One share of a CPU blur pass over an image's pixels: mode 1 blurs the [index]th of [parts]
 * bands of rows across, mode 2 that band of columns down, each pixel becoming the mean of those
 * within [radius] of it (edges repeated).
 */
class LocaleHolder(
    private val pixels: IntArray,
    private val width: Int,
    private val height: Int,
    private val radius: Int,
    private val parts: Int,
    private val index: Int,
    private val mode: Int,
) : Callable<Void?> {

    override fun call(): Void? {
        val across = mode == 1
        val lines = if (across) height else width
        val length = if (across) width else height
        val line = IntArray(length)
        for (l in lines * index / parts until lines * (index + 1) / parts) {
            for (p in 0 until length) line[p] = pixels[at(l, p, across)]
            for (p in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                for (k in p - radius..p + radius) {
                    val c = line[k.coerceIn(0, length - 1)]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = 2 * radius + 1
                pixels[at(l, p, across)] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
        return null
    }

    private fun at(line: Int, position: Int, across: Boolean) =
        if (across) line * width + position else position * width + line
}
