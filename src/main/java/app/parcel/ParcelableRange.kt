package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A pair of whole numbers, such as the two ends of a range, that can be put in a parcel. */
class ParcelableRange private constructor(@JvmField val start: Int, @JvmField val end: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
    }

    companion object {
        @JvmStatic
        fun of(start: Int, end: Int) = ParcelableRange(start, end)

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(2) as Parcelable.Creator<ParcelableRange>
    }
}
