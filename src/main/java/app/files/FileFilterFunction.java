/*
 * Wraps Commons IO directory listing as an IOFunction. apply takes a directory File and returns a
 * collection of the Files under it that fileFilter accepts, descending into the subdirectories
 * that dirFilter accepts. Mode 0 returns matching files only. Any other mode also includes the
 * directories themselves. Every composition method hands off to the IOFunction default whatever
 * the mode, so no listing happens until apply runs.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

public final class FileFilterFunction implements IOFunction {

	public final IOFileFilter fileFilter;
	public final IOFileFilter dirFilter;
	/**
	 * Only 0 is checked; every other value selects files plus directories.
	 */
	public final int mode;

	public FileFilterFunction(IOFileFilter fileFilter,IOFileFilter dirFilter,int mode) {
		this.mode=mode;
		this.fileFilter = fileFilter;
		this.dirFilter = dirFilter;
	}

	@Override
	public final Object apply(Object file) throws IOException {
		switch (mode) {
			case 0 : return FileUtils.listFiles((File) file, fileFilter, dirFilter);
			default : return FileUtils.listFilesAndDirs((File) file, fileFilter, dirFilter);
		}
	}

	/**
	 * The andThen and compose overloads differ only in parameter type. Each wraps this function
	 * with the given step through the interface default. A consumer argument yields an IOConsumer,
	 * a supplier yields an IOSupplier, and a function yields an IOFunction.
	 */
	@Override
	public final IOConsumer andThen(Consumer after) {
		switch (mode) {
			default : return IOFunction.super.andThen((Consumer) after);
		}
	}

	@Override
	public final Function asFunction() {
		switch (mode) {
			case 0 : return IOFunction.super.asFunction();
			default : return IOFunction.super.asFunction();
		}
	}
	@Override
	public final IOFunction compose(IOFunction before) {
		switch (mode) {
			default : return IOFunction.super.compose((IOFunction) before);
		}
	}

	@Override
	public final IOConsumer andThen(IOConsumer after) {
		switch (mode) {
			default : return IOFunction.super.andThen((IOConsumer) after);
		}
	}

	@Override
	public final IOFunction compose(Function before) {
		switch (mode) {
			default : return IOFunction.super.compose((Function) before);
		}
	}

	@Override
	public final IOFunction andThen(Function after) {
		switch (mode) {
			default : return IOFunction.super.andThen((Function) after);
		}
	}

	@Override
	public final IOSupplier compose(Supplier before) {
		switch (mode) {
			default : return IOFunction.super.compose((Supplier) before);
		}
	}

	@Override
	public final IOFunction andThen(IOFunction after) {
		switch (mode) {
			default : return IOFunction.super.andThen((IOFunction) after);
		}
	}

	@Override
	public final IOSupplier compose(IOSupplier before) {
		switch (mode) {
			default : return IOFunction.super.compose((IOSupplier) before);
		}
	}
}
