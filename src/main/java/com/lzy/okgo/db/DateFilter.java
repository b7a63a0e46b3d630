/*
 * Maps the wire integers 1 through 5 to hour, day, week, month and year so the Wire library can
 * encode this enum in protobuf messages. Each constant stores its number, which getValue returns,
 * and the static fromValue reverses that mapping. The nested adapter delegates to fromValue when
 * decoding.
 */
package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum DateFilter implements WireEnum {
    hour(1),
    day(2),
    week(3),
    month(4),
    year(5);
    
    public static final ProtoAdapter<DateFilter> ADAPTER = new ProtoAdapter_DateFilter();
    private final int value;

    DateFilter(int value) {
        this.value = value;
    }

    /**
     * Any number outside 1 to 5, such as 0 or 6, yields null rather than throwing.
     */
    public static DateFilter fromValue(int i) {
        if (i == 1) {
            return hour;
        }
        if (i == 2) {
            return day;
        }
        if (i == 3) {
            return week;
        }
        if (i == 4) {
            return month;
        }
        if (i != 5) {
            return null;
        }
        return year;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_DateFilter extends EnumAdapter<DateFilter> {
        public ProtoAdapter_DateFilter() {
            super(DateFilter.class, Syntax.PROTO_2, null);
        }

        @Override // com.squareup.wire.EnumAdapter
        public DateFilter fromValue(int i) {
            return DateFilter.fromValue(i);
        }
    }
}
