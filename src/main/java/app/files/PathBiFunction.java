package app.files;

import j.b0_2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitOption;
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

import app.dispatch3.BiFunctionAdapters;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.io.function.IOFunction;

/*
 * Two-argument file operation selected by the kind.
 */
public final class PathBiFunction implements IOBiFunction {

    /**
     * Picks which file operation apply performs; 0 to 23 are listed and any other value opens a
     * buffered writer.
     */
    public final int kind;

    @Override
    public final BiFunction asBiFunction() {
        // Every branch returns the same adapter, so the kind does not change the result.
        switch (this.kind) {
            case 0:
                return BiFunctionAdapters.asBiFunction(this);
            case 1:
                return BiFunctionAdapters.asBiFunction(this);
            case 2:
                return BiFunctionAdapters.asBiFunction(this);
            case 3:
                return BiFunctionAdapters.asBiFunction(this);
            case 4:
                return BiFunctionAdapters.asBiFunction(this);
            case 5:
                return BiFunctionAdapters.asBiFunction(this);
            case 6:
                return BiFunctionAdapters.asBiFunction(this);
            case 7:
                return BiFunctionAdapters.asBiFunction(this);
            case 8:
                return BiFunctionAdapters.asBiFunction(this);
            case 9:
                return BiFunctionAdapters.asBiFunction(this);
            case 10:
                return BiFunctionAdapters.asBiFunction(this);
            case 11:
                return BiFunctionAdapters.asBiFunction(this);
            case 12:
                return BiFunctionAdapters.asBiFunction(this);
            case 13:
                return BiFunctionAdapters.asBiFunction(this);
            case 14:
                return BiFunctionAdapters.asBiFunction(this);
            case 15:
                return BiFunctionAdapters.asBiFunction(this);
            case 16:
                return BiFunctionAdapters.asBiFunction(this);
            case 17:
                return BiFunctionAdapters.asBiFunction(this);
            case 18:
                return BiFunctionAdapters.asBiFunction(this);
            case 19:
                return BiFunctionAdapters.asBiFunction(this);
            case 20:
                return BiFunctionAdapters.asBiFunction(this);
            case 21:
                return BiFunctionAdapters.asBiFunction(this);
            case 22:
                return BiFunctionAdapters.asBiFunction(this);
            case 23:
                return BiFunctionAdapters.asBiFunction(this);
            default:
                return BiFunctionAdapters.asBiFunction(this);
        }
    }

    public PathBiFunction(int kind) {
        super();

        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) throws IOException {
        // The two arguments are cast to the types the chosen operation needs; a wrong pairing
        // fails with ClassCastException before any file is touched.
        switch (kind) {
            case 0:
                return FileUtils.k((Path) first, (IOException) second);
            case 1:
                return Files.setOwner((Path) first, (UserPrincipal) second);
            case 2:
                // Varargs parameters are passed as one array, so second must already be a
                // FileAttribute array, possibly empty, and not a single attribute.
                return Files.createDirectory((Path) first, (FileAttribute[]) second);
            case 3:
                return Files.newOutputStream((Path) first, (OpenOption[]) second);
            case 4:
                return Files.walkFileTree((Path) first, (FileVisitor) second);
            case 5:
                return Files.createDirectories((Path) first, (FileAttribute[]) second);
            case 6:
                return Files.createLink((Path) first, (Path) second);
            case 7:
                // Copies the file's bytes into the stream and returns the byte count, boxed as a
                // Long.
                return Files.copy((Path) first, (OutputStream) second);
            case 8:
                return Files.newBufferedReader((Path) first, (Charset) second);
            case 9:
                return Files.newDirectoryStream((Path) first, (DirectoryStream.Filter) second);
            case 10:
                return Files.getPosixFilePermissions((Path) first, (LinkOption[]) second);
            case 11:
                return Files.newDirectoryStream((Path) first, (String) second);
            case 12:
                return Files.setLastModifiedTime((Path) first, (FileTime) second);
            case 13:
                return Files.getOwner((Path) first, (LinkOption[]) second);
            case 14:
                // Reads the whole file into memory, so large files cost their full size.
                return Files.readAllLines((Path) first, (Charset) second);
            case 15:
                return b0_2.k((Path) first, (Charset) second);
            case 16:
                return Files.newByteChannel((Path) first, (OpenOption[]) second);
            case 17:
                return Files.setPosixFilePermissions((Path) first, (Set) second);
            case 18:
                return Files.createFile((Path) first, (FileAttribute[]) second);
            case 19:
                return Files.newInputStream((Path) first, (OpenOption[]) second);
            case 20:
                return b0_2.l((Path) first, (FileVisitOption[]) second);
            case 21:
                // The only case whose first argument is a String prefix rather than a Path.
                return Files.createTempDirectory((String) first, (FileAttribute[]) second);
            case 22:
                // Returns a boxed Boolean; like all cases the result comes back as Object.
                return Files.isSameFile((Path) first, (Path) second);
            case 23:
                return Files.getLastModifiedTime((Path) first, (LinkOption[]) second);
            default:
                // With an empty OpenOption array Files creates or truncates the file, so existing
                // content is lost unless APPEND is passed.
                return Files.newBufferedWriter((Path) first, (OpenOption[]) second);
        }
    }

    @Override
    public final IOBiFunction andThen(IOFunction after) {
        return BiFunctionAdapters.andThen(this, after);
    }

}
