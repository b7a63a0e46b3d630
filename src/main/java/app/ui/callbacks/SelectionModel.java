/*
 * Acts as one small adapter for many library callback types at once: the int kind fixed at
 * construction decides which behaviour a call takes, and nothing is stored or changed afterwards.
 * parseJson reads three JSON object shapes into app value objects and fails fast on a missing
 * required field. accept fires one of three DRM key events, fromBundle rebuilds one of six
 * ExoPlayer Bundleable types, and getConstructor and then return kind-dependent results. apply,
 * release and both createExtractors overloads never read kind.
 */
package app.ui.callbacks;

import encoding.BaseSource;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.core.AppHelper;
import app.dispatch.Cache2;
import app.extractor.util.ExtractorFactoryUtil;
import app.json.parsing.JsonParser;

import report.InputCallback;
import report.LibraryViewModel;
import report.PlaybackProgressListener;
import report.PlaylistPresenter;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import common.ParcelableTimestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import logging.Logger;

import text2.TextBuilder;

public final class SelectionModel implements Consumer, DrmSessionManager.DrmSessionReference, Bundleable.Creator, Continuation, Logger, ParcelableTimestamp, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, JsonParser {
    /**
     * Picks the branch in parseJson, accept, fromBundle, getConstructor and then. A kind that
     * matches no explicit case falls to each method's default, so kind 5, for example, parses the
     * parameterKey shape and fires drmKeysLoaded.
     */
    public final int kind;

    public SelectionModel(int i) {
        this.kind = i;
    }

    @Override
    public Object parseJson(JsonReader jsonReader) throws IOException {
        // Three shapes: kind 27 reads arch, libraryName and buildId; kind 28 reads filename and
        // Base64 contents; any other kind reads the parameterKey object through a
        // PlaylistPresenter builder. Each branch expects the reader at the start of an object and
        // leaves it just past the matching end.
        int i = this.kind;
        String str = null;
        if (i == 27) {
            String str2 = null;
            String str3 = null;
            jsonReader.beginObject();
            // Keys may come in any order. A repeated key overwrites the earlier value, and an
            // unknown key has its whole value skipped by skipValue, nested objects included.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                nextName.getClass();
                switch (nextName) {
                    case "libraryName":
                        str3 = jsonReader.nextString();
                        if (str3 == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                        break;
                    case "arch":
                        str = jsonReader.nextString();
                        if (str == null) {
                            throw new NullPointerException("Null arch");
                        }
                        break;
                    case "buildId":
                        str2 = jsonReader.nextString();
                        if (str2 == null) {
                            throw new NullPointerException("Null buildId");
                        }
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // All three fields are required, and the constructor takes them in arch, libraryName,
            // buildId order, not in the order the locals are declared.
            if (str != null && str3 != null && str2 != null) {
                return new InputCallback(str, str3, str2);
            }
            // Lists every missing field in a fixed order, each with a leading space; for
            // {"arch":"x86"} the text is " libraryName buildId", which is passed with the prefix
            // to TextBuilder.withPrefix.
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" arch");
            }
            if (str3 == null) {
                sb.append(" libraryName");
            }
            if (str2 == null) {
                sb.append(" buildId");
            }
            throw new IllegalStateException(TextBuilder.withPrefix(sb, "Missing required properties:"));
        } else if (i != 28) {
            // Fields go into a builder one at a time and build() runs once after the object
            // closes; this loop itself never checks that parameterKey or parameterValue arrived.
            PlaylistPresenter playlistPresenter = new PlaylistPresenter();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName2 = jsonReader.nextName();
                nextName2.getClass();
                // 65535 is (char) -1, which no case below uses, so a name that matches none of the
                // four keys falls to skipValue.
                char c = 65535;
                // The hash only narrows the candidates and equals confirms the name, so two names
                // with the same hash cannot be confused.
                switch (nextName2.hashCode()) {
                    case -962584979:
                        if (nextName2.equals("parameterKey")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -928419944:
                        if (nextName2.equals("templateVersion")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 4076468:
                        if (nextName2.equals("rolloutVariant")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1454702528:
                        if (nextName2.equals("parameterValue")) {
                            c = 3;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null parameterKey");
                        }
                        playlistPresenter.parameterKey = nextString;
                        break;
                    case 1:
                        playlistPresenter.templateVersion = jsonReader.nextLong();
                        // A long cannot be null, so the lowest bit of setFlags records that
                        // templateVersion was actually read, even when its value is 0.
                        playlistPresenter.setFlags |= 1;
                        break;
                    case 2:
                        String str4 = null;
                        String str5 = null;
                        // rolloutVariant is itself an object holding rolloutId and variantId,
                        // parsed with the same hash-then-equals pattern into a
                        // PlaybackProgressListener built from rolloutId then variantId.
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String nextName3 = jsonReader.nextName();
                            nextName3.getClass();
                            char c2 = 65535;
                            switch (nextName3.hashCode()) {
                                case -1167774196:
                                    if (nextName3.equals("variantId")) {
                                        c2 = 0;
                                        break;
                                    }
                                    break;
                                case 1349377080:
                                    if (nextName3.equals("rolloutId")) {
                                        c2 = 1;
                                        break;
                                    }
                                    break;
                            }
                            switch (c2) {
                                case 0:
                                    str5 = jsonReader.nextString();
                                    if (str5 == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                    break;
                                case 1:
                                    str4 = jsonReader.nextString();
                                    if (str4 == null) {
                                        throw new NullPointerException("Null rolloutId");
                                    }
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        // With both ids present, break leaves the outer switch; otherwise the
                        // throw ends parsing, so control never falls through into case 3.
                        if (str4 != null && str5 != null) {
                            playlistPresenter.rolloutVariant = new PlaybackProgressListener(str4, str5);
                            break;
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            if (str4 == null) {
                                sb2.append(" rolloutId");
                            }
                            if (str5 == null) {
                                sb2.append(" variantId");
                            }
                            // Missing ids are listed rolloutId first, so an empty nested object
                            // gives " rolloutId variantId".
                            throw new IllegalStateException(TextBuilder.withPrefix(sb2, "Missing required properties:"));
                        }
                    case 3:
                        String nextString2 = jsonReader.nextString();
                        if (nextString2 == null) {
                            throw new NullPointerException("Null parameterValue");
                        }
                        playlistPresenter.parameterValue = nextString2;
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return playlistPresenter.build();
        } else {
            // Kind 28: contents arrives as Base64 text and is decoded as soon as it is read, so
            // bArr holds raw bytes, not the string.
            byte[] bArr = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName4 = jsonReader.nextName();
                nextName4.getClass();
                if (!nextName4.equals("filename")) {
                    if (!nextName4.equals("contents")) {
                        jsonReader.skipValue();
                    } else {
                        // Malformed Base64 makes Base64.decode throw IllegalArgumentException
                        // before the null check is reached.
                        bArr = Base64.decode(jsonReader.nextString(), 2);
                        if (bArr == null) {
                            throw new NullPointerException("Null contents");
                        }
                    }
                } else {
                    str = jsonReader.nextString();
                    if (str == null) {
                        throw new NullPointerException("Null filename");
                    }
                }
            }
            jsonReader.endObject();
            if (str != null && bArr != null) {
                return new LibraryViewModel(str, bArr);
            }
            StringBuilder sb3 = new StringBuilder();
            if (str == null) {
                sb3.append(" filename");
            }
            if (bArr == null) {
                sb3.append(" contents");
            }
            throw new IllegalStateException(TextBuilder.withPrefix(sb3, "Missing required properties:"));
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 reports keys restored, kind 2 keys removed, and every other kind keys loaded; obj
        // must be a DrmSessionEventListener.EventDispatcher or the cast throws ClassCastException.
        switch (this.kind) {
            case 1:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 2:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // obj must be an event.ParcelableTimestamp, a different type from the
        // common.ParcelableTimestamp this class implements. The getClass calls make a null obj or
        // encoder fail at once. The shared BaseSource encoder writes into an in-memory stream, and
        // whatever that stream holds is returned, even after encodeTo throws an IOException.
        event.ParcelableTimestamp parcelableTimestamp = (event.ParcelableTimestamp) obj;
        parcelableTimestamp.getClass();
        AppHelper bigtableProtoCoder = BaseSource.encoder;
        bigtableProtoCoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            bigtableProtoCoder.encodeTo(parcelableTimestamp, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Extractor[] createExtractors() {
        // Ignores kind and returns whatever ExtractorFactoryUtil.emptyExtractors gives, the same
        // for every instance.
        return ExtractorFactoryUtil.emptyExtractors();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each listed kind maps to one ExoPlayer type's bundle reader; the default covers every
        // kind other than 7, 8, 18, 19 and 20, so any other kind still returns a
        // TrackSelectionParameters rather than failing.
        switch (this.kind) {
            case 7:
                return Cue.CREATOR.fromBundle(bundle);
            case 8:
                return CueGroup.CREATOR.fromBundle(bundle);
            case 18:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            case 19:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
            case 20:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
            default:
                return TrackSelectionParameters.fromBundle(bundle);
        }
    }

    @Override
    public Constructor getConstructor() {
        // Kind 22 selects DefaultExtractorsFactory.a() and every other kind selects b(); nothing
        // but kind affects the result.
        switch (this.kind) {
            case 22:
                return DefaultExtractorsFactory.a();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public void release() {
        // Releasing here only forwards to the static app.dispatch.Cache2.release(), a different
        // class from app.adapter3.Cache2, and no state of this instance is touched.
        Cache2.release();
    }

    @Override
    public Object then(Task task) {
        // The task is never read, neither its result nor its failure, so the continuation's value
        // depends on kind alone, and 11 is the only special case.
        switch (this.kind) {
            case 11:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this instance, the uri and the map to ExtractorFactoryUtil.createExtractors and
        // adds no logic of its own.
        return ExtractorFactoryUtil.createExtractors(this, uri, map);
    }
}
