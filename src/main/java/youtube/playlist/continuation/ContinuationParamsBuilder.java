/*
 * Mutable staging area for ContinuationParams. Each field starts as "", so build() succeeds even
 * when a field is never set, and that field is then left out when encoded.
 */
package youtube.playlist.continuation;

import com.squareup.wire.Message;

public final class ContinuationParamsBuilder extends Message.Builder {
    public String browseId = "";

    public String continuationProperties = "";

    public String playlistId = "";

    public ContinuationParamsBuilder() {
    }

    @Override
    public final ContinuationParams build() {
        return new ContinuationParams(browseId, continuationProperties, playlistId, buildUnknownFields());
    }
}
