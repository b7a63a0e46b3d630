/*
 * Clickable span that opens its stored text as a URL, after first checking the text against a
 * timestamp pattern.
 */
package app.ui3;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import links.LinkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkClickSpan extends ClickableSpan {

    public final Context context;

    public final String text;

    public LinkClickSpan(Context context, String text) {
        super();
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(View widget) {
        Pattern timestampPattern = TimestampPatterns.ampTimestampPattern;
        String url = this.text;
        Matcher matcher = timestampPattern.matcher(url);
        if (matcher.matches()) {
            String videoId = matcher.group(1);
            String groupTimestamp = matcher.group(2);
            // Without a second group the position defaults to 0; a group that is not a valid int
            // makes parseInt throw NumberFormatException, which is not caught here.
            int position = groupTimestamp != null ? Integer.parseInt(groupTimestamp) : 0;
            try {
                // If this call chain yields anything other than zr.m_2.NONE, the click ends
                // without opening the link; a thrown ds.f_2 is swallowed and the link opens.
                if (af.d_2.l(videoId).e(videoId) != zr.m_2.NONE) {
                    return;
                }
            } catch (ds.f_2 e) {
            }
        }
        // Reached when the text does not match, when the lookup gives NONE, or when the lookup
        // throws.
        LinkUtils.openUrl(this.context, this.text);
    }
}
