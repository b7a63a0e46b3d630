package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.metadata.MediaMetadata;

/**
 * Rebuilds a MediaMetadata (kind 1) from a parcel, reading its fields in the order that
 * MediaMetadata.writeToParcel writes them.
 */
public final class MediaFileCreator implements Parcelable.Creator {
    public final int kind;

    public MediaFileCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        MediaMetadata m = new MediaMetadata();
        m.mediaType = parcel.readInt();
        m.rating = (Integer) parcel.readSerializable();
        m.userRating = (Integer) parcel.readSerializable();
        m.bitrate = (Integer) parcel.readSerializable();
        m.sampleRate = (Integer) parcel.readSerializable();
        m.channelCount = (Integer) parcel.readSerializable();
        m.codecId = (Integer) parcel.readSerializable();
        m.containerId = (Integer) parcel.readSerializable();
        m.flags = parcel.readInt();
        m.genre = parcel.readString();
        m.width = parcel.readInt();
        m.height = parcel.readInt();
        m.depth = parcel.readInt();
        m.title = parcel.readString();
        m.subtitle = parcel.readString();
        m.days = parcel.readInt();
        m.rotation = (Integer) parcel.readSerializable();
        m.trackNumber = (Integer) parcel.readSerializable();
        m.totalTracks = (Integer) parcel.readSerializable();
        m.discNumber = (Integer) parcel.readSerializable();
        m.totalDiscs = (Integer) parcel.readSerializable();
        m.year = (Integer) parcel.readSerializable();
        m.artworkData = (Integer) parcel.readSerializable();
        m.groupNumber = (Integer) parcel.readSerializable();
        m.artworkDataType = (Integer) parcel.readSerializable();
        m.extras = (Integer) parcel.readSerializable();
        m.files = (Boolean) parcel.readSerializable();
        m.locale = (Locale) parcel.readSerializable();
        m.notes = (Boolean) parcel.readSerializable();
        return m;
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaMetadata[size];
    }
}
