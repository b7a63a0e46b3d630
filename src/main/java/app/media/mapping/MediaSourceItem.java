/*
 * Adapts either a queue entry or an audio track to PlayableItem, with the kind choosing how source
 * and extra are read. Kind 0 means source is a QueueItem and extra a List, and any other kind
 * means an AudioTrack2 with an IndexedList. Title, uploader, URL and thumbnail come from the
 * source, while subtitle and MediaItem building go through MediaUtils with this item. withLoader
 * returns a new item that keeps source and extra and swaps in the loader as its media source.
 */
package app.media.mapping;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;

import app.text.MediaUtils;

import queue.QueueItem;

import media.source.DelegatingMediaSource;

import ps.AudioTrack2;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

public final class MediaSourceItem
        implements PlayableItem
{
    public final int kind;
    public final Object extra;
    public final Serializable source;
    public final Object mediaSource;

    public MediaSourceItem(Serializable source, Object extra, BaseMediaSource mediaSource, int kind)
    {
        this.kind  = kind;
        this.source = source;
        this.extra = extra;
        this.mediaSource = mediaSource;
    }

    @Override
    public String getUploader()
    {
        return switch (kind)
        {
            case 0 -> ((QueueItem) source).uploader;
            default -> ((AudioTrack2) source).getUploader();
        };
    }

    @Override
    public String getThumbnailUrl()
    {
        return switch (kind)
        {
            case 0 -> ((QueueItem) source).thumbnailUrl;
            default -> ((AudioTrack2) source).getThumbnailUrl();
        };
    }

    @Override
    public String getUrl()
    {
        return switch (kind)
        {
            case 0 -> ((QueueItem) source).url;
            default -> ((AudioTrack2) source).url;
        };
    }

    @Override
    public String getSubtitle()
    {
        return switch (kind)
        {
            default -> MediaUtils.createUniqueTrackId(this);
        };
    }

    @Override
    public MediaItem toMediaItem()
    {
        return switch (kind)
        {
            default -> MediaUtils.toMediaItem((PlayableItem) this);
        };
    }

    @Override
    public Optional getOptionalSource()
    {
        return switch (kind)
        {
            // Empty when no media source is held; otherwise it holds the source cast to
            // SessionAwareSource by MappingFunction kind 0.
            default -> Optional.ofNullable(mediaSource).map(new MappingFunction(0));
        };
    }

    @Override
    public String getTitle()
    {
        return switch (kind)
        {
            case 0 -> ((QueueItem) source).title;
            default -> ((AudioTrack2) source).name;
        };
    }

    @Override
    public PlayableItem withLoader(DelegatingMediaSource loader)
    {
        return switch (kind)
        {
            // The casts re-check the kind's pairing, so a kind 0 item whose source is not a
            // QueueItem throws here.
            case 0 -> new MediaSourceItem((QueueItem) source, (List) extra, loader, 0);
            // Any non-zero kind becomes 1 in the copy.
            default -> new MediaSourceItem((AudioTrack2) source, (IndexedList) extra, loader, 1);
        };
    }
}
