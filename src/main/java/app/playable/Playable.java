/*
 * Common view of a playable entry. It offers text and URL getters, optional parts wrapped in
 * Optional, conversion to a MediaItem, and withDataSource, which returns a copy bound to a new
 * media source.
 */
package app.playable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.CompositeMediaSource;

import java.util.List;
import java.util.Optional;


public interface Playable {
    String getDescription();

    List getItems();

    Optional getQueue();

    Optional getSegments();

    int getServiceId();

    Optional getStreamInfo();

    Optional getThumbnail();

    String getTitle();

    String getUploaderName();

    String getUploaderUrl();

    String getUrl();

    MediaItem toMediaItem();

    Playable withDataSource(CompositeMediaSource item);
}
