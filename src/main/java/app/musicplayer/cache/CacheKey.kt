/*
 * Makes a cache lookup key (a string plus string extras) Parcelable by writing the key, then the
 * extras count, then each entry's key and value in map iteration order.
 */
package app.musicplayer.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFactory

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelableFactory(15) as Parcelable.Creator<CacheKey>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            // The count comes before the pairs so a reader knows how many strings follow; an empty
            // map writes only 0.
            writeInt(extras.size)
            for (extra in extras) {
                writeString(extra.key)
                writeString(extra.value)
            }
        }
    }
}
