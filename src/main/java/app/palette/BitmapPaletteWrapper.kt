package app.palette

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/**
 * A loaded bitmap with the palette taken from it, the resource that the themed image targets show.
 */
class BitmapPaletteWrapper(val bitmap: Bitmap, val palette: Palette?)
