/*
 * Common view of a playable track: text metadata, conversion to an ExoPlayer MediaItem, an
 * optional source, and a copy bound to a different loader.
 */
package app.media.mapping;

import com.google.android.exoplayer2.MediaItem;

import media.source.DelegatingMediaSource;

import java.util.Optional;

public interface PlayableItem
{
    String getUploader();

    String getThumbnailUrl();

    String getUrl();

    String getSubtitle();

    MediaItem toMediaItem();

    Optional getOptionalSource();

    String getTitle();

    PlayableItem withLoader(DelegatingMediaSource loader);
}
