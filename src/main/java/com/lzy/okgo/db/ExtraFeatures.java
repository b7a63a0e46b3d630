/*
 * Defines a one-constant Wire enum in which verbatim carries wire number 0. fromValue maps 0 back
 * to verbatim, and the nested adapter calls it while decoding.
 */
package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum ExtraFeatures implements WireEnum {
    verbatim(0);
    
    public static final ProtoAdapter<ExtraFeatures> ADAPTER = new ProtoAdapter_ExtraFeatures();
    private final int value;

    ExtraFeatures(int value) {
        this.value = value;
    }

    public static ExtraFeatures fromValue(int i) {
        // Only 0 is recognised; every other number, negative ones included, returns null.
        if (i != 0) {
            return null;
        }
        return verbatim;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_ExtraFeatures extends EnumAdapter<ExtraFeatures> {
        public ProtoAdapter_ExtraFeatures() {
            // Unlike DateFilter, this adapter is given a non-null identity value, verbatim.
            super(ExtraFeatures.class, Syntax.PROTO_2, verbatim);
        }

        @Override // com.squareup.wire.EnumAdapter
        public ExtraFeatures fromValue(int i) {
            return ExtraFeatures.fromValue(i);
        }
    }
}
