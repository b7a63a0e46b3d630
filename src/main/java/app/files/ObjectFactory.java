/*
 * A Supplier that returns an object chosen by kind on each get. The options are buffers, a charset
 * encoder, a StringBuilder, empty collections, exceptions with fixed messages, a TypedBinding, or
 * the temp-directory path. Exceptions are returned, not thrown, so the caller decides whether to
 * throw them. FactoryThreadLocal kind 2 calls get for each thread's initial value.
 */
package app.files;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import errors.ExtractorException;
import app.extractor.MissingTabException;
import app.http.TypedBinding;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.file.PathUtils;

public final class ObjectFactory implements Supplier {



    /**
     * Kinds 0 and 1 give the same byte buffer. Any kind not listed, negative or above 27, returns
     * the temp directory.
     */
    public final int kind;

    public ObjectFactory(int i){
		kind =i;
	}


    @Override
    public final Object get() {
        switch (kind) {
            case 1 : return IOUtils.byteArray();
			case 2 : return new char[IOUtils.DEFAULT_BUFFER_SIZE];
			// An encoder keeps state between calls, so each get builds a new one from the default
			// charset.
			case 3 : return Charset.defaultCharset().newEncoder();
			case 4 : return new ExtractorException("Could not get channel name");
			case 8 : return new ExtractorException("Could not get \"Now\" trending tab");
			case 10 : return new ExtractorException("Could not get comment replies continuation");
			case 11 : return new ExtractorException("Could not get comment entity payload mutation");
			case 12 : return new ExtractorException("Could not get thumbnailOverlayBadgeViewModel");
			case 13 : return new ExtractorException("Could not get thumbnailBadgeViewModel");
			case 14 : return new ExtractorException("Could not get uploader info");
			case 15 : return new ExtractorException("Could not get playlist info");
			case 16 : return new ExtractorException("Could not get uploader name");
			case 9 : return new MissingTabException("This channel has no Videos tab");
			case 17 : return new char[2];
			case 18 : return new String[512];
			case 19 : return new char[2048];
			case 20 : return new IOException("Broken input stream");
            case 21 : return new IOException("Broken reader");
			case 22 : return new byte[1];
			case 23 : return new Elements();
			case 24 : return new WeakHashMap<>();
			// The binding starts from an empty text node.
			case 25 : return new TypedBinding(new TextNode(""), Node.class);
            case 26 : return new IOException("Broken output stream");
			case 27 : return new IOException("Broken writer");
			// The collector may clear the deque under memory pressure, so holders must check the
			// reference for null before use.
			case 6 : return new SoftReference<>(new ArrayDeque());
			case 7 : return new StringBuilder(1024);
			// Kind 5 has an explicit size of 8192 bytes; kinds 0 and 1 use the IOUtils default
			// size.
			case 5 : return new byte[8192];
			case 0 : return IOUtils.byteArray();
			default : return PathUtils.getTempDirectory();
        }
    }

}
