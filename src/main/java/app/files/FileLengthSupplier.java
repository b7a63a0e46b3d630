/*
 * Reports, as a Boolean, whether the file was last modified after (mode 0) or before (any other
 * mode) the reference time. Each get call reads the file system again.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

public final class FileLengthSupplier implements IOSupplier {

	public final int mode;
	public final File file;
	/**
	 * Passed to isFileNewer or isFileOlder as the reference time in milliseconds since the epoch.
	 */
	public final long length;
	public FileLengthSupplier(File file,long value,int mode) {
		this.mode = mode;
		this.file = file;
		length = value;
	}

	@Override
	public final Object get() throws IOException {
		switch (mode) {
			case 0 : return FileUtils.isFileNewer(file, length);
			default : return FileUtils.isFileOlder(file, length);
		}
	}

	@Override
	public final Supplier asSupplier() {
		switch (mode) {
			case 0 : return IOSupplier.super.asSupplier();
			default : return IOSupplier.super.asSupplier();
		}
	}
}
