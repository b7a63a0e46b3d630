/*
 * Copies the first incoming stream to the output, choosing the copy method by argument 0 and
 * rejecting any value it does not know.
 */
package app.async;

import java.io.IOException;
import strings.StringDecoder;

public final class StreamProcessor extends ProcessorBase {

    static {
        StringDecoder.prepare(-1970064321875060L);
    }

    public StreamProcessor(boolean caseInsensitive, String defaultPrint) {
        super(caseInsensitive, defaultPrint);
    }

    @Override
    public int process(TrafficInterceptor out, CodecNames... incomingStreams) throws IOException {
        String specialToken = getArgument(0, null);
        String[] table = StringDecoder.table;
        // Flushing is on only when argument 1, or its encoded default, equals one specific encoded
        // value.
        boolean flushAfter = getArgument(1, StringDecoder.decode(-1969759379197044L, table))
                .equals(StringDecoder.decode(-1969780854033524L, table));

        // A missing argument 0 also selects StreamCopier; the result is -1 on success, 1 for an
        // IOException and 8 for any other failure.
        if (specialToken == null || specialToken.equals(StringDecoder.decode(-1969802328870004L, table))) {
            StreamCopier copier = new StreamCopier(out, flushAfter);

            try {
                copier.copy(incomingStreams[0]);
            } catch (Exception ex) {
                return ex instanceof IOException ? 1 : 8;
            }

            return -1;
        }

        if (specialToken.equals(StringDecoder.decode(-1969823803706484L, table))) {
            byte[] chunk = new byte[8192];
            int readCount;

            // Raw copy in 8 KiB pieces: it ends on a zero-length read as well as at end of stream,
            // ignores flushAfter and lets an IOException propagate.
            while ((readCount = incomingStreams[0].read(chunk)) > 0) {
                out.write(chunk, 0, readCount);
            }

            return -1;
        }

        throw new UnsupportedOperationException(StringDecoder.decode(-1969840983575668L, table).concat(specialToken));
    }
}
