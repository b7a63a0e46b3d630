/*
 * A Glide ImageView target that shows the bitmap from a BitmapPaletteWrapper and reports colors to
 * subclass hooks. The constructor overload fixes the mode. An AppCompatImageView argument picks
 * the more specific overload, which reports one int through setColor. Any other ImageView reports
 * a ColorScheme through setColors. Each mode reports defaults when loading starts, then colors
 * taken from the loaded image when the resource is ready.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.palette.graphics.Target
import app.color.ColorScheme
import app.palette.BitmapPaletteWrapper
import app.util.SwatchComparator
import code.neon.app.musicplayer.App
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.rennolix.mp4mp3.videodownloader.R
import java.util.Collections

abstract class ThemedImageTarget : ImageViewTarget<BitmapPaletteWrapper> {

  // 0: reports a ColorScheme, 1: reports a single theme or palette color
  private val kind: Int

  constructor(imageView: ImageView) : super(imageView) {
    kind = 0
  }

  constructor(imageView: AppCompatImageView) : super(imageView) {
    kind = 1
  }

  /**
   * A null resource leaves the current image in place.
   */
  public override fun setResource(resource: BitmapPaletteWrapper?) {
    if (resource != null) {
      view.setImageBitmap(resource.bitmap)
    }
  }

  override fun onLoadStarted(placeholder: Drawable?) {
    when (kind) {
      0 -> {
        super.onLoadStarted(placeholder)
        val colors = ColorScheme(App.instance!!)
        // Fixed placeholder colors are reported while the real scheme is not yet known.
        colors.backgroundColor = -15724528
        colors.primaryTextColor = -6974059
        colors.secondaryTextColor = -8684677
        setColors(colors)
      }
      else -> {
        super.onLoadStarted(placeholder)
        // Single-color mode starts from the theme's colorControlNormal.
        setColor(
          resolveColor(view.context, androidx.appcompat.R.attr.colorControlNormal)
        )
      }
    }
  }

  override fun onResourceReady(resource: BitmapPaletteWrapper, glideAnimation: Transition<in BitmapPaletteWrapper>?) {
    when (kind) {
      0 -> {
        super.onResourceReady(resource, glideAnimation)
        // setColors is passed as the callback, so the scheme from the bitmap arrives when
        // generation finishes, not before this returns.
        ColorScheme(App.instance!!).generateAsync({ setColors(it) }, resource.bitmap)
      }
      else -> {
        super.onResourceReady(resource, glideAnimation)
        val palette = resource.palette
        // colorPrimary stays if the palette is null or has no swatches.
        var paletteColor = resolveColor(view.context, R.attr.colorPrimary)
        if (palette != null) {
          // Swatches are tried in order: vibrant, muted, dark vibrant, dark muted, light vibrant,
          // light muted. If none of these is present, the largest swatch under the comparator is
          // used.
          if (palette.getSwatchForTarget(Target.VIBRANT) != null) {
            paletteColor = palette.getSwatchForTarget(Target.VIBRANT)!!.rgb
          } else if (palette.getSwatchForTarget(Target.MUTED) != null) {
            paletteColor = palette.getSwatchForTarget(Target.MUTED)!!.rgb
          } else if (palette.getSwatchForTarget(Target.DARK_VIBRANT) != null) {
            paletteColor = palette.getSwatchForTarget(Target.DARK_VIBRANT)!!.rgb
          } else if (palette.getSwatchForTarget(Target.DARK_MUTED) != null) {
            paletteColor = palette.getSwatchForTarget(Target.DARK_MUTED)!!.rgb
          } else if (palette.getSwatchForTarget(Target.LIGHT_VIBRANT) != null) {
            paletteColor = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)!!.rgb
          } else if (palette.getSwatchForTarget(Target.LIGHT_MUTED) != null) {
            paletteColor = palette.getSwatchForTarget(Target.LIGHT_MUTED)!!.rgb
          } else if (palette.swatches.isNotEmpty()) {
            // The comparator is created once and then shared through its static instance.
            if (SwatchComparator.instance == null) {
              SwatchComparator.instance = SwatchComparator(18)
            }
            paletteColor = Collections.max(palette.swatches, SwatchComparator.instance).rgb
          }
        }
        setColor(paletteColor)
      }
    }
  }

  // Reads a color attribute from the theme, black if it cannot be read
  private fun resolveColor(context: Context, attr: Int): Int {
    val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
    var color = -16777216
    try {
      // getColor returns 0 when the attribute has no value, and any exception keeps the initial
      // color.
      color = array.getColor(0, 0)
    } catch (e: Exception) {
    }
    return color
  }

  /**
   * Single-color mode calls this hook.
   */
  abstract fun setColor(color: Int)

  /**
   * ColorScheme mode calls this hook at load start and again when the generated scheme arrives.
   */
  abstract fun setColors(colors: ColorScheme)
}
