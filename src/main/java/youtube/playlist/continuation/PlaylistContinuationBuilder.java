/*
 * Mutable staging area for PlaylistContinuation. parameters starts null, so calling build()
 * without setting it yields a message with no parameters field.
 */
package youtube.playlist.continuation;

import com.squareup.wire.Message;

public final class PlaylistContinuationBuilder extends Message.Builder {
    public ContinuationParams parameters;

    public PlaylistContinuationBuilder() {
    }

    @Override
    public final Message build() {
        return new PlaylistContinuation(this.parameters, super.buildUnknownFields());
    }
}
