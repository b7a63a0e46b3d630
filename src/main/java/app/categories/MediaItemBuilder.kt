/*
 * Collects media item fields into a holder object and flag bits, then turns them into a MediaItem.
 * The setters write into the holder's primary, secondary, tertiary and manager fields.
 * buildMediaId checks an extra string, joins it with the id and stores the result as the media id.
 * build reads those fields, plus store and reporter, into a MediaDescriptionCompat and wraps it
 * with the flags. It then clears both, so each instance yields one item.
 */
package app.categories

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import ai.ObserverRegistry
import strings.StringDecoder

class MediaItemBuilder(val context: Context) {

    companion object {
        init {
            StringDecoder.c(-80880007056500L)
            StringDecoder.c(-81073280584820L)
            StringDecoder.c(-81288028949620L)
        }
    }

    /**
     * Set to null by build, so afterwards every setter does nothing and a second build fails on
     * the non-null assertion.
     */
    var builder: ObserverRegistry? = ObserverRegistry(0)
    /**
     * Bit 1 marks the item browsable and bit 2 playable, matching the MediaItem flag values, so
     * calling both methods gives 3.
     */
    var flags = 0

    fun markBrowsable() {
        flags = flags or 1
    }

    fun markPlayable() {
        flags = flags or 2
    }

    fun buildMediaId(id: Long, extra: String?) {
        val str = id.toString()
        val parts = arrayOf(extra)
        val build = StringBuilder()
        var i = 0
        for (part in parts) {
            // Rejects an extra that contains either of two decoded substrings, with a message
            // built from the offending value. A null extra passes and is appended as the text
            // null.
            require(
                !(part?.contains(
                    StringDecoder.b(
                        -331585838058612L,
                        StringDecoder.b
                    )
                ) == true || part?.contains(
                    StringDecoder.b(
                        -331611607862388L,
                        StringDecoder.b
                    )
                ) == true)
            ) { StringDecoder.b(-331349614857332L, StringDecoder.b) + parts[i] }
            build.append(parts[i])
            // With the single element built above, i is 0 and size - 1 is 0, so no separator is
            // added here.
            if (i < parts.size - 1) build.append(
                StringDecoder.b(
                    -331431219235956L,
                    StringDecoder.b
                )
            )
            i++
        }
        if (str != null) {
            // The id text follows a decoded separator, so the stored media id is the extra, then
            // the separator, then the id.
            build.append(
                StringDecoder.b(
                    -331456989039732L,
                    StringDecoder.b
                )
            ).append(str)
        }
        setMediaId(build.toString())
    }

    fun setTitle(title: String) {
        builder?.let { descriptionBuilder ->
            descriptionBuilder.secondary = title
        }
    }

    /**
     * The parameter is a drawable resource id, which is rendered to a bitmap. If the drawable is
     * missing, null is stored.
     */
    fun setIcon(uri: Int) {
        builder?.let { descriptionBuilder ->
            descriptionBuilder.manager = ResourcesCompat.getDrawable(
                context.resources,
                uri,
                context.theme
            )?.toBitmap()
        }
    }

    fun setMediaId(mediaId: String) {
        builder?.let { descriptionBuilder ->
            descriptionBuilder.primary = mediaId
        }
    }

    fun setSubtitle(subtitle: String) {
        builder?.let { uriBuilder ->
            uriBuilder.tertiary = subtitle
        }
    }

    fun build(): MediaItem {
        val desc = builder!!
        val build = MediaDescriptionCompat.Builder()
            .setMediaId(desc.primary as String?).setTitle(desc.secondary as
            String?).setSubtitle(desc.tertiary as String?)
            .setDescription(null).setIconBitmap(desc.manager as Bitmap?)
            .setIconUri(desc.store as Uri?)
            .setExtras(desc.reporter as Bundle?).setMediaUri(null).build()

        val flags = flags
        val build1 = MediaItem(build, flags)
        builder = null
        this.flags = 0
        return build1
    }
}
