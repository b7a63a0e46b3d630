/*
 * Glide target that adds loaded album art to the media session metadata, then runs a completion
 * callback. Whether loading succeeds or fails, metadata from the shared builder is published and
 * onFinished runs once.
 */
package app.player.audio

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import code.neon.app.musicplayer.service.MusicService
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import android.support.v4.media.MediaMetadataCompat.Builder as ProgressHandler
import strings.StringDecoder

/**
 * Int.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image is loaded unscaled.
 */
class NotificationArtTarget(
    val service: MusicService,
    val artworkCache: ProgressHandler,
    response: Function0<Unit>
) :
    ImageTarget<Any>(Int.MIN_VALUE, Int.MIN_VALUE) {
    val onFinished = response as FunctionReferenceImpl

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The resource is cast to Bitmap, so this target must be used with bitmap loads.
        artworkCache.putBitmap(StringDecoder.decode(-259511991864436L, StringDecoder.table), resource as Bitmap)
        service.mediaSession?.setMetadata(artworkCache.build())
        (onFinished as Function0<*>).invoke()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The metadata is still published, without art, so the session gets the other fields.
        service.mediaSession?.setMetadata(artworkCache.build())
        (onFinished as Function0<*>).invoke()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
