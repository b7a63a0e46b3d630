/*
 * Defers a Commons IO call on one file until get is called. Kinds 0 to 3 measure a size, for a
 * file or for a directory tree, as a long or a BigInteger; any other kind opens an input stream.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

/*
 * Supplies the result of a single-file operation selected by the kind.
 */
public final class FileSupplier implements IOSupplier {

    public final File file;

    public final int kind;

    public FileSupplier(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Object get() throws IOException {
        // Sizes come back boxed, Long for kinds 0 and 2 and BigInteger for kinds 1 and 3; the
        // stream from the default branch belongs to the caller, who must close it.
        switch (kind) {
            case 0:
                return FileUtils.sizeOf(file);
            case 1:
                return FileUtils.sizeOfAsBigInteger(file);
            case 2:
                return FileUtils.sizeOfDirectory(file);
            case 3:
                return FileUtils.sizeOfDirectoryAsBigInteger(file);
            default:
                return FileUtils.openInputStream(file);
        }
    }

    @Override
    public final Supplier asSupplier() {
        // The cases have no bodies, so every kind falls through to the single default wrapper
        // below.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
        }

        return IOSupplier.super.asSupplier();
    }

}
