/*
 * Defines eleven Wire enum flags, from live on 0 to purchased on 10, each storing its wire number
 * for getValue. fromValue switches on the number to return the matching constant. The nested
 * adapter uses fromValue to decode and takes live as its identity value.
 */
package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum Features implements WireEnum {
    live(0),
    is_4k(1),
    is_hd(2),
    subtitles(3),
    ccommons(4),
    is_360(5),
    is_vr180(6),
    is_3d(7),
    is_hdr(8),
    location(9),
    purchased(10);
    
    public static final ProtoAdapter<Features> ADAPTER = new ProtoAdapter_Features();
    private final int value;

    Features(int value) {
        this.value = value;
    }

    public static Features fromValue(int i) {
        // Numbers outside 0 to 10, for example 11 or -1, return null instead of throwing.
        switch (i) {
            case 0:
                return live;
            case 1:
                return is_4k;
            case 2:
                return is_hd;
            case 3:
                return subtitles;
            case 4:
                return ccommons;
            case 5:
                return is_360;
            case 6:
                return is_vr180;
            case 7:
                return is_3d;
            case 8:
                return is_hdr;
            case 9:
                return location;
            case 10:
                return purchased;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_Features extends EnumAdapter<Features> {
        public ProtoAdapter_Features() {
            // live, the constant numbered 0, is passed as the identity value.
            super(Features.class, Syntax.PROTO_2, live);
        }

        @Override // com.squareup.wire.EnumAdapter
        public Features fromValue(int i) {
            return Features.fromValue(i);
        }
    }
}
