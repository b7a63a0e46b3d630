/*
 * Supplies a stream of the files under a directory, filtered by extension and optionally
 * recursive. Both mode branches make the same call, so mode does not change the result. Each get
 * call returns a new stream over the directory's current contents.
 */
package app.files;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

public final class FileListSupplier implements IOSupplier {
	public final int mode;
	public final File file;
	public final boolean recursive;

	/**
	 * Given to streamFiles unchanged; a null array matches files of every extension.
	 */
	public final String[] extensions;
	public FileListSupplier(File file,boolean recursive,String[] extensions,int mode) {
		this.mode = mode;
		this.file = file;
		this.recursive = recursive;
		this.extensions = extensions;
	}

	@Override
	public final Object get() throws IOException {
		switch (mode) {
			case 0 : {
				boolean b = recursive;
				String[] strings = extensions;
				return FileUtils.streamFiles(file, b, strings);
			}
			default : {
				boolean b = recursive;
				String[] strings = extensions;
				return FileUtils.streamFiles(file, b, strings);
			}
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
