package app.audio.events;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class ErrorRunnable implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public ErrorRunnable(AudioRendererEventListener.EventDispatcher dispatcher, Exception error, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        // The kind selects which dispatcher method receives the error. Kind 0 goes to b, and every
        // other value goes to h.
        switch (kind) {
            case 0: {
                AudioRendererEventListener.EventDispatcher.b(dispatcher, error);
                return;
            }
            default: {
                AudioRendererEventListener.EventDispatcher.h(dispatcher, error);
            }
        }
    }
}
