/*
 * Defers a modification-time comparison of two files until get is called: Commons IO reports
 * whether source is newer (kind 0) or older (any other kind) than destination, and the answer
 * comes back as a boxed Boolean.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

/*
 * Supplies the result of a two-file operation selected by the kind.
 */
public final class FilePairSupplier implements IOSupplier {

    public final File source;
    public final File destination;

    public final int kind;

    public FilePairSupplier(File source, File destination, int kind) {
        this.kind = kind;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public final Object get() throws IOException {
        // Example: a source modified after the destination gives true with kind 0 and false with
        // kind 1.
        switch (kind) {
            case 0:
                return FileUtils.isFileNewer(source, destination);
            default:
                return FileUtils.isFileOlder(source, destination);
        }
    }

    @Override
    public final Supplier asSupplier() {
        // Both branches return the interface's default Supplier wrapper, so kind does not change
        // the result.
        switch (kind) {
            case 0:
                return IOSupplier.super.asSupplier();
            default:
                return IOSupplier.super.asSupplier();
        }
    }

}
