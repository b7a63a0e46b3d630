/*
 * Tries each handler in the handlers list in order, timing every attempt and reporting its name,
 * elapsed time and any error through ErrorReporter.maybeReport. A handler counts as a failure and
 * is skipped if it is unavailable, returns an empty result or throws. The result of the last
 * handler that produced items is returned.
 */
package app.media3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ExtractionException;
import strings.StringDecoder;

public final class CompositeHandler implements MediaSource3 {
    public ArrayList<MediaSource3> handlers;

    @Override
    public final ResultList resolve(String query, List sFilters) throws ExtractionException {
        String[] keys = StringDecoder.keys;
        if (TextUtils.isEmpty(query)) {
            throw new ExtractionException(7, StringDecoder.decode(-410248164084852L, keys));
        }
        if (sFilters == null || sFilters.isEmpty()) {
            throw new ExtractionException(7, StringDecoder.decode(-410334063430772L, keys));
        }
        ResultList out = null;
        StringDecoder.decode(-410407077874804L, keys);
        String.valueOf(sFilters.size());
        ErrorReporter.maybeReport(name(), 0, null);
        long t0 = System.currentTimeMillis();
        // There is no break on success, so a later handler that returns items replaces an earlier
        // result, while a failing one leaves out as it was.
        for (MediaSource3 h : handlers) {
            long st = System.currentTimeMillis();
            try {
                if (!h.isAvailable()) {
                    throw new ExtractionException(7, StringDecoder.decode(-410587466501236L, keys));
                }
                ResultList r = h.resolve(query, sFilters);
                if (!ResultList.hasItems(r)) {
                    throw new ExtractionException(7, StringDecoder.decode(-410523041991796L, keys));
                }
                out = r;
                long dt = System.currentTimeMillis() - st;
                StringDecoder.decode(-410471502384244L, keys);
                String nextPage = out.nextPage;
                ErrorReporter.maybeReport(h.name(), dt, null);
            } catch (Exception e) {
                long dt = System.currentTimeMillis() - st;
                StringDecoder.decode(-410626121206900L, keys);
                String.format(StringDecoder.decode(-410686250749044L, keys), sFilters.size());
                ErrorReporter.maybeReport(h.name(), dt, e);
            }
        }
        // This is still null when all handlers failed or the list was empty, which ends in code 7.
        if (!ResultList.hasItems(out)) {
            throw new ExtractionException(7, StringDecoder.decode(-410742085323892L, keys));
        }
        return out;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final String name() {
        // A decoded separator follows every name, the last one included, and the names sit between
        // a decoded prefix and a decoded suffix.
        StringBuilder b = new StringBuilder();
        b.append(StringDecoder.decode(-410222394281076L, StringDecoder.keys));
        for (MediaSource3 h : handlers) {
            b.append(h.name()).append(StringDecoder.decode(-410230984215668L, StringDecoder.keys));
        }
        b.append(StringDecoder.decode(-410239574150260L, StringDecoder.keys));
        return b.toString();
    }
}
