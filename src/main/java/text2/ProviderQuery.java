package text2;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider through a held client, and releases the client when done.
 */
public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
