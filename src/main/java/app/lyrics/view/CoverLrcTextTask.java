/*
 * Runs one of two actions on a CoverLrcView, chosen by kind. Kind 0 resets the view and starts
 * loading lyrics from the stored string. Any other kind stores the string as the view's lyrics
 * text and requests a redraw.
 */
package app.lyrics.view;

import code.neon.app.musicplayer.lyrics.CoverLrcView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CoverLrcTextTask implements Runnable {

    public final int kind;
    public final CoverLrcView view;
    public final String text;

    public CoverLrcTextTask(CoverLrcView coverLrcView, String str, int i) {
        this.kind = i;
        this.view = coverLrcView;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CoverLrcView coverLrcView = this.view;
                String str = this.text;
                coverLrcView.resetState();
                // The load is launched in the view's own scope on the IO dispatcher, so it runs
                // off the calling thread and only starts after resetState has returned.
                BuildersKt.launch(coverLrcView.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LrcTextLoaderKt.loadLrcText(coverLrcView, str, continuation));
                return;
            default:
                CoverLrcView coverLrcView2 = this.view;
                String str2 = this.text;
                coverLrcView2.lyricsText = str2;
                coverLrcView2.invalidate();
                return;
        }
    }
}
