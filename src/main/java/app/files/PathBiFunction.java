/*
 * Puts twenty-four two-argument java.nio.file.Files calls, plus a fixed CONTINUE result, behind
 * Commons IO's IOBiFunction. The kind chosen at construction decides which call apply makes and
 * how it casts its two Object arguments. Callers must pair each kind with matching argument types,
 * or a ClassCastException is thrown before the Files call runs. IOException from Files propagates
 * as declared, and asBiFunction and andThen use the interface defaults for every kind.
 */
package app.files;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.UserPrincipal;
import java.util.Set;
import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

/*
 * Two-argument file operation selected by the kind.
 */
public final class PathBiFunction implements IOBiFunction {

    /**
     * Never changes after construction; any value outside 0 to 23 reaches the newBufferedWriter
     * branch.
     */
    public final int kind;

    @Override
    public final BiFunction asBiFunction() {
        // Every branch returns the same interface default wrapper, so kind has no effect here.
        switch (this.kind) {
            case 0:
                return IOBiFunction.super.asBiFunction();
            case 1:
                return IOBiFunction.super.asBiFunction();
            case 2:
                return IOBiFunction.super.asBiFunction();
            case 3:
                return IOBiFunction.super.asBiFunction();
            case 4:
                return IOBiFunction.super.asBiFunction();
            case 5:
                return IOBiFunction.super.asBiFunction();
            case 6:
                return IOBiFunction.super.asBiFunction();
            case 7:
                return IOBiFunction.super.asBiFunction();
            case 8:
                return IOBiFunction.super.asBiFunction();
            case 9:
                return IOBiFunction.super.asBiFunction();
            case 10:
                return IOBiFunction.super.asBiFunction();
            case 11:
                return IOBiFunction.super.asBiFunction();
            case 12:
                return IOBiFunction.super.asBiFunction();
            case 13:
                return IOBiFunction.super.asBiFunction();
            case 14:
                return IOBiFunction.super.asBiFunction();
            case 15:
                return IOBiFunction.super.asBiFunction();
            case 16:
                return IOBiFunction.super.asBiFunction();
            case 17:
                return IOBiFunction.super.asBiFunction();
            case 18:
                return IOBiFunction.super.asBiFunction();
            case 19:
                return IOBiFunction.super.asBiFunction();
            case 20:
                return IOBiFunction.super.asBiFunction();
            case 21:
                return IOBiFunction.super.asBiFunction();
            case 22:
                return IOBiFunction.super.asBiFunction();
            case 23:
                return IOBiFunction.super.asBiFunction();
            default:
                return IOBiFunction.super.asBiFunction();
        }
    }

    public PathBiFunction(int kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) throws IOException {
        // Parameters that Files takes as varargs arrive whole in second, so passing a single
        // LinkOption instead of a LinkOption[] throws ClassCastException; an empty array means no
        // options.
        switch (kind) {
            // Neither argument is read, so nulls are accepted in this branch.
            case 0:
                // FileUtils' answer to a file that failed to visit: go on with the walk.
                return FileVisitResult.CONTINUE;
            // Like kinds 12 and 17, this returns the path it was given once the attribute is set.
            case 1:
                return Files.setOwner((Path) first, (UserPrincipal) second);
            case 2:
                return Files.createDirectory((Path) first, (FileAttribute[]) second);
            case 3:
                return Files.newOutputStream((Path) first, (OpenOption[]) second);
            case 4:
                // Returns the starting path after the walk ends; the visitor's own results steer
                // the walk.
                return Files.walkFileTree((Path) first, (FileVisitor) second);
            case 5:
                // Unlike kind 2, an existing directory is not an error, and missing parents are
                // created.
                return Files.createDirectories((Path) first, (FileAttribute[]) second);
            case 6:
                // Creates a hard link at first that points to the existing file second.
                return Files.createLink((Path) first, (Path) second);
            case 7:
                // Returns the number of bytes copied as a boxed Long; second is written to but
                // left open.
                return Files.copy((Path) first, (OutputStream) second);
            // This branch and the others that return a reader, writer, stream, channel or
            // directory stream hand an open resource to the caller, who must close it; the
            // Files.lines and Files.walk streams also keep files open until closed.
            case 8:
                return Files.newBufferedReader((Path) first, (Charset) second);
            case 9:
                return Files.newDirectoryStream((Path) first, (DirectoryStream.Filter) second);
            case 10:
                // Returns a Set of PosixFilePermission; on a file system without POSIX attributes,
                // Files throws UnsupportedOperationException.
                return Files.getPosixFilePermissions((Path) first, (LinkOption[]) second);
            case 11:
                // Here second is a glob such as *.txt, not a regular expression.
                return Files.newDirectoryStream((Path) first, (String) second);
            case 12:
                return Files.setLastModifiedTime((Path) first, (FileTime) second);
            case 13:
                return Files.getOwner((Path) first, (LinkOption[]) second);
            case 14:
                // Reads the whole file into memory at once; input malformed for the charset throws
                // MalformedInputException, which is an IOException.
                return Files.readAllLines((Path) first, (Charset) second);
            case 15:
                return Files.lines((Path) first, (Charset) second);
            case 16:
                return Files.newByteChannel((Path) first, (OpenOption[]) second);
            case 17:
                return Files.setPosixFilePermissions((Path) first, (Set) second);
            case 18:
                // Throws FileAlreadyExistsException if first already exists, unlike the default
                // branch, which truncates.
                return Files.createFile((Path) first, (FileAttribute[]) second);
            case 19:
                return Files.newInputStream((Path) first, (OpenOption[]) second);
            case 20:
                // The walk has no depth limit; second may hold FOLLOW_LINKS.
                return Files.walk((Path) first, (FileVisitOption[]) second);
            case 21:
                // The only branch that casts first to a String: it is a name prefix, may be null,
                // and the directory goes in the default temporary location.
                return Files.createTempDirectory((String) first, (FileAttribute[]) second);
            case 22:
                // Returns a boxed Boolean; equal paths give true without touching the file system.
                return Files.isSameFile((Path) first, (Path) second);
            case 23:
                return Files.getLastModifiedTime((Path) first, (LinkOption[]) second);
            default:
                // With an empty options array, the writer creates or truncates the file and
                // encodes in UTF-8.
                return Files.newBufferedWriter((Path) first, (OpenOption[]) second);
        }
    }

    @Override
    public final IOBiFunction andThen(IOFunction after) {
        // The after function receives whatever apply returns for the current kind.
        return IOBiFunction.super.andThen(after);
    }

}
