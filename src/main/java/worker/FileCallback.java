package worker;

import java.io.File;

/**
 * Told of each file that a file job reaches, with the job's mode.
 */
public interface FileCallback {
    void onFile(File file, int mode);
}
