/*
 * A single final class implements many unrelated library callback interfaces: ID3 frame filtering,
 * IO predicates and functions, Rhino slot computation, ExoPlayer extractor, bundle and
 * track-selection hooks, a Tasks continuation and component creation. The int `kind` is given to
 * the constructor and never changes. Only compute, apply, fromBundle, create and asFunction switch
 * on it to pick a branch; every other method behaves the same for any kind. The static helpers are
 * stateless one-line reads of fields from Insets, Configuration and MediaParser.SeekPoint, plus
 * wrappers for Arrays.setAll and String.codePoints.
 */
package app.dispatch5;

import android.content.res.Configuration;
import android.graphics.Insets;
import android.media.MediaParser;
import android.os.Bundle;

import app.client.ClientType;
import ai.MediaSession;
import app.dispatch3.TokenParser;
import app.factory.ParcelableTimestamp;
import app.handler.ActionCallback;
import app.handler.ComponentRegistry;
import app.handler.HttpRequestExecutor;

import comparators.TrafficInterceptor;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.stream.IntStream;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOUnaryOperator;
import org.apache.commons.io.function.f_2;
import org.apache.commons.io.function.h_2;
import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;

public final class ComponentDispatcher implements Id3Decoder.FramePredicate, ParcelableTimestamp, IOPredicate, IOUnaryOperator, SlotMap.SlotComputer, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Bundleable.Creator, SuccessContinuation, AbstractByteArrayOutputStream.InputStreamConstructor, IOFunction {
    /**
     * Selects the branch in the switching methods. A value that no case names falls to the default
     * branch, so kind 3 makes compute call ScriptableObject.d, apply cast to
     * ThresholdingOutputStream, fromBundle read a TrackGroupArray and create build a
     * ComponentRegistry.
     */
    public final int kind;

    public ComponentDispatcher(final int kind) {
        this.kind = kind;
    }

    /**
     * Arrays.setAll calls intFunction once for each index from 0 to length minus 1 and stores each
     * result at that index. An empty array makes no calls, and a result of the wrong element type
     * throws ArrayStoreException.
     */
    public static void fillAll(final Object[] array, final IntFunction intFunction) {
        Arrays.setAll(array, intFunction);
    }

    /**
     * Yields Unicode code points, so a surrogate pair counts as one element: "a" followed by one
     * emoji gives 2 values while length() is 3.
     */
    public static IntStream codePoints(final String s) {
        return s.codePoints();
    }

    /**
     * This getter and the three after it read the public pixel fields of an Insets. A null
     * argument throws NullPointerException.
     */
    public static int getTop(final Insets insets) {
        return insets.top;
    }

    public static int getBottom(final Insets insets) {
        return insets.bottom;
    }

    public static int getLeft(final Insets insets) {
        return insets.left;
    }

    public static int getRight(final Insets insets) {
        return insets.right;
    }

    public static int getFontWeightAdjustment(final Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    /**
     * The position is the byte offset in the media stream where parsing resumes for this seek
     * point.
     */
    public static long getPosition(final MediaParser.SeekPoint seekPoint) {
        return seekPoint.position;
    }

    /**
     * Unchecked cast: a null argument comes back as null, and any other type throws
     * ClassCastException.
     */
    public static MediaParser.SeekPoint toSeekPoint(final Object o) {
        return (MediaParser.SeekPoint)o;
    }

    /**
     * Passes the ID3 major version and the four frame-id bytes unchanged to Id3Decoder.a, whose
     * boolean decides whether the frame is decoded.
     */
    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        return Id3Decoder.a(n, n2, n3, n4, n5);
    }

    @Override
    public IOPredicate and(final IOPredicate ioPredicate) {
        return h_2.a(this, ioPredicate);
    }

    @Override
    public IOPredicate negate() {
        return h_2.c(this);
    }

    @Override
    public IOPredicate or(final IOPredicate ioPredicate) {
        return h_2.d(this, ioPredicate);
    }

    /**
     * Rhino calls this with the key or index of a slot and the slot already present, which may be
     * null. Kinds 6, 7 and 8 each pick their own ScriptableObject helper, and every other kind
     * uses ScriptableObject.d.
     */
    @Override
    public Slot compute(final Object o, final int n, final Slot slot) {
        switch (this.kind) {
            default: {
                return ScriptableObject.d(o, n, slot);
            }
            case 6: {
                return ScriptableObject.f(o, n, slot);
            }
            case 7: {
                return ScriptableObject.a(o, n, slot);
            }
            case 8: {
                return ScriptableObject.e(o, n, slot);
            }
        }
    }

    /**
     * Builds a new adapter on every call, so each player id gets its own extractor.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(final PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    /**
     * The argument must be a ClientType, or the cast throws ClassCastException before any task
     * exists. Otherwise it returns an already-completed task whose result is null.
     */
    @Override
    public Task then(final Object o) {
        final ClientType key = (ClientType)o;
        return Tasks.forResult(null);
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    /**
     * True only for a null reference. It never reads the object, so it never throws IOException.
     */
    @Override
    public boolean test(final Object o) {
        return o == null;
    }

    /**
     * The stream reads array[n] through array[n+n2-1]; with n=2 and n2=3 it yields indices 2, 3
     * and 4. The stream reads the given array directly, so later writes to it are visible.
     */
    @Override
    public InputStream construct(final byte[] array, final int n, final int n2) {
        return new ByteArrayInputStream(array, n, n2);
    }

    /**
     * Kind 4 passes the object to TokenParser.transform. Any other kind casts it to
     * ThresholdingOutputStream, so a different type throws ClassCastException.
     */
    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return ThresholdingOutputStream.a((ThresholdingOutputStream)o);
            }
            case 4: {
                return TokenParser.transform(o);
            }
        }
    }

    /**
     * This and the following andThen and compose overloads have only a default branch, so kind has
     * no effect. Each passes this and its argument to f_2.
     */
    @Override
    public IOConsumer andThen(final IOConsumer ioConsumer) {
        switch (this.kind) {
            default: {
                return f_2.b(this, ioConsumer);
            }
        }
    }

    @Override
    public IOConsumer andThen(final Consumer consumer) {
        switch (this.kind) {
            default: {
                return f_2.a(this, consumer);
            }
        }
    }

    @Override
    public IOFunction compose(final Function function) {
        switch (this.kind) {
            default: {
                return f_2.f(this, function);
            }
        }
    }

    @Override
    public IOFunction compose(final IOFunction ioFunction) {
        switch (this.kind) {
            default: {
                return f_2.g(this, ioFunction);
            }
        }
    }

    @Override
    public IOFunction andThen(final Function function) {
        switch (this.kind) {
            default: {
                return f_2.c(this, function);
            }
        }
    }

    @Override
    public IOSupplier compose(final Supplier supplier) {
        switch (this.kind) {
            default: {
                return f_2.h(this, supplier);
            }
        }
    }

    @Override
    public IOFunction andThen(final IOFunction ioFunction) {
        switch (this.kind) {
            default: {
                return f_2.d(this, ioFunction);
            }
        }
    }

    @Override
    public IOSupplier compose(final IOSupplier ioSupplier) {
        switch (this.kind) {
            default: {
                return f_2.i(this, ioSupplier);
            }
        }
    }

    /**
     * Both branches make the same call, so every kind gets the same adapter.
     */
    @Override
    public Function asFunction() {
        switch (this.kind) {
            default: {
                return f_2.e(this);
            }
            case 4: {
                return f_2.e(this);
            }
        }
    }

    @Override
    public UnaryOperator asUnaryOperator() {
        return TokenParser.toUnaryOperator(this);
    }

    /**
     * Kind 25 restores a single TrackGroup from the bundle; any other kind restores a
     * TrackGroupArray.
     */
    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        switch (this.kind) {
            default: {
                return TrackGroupArray.a(bundle);
            }
            case 25: {
                return TrackGroup.a(bundle);
            }
        }
    }

    @Override
    public Predicate asPredicate() {
        return h_2.b(this);
    }

    /**
     * Kind 2 hands the session to AbtRegistrar.a. Every other kind builds a ComponentRegistry from
     * the session's HttpRequestExecutor set and the shared ActionCallback.
     */
    @Override
    public Object create(final MediaSession mediaSession) {
        switch (this.kind) {
            default: {
                final Set set = mediaSession.setOf(HttpRequestExecutor.class);
                // Lazily creates the shared callback with double-checked locking.
                ActionCallback instance = ActionCallback.instance;
                if (instance == null) {
                    synchronized (ActionCallback.class) {
                        // Reading the field again inside the lock is needed because another thread
                        // may have created the instance between the first check and taking the
                        // lock. Without this second check, two callbacks could be created.
                        instance = ActionCallback.instance;
                        if (instance == null) {
                            instance = new ActionCallback();
                            ActionCallback.instance = instance;
                        }
                    }
                }
                // Every registry built by this branch shares the one ActionCallback instance.
                return new ComponentRegistry(set, instance);
            }
            case 2: {
                return AbtRegistrar.a(mediaSession);
            }
        }
    }

    @Override
    public void onRendererCapabilitiesChanged(final Renderer renderer) {
        TrafficInterceptor.notifyCapabilitiesChanged(this, renderer);
    }
}
