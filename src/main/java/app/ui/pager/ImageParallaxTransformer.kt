/*
 * Page transformer that shifts a page's image against its position, scaled by parallaxFactor, and
 * resets the page's scale while its position lies strictly between -1 and 1.
 */
package app.ui.pager

import android.view.View
import app.pager.PageTransformer
import com.rennolix.mp4mp3.videodownloader.R

class ImageParallaxTransformer : PageTransformer {

    var parallaxFactor = 0f

    override fun transformPage(view: View, position: Float) {
        val image = view.findViewById<View>(R.id.player_image) ?: return

        if (position > -1 && position < 1) {
            image.translationX = -(position * image.width * parallaxFactor)
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }
}
