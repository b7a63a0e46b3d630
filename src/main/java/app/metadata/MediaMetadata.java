/*
 * Holds media attributes in mutable public fields and flattens them into a Parcel for passing
 * between components. Boxed fields stay null when unknown, while primitive fields default to 0.
 * writeToParcel writes the fields in a fixed order, which the MediaFileCreator held in CREATOR
 * must read back in exactly the same order.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.parcel.MediaFileCreator;

public final class MediaMetadata implements Parcelable {
    /**
     * Android finds this static field by reflection to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MediaMetadata> CREATOR;
    public Integer artworkData;
    public Integer artworkDataType;
    public Integer bitrate;
    public Integer channelCount;
    public Integer codecId;
    public Integer containerId;
    public int days;
    public int depth;
    public Integer discNumber;
    public Integer extras;
    public Boolean files;
    public int flags;
    public String genre;
    public Integer groupNumber;
    public int height;
    public Locale locale;
    public int mediaType;
    public Boolean notes;
    public Integer rating;
    public Integer rotation;
    public Integer sampleRate;
    public CharSequence subtitle;
    public CharSequence title;
    public int top;
    public Integer totalDiscs;
    public Integer totalTracks;
    public Integer trackNumber;
    public Integer userRating;
    public int width;
    public Integer year;

    static {
        CREATOR = new MediaFileCreator(1);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The write order is the wire format. Reordering, adding or removing a write here without
        // the same change in the creator shifts every later field.
        parcel.writeInt(this.mediaType);
        // writeSerializable is used for boxed values so that null survives the round trip, at the
        // cost of extra bytes compared with writeInt.
        parcel.writeSerializable(this.rating);
        parcel.writeSerializable(this.userRating);
        parcel.writeSerializable(this.bitrate);
        parcel.writeSerializable(this.sampleRate);
        parcel.writeSerializable(this.channelCount);
        parcel.writeSerializable(this.codecId);
        parcel.writeSerializable(this.containerId);
        parcel.writeInt(this.flags);
        parcel.writeString(this.genre);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
        // Only the plain text is kept, so any styling spans are lost. A null title is written as a
        // null string.
        final CharSequence title = this.title;
        parcel.writeString(title != null ? title.toString() : null);
        final CharSequence subtitle = this.subtitle;
        parcel.writeString(subtitle != null ? subtitle.toString() : null);
        parcel.writeInt(this.days);
        parcel.writeSerializable(this.rotation);
        parcel.writeSerializable(this.trackNumber);
        parcel.writeSerializable(this.totalTracks);
        parcel.writeSerializable(this.discNumber);
        parcel.writeSerializable(this.totalDiscs);
        parcel.writeSerializable(this.year);
        parcel.writeSerializable(this.artworkData);
        parcel.writeSerializable(this.groupNumber);
        parcel.writeSerializable(this.artworkDataType);
        parcel.writeSerializable(this.extras);
        parcel.writeSerializable(this.files);
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.notes);
    }
}
