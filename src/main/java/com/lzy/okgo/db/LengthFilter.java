package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Wire enum of the search length filter: short (under 4 minutes) is 1, long (over 20 minutes) is
 * 2; getValue returns the number written on the wire, and fromValue gives null for any other.
 */
public enum LengthFilter implements WireEnum {
    duration_short(1),
    duration_long(2);

    public static final ProtoAdapter<LengthFilter> ADAPTER = new ProtoAdapter_LengthFilter();
    private final int value;

    LengthFilter(int value) {
        this.value = value;
    }

    public static LengthFilter fromValue(int i) {
        if (i == 1) {
            return duration_short;
        }
        if (i == 2) {
            return duration_long;
        }
        return null;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_LengthFilter extends EnumAdapter<LengthFilter> {
        public ProtoAdapter_LengthFilter() {
            super(LengthFilter.class, Syntax.PROTO_2, null);
        }

        @Override // com.squareup.wire.EnumAdapter
        public LengthFilter fromValue(int i) {
            return LengthFilter.fromValue(i);
        }
    }
}
