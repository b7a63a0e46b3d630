/*
 * Touch handler for TextViews with spanned text that makes links respond to touch. A press selects
 * the clickable span under the finger, and a release on a URLSpan opens its link. A URL matching
 * the hash-timestamp pattern is first passed to a resolver, and the link is not opened when the
 * resolver returns anything other than NONE. The listener keeps no state, so one shared instance
 * serves every view.
 */
package app.ui3;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import links.LinkUtils;

import java.util.regex.Matcher;

public final class LinkTouchListener implements View.OnTouchListener {

    public static final LinkTouchListener instance = new LinkTouchListener();

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v instanceof TextView) {
            TextView widget = (TextView) v;
            Object textObj = widget.getText();
            if (textObj instanceof Spanned) {
                Spanned text = (Spanned) textObj;
                // This cast requires the Spanned text to also be Spannable; otherwise it throws
                // ClassCastException.
                Spannable buffer = (Spannable) text;

                int action = event.getAction();
                // 1 and 0 are MotionEvent ACTION_UP and ACTION_DOWN. Moves and other actions fall
                // through and return false.
                if (action == 1 || action == 0) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts view coordinates to layout coordinates by removing padding and
                    // adding scroll. For example, a touch at x 50 with left padding 16 and scrollX
                    // 0 gives layout x 34.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Spans are queried at a single character offset, and only the first span
                    // found is used.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == 1) {
                            if (link[0] instanceof URLSpan) {
                                String url = ((URLSpan) link[0]).getURL();

                                widget.getContext();

                                Matcher matcher = TimestampPatterns.hashTimestampPattern.matcher(url);
                                if (matcher.matches()) {
                                    String matchedUrl = matcher.group(1);
                                    long position = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : -1;

                                    try {
                                        zr.m_2 resolution = af.d_2.l(matchedUrl).e(matchedUrl);
                                        // Any result other than NONE means the resolver handled
                                        // the link, so the browser is not opened. A ds.f_2 failure
                                        // falls through to opening the URL.
                                        if (resolution != zr.m_2.NONE) {
                                            return true;
                                        }
                                    } catch (ds.f_2 e) {
                                    }
                                }
                                // Reached for URLs that do not match the pattern, for NONE
                                // results, and after a resolver failure.
                                LinkUtils.openUrl(widget.getContext(), url);
                            }
                        } else if (action == 0) {
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                        }
                        // The event is consumed on both press and release over any clickable span.
                        // A clickable span that is not a URLSpan gets no action on release.
                        return true;
                    }
                }
            }
        }


        // Returning false leaves touches outside links to the TextView's own handling.
        return false;
    }
}
