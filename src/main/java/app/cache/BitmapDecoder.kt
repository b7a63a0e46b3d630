package app.cache

import android.graphics.BitmapFactory

/**
 * Decodes an image with the options that it is handed; [OptionsFactory] hands each call fresh ones.
 */
fun interface BitmapDecoder {
  fun decode(options: BitmapFactory.Options): Any?
}
