package com.downloader.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's file provider: a downloaded file under the app's folders is shared as a content
 * address that gives its name and size, and a file outside the listed paths is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileProviderTest {

    private static final String AUTHORITY = "com.rennolix.mp4mp3.videodownloader.provider";

    @Test
    public void aFileInTheCacheIsServedUnderTheProvidersAuthority() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(DownloadFileProvider.class).create();
        File file = new File(app.getCacheDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }

        Uri uri = FileProvider.getUriForFile(app, AUTHORITY, file);
        assertEquals("content://" + AUTHORITY + "/cache/song.mp3", uri.toString());
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("song.mp3", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3L, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aFileOutsideTheListedPathsIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(DownloadFileProvider.class).create();
        File outside = app.getDatabasePath("x.db");
        assertThrows(IllegalArgumentException.class, () -> FileProvider.getUriForFile(app, AUTHORITY, outside));
    }
}
