/*
 * Packs many small callbacks into one object that implements ten interfaces: a window insets
 * callback, a Bundleable creator and seven Apache Commons Failable functional types. The int kind
 * fixed at construction changes the result only in test(double), test(Object, Object) and
 * accept(Object). Most other instance methods ignore kind and forward to a helper in the zp
 * package or to AudioAttributes. The composition methods (and, or, negate, andThen) hand this to
 * their helper, so the composed object is built around this same instance. The static methods each
 * return a single platform constant, field, cast or instanceof result.
 */
package app.analytics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.media.MediaDrmResetException;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.nio.file.Path;

import j0.j_2;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableFunction;

import t0.p2_2;
import t0.z_2;

import zp.c_2;
import zp.d_2;
import zp.f_2;
import zp.g_2;
import zp.h_2;
import zp.i_2;
import zp.k;

public final class FunctionalAdapter implements hn.b_2, Bundleable.Creator, z_2, FailableConsumer, FailableBiConsumer, FailableBiFunction, FailableBiPredicate, FailableDoubleConsumer, FailableDoubleFunction, FailableDoublePredicate {
    /**
     * Kind 23 and 28 pick the first branch of the two test methods, and 11 and 20 the special
     * cases of accept(Object); any other value takes the default branches.
     */
    public final int kind;

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static Bitmap.Config outConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    public static AudioDeviceInfo asAudioDeviceInfo(Object value) {
        return (AudioDeviceInfo) value;
    }

    public static Class pathClass() {
        return Path.class;
    }

    public static MediaFormat mediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * False for null, as instanceof always gives.
     */
    public static boolean isMediaDrmResetException(Object value) {
        return value instanceof MediaDrmResetException;
    }

    public FunctionalAdapter(int kind) {
        this.kind = kind;
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        int kind = this.kind;
        // The conjunction comes from f_2.a, which receives this instance and the other predicate
        // in that order.
        return f_2.a(this, failableBiPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableDoublePredicate
    public FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        int kind = this.kind;
        return k.a(this, failableDoublePredicate);
    }

    // Negation for FailableBiPredicate; both predicate interfaces declare negate().
    public FailableBiPredicate negateBiPredicate() {
        // Both branches call f_2.b(this), so the negation is built the same way for every kind.
        switch (this.kind) {
            case 23:
                return f_2.b(this);
            default:
                return f_2.b(this);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        int kind = this.kind;
        return f_2.c(this, failableBiPredicate);
    }

    // Negation for FailableDoublePredicate; both predicate interfaces declare negate().
    public FailableDoublePredicate negateDoublePredicate() {
        // As with the two-argument negation, both branches call k.b(this), whatever the kind.
        switch (this.kind) {
            case 28:
                return k.b(this);
            default:
                return k.b(this);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableDoublePredicate
    public FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        int kind = this.kind;
        return k.c(this, failableDoublePredicate);
    }

    @Override // t0.z_2
    public p2_2 onApplyWindowInsets(View view, p2_2 windowInsets) {
        // Reads the insets for type mask 128 from the wrapped insets object a.
        j_2 insets = windowInsets.a.g(128);
        // When they differ from j_2.e, their sides a, b, c and d become the view's left, top,
        // right and bottom padding; otherwise the view keeps its current padding.
        if (!insets.equals(j_2.e)) {
            view.setPadding(insets.a, insets.b, insets.c, insets.d);
        }
        // The incoming insets object is returned as it came in.
        return windowInsets;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Ignores kind; every instance rebuilds the object through AudioAttributes.a.
        return AudioAttributes.a(bundle);
    }

    @Override // org.apache.commons.lang3.function.FailableDoublePredicate
    public boolean test(double value) {
        // Kind 28 tests with k.h, every other kind with k.i.
        switch (this.kind) {
            case 28:
                return k.h(value);
            default:
                return k.i(value);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableBiFunction
    public Object apply(Object first, Object second) {
        return d_2.c(first, second);
    }

    @Override // org.apache.commons.lang3.function.FailableBiFunction
    public FailableBiFunction andThen(FailableFunction failableFunction) {
        return d_2.a(this, failableFunction);
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public void accept(Object value) {
        int kind = this.kind;
        // Kind 11 expects a Throwable; any other value type makes the cast throw
        // ClassCastException.
        if (kind == 11) {
            // The error is only received; nothing is done with it.
            Throwable throwable = (Throwable) value;
            n_2 fragmentRef = HomeActivity.fragmentRef;
        } else {
            if (kind != 20) {
                // Every kind other than 11 and 20 hands the value to g_2.c and returns.
                g_2.c(value);
                return;
            }
            // Failable.rethrow always throws, so for kind 20 the value leaves as an exception; it
            // too must be a Throwable or the cast fails first.
            Failable.rethrow((Throwable) value);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public FailableConsumer andThen(FailableConsumer failableConsumer) {
        int kind = this.kind;
        // The sequence is built by g_2.a with this instance first and the given consumer second.
        return g_2.a(this, failableConsumer);
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleConsumer
    public void accept(double value) {
        h_2.c(value);
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public void accept(Object first, Object second) {
        c_2.c(first, second);
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        return c_2.a(this, failableBiConsumer);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public boolean test(Object first, Object second) {
        // Kind 23 tests with f_2.h, every other kind with f_2.i; both receive the two arguments in
        // the order given.
        switch (this.kind) {
            case 23:
                return f_2.h(first, second);
            default:
                return f_2.i(first, second);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleFunction
    public Object apply(double value) {
        return i_2.a(value);
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleConsumer
    public FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return h_2.a(this, failableDoubleConsumer);
    }
}
