/*
 * Playable backed by stream info. Title, URL, uploader values and service id come from the
 * AudioTrack2 it holds, while the optional queue and snapshot pass through from construction.
 * withDataSource copies the other three fields with a new data source, which is what getThumbnail
 * maps.
 */
package app.playable;

import avatar.ClientType;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.CompositeMediaSource;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import ps.AudioTrack2;
import text.TextBuilder;

public final class StreamPlayable implements Playable {
    public final Object dataSource;
    public final IndexedList queue;
    public final QueueSnapshot snapshot;
    /**
     * Must be non-null: getStreamInfo uses Optional.of, and the title, URL, uploader and service
     * getters dereference it.
     */
    public final AudioTrack2 streamInfo;

    public StreamPlayable(AudioTrack2 audioTrack2, IndexedList indexedList, QueueSnapshot queueSnapshot, CompositeMediaSource item) {
        this.streamInfo = audioTrack2;
        this.queue = indexedList;
        this.snapshot = queueSnapshot;
        this.dataSource = item;
    }

    @Override
    public final String getDescription() {
        return TextBuilder.describe(this);
    }

    @Override
    public final List getItems() {
        // Always empty; a stream entry exposes its context through getQueue and getSegments
        // instead of through child items.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Optional getQueue() {
        // queue and snapshot may be null at construction, and ofNullable turns that into an empty
        // Optional.
        return Optional.ofNullable(this.queue);
    }

    @Override
    public final Optional getSegments() {
        return Optional.ofNullable(this.snapshot);
    }

    @Override
    public final int getServiceId() {
        return this.streamInfo.serviceId;
    }

    @Override
    public final Optional getStreamInfo() {
        return Optional.of(this.streamInfo);
    }

    @Override
    public final Optional getThumbnail() {
        // A null data source gives an empty Optional before the ClientType mapping runs.
        return Optional.ofNullable(this.dataSource).map(new ClientType(28));
    }

    @Override
    public final String getTitle() {
        return this.streamInfo.name;
    }

    @Override
    public final String getUploaderName() {
        return this.streamInfo.getUploaderName();
    }

    @Override
    public final String getUploaderUrl() {
        return this.streamInfo.getUploaderUrl();
    }

    @Override
    public final String getUrl() {
        return this.streamInfo.url;
    }

    @Override
    public final MediaItem toMediaItem() {
        return TextBuilder.toMediaItem(this);
    }

    @Override
    public final Playable withDataSource(CompositeMediaSource item) {
        // Reuses the same stream info, queue and snapshot objects and replaces only the data
        // source.
        return new StreamPlayable(this.streamInfo, this.queue, this.snapshot, item);
    }
}
