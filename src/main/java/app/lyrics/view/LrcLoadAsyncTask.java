/*
 * Background loader for an LrcView. doInBackground parses files for kind 0 or strings for other
 * kinds through LrcEntryFactory's pair methods. onPostExecute then merges the parsed lines into
 * the view.
 */
package app.lyrics.view;

import android.os.AsyncTask;

import code.neon.app.musicplayer.lyrics.LrcView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LrcLoadAsyncTask extends AsyncTask {

    public final int kind;
    public final LrcView view;
    public final String text;

    public LrcLoadAsyncTask(LrcView lrcView, String str, int i) {
        this.kind = i;
        this.view = lrcView;
        this.text = str;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // The argument array must be a File[] for kind 0 and a String[] otherwise; the parser
        // returns null unless it holds exactly two entries.
        switch (this.kind) {
            case 0:
                return LrcEntryFactory.parseFilePair((File[]) objArr);
            default:
                return LrcEntryFactory.parseTextPair((String[]) objArr);
        }
    }

    // Applies the result only while this task's label instance is still the view's current one
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                LrcView lrcView = this.view;
                // A load started later gets a new label string, so this result is ignored even
                // when the text is equal. A null or empty result still sorts the existing lines,
                // rebuilds layouts and redraws. Clearing label afterwards makes any other task
                // holding the same string skip its result.
                if (lrcView.label == this.text) {
                    ArrayList arrayList = lrcView.lines;
                    if (list != null && !list.isEmpty()) {
                        arrayList.addAll(list);
                    }
                    Collections.sort(arrayList);
                    lrcView.updateLineLayouts();
                    lrcView.invalidate();
                    lrcView.label = null;
                    return;
                }
                return;
            default:
                List list2 = (List) obj;
                LrcView lrcView2 = this.view;
                if (lrcView2.label == this.text) {
                    ArrayList arrayList2 = lrcView2.lines;
                    if (list2 != null && !list2.isEmpty()) {
                        arrayList2.addAll(list2);
                    }
                    Collections.sort(arrayList2);
                    lrcView2.updateLineLayouts();
                    lrcView2.invalidate();
                    lrcView2.label = null;
                    return;
                }
                return;
        }
    }
}
