/*
 * Each call passes a fresh default BitmapFactory.Options to the decoder and returns whatever the
 * decoder returns.
 */
package app.cache

import android.graphics.BitmapFactory

class OptionsFactory(private val decoder: BitmapDecoder) : () -> Any? {

  override fun invoke(): Any? = decoder.decode(BitmapFactory.Options())
}
