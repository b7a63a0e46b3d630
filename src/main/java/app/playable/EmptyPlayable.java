/*
 * Placeholder Playable with no stream, queue, segments or items. Its text getters return decoded
 * constants and its service id is -1. The shared EMPTY instance has no data source; withDataSource
 * returns a new instance that differs only in its data source, which is what getThumbnail maps.
 */
package app.playable;

import avatar.ClientType;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.CompositeMediaSource;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import strings.StringDecoder;
import text.TextBuilder;

public final class EmptyPlayable implements Playable {
    public static final EmptyPlayable EMPTY;
    public final Object source;

    static {
        StringDecoder.preload(-2187990962474100L);
        // Built after StringDecoder.preload and with a null source, so EMPTY.getThumbnail is
        // always empty.
        EMPTY = new EmptyPlayable(null);
    }

    public EmptyPlayable(CompositeMediaSource compositeMediaSource) {
        this.source = compositeMediaSource;
    }

    @Override
    public final String getDescription() {
        return TextBuilder.describe(this);
    }

    @Override
    public final List getItems() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Optional getQueue() {
        return Optional.empty();
    }

    @Override
    public final Optional getSegments() {
        return Optional.empty();
    }

    @Override
    public final int getServiceId() {
        // -1 stands for no service, unlike the ids the other Playable types read from stream info
        // or a policy.
        return -1;
    }

    @Override
    public final Optional getStreamInfo() {
        return Optional.empty();
    }

    @Override
    public final Optional getThumbnail() {
        // ofNullable turns a null source into an empty Optional before the ClientType mapping can
        // run.
        return Optional.ofNullable(this.source).map(new ClientType(28));
    }

    @Override
    public final String getTitle() {
        return StringDecoder.decode(-2187733264436340L, StringDecoder.pool);
    }

    @Override
    public final String getUploaderName() {
        return StringDecoder.decode(-2187887883258996L, StringDecoder.pool);
    }

    @Override
    public final String getUploaderUrl() {
        return StringDecoder.decode(-2187784804043892L, StringDecoder.pool);
    }

    @Override
    public final String getUrl() {
        return StringDecoder.decode(-2187836343651444L, StringDecoder.pool);
    }

    @Override
    public final MediaItem toMediaItem() {
        return TextBuilder.toMediaItem(this);
    }

    @Override
    public final Playable withDataSource(CompositeMediaSource item) {
        // Builds a new instance instead of changing this one, so EMPTY keeps its null source.
        return new EmptyPlayable(item);
    }
}
