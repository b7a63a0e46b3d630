package app.records

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

/**
 * A parcelable record that `ParcelableFactory` kind 25 rebuilds from a parcel; no line of the app
 * reads a field of it, so it carries none.
 */
class ParcelableTrack(parcel: Parcel) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(25) as Parcelable.Creator<ParcelableTrack>
    }
}
