package com.lzy.okgo.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The search filter parameters: a sort order, the filters and the extras encode to protobuf bytes
 * under their wire numbers, unset fields left out, and decode back through the Wire adapters.
 */
public class SearchRequestTest {

    @Test
    public void encodesTheSelectedFiltersUnderTheirWireNumbers() throws Exception {
        Filters filters = new Filters.Builder().type((long) TypeFilter.video.getValue()).is_hd(Boolean.TRUE)
                .is_4k(Boolean.TRUE).build();
        SearchRequest request = new SearchRequest.Builder().sorted((long) SortOrder.values()[1].getValue())
                .filter(filters).extras(new Extras.Builder().verbatim(Boolean.TRUE).build()).build();

        byte[] bytes = SearchRequest.ADAPTER.encode(request);

        // sorted (1), filter (2) holding type (2), is_hd (4), is_4k (14), extras (8) holding verbatim (1)
        byte[] expected = {0x08, (byte) SortOrder.values()[1].getValue(), 0x12, 0x06, 0x10,
                (byte) TypeFilter.video.getValue(), 0x20, 0x01, 0x70, 0x01, 0x42, 0x02, 0x08, 0x01};
        assertArrayEquals(expected, bytes);
        assertEquals(bytes.length, SearchRequest.ADAPTER.encodedSize(request));
        assertEquals(request, SearchRequest.ADAPTER.decode(bytes));
    }
}
