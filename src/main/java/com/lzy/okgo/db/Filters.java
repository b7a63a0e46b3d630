package com.lzy.okgo.db;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Arrays;

import okio.ByteString;

/**
 * Wire-style protobuf message for the proto2 type sort.Filters that SearchRequest carries at tag 2:
 * the upload date, type and length filters as numbers and each feature as an optional boolean.
 * Fields not set stay null and are not written.
 */
public final class Filters extends Message<Filters, Filters.Builder> {
    public static final ProtoAdapter<Filters> ADAPTER = new ProtoAdapter_Filters();
    private static final long serialVersionUID = 0L;

    /** Wire numbers of the boolean fields, in the order of {@link #flags()}. */
    static final int[] FLAG_TAGS = {4, 5, 6, 7, 8, 9, 14, 15, 23, 25, 26};

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long date;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long length;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_hd;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean subtitles;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean ccommons;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_3d;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean live;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean purchased;
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_4k;
    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_360;
    @WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean location;
    @WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_hdr;
    @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_vr180;

    public Filters(Builder b, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        date = b.date;
        type = b.type;
        length = b.length;
        is_hd = b.is_hd;
        subtitles = b.subtitles;
        ccommons = b.ccommons;
        is_3d = b.is_3d;
        live = b.live;
        purchased = b.purchased;
        is_4k = b.is_4k;
        is_360 = b.is_360;
        location = b.location;
        is_hdr = b.is_hdr;
        is_vr180 = b.is_vr180;
    }

    /** The boolean fields in the order of {@link #FLAG_TAGS}. */
    Boolean[] flags() {
        return new Boolean[]{is_hd, subtitles, ccommons, is_3d, live, purchased, is_4k, is_360, location, is_hdr, is_vr180};
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.date = date;
        builder.type = type;
        builder.length = length;
        Boolean[] flags = flags();
        for (int i = 0; i < flags.length; i++) builder.flag(FLAG_TAGS[i], flags[i]);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Filters)) return false;
        Filters o = (Filters) other;
        return unknownFields().equals(o.unknownFields())
                && Arrays.equals(new Object[]{date, type, length}, new Object[]{o.date, o.type, o.length})
                && Arrays.equals(flags(), o.flags());
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + Arrays.hashCode(new Object[]{date, type, length}) * 37
                    + Arrays.hashCode(flags());
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Filters, Builder> {
        public Long date;
        public Long type;
        public Long length;
        public Boolean is_hd, subtitles, ccommons, is_3d, live, purchased, is_4k, is_360, location, is_hdr, is_vr180;

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        public Builder type(Long type) {
            this.type = type;
            return this;
        }

        public Builder length(Long length) {
            this.length = length;
            return this;
        }

        public Builder is_hd(Boolean v) { is_hd = v; return this; }
        public Builder subtitles(Boolean v) { subtitles = v; return this; }
        public Builder ccommons(Boolean v) { ccommons = v; return this; }
        public Builder is_3d(Boolean v) { is_3d = v; return this; }
        public Builder live(Boolean v) { live = v; return this; }
        public Builder purchased(Boolean v) { purchased = v; return this; }
        public Builder is_4k(Boolean v) { is_4k = v; return this; }
        public Builder is_360(Boolean v) { is_360 = v; return this; }
        public Builder location(Boolean v) { location = v; return this; }
        public Builder is_hdr(Boolean v) { is_hdr = v; return this; }
        public Builder is_vr180(Boolean v) { is_vr180 = v; return this; }

        /** Sets the boolean field with the given wire number, one of {@link #FLAG_TAGS}. */
        void flag(int tag, Boolean v) {
            switch (tag) {
                case 4: is_hd = v; break;
                case 5: subtitles = v; break;
                case 6: ccommons = v; break;
                case 7: is_3d = v; break;
                case 8: live = v; break;
                case 9: purchased = v; break;
                case 14: is_4k = v; break;
                case 15: is_360 = v; break;
                case 23: location = v; break;
                case 25: is_hdr = v; break;
                case 26: is_vr180 = v; break;
            }
        }

        @Override
        public Filters build() {
            return new Filters(this, buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Filters extends ProtoAdapter<Filters> {
        public ProtoAdapter_Filters() {
            super(FieldEncoding.LENGTH_DELIMITED, Filters.class, "type.googleapis.com/sort.Filters", Syntax.PROTO_2, null, "sort.proto");
        }

        @Override
        public int encodedSize(Filters value) {
            int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.date)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.length);
            Boolean[] flags = value.flags();
            for (int i = 0; i < flags.length; i++) size += ProtoAdapter.BOOL.encodedSizeWithTag(FLAG_TAGS[i], flags[i]);
            return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Filters value) throws IOException {
            // Fields go in ascending tag order, unknown fields last.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.date);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.length);
            Boolean[] flags = value.flags();
            for (int i = 0; i < flags.length; i++) ProtoAdapter.BOOL.encodeWithTag(writer, FLAG_TAGS[i], flags[i]);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Filters decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.date(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.type(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.length(ProtoAdapter.INT64.decode(reader)); break;
                    default:
                        if (Arrays.binarySearch(FLAG_TAGS, tag) >= 0) builder.flag(tag, ProtoAdapter.BOOL.decode(reader));
                        else reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Filters redact(Filters value) {
            // Every field is a scalar and is kept; only unknown bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
