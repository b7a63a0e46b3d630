/*
 * Filename filter that accepts names starting with the given prefix. Matching is case-sensitive,
 * and a null prefix makes accept throw.
 */
package diskcache;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String s) {
        this.prefix = s;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
