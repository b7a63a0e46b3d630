/*
 * Reports, as a Boolean, whether the file was last modified after (mode 0) or before (any other
 * mode) the given Instant. It differs from the millisecond-based supplier only in the type of the
 * reference time.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.function.Supplier;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

public final class FileTimeSupplier  implements IOSupplier {

	public final int mode;
	public final File file;
	/**
	 * The cut-off that the file's last-modified time is compared against.
	 */
	public final Instant timestamp;
	public FileTimeSupplier(File file,Instant instant,int mode) {
		this.mode = mode;
		this.file = file;
		timestamp = instant;
	}

	@Override
	public final Object get() throws IOException {
		switch (mode) {
			case 0 : return FileUtils.isFileNewer(file, timestamp);
			default : return FileUtils.isFileOlder(file, timestamp);
		}
	}

	@Override
	public final Supplier asSupplier() {
		switch (mode) {
			case 0 : return IOSupplier.super.asSupplier();
			default : return IOSupplier.super.asSupplier();
		}
	}}
