/*
 * Fills the inherited entries set by splitting WebCacheLoader.TEMP_NAME on a separator taken from
 * StringDecoder. The mode is passed through to CacheStore.
 */
package app.jsbridge;

import java.util.Arrays;
import java.util.HashSet;

import app.resolver.CacheStore;
import app.util.AppConfig;
import strings.StringDecoder;

public final class BlockListLoader extends CacheStore {
    @Override
    public final void loadList() {
        String[] strings = AppConfig.decodedStrings;
        var list = WebCacheLoader.TEMP_NAME;
        var separator = StringDecoder.decode(-2596219014024308L, StringDecoder.table);
        // String.split treats the separator as a regular expression and drops trailing empty
        // tokens. Duplicate tokens collapse into one entry in the HashSet.
        var tokens = list.split(separator);
        ((HashSet<String>) entries).addAll(Arrays.asList(tokens));
    }

    public BlockListLoader(int mode) {
        super(mode);
    }
}
