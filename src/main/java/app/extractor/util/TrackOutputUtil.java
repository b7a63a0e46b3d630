/*
 * Forwards sample bytes into a TrackOutput from a DataReader or a ParsableByteArray, always
 * passing 0 as the sample-data part.
 */
package app.extractor.util;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputUtil {
    public static int consumeSampleData(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) {
        try {
            // Returns whatever sampleData reports; any throwable from the reader, checked or not,
            // escapes unchecked through sneakyThrow.
            return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static void appendSampleData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int length) {
        trackOutput.sampleData(parsableByteArray, length, 0);
    }

    // Rethrows the throwable without declaring its checked type.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at run time, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
