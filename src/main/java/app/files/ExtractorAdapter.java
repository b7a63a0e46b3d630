/*
 * One class stands in for several single-method interfaces: Commons IO's IOFunction and
 * IOSupplier, and ExoPlayer's ExtractorsFactory, Id3Decoder.FramePredicate and Bundleable.Creator.
 * The int kind, fixed at construction, chooses the branch inside apply, createExtractors and
 * fromBundle. The static helpers need no instance; they return NIO enum constants, class literals,
 * plain casts and the streams from String.chars and BufferedReader.lines. The composition methods
 * (andThen, compose, asFunction, asSupplier) pass this instance to outside helpers. Throwables
 * from apply leave unwrapped through rethrow.
 */
package app.files;

import android.net.Uri;
import android.os.Bundle;

import app.extractor.util.ExtractorFactoryUtil;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttributeView;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import app.dispatch3.IoAdapters;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

import app.features.FeatureProvider;

/*
 * Shared implementation of several functional interfaces; the kind selects which
 * operation the instance performs.
 */
public final class ExtractorAdapter
        implements IOFunction, IOSupplier,
        ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, FeatureProvider {

    /**
     * Read only by apply, createExtractors and fromBundle; evaluate and get ignore it, and every
     * switch sends values it does not list to its default branch.
     */
    public final int kind;

    public ExtractorAdapter(int kind) {
        this.kind = kind;
    }

    public static FileVisitOption followLinksOption() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    public static FileVisitResult continueResult() {
        return FileVisitResult.CONTINUE;
    }

    /**
     * Each casting helper here and below is unchecked: a wrong type throws ClassCastException, and
     * null comes back as null.
     */
    public static FileVisitResult toFileVisitResult(Object visit) {
        return (FileVisitResult) visit;
    }

    public static LinkOption noFollowLinksOption() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static Path toPath(Object target) {
        return (Path) target;
    }

    public static StandardOpenOption appendOption() {
        return StandardOpenOption.APPEND;
    }

    public static BasicFileAttributeView toBasicFileAttributeView(Object attrs) {
        return (BasicFileAttributeView) attrs;
    }

    public static BasicFileAttributes toBasicFileAttributes(Object stats) {
        return (BasicFileAttributes) stats;
    }

    /**
     * Yields UTF-16 char values, so a character outside the Basic Multilingual Plane appears as
     * two surrogate values.
     */
    public static IntStream charsOf(String aString) {
        return aString.chars();
    }

    /**
     * The stream reads lazily from the reader, which must stay open until the stream has been
     * consumed.
     */
    public static Stream<String> linesOf(BufferedReader text) {
        return text.lines();
    }

    public static Class<BasicFileAttributes> basicFileAttributesClass() {
        return BasicFileAttributes.class;
    }

    public static Class<BasicFileAttributeView> basicFileAttributeViewClass() {
        return BasicFileAttributeView.class;
    }

    public static FileVisitResult skipSubtreeResult() {
        return FileVisitResult.SKIP_SUBTREE;
    }

    public static StandardCopyOption replaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static Class<FileAttributeView> fileAttributeViewClass() {
        return FileAttributeView.class;
    }

    public static FileVisitResult terminateResult() {
        return FileVisitResult.TERMINATE;
    }

    /**
     * Passes this instance and the argument to an outside helper; the other andThen and compose
     * overloads follow the same pattern, each with its own helper.
     */
    @Override
    public IOConsumer andThen(Consumer consumer) {
        return org.apache.commons.io.function.f_2.a(this, consumer);
    }

    @Override
    public Object apply(Object o) {
        // Any throwable from the chosen branch, checked IOException included, leaves through
        // rethrow exactly as thrown rather than wrapped.
        try {
            switch (kind) {
                // Kind 3 expects a File and returns its last-modified time boxed as a Long; any
                // other kind casts the argument to Track, so kind 5 given a File throws
                // ClassCastException.
                case 3:
                    return FileUtils.lastModified((File) o);
                default:
                    return Mp4Extractor.a((Track) o);
            }
        } catch (Throwable throwable) {
            // The throw keyword only lets the compiler see the branch end; rethrow itself always
            // throws and never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    public Function asFunction() {
        return org.apache.commons.io.function.f_2.e(this);
    }

    @Override
    public Supplier asSupplier() {
        return IoAdapters.asSupplier(this);
    }

    @Override
    public IOFunction compose(Function function) {
        return org.apache.commons.io.function.f_2.f(this, function);
    }

    @Override
    public Extractor[] createExtractors() {
        // Kinds 5 and 9 get their own extractor arrays; every other kind, 3 and 7 included, goes
        // to Mp4Extractor.b.
        switch (kind) {
            case 5:
                return Mp3Extractor.a();
            case 9:
                return FragmentedMp4Extractor.a();
            default:
                return Mp4Extractor.b();
        }
    }

    /**
     * Ignores kind and hands the four frame-id values and the major version straight to
     * Mp3Extractor.b.
     */
    @Override
    public boolean evaluate(int frameId0, int frameId1, int frameId2, int frameId3,
                            int majorVersion) {
        return Mp3Extractor.b(frameId0, frameId1, frameId2, frameId3, majorVersion);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kind 7 rebuilds through ColorInfo; any other kind through VideoSize, so the kind decides
        // which Bundleable type comes back.
        switch (kind) {
            case 7:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    /**
     * Ignores kind and returns what IOUtils.a returns.
     */
    @Override
    public Object get() {
        return IOUtils.a();
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return org.apache.commons.io.function.f_2.b(this, consumer);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return org.apache.commons.io.function.f_2.g(this, function);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Hands this instance, the uri and the map to ExtractorFactoryUtil and returns the array
        // it gives back.
        return ExtractorFactoryUtil.createExtractors(this, uri, map);
    }

    @Override
    public IOFunction andThen(Function function) {
        return org.apache.commons.io.function.f_2.c(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return org.apache.commons.io.function.f_2.h(this, supplier);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return org.apache.commons.io.function.f_2.d(this, function);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return org.apache.commons.io.function.f_2.i(this, supplier);
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, the compiler accepts throwing a checked
        // exception here without a throws clause; the cast is erased at run time, so the original
        // object is thrown as is.
        throw (T) thrown;
    }
}
