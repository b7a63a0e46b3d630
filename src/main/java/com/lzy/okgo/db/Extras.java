/*
 * Holds a protobuf message with one optional boolean field, verbatim, on tag 1, plus any unknown
 * fields kept as raw bytes. Instances are built directly or through Builder, and newBuilder copies
 * both parts back into a builder. The nested adapter sizes, encodes and decodes the message in
 * proto2 form. equals and hashCode take the unknown bytes into account as well as verbatim.
 */
package com.lzy.okgo.db;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Extras extends Message<Extras, Extras.Builder> {
    public static final ProtoAdapter<Extras> ADAPTER = new ProtoAdapter_Extras();
    /**
     * Default for an absent field; the constructors do not substitute it, so verbatim can stay
     * null.
     */
    public static final Boolean DEFAULT_VERBATIM = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean verbatim;

    public Extras(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public Extras(Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.verbatim = bool;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.verbatim = this.verbatim;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras extras = (Extras) obj;
        if (!unknownFields().equals(extras.unknownFields()) || !Internal.equals(this.verbatim, extras.verbatim)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a message
        // whose hash really is 0 is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // The unknown-field hash is weighted by 37 before the verbatim hash is added; a null
        // verbatim counts as 0.
        int hashCode = unknownFields().hashCode() * 37;
        Boolean bool = this.verbatim;
        int result = hashCode + (bool != null ? bool.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.verbatim != null) {
            sb.append(", verbatim=");
            sb.append(this.verbatim);
        }
        // Each field is written with a leading ", ", and replacing the first two characters turns
        // that separator into "Extras{". This gives Extras{verbatim=true}, or Extras{} when
        // verbatim is null, because replace clamps the range to the empty buffer.
        StringBuilder replace = sb.replace(0, 2, "Extras{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<Extras, Builder> {
        public Boolean verbatim;

        public Builder verbatim(Boolean bool) {
            this.verbatim = bool;
            return this;
        }

        public Extras build() {
            return new Extras(this.verbatim, buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Extras extends ProtoAdapter<Extras> {
        public ProtoAdapter_Extras() {
            super(FieldEncoding.LENGTH_DELIMITED, Extras.class, "type.googleapis.com/sort.Extras", Syntax.PROTO_2, null, "sort.proto");
        }

        public int encodedSize(Extras extras) {
            // Wire writes nothing for a null field, so a null verbatim adds only the size of the
            // unknown bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, extras.verbatim) + extras.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, Extras extras) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, extras.verbatim);
            protoWriter.writeBytes(extras.unknownFields());
        }

        public void encode(ReverseProtoWriter reverseProtoWriter, Extras extras) throws IOException {
            // The reverse writer emits bytes back to front, so writing unknown fields first places
            // them after tag 1 in the output, matching the forward encode.
            reverseProtoWriter.writeBytes(extras.unknownFields());
            ProtoAdapter.BOOL.encodeWithTag(reverseProtoWriter, 1, extras.verbatim);
        }

        public Extras decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of the message; the collected unknown fields are attached
                // before building.
                if (nextTag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
                    return builder.build();
                } else if (nextTag != 1) {
                    // Unrecognised tags are kept as unknown fields rather than dropped.
                    protoReader.readUnknownField(nextTag);
                } else {
                    builder.verbatim(ProtoAdapter.BOOL.decode(protoReader));
                }
            }
        }

        public Extras redact(Extras extras) {
            // Redaction keeps verbatim and discards every unknown field.
            Builder newBuilder = extras.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
