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
        // The kind selects which dispatcher method receives the error. Kind 0 goes to audioSinkError, and
        // every other value goes to audioCodecError.
        switch (kind) {
            case 0: {
                dispatcher.audioSinkError(error);
                return;
            }
            default: {
                dispatcher.audioCodecError(error);
            }
        }
    }
}
