package mediasource;

import com.google.android.exoplayer2.source.CompositeMediaSource;

/**
 * The data source a {@link app.playable.Playable} is played from; a playable holds it and hands it on.
 * It is the media source that the playables' constructors take.
 */
public abstract class Item extends CompositeMediaSource<Object> {
}
