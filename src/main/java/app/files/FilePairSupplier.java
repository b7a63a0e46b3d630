package app.files;

import java.io.File;
import java.util.function.Supplier;

import app.dispatch3.IoAdapters;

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
        // Either file may be passed through unchecked; the chosen operation receives both in this
        // order.
        this.kind = kind;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public final Object get() {
        // Kind 0 and every other kind call different two-file operations, each taking source first
        // and destination second.
        switch (kind) {
            case 0:
                return FileUtils.a(source, destination);
            default:
                return FileUtils.b(source, destination);
        }
    }

    @Override
    public final Supplier asSupplier() {
        // Both branches build the same adapter, so the kind does not change the result.
        switch (kind) {
            case 0:
                return IoAdapters.asSupplier(this);
            default:
                return IoAdapters.asSupplier(this);
        }
    }

}
