/*
 * Predicate whose test is picked by mode, with target as the fixed side of each check. Mode 0
 * checks a language set, 1 runs a PathFilter, 2 matches a URL host prefix, 3 applies an
 * IOFileFilter, 4 wildcard-matches a file name, 5 asks a BOMInputStream about a mark, and 6 and 7
 * compare by equals. Mode 8 and any unlisted mode run a failable predicate. and, or and negate use
 * the Predicate defaults whatever the mode.
 */
package functional;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.codec.language.bm.Languages;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;

public final class PredicateAdapter
implements Predicate {
    public final int mode;
    public final Object target;

    public PredicateAdapter(Object object, int n) {
        this.mode = n;
        this.target = object;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        // Every branch returns the same default negation, so the mode has no effect here.
        switch (this.mode) {
            default: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            case 3: {
                return Predicate.super.negate();
            }
            case 4: {
                return Predicate.super.negate();
            }
            case 5: {
                return Predicate.super.negate();
            }
            case 6: {
                return Predicate.super.negate();
            }
            case 7: {
                return Predicate.super.negate();
            }
            case 8: 
        }
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object object) {
        switch (this.mode) {
            default: {
                // Covers modes above 8 and negative ones. Here target must be a Commons Lang
                // FailablePredicate.
                return Failable.test((FailablePredicate)this.target, object);
            }
            case 8: {
                return Functions.test((Functions.FailablePredicate)this.target, object);
            }
            case 7: {
                return ((FileAlterationListener)this.target).equals(object);
            }
            case 6: {
                return ((FileAlterationObserver)this.target).equals((FileAlterationObserver)object);
            }
            case 5: {
                try {
                    // test cannot throw checked exceptions, so an IOException from reading the
                    // stream is rethrown as UncheckedIOException.
                    return ((BOMInputStream)this.target).hasBOM((ByteOrderMark)object);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            case 4: {
                // The target path supplies the name and the accepted string is the pattern. For
                // example, a target named "song.mp3" tested with "*.mp3" gives true.
                return org.apache.commons.io.FilenameUtils.wildcardMatch(PathUtils.getFileNameString((Path)this.target), (String)object);
            }
            case 3: {
                return ((IOFileFilter)this.target).accept((File)object);
            }
            case 2: {
                return ((URL)this.target).getHost().startsWith((String)object);
            }
            case 1: {
                // A null path is false before any attributes are read. No link options are given,
                // so symbolic links are followed. Only CONTINUE counts as a match, so results such
                // as SKIP_SUBTREE or TERMINATE give false.
                return object != null && ((PathFilter)this.target).accept((Path)object, PathUtils.readBasicFileAttributes((Path)object, new java.nio.file.LinkOption[0])) == java.nio.file.FileVisitResult.CONTINUE;
            }
            case 0: 
        }
        return ((Languages.SomeLanguages)this.target).getLanguages().contains((String)object);
    }
}
