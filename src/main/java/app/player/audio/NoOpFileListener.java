/*
 * A FileCallback whose onFile ignores every file and mode.
 */
package app.player.audio;

import worker.FileCallback;

import java.io.File;

public final class NoOpFileListener implements FileCallback {

    @Override
    public final void onFile(File file, int mode) {
    }
}
