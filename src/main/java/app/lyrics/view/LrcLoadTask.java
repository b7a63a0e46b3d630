/*
 * Updates an LrcView. Kind 0 resets the view and starts an asynchronous parse of the text. Any
 * other kind stores the string as the lyrics source and redraws.
 */
package app.lyrics.view;

import code.neon.app.musicplayer.lyrics.LrcView;

import strings.StringDecoder;

public final class LrcLoadTask implements Runnable {

    public final int kind;
    public final LrcView view;
    public final String text;

    public LrcLoadTask(LrcView lrcView, String str, int i) {
        this.kind = i;
        this.view = lrcView;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LrcView lrcView = this.view;
                String str = this.text;
                lrcView.resetState();
                // The label is a new string built from a decoded prefix and the text, so each call
                // has its own instance for the task's identity check. The null second entry means
                // no text2 values are merged.
                String str2 = new StringBuilder(StringDecoder.decode(-336039719144564L, StringDecoder.KEYS)).append(str).toString();
                lrcView.label = str2;
                (new LrcLoadAsyncTask(lrcView, str2, 1)).execute(new String[]{str, null});
                return;
            default:
                LrcView lrcView2 = this.view;
                String str3 = this.text;
                lrcView2.lyricsSource = str3;
                lrcView2.invalidate();
                return;
        }
    }
}
