/*
 * A single Parcelable.Creator covers many types, chosen by kind. createFromParcel rebuilds the
 * object for that kind, and newArray makes an array of the matching element type. Most kinds
 * delegate to a type's own CREATOR or to a constructor taking the Parcel. A few read fields
 * inline, so their read order must mirror how those objects were written. Any kind outside 0 to 28
 * falls back to ParcelableFallback in both methods.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.firebase.perf.metrics.Trace

import java.util.LinkedHashMap

import ai.ParcelableBundle
import app.compat.ParcelableCompat
import app.device.ParcelableDevice
import app.deviceinfo.DeviceInfo
import app.gesture.ParcelableRect
import app.link.ParcelableLink
import app.musicplayer.cache.CacheKey
import app.overlay.ParcelableCompatData
import app.records.ParcelableCue
import app.records.ParcelableFallback
import app.records.ParcelableFrame
import app.records.ParcelableHeader
import app.records.ParcelableOption
import app.records.ParcelableTrack
import app.viewstate.ViewSavedState

/**
 * kind is fixed at construction and selects the branch in both methods, so the two when tables
 * must stay aligned entry for entry.
 */
class ParcelableFactory(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> return CalendarConstraints.CREATOR.createFromParcel(parcel)
            1 -> return DateValidatorPointForward.CREATOR.createFromParcel(parcel)
            // Kotlin evaluates arguments left to right, so the first int read becomes the first
            // argument. The writer must emit them in that order.
            2 -> return ParcelableRange.of(
                parcel.readInt(),
                parcel.readInt()
            )
            // Four ints are read in sequence into the constructor's four arguments, in the order
            // they were written.
            3 -> return ParcelableRect(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            4 -> {
                var bundle: Bundle? = null
                // validateObjectHeader returns the position where this object ends, and fields are
                // read until the parcel reaches it.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // Only field id 2 becomes the Bundle, and other ids are skipped by their
                    // header length. If id 2 is absent ParcelableBundle gets null, and if it
                    // repeats the later one wins.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                        continue
                    }
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
                // Checks that reading stopped exactly at end, so a malformed length surfaces here
                // rather than corrupting later reads.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return ParcelableBundle(bundle)
            }
            5 -> {
                // The superclass state is read first, then six fields in this fixed order. enabled
                // is stored as an int, where 1 means true and any other value false.
                val state = ViewSavedState(parcel)
                state.label = parcel.readString()
                state.progress = parcel.readFloat()
                state.enabled = parcel.readInt() == 1
                state.path = parcel.readString()
                state.mode = parcel.readInt()
                state.count = parcel.readInt()
                return state
            }
            6 -> return MediaItem.CREATOR.createFromParcel(parcel)
            // A platform MediaDescription is read first and then converted to the compat type.
            7 -> return MediaDescriptionCompat.fromMediaDescription(
                MediaDescription.CREATOR.createFromParcel(
                    parcel
                )
            )
            8 -> return MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            9 -> return RatingCompat.CREATOR.createFromParcel(parcel)
            10 -> return QueueItem.CREATOR.createFromParcel(parcel)
            11 -> return Token.CREATOR.createFromParcel(parcel)
            12 -> return ParcelableVolumeInfo.CREATOR.createFromParcel(parcel)
            13 -> return PlaybackStateCompat.CREATOR.createFromParcel(parcel)
            14 -> return ResultReceiver.CREATOR.createFromParcel(parcel)
            15 -> {
                // The layout is a non-null string, a count, then that many key and value string
                // pairs. A null string anywhere makes !! throw NullPointerException.
                val readString = parcel.readString()!!
                val readInt = parcel.readInt()
                // A count of 0 gives an empty map, while a negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException.
                val linkedHashMap = LinkedHashMap<String, String>(readInt)
                for (i in 0 until readInt) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    // A repeated key keeps the last value read, so the map can end up smaller than
                    // the count.
                    linkedHashMap[key] = value
                }
                return CacheKey(readString, linkedHashMap)
            }
            16 -> return ActivityResult.CREATOR.createFromParcel(parcel)
            17 -> return IntentSenderRequest.CREATOR.createFromParcel(parcel)
            18 -> return ParcelImpl.CREATOR.createFromParcel(parcel)
            19 -> return ParcelableCompatData(
                parcel
            )
            20 -> return ParcelableCompat(
                parcel
            )
            21 -> return Trace(
                parcel,
                false
            )
            22 -> {
                val device = ParcelableDevice()
                // The index is read before the nested DeviceInfo. ParcelableDevice's class loader
                // is passed so the app's own class can be resolved.
                device.index = parcel.readInt()
                device.info = parcel.readParcelable<DeviceInfo>(ParcelableDevice::class.java.classLoader)
                return device
            }
            23 -> return ParcelableLink(
                parcel
            )
            24 -> return ParcelableCue(
                parcel
            )
            25 -> return ParcelableTrack(
                parcel
            )
            26 -> return ParcelableFrame(
                parcel
            )
            27 -> return ParcelableHeader(
                parcel
            )
            28 -> return ParcelableOption(
                parcel
            )
            else -> return ParcelableFallback(
                parcel
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(i: Int): Array<Any?> {
        // The cast succeeds for any object array, but the element type stays specific at runtime.
        // Storing an object of another type into the result throws ArrayStoreException.
        return when (kind) {
            0 -> arrayOfNulls<CalendarConstraints>(i)
            1 -> arrayOfNulls<DateValidatorPointForward>(i)
            2 -> arrayOfNulls<ParcelableRange>(i)
            3 -> arrayOfNulls<ParcelableRect>(i)
            4 -> arrayOfNulls<ParcelableBundle>(i)
            5 -> arrayOfNulls<ViewSavedState>(i)
            6 -> arrayOfNulls<MediaItem>(i)
            7 -> arrayOfNulls<MediaDescriptionCompat>(i)
            8 -> arrayOfNulls<MediaMetadataCompat>(i)
            9 -> arrayOfNulls<RatingCompat>(i)
            10 -> arrayOfNulls<QueueItem>(i)
            11 -> arrayOfNulls<Token>(i)
            12 -> arrayOfNulls<ParcelableVolumeInfo>(i)
            13 -> arrayOfNulls<PlaybackStateCompat>(i)
            14 -> arrayOfNulls<ResultReceiver>(i)
            15 -> arrayOfNulls<CacheKey>(i)
            16 -> arrayOfNulls<ActivityResult>(i)
            17 -> arrayOfNulls<IntentSenderRequest>(i)
            18 -> arrayOfNulls<ParcelImpl>(i)
            19 -> arrayOfNulls<ParcelableCompatData>(i)
            20 -> arrayOfNulls<ParcelableCompat>(i)
            21 -> arrayOfNulls<Trace>(i)
            22 -> arrayOfNulls<ParcelableDevice>(i)
            23 -> arrayOfNulls<ParcelableLink>(i)
            24 -> arrayOfNulls<ParcelableCue>(i)
            25 -> arrayOfNulls<ParcelableTrack>(i)
            26 -> arrayOfNulls<ParcelableFrame>(i)
            27 -> arrayOfNulls<ParcelableHeader>(i)
            28 -> arrayOfNulls<ParcelableOption>(i)
            else -> arrayOfNulls<ParcelableFallback>(i)
        } as Array<Any?>
    }
}
