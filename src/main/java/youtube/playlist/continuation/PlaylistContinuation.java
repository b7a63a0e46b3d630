/*
 * Wraps one ContinuationParams message as field 80226972 of an outer proto3 message, with
 * PlaylistContinuationAdapter handling its bytes and PlaylistContinuationBuilder its construction.
 * Unlike the inner message's strings, the field here may be null, meaning the outer message
 * carries no parameters.
 */
package youtube.playlist.continuation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PlaylistContinuation extends Message {
    private static final long serialVersionUID = 0;

    @WireField(adapter = "org.schabi.newpipe.extractor.services.youtube.protos.playlist.ContinuationParams#ADAPTER", label = WireField.Label.OMIT_IDENTITY, tag = 80226972)
    public final ContinuationParams parameters;
    public static final PlaylistContinuationAdapter ADAPTER = new PlaylistContinuationAdapter(FieldEncoding.LENGTH_DELIMITED, PlaylistContinuation.class, "type.googleapis.com/youtube.playlists.PlaylistContinuation", Syntax.PROTO_3, null, "youtube/playlist/playlist_continuation_schema.proto");

    /**
     * There is no null check here: a null continuationParams is stored as it is, and the adapter
     * then writes no field for it.
     */
    public PlaylistContinuation(ContinuationParams continuationParams, ByteString byteString) {
        super(ADAPTER, byteString);
        this.parameters = continuationParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlaylistContinuation)) {
            return false;
        }
        PlaylistContinuation playlistContinuation = (PlaylistContinuation) obj;
        return unknownFields().equals(playlistContinuation.unknownFields()) && Internal.equals(this.parameters, playlistContinuation.parameters);
    }

    @Override
    public final int hashCode() {
        // Caches the hash in the inherited field and recomputes it whenever the stored value is 0.
        // The result is unknownFields().hashCode() * 37 plus the parameters hash, or plus 0 when
        // parameters is null.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.parameters != null ? this.parameters.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final Message.Builder newBuilder() {
        PlaylistContinuationBuilder playlistContinuationBuilder = new PlaylistContinuationBuilder();
        playlistContinuationBuilder.parameters = this.parameters;
        playlistContinuationBuilder.addUnknownFields(unknownFields());
        return playlistContinuationBuilder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.parameters != null) {
            sb.append(", parameters=" + this.parameters);
        }
        // With parameters null the builder is empty, and replacing the clamped empty range just
        // inserts, giving PlaylistContinuation{}. Otherwise the leading ", " is replaced by the
        // class name.
        return sb.replace(0, 2, "PlaylistContinuation{").append('}').toString();
    }
}
