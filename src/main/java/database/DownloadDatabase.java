package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download list's store: one row per download URL in video_download_info, with the columns
 * that the download task's saves write. The first column is the row id, so a found row reads
 * above zero.
 */
public final class DownloadDatabase extends SQLiteOpenHelper {
    public DownloadDatabase(Context context) {
        super(context, "video_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE video_download_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "video_url TEXT, mime_type TEXT, download_time INTEGER, percent REAL, task_state INTEGER, "
                + "video_type INTEGER, cached_length INTEGER, total_length INTEGER, cached_ts INTEGER, "
                + "total_ts INTEGER, completed INTEGER, file_name TEXT, file_path TEXT, cover_url TEXT, "
                + "cover_path TEXT, video_title TEXT, group_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
