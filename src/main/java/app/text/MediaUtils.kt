/*
 * Stateless helpers for building strings on StringBuilders, putting fresh lists into maps, passing
 * one unsigned array element to a callback, and converting a PlayableItem into an ExoPlayer
 * MediaItem. toMediaItem stores the source PlayableItem as the item's tag, and getTrackTag reads
 * it back from any MediaItem. Nothing is shared between calls, so the methods can be called in any
 * order.
 */
package app.text

import android.net.Uri
import app.media.mapping.PlayableItem
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.Log
import java.util.Optional
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import okio.Path

object MediaUtils {
    /**
     * Any value already stored under the key is replaced. The new empty list is returned so the
     * caller can fill it in place.
     */
    fun putNewList(map: MutableMap<Any?, Any?>, o: Any?): ArrayList<Any?> {
        val v = ArrayList<Any?>()
        map[o] = v
        return v
    }
    /**
     * Both arguments are checked for null, and the error names the given parameter name. The
     * function is only checked, never applied, and the iterator comes from the iterable unchanged.
     */
    fun checkedIterator(iterable: Iterable<*>?, iterableName: String, function: ((Any?) -> Any?)?, functionName: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }
    fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }
    fun logWarning(prefix: String, message: String, tag: String) {
        Log.w(tag, StringBuilder(prefix).append(message).toString())
    }
    fun appendFour(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
    }
    @JvmStatic fun isNotNull(o: Any?): Boolean {
        return o != null
    }
    @JvmStatic fun toMediaItem(d: PlayableItem): MediaItem {
        // The title is used for the description, the display title and the title. The artwork URI
        // is parsed from the thumbnail URL.
        val metadata = MediaMetadata.Builder()
            .setArtworkUri(Uri.parse(d.thumbnailUrl))
            .setArtist(d.uploader)
            .setDescription(d.title)
            .setDisplayTitle(d.title)
            .setTitle(d.title)
            .build()
        // The media id is the subtitle, not the URL. Because the item is built from a URI, it has
        // a local configuration, which is where getTrackTag finds the PlayableItem tag.
        return MediaItem.fromUri(d.url).buildUpon().setMediaId(d.subtitle).setMediaMetadata(metadata)
            .setRequestMetadata(MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(d.url)).build())
            .setTag(d)
        .build()
    }
    @JvmStatic fun createUniqueTrackId(d: PlayableItem): String {
        // A random UUID comes first, so two calls with the same item give different ids, for
        // example "<uuid>[Song]".
        return UUID.randomUUID()?.toString()!! + "[" + d.title + "]"
    }

    @JvmStatic fun getTrackTag(item: MediaItem?): Optional<PlayableItem> {
        // Returns empty if the item is null, has no local configuration, or its tag is not a
        // PlayableItem.
        return if (item?.localConfiguration?.tag is PlayableItem) Optional.of(
            item?.localConfiguration?.tag as PlayableItem
        ) else Optional.empty<PlayableItem>()
    }
    @JvmStatic fun hashCombine(hash: Int, factor: Int, text: String): Int {
        // The result is (text.hashCode() + hash) * factor, and overflow wraps. For example, text
        // "a" (hash code 97), hash 3 and factor 31 give 100 * 31 = 3100.
        return text.hashCode().plus(hash) * factor
    }
    fun addUInt(ui: UInt, i: Int): UInt {
        // A negative i wraps modulo 2^32, so 5u plus -1 gives 4u.
        return ui + i.toUInt()
    }
    fun addRangeEnd(range: IntRange, i: Int): Int {
        return range.endInclusive + i
    }
    @JvmStatic fun throwCastError(iterator: Iterator<*>): ClassCastException {
        // This advances the iterator by one element and returns the exception without throwing it.
        // The call throws if there is no next element or if that element is null.
        iterator.next()!!::class.java
        return ClassCastException()
    }
    fun getFromEnd(i: Int, list: List<*>): Any? {
        // Counts from the end: with size 5, i = 1 reads index 4. An i of 0 or above the size is
        // out of bounds.
        return list.get(list.size - i)
    }
    fun invokeWithUInt(ints: UIntArray, i: Int, function: (UInt) -> Any?): Any? {
        return function.invoke(ints[i])
    }
    fun invokeWithUByte(bs: UByteArray, i: Int, function: (UByte) -> Any?): Any? {
        return function.invoke(bs[i]);
    }
    fun invokeWithULong(ls: ULongArray, i: Int, function: (ULong) -> Any?): Any? {
        return function.invoke(ls[i]);
    }
    fun invokeWithUShort(ss: UShortArray, i: Int, function: (UShort) -> Any?): Any? {
        return function.invoke(ss[i]);
    }
    fun substringTrimmed(endTrim: Int, startTrim: Int, s: String): String {
        // "abcdef" with startTrim 1 and endTrim 2 gives substring(1, 4) = "bcd". It throws if the
        // two trims add up to more than the length.
        return s.substring(startTrim, s.length-endTrim)
    }
    fun concatLong(value: Long, text: String): String {
        return (text + value).toString()
    }
    fun appendLongAndString(l: Long, s: String, builder: StringBuilder): String {
        builder.append(l)
        builder.append(s)
        // Returns the whole contents of the builder, including text that was there before the
        // call, not only the appended part.
        return builder.toString()
    }
    fun concatObject(o: Any?, s: String): String {
        // A null o is appended as the text "null".
        return (s + o).toString()
    }
    fun appendClassName(o: Any, builder: StringBuilder, s: String): String {
        builder.append(o::class.java.name)
        builder.append(s)
        return builder.toString()
    }

    fun concat2(str1: String, str2: String): String {
        return StringBuilder(str1).append(str2).toString()
    }
    @JvmStatic fun concat3(str1: String, str2: String, str3:String): String{
        return StringBuilder(str1).append(str2).append(str3).toString()
    }

    fun concat5(str1: String, str2: String, str3: String, str4: String, str5: String): String {
        return StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString()
    }


    fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }
    @JvmStatic fun appendIntString(builder: StringBuilder, i: Int, s: String): String {
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }
    @JvmStatic fun appendTwo(builder: StringBuilder, s: String, s1: String): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }
    fun concatPath(path: Path, s: String): String {
        return (s + path).toString()
    }
    @JvmStatic fun newBuilderWithLong(l: Long): StringBuilder {
        val builder = StringBuilder()
        builder.append(l)
        return builder
    }
    /**
     * Same as putNewList, except that the key keeps its first insertion position when it is
     * replaced.
     */
    fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, o: Any?): ArrayList<Any?> {
        val v = ArrayList<Any?>()
        map[o] = v
        return v
    }
}
