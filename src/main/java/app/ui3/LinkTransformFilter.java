/*
 * Linkify transform that turns a matched timestamp in a comment into a link to that comment.
 * TimeParser reads the match against the comment's displayed text. On success the result is the
 * holder's url followed by the incoming url, with the matched text replaced by a decoded key plus
 * the parsed seconds. When nothing parses, or any step throws, the incoming url comes back
 * unchanged; the throwing case also logs the error.
 */
package app.ui3;

import android.text.util.Linkify;
import android.util.Log;

import java.util.Objects;
import java.util.regex.Matcher;

import strings.StringDecoder;
import timing.TimestampMatch;

/**
 * Linkify.TransformFilter implementation which replaces the matched text with the comment's URL
 * and the parsed value; the timestamp is read from the comment's shown text.
 */
public final class LinkTransformFilter implements Linkify.TransformFilter {

    public final CommentViewHolder2 config;

    public LinkTransformFilter(CommentViewHolder2 config) {
        this.config = config;
    }

    @Override
    public final String transformUrl(final Matcher match, String url) {
        CommentViewHolder2 c = this.config;
        String[] b = StringDecoder.table;

        try {
            TimestampMatch ts = TimeParser.parseTimestamp(match, c.contentView.getText().toString());
            if (ts == null) {
                return url;
            }
            String base = c.url;
            String group = match.group(0);
            Objects.requireNonNull(group);
            String key = StringDecoder.decode(-1698167122234484L, b);
            // For example, if the match is the whole url "1:30" and it parses to 90 seconds, the
            // result is c.url + key + "90". A match that occurs twice in url has both occurrences
            // replaced.
            return base + url.replace(group, key + ts.seconds);
        } catch (Exception exception) {
            Log.e(StringDecoder.decode(-1698218661842036L, b),
                    StringDecoder.decode(-1698308856155252L, b) + url
                            + StringDecoder.decode(-1698411935370356L, b), exception);
        }
        return url;
    }
}
