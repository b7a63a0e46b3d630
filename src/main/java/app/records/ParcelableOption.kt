package app.records

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

/**
 * A parcelable record that `ParcelableFactory` kind 28 rebuilds from a parcel; no line of the app
 * reads a field of it, so it carries none.
 */
class ParcelableOption(parcel: Parcel) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(28) as Parcelable.Creator<ParcelableOption>
    }
}
