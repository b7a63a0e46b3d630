/*
 * Proto2 enum of sort orders with wire numbers 0 to 3. Its adapter turns wire numbers into
 * constants through fromValue and uses relevance, the constant with number 0, as its default.
 */
package com.lzy.okgo.db;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public enum SortOrder implements WireEnum {
    relevance(0),

    rating(1),

    date(2),

    views(3);

    public static final ProtoAdapter<SortOrder> ADAPTER = new ProtoAdapter_SortOrder();

    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static SortOrder fromValue(int value) {
        // Any number outside 0 to 3 maps to null, which tells the adapter that the number has no
        // constant.
        switch (value) {
            case 0: return relevance;
            case 1: return rating;
            case 2: return date;
            case 3: return views;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_SortOrder extends EnumAdapter<SortOrder> {
        public ProtoAdapter_SortOrder() {
            // relevance is passed as the identity value because it is the constant numbered 0.
            super(SortOrder.class, Syntax.PROTO_2, SortOrder.relevance);
        }

        @Override
        public SortOrder fromValue(int value) {
            return SortOrder.fromValue(value);
        }
    }
}
