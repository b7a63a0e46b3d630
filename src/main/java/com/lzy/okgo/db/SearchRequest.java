/*
 * Immutable proto2 message from sort.proto that carries an optional int64 sort value, a Filters
 * submessage, an Extras submessage, and any unrecognized fields kept as raw bytes. Instances are
 * made through the nested Builder. The adapter's decode fills a Builder tag by tag, and its encode
 * methods write tags 1, 2 and 8 plus the unknown bytes. Equality and the cached hash both include
 * the unknown fields, so two messages that differ only in unrecognized data are not equal.
 * Redaction keeps sorted, redacts both submessages and drops the unknown fields.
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

public final class SearchRequest extends Message<SearchRequest, SearchRequest.Builder> {
    public static final ProtoAdapter<SearchRequest> ADAPTER = new ProtoAdapter_SearchRequest();

    /**
     * The declared default stays separate from the field: decode sets sorted only when tag 1
     * appears, so an absent value reads as null, not 0.
     */
    public static final Long DEFAULT_SORTED = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * The used tags are 1, 2 and 8; decode stores any other tag it meets as an unknown field.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long sorted;

    @WireField(
            tag = 2,
            adapter = "com.lzy.okgo.db.Filters#ADAPTER"
    )
    public final Filters filter;

    @WireField(
            tag = 8,
            adapter = "com.lzy.okgo.db.Extras#ADAPTER"
    )
    public final Extras extras;

    public SearchRequest(Long sorted, Filters filter, Extras extras) {
        // Builds a message with no unknown fields.
        this(sorted, filter, extras, ByteString.EMPTY);
    }

    public SearchRequest(Long sorted, Filters filter, Extras extras, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sorted = sorted;
        this.filter = filter;
        this.extras = extras;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sorted = sorted;
        builder.filter = filter;
        builder.extras = extras;
        // The unknown fields are carried over, so building an unchanged builder gives a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SearchRequest)) return false;
        SearchRequest o = (SearchRequest) other;
        // Internal.equals compares the fields null-safely, so two messages both lacking a field
        // still match on it.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(sorted, o.sorted)
                && Internal.equals(filter, o.filter)
                && Internal.equals(extras, o.extras);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (sorted != null ? sorted.hashCode() : 0);
            result = result * 37 + (filter != null ? filter.hashCode() : 0);
            result = result * 37 + (extras != null ? extras.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first prefix
        // for the type name. For example, sorted=3 alone gives "SearchRequest{sorted=3}", and with
        // no fields set the empty buffer becomes "SearchRequest{}".
        if (sorted != null) builder.append(", sorted=").append(sorted);
        if (filter != null) builder.append(", filter=").append(filter);
        if (extras != null) builder.append(", extras=").append(extras);
        return builder.replace(0, 2, "SearchRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SearchRequest, Builder> {
        public Long sorted;

        public Filters filter;

        public Extras extras;

        public Builder() {
        }

        public Builder sorted(Long sorted) {
            this.sorted = sorted;
            return this;
        }

        public Builder filter(Filters filter) {
            this.filter = filter;
            return this;
        }

        public Builder extras(Extras extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public SearchRequest build() {
            // Includes the unknown bytes gathered through addUnknownFields, for example the ones
            // added by decode.
            return new SearchRequest(sorted, filter, extras, buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SearchRequest extends ProtoAdapter<SearchRequest> {
        public ProtoAdapter_SearchRequest() {
            // Messages are LENGTH_DELIMITED on the wire, and the type URL names the proto type
            // sort.SearchRequest.
            super(FieldEncoding.LENGTH_DELIMITED, SearchRequest.class, "type.googleapis.com/sort.SearchRequest", Syntax.PROTO_2, null, "sort.proto");
        }

        @Override
        public int encodedSize(SearchRequest value) {
            // encodedSizeWithTag yields 0 for a null value, so absent fields add nothing; this sum
            // has to match the byte count that encode writes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.sorted)
                    + Filters.ADAPTER.encodedSizeWithTag(2, value.filter)
                    + Extras.ADAPTER.encodedSizeWithTag(8, value.extras)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SearchRequest value) throws IOException {
            // Fields go out in ascending tag order, followed by the preserved unknown bytes.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sorted);
            Filters.ADAPTER.encodeWithTag(writer, 2, value.filter);
            Extras.ADAPTER.encodeWithTag(writer, 8, value.extras);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ReverseProtoWriter writer, SearchRequest value) throws IOException {
            // The reverse writer fills its buffer from the end, so the steps are mirrored: unknown
            // bytes first, then tags 8, 2 and 1. The final byte order matches the forward encode.
            writer.writeBytes(value.unknownFields());
            Extras.ADAPTER.encodeWithTag(writer, 8, value.extras);
            Filters.ADAPTER.encodeWithTag(writer, 2, value.filter);
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sorted);
        }

        @Override
        public SearchRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; ((tag = reader.nextTag()) != -1);) {
                switch (tag) {
                    // If a tag repeats, each setter overwrites the earlier value, so the last
                    // occurrence wins.
                    case 1: builder.sorted(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.filter(Filters.ADAPTER.decode(reader)); break;
                    case 8: builder.extras(Extras.ADAPTER.decode(reader)); break;
                    default: {
                        // The raw field is kept by the reader and comes back from
                        // endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public SearchRequest redact(SearchRequest value) {
            // sorted is left unchanged; only the submessages are redacted, and a null submessage
            // stays null.
            Builder builder = value.newBuilder();
            if (builder.filter != null) builder.filter = Filters.ADAPTER.redact(builder.filter);
            if (builder.extras != null) builder.extras = Extras.ADAPTER.redact(builder.extras);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
