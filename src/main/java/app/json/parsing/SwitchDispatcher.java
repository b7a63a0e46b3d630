/*
 * Bundles many single-method library and app callbacks into one class whose instances differ only
 * by the integer given when built. One object type can therefore act as an extractor factory,
 * cache key builder, pattern matcher, JSON parser, config dispatcher and object converter. Each
 * interface method switches on that integer by itself, so the same instance can pick unrelated
 * branches in different methods. Parsing chains instances: kind 0 parses its frames array with a
 * fresh kind-2 instance. The static members only cast objects or return fixed file-option and
 * locale constants, touching no instance state.
 */
package app.json.parsing;

import android.app.WallpaperManager;
import android.media.MediaRoute2Info;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.view.SurfaceView;

import app.extractor.util.ExtractorFactoryUtil;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.firebase.perf.FirebasePerfRegistrar;

import config.BaseSource;
import config.ConfigState;
import config.LocaleHolder;

import debug.Logger;

import mitario.DataSpecs;

import feature.FeatureProvider;

import http.HttpRequestExecutor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.language.bm.Rule;

import parcel.ParcelableTimestamp;

import report.DefaultHandler;
import report.Report;
import report.ReportThread;

import ai.MediaSession;

import text2.TextBuilder;

// The kind given at construction selects which behaviour each method provides.
public final class SwitchDispatcher implements JsonParser, ExtractorsFactory, ParcelableTimestamp, CacheKeyFactory, transform.ParcelableTimestamp, Rule.RPattern, BaseSource, FeatureProvider, DebugViewProvider {
    /**
     * Never changes after construction; any value a method does not list takes that method's
     * default branch. For example, kind 3 yields Matroska extractors, Rule.j matching, a
     * configState reset and Item.applyHeaders parsing.
     */
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException here, as in the
     * colour-listener cast below.
     */
    public static MediaRoute2Info asMediaRoute2Info(Object obj) {
        return (MediaRoute2Info) obj;
    }

    public static WallpaperManager.OnColorsChangedListener asColorsChangedListener(Object obj) {
        return (WallpaperManager.OnColorsChangedListener) obj;
    }

    public static StandardOpenOption readOption() {
        return StandardOpenOption.READ;
    }

    public static StandardOpenOption writeOption() {
        return StandardOpenOption.WRITE;
    }

    public static StandardOpenOption createOption() {
        return StandardOpenOption.CREATE;
    }

    public static StandardOpenOption createNewOption() {
        return StandardOpenOption.CREATE_NEW;
    }

    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    public static Locale.Category formatCategory() {
        return Locale.Category.FORMAT;
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegates to DataSpecs.cacheKey; kind is not consulted.
        return DataSpecs.cacheKey(dataSpec);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Kind 4 uses AmrExtractor.a, 12 FlacExtractor.a, 16 FlvExtractor.a, and every other
        // value, 0 included, MatroskaExtractor.a.
        switch (this.kind) {
            case 4:
                return AmrExtractor.a();
            case 12:
                return FlacExtractor.a();
            case 16:
                return FlvExtractor.a();
            default:
                return MatroskaExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            default:
                // The helper ignores uri and map and calls back into the no-argument overload on
                // this instance, so the array depends on kind alone.
                return ExtractorFactoryUtil.createExtractors(this, uri, map);
        }
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Delegates to Logger.createSurfaceView with the requested size, whatever the kind.
        return Logger.createSurfaceView(width, height);
    }

    @Override
    public Object create(MediaSession mediaSession) {
        // Passes the session straight to FirebasePerfRegistrar.a, whatever the kind.
        return FirebasePerfRegistrar.a(mediaSession);
    }

    @Override // org.apache.commons.codec.language.bm.Rule.RPattern
    public boolean isMatch(CharSequence charSequence) {
        // Kind 18 tests with Rule.d; every other kind uses Rule.j.
        switch (this.kind) {
            case 18:
                return Rule.d(charSequence);
            default:
                return Rule.j(charSequence);
        }
    }

    @Override
    public void dispatch(ConfigState configState, LocaleHolder localeHolder, boolean immediate) {
        // Kind 21 adds, 22 updates, 23 removes the holder; 24 clears and any other kind resets,
        // both without using the holder.
        switch (this.kind) {
            case 21:
                configState.add(localeHolder);
                return;
            case 22:
                configState.update(localeHolder);
                return;
            case 23:
                configState.remove(localeHolder);
                return;
            case 24:
                configState.clear();
                return;
            default:
                configState.reset();
                return;
        }
    }

    @Override
    public Object parseJson(JsonReader jsonReader) throws IOException {
        // Kind 0 reads a thread record, kind 1 a handler record, and any other kind defers to
        // Item.applyHeaders. Each branch must consume exactly one value so the caller's reader
        // stays in step.
        switch (this.kind) {
            case 0: {
                jsonReader.beginObject();
                int importance = 0;
                // Bit 1 marks that importance was read, since its default 0 cannot tell a missing
                // key from an explicit zero.
                int setFlags = 0;
                String name = null;
                List list = null;
                // Keys not handled here are skipped, and a repeated key simply overwrites the
                // earlier value.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (nextName.equals("frames")) {
                        // The kind-2 dispatcher given to Item.parseList takes parseJson's default
                        // branch, so it parses through Item.applyHeaders.
                        list = Item.parseList(jsonReader, new SwitchDispatcher(2));
                        if (list == null) {
                            throw new NullPointerException("Null frames");
                        }
                    } else if (nextName.equals("name")) {
                        name = jsonReader.nextString();
                        if (name == null) {
                            throw new NullPointerException("Null name");
                        }
                    } else if (nextName.equals("importance")) {
                        importance = jsonReader.nextInt();
                        setFlags |= 1;
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Builds a space-led name for each absent field; with only name present this gives
                // " importance frames", joined with the prefix by TextBuilder.concat.
                if (setFlags != 1 || name == null || list == null) {
                    StringBuilder sb2 = new StringBuilder();
                    if (name == null) {
                        sb2.append(" name");
                    }
                    if ((setFlags & 1) == 0) {
                        sb2.append(" importance");
                    }
                    if (list == null) {
                        sb2.append(" frames");
                    }
                    throw new IllegalStateException(TextBuilder.concat(sb2, "Missing required properties:"));
                }
                return new ReportThread(name, importance, list);
            }
            case 1: {
                jsonReader.beginObject();
                String name = null;
                String uuid = null;
                long baseAddress = 0L;
                long size = 0L;
                int setFlags = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    int fieldIndex = -1;
                    // The switch narrows by hash and equals confirms the name, since different
                    // strings can share a hash; unrecognised names keep index -1 and are skipped.
                    switch (nextName.hashCode()) {
                        case 3373707:
                            if (nextName.equals("name")) {
                                fieldIndex = 0;
                                break;
                            }
                            break;
                        case 3530753:
                            if (nextName.equals("size")) {
                                fieldIndex = 1;
                                break;
                            }
                            break;
                        case 3601339:
                            if (nextName.equals("uuid")) {
                                fieldIndex = 2;
                                break;
                            }
                            break;
                        case 1153765347:
                            if (nextName.equals("baseAddress")) {
                                fieldIndex = 3;
                                break;
                            }
                            break;
                    }
                    switch (fieldIndex) {
                        case 0:
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case 1:
                            size = jsonReader.nextLong();
                            // Size sets bit 2 and baseAddress bit 1; a zero in the JSON still sets
                            // its bit, so zero is a valid value.
                            setFlags |= 2;
                            break;
                        case 2:
                            // uuid is optional: it is Base64-decoded and turned into text with
                            // Report.CHARSET, and when absent stays null for the handler.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), Report.CHARSET);
                            break;
                        case 3:
                            baseAddress = jsonReader.nextLong();
                            setFlags |= 1;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Both bits must be set, so the mask must equal 3. Example: name and baseAddress
                // present but size absent gives mask 1, so the message lists " size".
                if (setFlags != 3 || name == null) {
                    StringBuilder sb3 = new StringBuilder();
                    if ((setFlags & 1) == 0) {
                        sb3.append(" baseAddress");
                    }
                    if ((setFlags & 2) == 0) {
                        sb3.append(" size");
                    }
                    if (name == null) {
                        sb3.append(" name");
                    }
                    throw new IllegalStateException(TextBuilder.concat(sb3, "Missing required properties:"));
                }
                return new DefaultHandler(name, uuid, baseAddress, size);
            }
            default:
                return Item.applyHeaders(jsonReader);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 17 JSON-encodes a Report and returns its UTF-8 bytes; any other kind requires a
        // Bundleable and returns its bundle.
        switch (this.kind) {
            case 17:
                Report report = (Report) obj;
                HttpRequestExecutor.INSTANCE.getClass();
                return Item.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
            default:
                return ((Bundleable) obj).toBundle();
        }
    }
}
