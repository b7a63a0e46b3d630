/*
 * Runs one of three jobs on a path, chosen by the action code: deleting a file or directory,
 * handing the path to the home activity, or loading video info and storing it.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.HomeActivity;

import java.io.File;

public final class FileTask implements Runnable {
    public final int action;
    public final String path;

    public FileTask(String path, int i) {
        this.action = i;
        this.path = path;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                try {
                    File file = new File(this.path);
                    if (file.isDirectory()) {
                        // Only direct children are deleted, so the directory itself goes only when
                        // none of them is a non-empty subdirectory.
                        for (String child : file.list()) {
                            new File(file, child).delete();
                        }
                    }
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                HomeActivity.instance.handlePath(this.path);
                return;
            default:
                String path = this.path;
                VideoInfoLoader.updateLoadedInfo(path, VideoInfoLoader.load(path));
                return;
        }
    }
}
