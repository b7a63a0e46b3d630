/*
 * Holds the three string fields of a proto3 message, under field tags 2, 3 and 35, as an immutable
 * Wire message. Instances come from ContinuationParamsBuilder.build(), or from
 * ContinuationParamsAdapter.decode, which fills a builder and then builds it. newBuilder copies an
 * instance back into a builder for edits. The shared ADAPTER is created once in the static block;
 * each instance hands it to its Message superclass, and it encodes and decodes the message.
 */
package youtube.playlist.continuation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ContinuationParams extends Message {
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 2)
    public final String browseId;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 3)
    public final String continuationProperties;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, tag = 35)
    public final String playlistId;
    public static final ContinuationParamsAdapter ADAPTER;

    /**
     * Rejects a null for any of the three strings with IllegalArgumentException, so every instance
     * holds non-null fields. Empty strings are accepted, and the adapter leaves them out when
     * encoding. The last argument carries the bytes of fields the adapter did not recognise.
     */
    public ContinuationParams(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        if (str == null) {
            throw new IllegalArgumentException("browseId == null");
        }
        this.browseId = str;
        if (str2 == null) {
            throw new IllegalArgumentException("continuationProperties == null");
        }
        this.continuationProperties = str2;
        if (str3 == null) {
            throw new IllegalArgumentException("playlistId == null");
        }
        this.playlistId = str3;
    }

    @Override
    public final ContinuationParamsBuilder newBuilder() {
        ContinuationParamsBuilder continuationParamsBuilder = new ContinuationParamsBuilder();
        continuationParamsBuilder.browseId = this.browseId;
        continuationParamsBuilder.continuationProperties = this.continuationProperties;
        continuationParamsBuilder.playlistId = this.playlistId;
        continuationParamsBuilder.addUnknownFields(unknownFields());
        return continuationParamsBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContinuationParams)) {
            return false;
        }
        ContinuationParams continuationParams = (ContinuationParams) obj;
        // Unknown fields take part in equality, so two messages with the same strings but
        // different unrecognised bytes are not equal.
        return unknownFields().equals(continuationParams.unknownFields()) && Internal.equals(this.browseId, continuationParams.browseId) && Internal.equals(this.continuationProperties, continuationParams.continuationProperties) && Internal.equals(this.playlistId, continuationParams.playlistId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really is 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds each part in with the multiplier 37. With unknown-field hash U and field hashes a,
        // b, c the result is ((U*37+a)*37+b)*37+c, and int overflow simply wraps.
        int hashCode = (unknownFields().hashCode() * 37) + (this.browseId != null ? this.browseId.hashCode() : 0);
        int hashCode2 = (hashCode * 37) + (this.continuationProperties != null ? this.continuationProperties.hashCode() : 0);
        int hashCode3 = (hashCode2 * 37) + (this.playlistId != null ? this.playlistId.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.browseId != null) {
            sb.append(", browseId=");
            sb.append(Internal.sanitize(this.browseId));
        }
        if (this.continuationProperties != null) {
            sb.append(", continuationProperties=");
            sb.append(Internal.sanitize(this.continuationProperties));
        }
        if (this.playlistId != null) {
            sb.append(", playlistId=");
            sb.append(Internal.sanitize(this.playlistId));
        }
        // Each part was appended with a leading ", ", and this replace swaps those first two
        // characters for the class name and an opening brace. Since the constructor forbids nulls,
        // all three parts are always present.
        return sb.replace(0, 2, "ContinuationParams{").append('}').toString();
    }

    static {
        // Runs during class initialisation, before any constructor can run, which matters because
        // every constructor passes ADAPTER to the superclass. The arguments mark the message as
        // length-delimited proto3 and name its schema file.
        ContinuationParamsAdapter continuationParamsAdapter = new ContinuationParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ContinuationParams.class, "type.googleapis.com/youtube.playlists.ContinuationParams", Syntax.PROTO_3, null, "youtube/playlist/playlist_continuation_schema.proto");
        ADAPTER = continuationParamsAdapter;
    }
}
