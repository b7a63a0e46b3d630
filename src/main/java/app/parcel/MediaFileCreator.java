package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.media4.MediaFile;
import app.metadata.MediaMetadata;

/**
 * One creator for several parcelable types; kind picks the type: 1 MediaMetadata, 10 MediaFile.
 * Each reads the fields in the order that the type's writeToParcel writes them.
 */
public final class MediaFileCreator implements Parcelable.Creator {
    public final int kind;

    public MediaFileCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1: {
                MediaMetadata m = new MediaMetadata();
                m.mediaType = in.readInt();
                m.rating = (Integer) in.readSerializable();
                m.userRating = (Integer) in.readSerializable();
                m.bitrate = (Integer) in.readSerializable();
                m.sampleRate = (Integer) in.readSerializable();
                m.channelCount = (Integer) in.readSerializable();
                m.codecId = (Integer) in.readSerializable();
                m.containerId = (Integer) in.readSerializable();
                m.flags = in.readInt();
                m.genre = in.readString();
                m.width = in.readInt();
                m.height = in.readInt();
                m.depth = in.readInt();
                m.title = in.readString();
                m.subtitle = in.readString();
                m.days = in.readInt();
                m.rotation = (Integer) in.readSerializable();
                m.trackNumber = (Integer) in.readSerializable();
                m.totalTracks = (Integer) in.readSerializable();
                m.discNumber = (Integer) in.readSerializable();
                m.totalDiscs = (Integer) in.readSerializable();
                m.year = (Integer) in.readSerializable();
                m.artworkData = (Integer) in.readSerializable();
                m.groupNumber = (Integer) in.readSerializable();
                m.artworkDataType = (Integer) in.readSerializable();
                m.extras = (Integer) in.readSerializable();
                m.files = (Boolean) in.readSerializable();
                m.locale = (Locale) in.readSerializable();
                m.notes = (Boolean) in.readSerializable();
                return m;
            }
            case 10: {
                MediaFile f = new MediaFile(0);
                f.mediaId = in.readString();
                f.path = in.readString();
                f.mimeType = in.readString();
                f.contentLength = in.readLong();
                f.url = in.readString();
                f.title = in.readString();
                f.width = in.readInt();
                f.height = in.readInt();
                f.fileName = in.readString();
                f.quality = in.readInt();
                HashMap headers = new HashMap();
                for (int i = in.readInt(); i > 0; i--) {
                    String name = in.readString();
                    ArrayList<String> values = new ArrayList<>();
                    in.readStringList(values);
                    headers.put(name, values);
                }
                f.headers = headers;
                f.updatedAt = in.readLong();
                f.codec = in.readString();
                f.streamable = in.readInt() != 0;
                return f;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new MediaMetadata[size];
            case 10:
                return new MediaFile[size];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
