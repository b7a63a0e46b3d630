/*
 * Converts PlaylistContinuation to and from protobuf bytes, handing its one known field, tag
 * 80226972, to ContinuationParams.ADAPTER as a nested length-delimited message. A null parameters
 * field is neither written nor counted, and decoding leaves it null when the tag is absent.
 * Unrecognised tags are carried through as unknown bytes, and redact strips them at both the outer
 * and the nested level.
 */
package youtube.playlist.continuation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.util.Objects;

public final class PlaylistContinuationAdapter extends ProtoAdapter {
    public PlaylistContinuationAdapter(FieldEncoding fieldEncoding, Class cls, String str, Syntax syntax, Object obj, String str2) {
        super(fieldEncoding, cls, str, syntax, obj, str2);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PlaylistContinuationBuilder playlistContinuationBuilder = new PlaylistContinuationBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 80226972) {
                protoReader.readUnknownField(nextTag);
            } else {
                playlistContinuationBuilder.parameters = (ContinuationParams) ContinuationParams.ADAPTER.decode(protoReader);
            }
        }
        playlistContinuationBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
        // Builds the message directly from the builder's state, with the same result as calling
        // build().
        return new PlaylistContinuation(playlistContinuationBuilder.parameters, playlistContinuationBuilder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PlaylistContinuation playlistContinuation = (PlaylistContinuation) obj;
        if (!Objects.equals(playlistContinuation.parameters, null)) {
            ContinuationParams.ADAPTER.encodeWithTag(protoWriter, 80226972, playlistContinuation.parameters);
        }
        protoWriter.writeBytes(playlistContinuation.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PlaylistContinuation playlistContinuation = (PlaylistContinuation) obj;
        // The key for tag 80226972 with the length-delimited wire type is 641815778, which needs a
        // 5-byte varint. A present parameters field therefore costs 5 bytes, plus its length
        // prefix, plus the nested size.
        return (!Objects.equals(playlistContinuation.parameters, null) ? ContinuationParams.ADAPTER.encodedSizeWithTag(80226972, playlistContinuation.parameters) : 0) + playlistContinuation.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        PlaylistContinuation playlistContinuation = (PlaylistContinuation) obj;
        // getClass() throws NullPointerException for a null argument before any builder is made.
        playlistContinuation.getClass();
        PlaylistContinuationBuilder playlistContinuationBuilder = new PlaylistContinuationBuilder();
        playlistContinuationBuilder.parameters = playlistContinuation.parameters;
        playlistContinuationBuilder.addUnknownFields(playlistContinuation.unknownFields());
        ContinuationParams continuationParams = playlistContinuationBuilder.parameters;
        if (continuationParams != null) {
            // Redacts the nested message too, which removes its unknown fields while keeping its
            // three strings.
            playlistContinuationBuilder.parameters = (ContinuationParams) ((ProtoAdapter) ContinuationParams.ADAPTER).redact(continuationParams);
        }
        playlistContinuationBuilder.clearUnknownFields();
        return new PlaylistContinuation(playlistContinuationBuilder.parameters, playlistContinuationBuilder.buildUnknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        PlaylistContinuation playlistContinuation = (PlaylistContinuation) obj;
        // Written back to front: unknown bytes first and the nested message last. The output
        // therefore puts parameters before the unknown fields, as the forward encode does.
        reverseProtoWriter.writeBytes(playlistContinuation.unknownFields());
        if (!Objects.equals(playlistContinuation.parameters, null)) {
            ContinuationParams.ADAPTER.encodeWithTag(reverseProtoWriter, 80226972, playlistContinuation.parameters);
        }
    }
}
