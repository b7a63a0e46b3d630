package app.core;

import android.app.Activity;
import android.content.Intent;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rennolix.mp4mp3.app.HomeActivity;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Type;
import java.util.List;

import ps.k;

/**
 * AppDatabase's DAO of the streams table, over its database; Gson's last object constructor,
 * which allocates an instance of a type that has no usable constructor, without running one; and
 * (kind 18) the request that starts a page's stream in the app, with its tracking parameters, the
 * video when it is known and the asker's callback.
 */
public final class StreamDao implements ObjectConstructor {
    public final RoomDatabase database;
    public final Type type;
    public final Class rawType;

    /** The stream states' DAO over the same database (its ref), which the player reads a stream's saved position with. */
    public Object helper;

    public StreamDao(RoomDatabase database) {
        this.database = database;
        AppHelper states = new AppHelper();
        states.ref = database;
        this.helper = states;
        this.type = null;
        this.rawType = null;
    }

    public int kind;
    public Object params;
    public Object video;
    public Object callback;

    public StreamDao(int kind) {
        this.kind = kind;
        this.database = null;
        this.type = null;
        this.rawType = null;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    /**
     * Hands the video, or the first URL when no video is set, to the home screen (addVideo, which
     * opens the format chooser on it); starts the home screen from the activity when it isn't open.
     */
    public void start(List urls, boolean immediate, Activity activity) {
        HomeActivity home = HomeActivity.instance;
        if (home == null) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            return;
        }
        home.addVideo(video != null ? video : urls.get(0), immediate);
    }

    public StreamDao(Type type, Class rawType) {
        this.database = null;
        this.type = type;
        this.rawType = rawType;
    }

    @Override
    public final Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(this.rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create an instance of " + this.type
                    + "; register an InstanceCreator or a TypeAdapter for this type", e);
        }
    }

    /** A stream's row of the streams table, from its info (the app has one service, 0). */
    public static ContentValues row(k info) {
        ContentValues row = new ContentValues();
        row.put("service_id", 0);
        row.put("url", info.url);
        row.put("title", info.name);
        row.put("stream_type", info.streamType.name());
        row.put("duration", info.duration);
        row.put("uploader", info.uploaderName);
        row.put("uploader_url", info.uploaderUrl);
        row.put("thumbnail_url", info.thumbnailUrl);
        row.put("view_count", info.viewCount);
        row.put("textual_upload_date", info.uploadDate == null ? null : info.uploadDate.text);
        return row;
    }

    /** Adds a stream's row, or finds the row stored for its service and URL; the row's uid. */
    public long upsert(ContentValues row) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        long uid = db.insert("streams", SQLiteDatabase.CONFLICT_IGNORE, row);
        if (uid != -1) {
            return uid;
        }
        try (Cursor cursor = db.query("SELECT uid FROM streams WHERE service_id = ? AND url = ?",
                new Object[]{row.get("service_id"), row.get("url")})) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
