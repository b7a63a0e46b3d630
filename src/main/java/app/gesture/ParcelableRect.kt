package app.gesture

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

/** The four edges of a rectangle, in pixels, that can be put in a parcel. */
class ParcelableRect(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(left)
        dest.writeInt(top)
        dest.writeInt(right)
        dest.writeInt(bottom)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = ParcelableFactory(3) as Parcelable.Creator<ParcelableRect>
    }
}
