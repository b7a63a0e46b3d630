/*
 * Serializable base for items that carry a URL and resolve other paths against it, either by
 * directory or by scheme and authority.
 */
package app.media3;

import android.net.Uri;

import java.io.Serializable;

import app.strings.StringDecoder;
import text2.TextBuilder;

public abstract class BaseItem implements Serializable {
    public String url;

    public final String resolveUrl(String path) {
        if (path == null || path.length() == 0) {
            return path;
        }
        String[] table = StringDecoder.table;
        if (path.startsWith(StringDecoder.decode(-564622173604980L, table))) {
            return path;
        }
        // Other paths are appended after the last '/' of url; with no '/', lastIndexOf gives -1,
        // the prefix is empty and only path remains.
        if (!path.startsWith(StringDecoder.decode(-564643648441460L, table))) {
            String base = this.url;
            return TextBuilder.join(base.substring(0, base.lastIndexOf(47) + 1), path);
        }
        // Keeps only the base's scheme and authority, and uses path as the encoded path.
        Uri parse = Uri.parse(this.url);
        return new Uri.Builder().scheme(parse.getScheme()).authority(parse.getAuthority()).encodedPath(path).build().toString();
    }
}
