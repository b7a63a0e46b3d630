/*
 * Static readers for two ExoPlayer cache metadata entries: the content length and a redirect URI.
 */
package mitario;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public abstract class ContentMetadatas {

    public static long getContentLength(ContentMetadata contentMetadata) {
        // Returns C.LENGTH_UNSET when no length is stored.
        return contentMetadata.get("exo_len", C.LENGTH_UNSET);
    }

    public static Uri getRedirectUri(ContentMetadata contentMetadata) {
        String s = contentMetadata.get("exo_redir", ((String)null));
        // Returns null when the entry is absent; otherwise returns the stored string parsed as a
        // Uri.
        return s == null ? null : Uri.parse(s);
    }

}
