/*
 * Converts ContinuationParams to and from protobuf bytes through Wire. decode reads tagged fields
 * into a ContinuationParamsBuilder, the two encode methods write the same bytes forward or in
 * reverse, and encodedSize predicts the forward length. Fields equal to "" are omitted on output
 * and come back as the builder's "" defaults on input, so an empty string round-trips as an absent
 * field. Bytes under unrecognised tags are kept as unknown fields and written back after the known
 * ones.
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

public final class ContinuationParamsAdapter extends ProtoAdapter {
    public ContinuationParamsAdapter(FieldEncoding fieldEncoding, Class cls, String str, Syntax syntax, Object obj, String str2) {
        super(fieldEncoding, cls, str, syntax, obj, str2);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ContinuationParamsBuilder continuationParamsBuilder = new ContinuationParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // Reads until nextTag returns -1 at the end of this message. A tag seen twice keeps
            // its last value, and any tag other than 2, 3 or 35 is copied into the reader's
            // unknown-field buffer rather than dropped.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 2) {
                if (nextTag != 3) {
                    if (nextTag != 35) {
                        protoReader.readUnknownField(nextTag);
                    } else {
                        continuationParamsBuilder.playlistId = (String) ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    continuationParamsBuilder.continuationProperties = (String) ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                continuationParamsBuilder.browseId = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
        // Must follow the loop with the token from beginMessage; it closes the message and returns
        // the bytes collected by readUnknownField.
        continuationParamsBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
        return continuationParamsBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ContinuationParams continuationParams = (ContinuationParams) obj;
        // An empty string is the proto3 default, so it is not written at all. Fields are written
        // in tag order 2, 3, 35.
        if (!Objects.equals(continuationParams.browseId, "")) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, continuationParams.browseId);
        }
        if (!Objects.equals(continuationParams.continuationProperties, "")) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, continuationParams.continuationProperties);
        }
        if (!Objects.equals(continuationParams.playlistId, "")) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 35, continuationParams.playlistId);
        }
        protoWriter.writeBytes(continuationParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ContinuationParams continuationParams = (ContinuationParams) obj;
        // Must add up to exactly what encode writes. For example, playlistId "x" costs 4 bytes:
        // the key (35 << 3 | 2 = 282) needs a 2-byte varint, followed by 1 length byte and 1 data
        // byte.
        int encodedSizeWithTag = !Objects.equals(continuationParams.browseId, "") ? ProtoAdapter.STRING.encodedSizeWithTag(2, continuationParams.browseId) + 0 : 0;
        if (!Objects.equals(continuationParams.continuationProperties, "")) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(3, continuationParams.continuationProperties);
        }
        if (!Objects.equals(continuationParams.playlistId, "")) {
            encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(35, continuationParams.playlistId);
        }
        return continuationParams.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public final Object redact(Object obj) {
        ContinuationParamsBuilder newBuilder = ((ContinuationParams) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final void encode(ReverseProtoWriter reverseProtoWriter, Object obj) throws IOException {
        ContinuationParams continuationParams = (ContinuationParams) obj;
        // ReverseProtoWriter builds output from the end backwards, so unknown fields are written
        // first here and tags run 35, 3, 2. The final layout is tags 2, 3, 35 followed by unknown
        // fields, matching the forward encode.
        reverseProtoWriter.writeBytes(continuationParams.unknownFields());
        if (!Objects.equals(continuationParams.playlistId, "")) {
            ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 35, continuationParams.playlistId);
        }
        if (!Objects.equals(continuationParams.continuationProperties, "")) {
            ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 3, continuationParams.continuationProperties);
        }
        if (!Objects.equals(continuationParams.browseId, "")) {
            ProtoAdapter.STRING.encodeWithTag(reverseProtoWriter, 2, continuationParams.browseId);
        }
    }
}
