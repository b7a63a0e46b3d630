/*
 * Supplies extractor arrays: one helper drops the URI and header map and asks the factory's
 * no-argument method, the other returns a zero-length array.
 */
package app.extractor.util;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public abstract class ExtractorFactoryUtil {
    /**
     * SwitchDispatcher's URI overload routes here, so its result matches the kind-selected
     * no-argument list.
     */
    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
