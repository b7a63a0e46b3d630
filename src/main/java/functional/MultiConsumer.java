/*
 * A Consumer selected by mode, whose two fixed objects give context for each accepted value. Modes
 * 1 to 3 walk JSON items. Mode 1 hands titled objects to a PlaylistSink and records the id of the
 * rest. Mode 2 turns stream descriptions into AudioSettings without duplicates. Mode 3 unwraps
 * renderer objects into playlist items. Modes 0 and 4 pass their arguments on to PhoneticEngine
 * and FileAlterationObserver helpers. Any other mode copies a cache entry into a ConcurrentHashMap
 * keyed by the key's string form.
 */
package functional;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import app.avatar.VideoRendererItem;
import cache.CacheKey;
import cache.CacheSource;
import cache.CacheValue;
import extractor.AudioFormat;
import extractor.exceptions.ExtractionException;
import items.ItemConsumer;
import items.ItemContext;
import items.ItemSink;
import com.grack.nanojson.JsonObject;
import media.AudioSettings;
import media.ContentType;
import media.MediaItem2;
import media.StreamBuilder;
import playlist.PlaylistSink;
import utils.StringUtils;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class MultiConsumer
implements Consumer {
    public final int mode;
    public final Object first;
    public final Object second;

    public MultiConsumer(int n, Object object, Object object2) {
        this.mode = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                PhoneticEngine.b((PhoneticEngine)this.first, (StringBuilder)this.second, (String)object);
                return;
            }
            case 1: {
                PlaylistSink playlistSink = (PlaylistSink)this.first;
                ArrayList ids = (ArrayList)this.second;
                JsonObject jsonObject = (JsonObject)object;
                if (jsonObject.containsKey("title")) {
                    playlistSink.collect(new ItemConsumer(jsonObject, 0));
                    return;
                }
                // An object without a title contributes only its id as text, and a missing id is
                // recorded as "0".
                ids.add(String.valueOf(jsonObject.getLong("id", 0L)));
                return;
            }
            case 2: {
                ItemSink itemSink = (ItemSink)this.first;
                ArrayList streams = (ArrayList)this.second;
                JsonObject jsonObject = (JsonObject)object;
                String url = jsonObject.getString("url", null);
                // An item with a null or empty url is skipped before any parsing.
                if (StringUtils.isNullOrEmpty(url)) return;
                try {
                    // The preset defaults to a single space, so the contains checks below run on a
                    // non-null string, and a missing preset ends up dropped at the aac check.
                    String preset = jsonObject.getString("preset", " ");
                    String protocol = jsonObject.getObject("format").getString("protocol", null);
                    // encrypted streams are skipped
                    if (protocol.contains("encrypted")) return;
                    StreamBuilder builder = new StreamBuilder();
                    builder.id = preset;
                    // Only "hls" sets a delivery method; any other protocol keeps whatever default
                    // the builder has.
                    if (protocol.equals("hls")) {
                        builder.deliveryMethod = ContentType.HLS;
                    }
                    builder.url = itemSink.resolveUrl(url);
                    builder.isUrl = true;
                    // The codec is chosen by substring in this order, so a preset naming both mp3
                    // and opus counts as MP3. For example, "opus_x" gives OPUS at 64, "aac_160k"
                    // gives M4A at 160, and "aac_96k" is dropped.
                    if (preset.contains("mp3")) {
                        builder.format = AudioFormat.MP3;
                        builder.bitrate = 128;
                    } else if (preset.contains("opus")) {
                        builder.format = AudioFormat.OPUS;
                        builder.bitrate = 64;
                    } else {
                        if (!preset.contains("aac_160k")) return;
                        builder.format = AudioFormat.M4A;
                        builder.bitrate = 160;
                    }
                    AudioSettings audioSettings = builder.build();
                    // A stream that containedIn already finds in the list is not added a second
                    // time.
                    if (MediaItem2.containedIn(audioSettings, streams)) return;
                    streams.add(audioSettings);
                    return;
                }
                catch (ExtractionException extractionException) {
                    return;
                }
                catch (IOException iOException) {
                    return;
                }
            }
            case 3: {
                PlaylistSink playlistSink = (PlaylistSink)this.first;
                ItemContext itemContext = (ItemContext)this.second;
                JsonObject jsonObject = (JsonObject)object;
                // playlistVideoRenderer takes priority. Otherwise only the chain richItemRenderer,
                // then content, then reelItemRenderer yields an item, and a missing level at any
                // step drops the object.
                if (jsonObject.containsKey("playlistVideoRenderer")) {
                    playlistSink.collect(new VideoRendererItem(jsonObject.getObject("playlistVideoRenderer"), itemContext));
                    return;
                }
                if (!jsonObject.containsKey("richItemRenderer")) return;
                jsonObject = jsonObject.getObject("richItemRenderer");
                if (!jsonObject.containsKey("content")) return;
                JsonObject content = jsonObject.getObject("content");
                if (!content.containsKey("reelItemRenderer")) return;
                playlistSink.collect(new ItemConsumer(content.getObject("reelItemRenderer"), 1));
                return;
            }
            case 4: {
                FileAlterationObserver.e((FileEntry)this.first, (File)this.second, (FileAlterationListener)object);
                return;
            }
            default: 
        }
        // Default mode: first is a CacheSource and second the target map. The stored value is
        // whatever the source's entries hold for this key.
        CacheKey cacheKey = (CacheKey)object;
        ((ConcurrentHashMap)this.second).put(cacheKey.toString(), (CacheValue)((CacheSource)this.first).entries.get(cacheKey));
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
