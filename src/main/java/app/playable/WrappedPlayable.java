/*
 * Playable that groups a list of children with a RetryPolicy, which supplies its title, URL,
 * uploader and service id. It exposes no stream info, queue or segments. withDataSource keeps the
 * policy and children and swaps in a new media source, which getThumbnail reads.
 */
package app.playable;

import avatar.ClientType;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.BaseMediaSource;

import java.util.List;
import java.util.Optional;

import app.queue.RetryPolicy;
import text.TextBuilder;

public final class WrappedPlayable implements Playable {
    /**
     * getItems returns this list as is, so callers get the same list object held here.
     */
    public final List children;
    public final Object mediaSource;
    public final RetryPolicy source;

    /**
     * withDataSource can pass a CompositeMediaSource here because in ExoPlayer it is a subclass of
     * BaseMediaSource.
     */
    public WrappedPlayable(RetryPolicy retryPolicy, List list, BaseMediaSource baseMediaSource) {
        this.source = retryPolicy;
        this.children = list;
        this.mediaSource = baseMediaSource;
    }

    @Override
    public final String getDescription() {
        return TextBuilder.describe(this);
    }

    @Override
    public final List getItems() {
        return this.children;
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
        // Each text and id getter delegates to the RetryPolicy, so a null source fails on these
        // calls.
        return this.source.getServiceId();
    }

    @Override
    public final Optional getStreamInfo() {
        return Optional.empty();
    }

    @Override
    public final Optional getThumbnail() {
        // A null media source gives an empty Optional before the ClientType mapping runs.
        return Optional.ofNullable(this.mediaSource).map(new ClientType(28));
    }

    @Override
    public final String getTitle() {
        return this.source.getTitle();
    }

    @Override
    public final String getUploaderName() {
        return this.source.getUploaderName();
    }

    @Override
    public final String getUploaderUrl() {
        return this.source.getUploaderUrl();
    }

    @Override
    public final String getUrl() {
        return this.source.getUrl();
    }

    @Override
    public final MediaItem toMediaItem() {
        return TextBuilder.toMediaItem(this);
    }

    @Override
    public final Playable withDataSource(CompositeMediaSource item) {
        return new WrappedPlayable(this.source, this.children, item);
    }
}
