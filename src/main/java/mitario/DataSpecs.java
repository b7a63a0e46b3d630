/*
 * Cache key for a DataSpec: its explicit key if set, otherwise the URI's string form.
 */
package mitario;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class DataSpecs {

    public static String cacheKey(DataSpec dataSpec) {
        String s = dataSpec.key;
        return s == null ? dataSpec.uri.toString() : s;
    }

}
