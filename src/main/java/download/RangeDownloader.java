/*
 * Downloads one byte range of a URL into a cache file named by the URL's hash with a .video
 * suffix, writing at the range's own offset so that instances for different ranges fill the same
 * file. run() widens the range slightly, sends it as a Range header, copies the response body into
 * the file and posts progress, completion or error objects to the handler. The handler field must
 * be assigned before run() is called. Clearing running stops the copy loop at its next check,
 * before the next read.
 */
package download;

import app.dispatch.DispatchRunnable;

import ai.AppConfig;

import android.os.Handler;

import app.ui.callbacks.TaskRunner;
import tasks.DownloadWorker;

import app.util5.NetUtils;

import model.Range;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RangeDownloader extends DownloadWorker implements Runnable {
    public final String url;
    public final Map headers;
    public boolean running;
    public final File cacheDir;
    public final long totalSize;
    public final String fileName;
    public int progress;
    public Handler handler;
    public final Range task;
    public AppConfig listener;

    public RangeDownloader(String url, HashMap headers, Range range, long totalSize, String cacheDir) {
        this.running = true;
        this.url = url;
        // A null header map is replaced by an empty one; a map that is passed in is stored by
        // reference and receives the Range entry in run().
        this.headers = headers == null ? new HashMap() : headers;
        this.task = range;
        this.totalSize = totalSize;
        // Every instance for the same URL computes the same name and so writes into the same file.
        this.fileName = NetUtils.md5(this.url);
        File file = new File(cacheDir);
        this.cacheDir = file;
        if (!file.exists()) {
            file.mkdir();
        }
    }

    @Override
    public final void run() {
        if (this.running) {
            File fileName;
            try {
                // The file starts empty if it is absent; writes at a later offset grow it as
                // needed.
                fileName = new File(this.cacheDir, this.fileName + ".video");
                if (!fileName.exists()) {
                    fileName.createNewFile();
                }
            } catch (Exception e2) {
                handler.post(new DispatchRunnable(10, this, e2));
                return;
            }
            // widen the requested range by 10 bytes on each side where possible
            long start = this.task.start - 10L;
            // A widened start of 0 or below falls back to the original start: start 5 gives -5 and
            // is reset to 5, start 10 gives 0 and stays 10, while start 100 becomes 90.
            if (start <= 0) {
                start = this.task.start;
            }
            long end = this.task.end + 10L;
            // The end keeps its original value when widening would reach totalSize: with totalSize
            // 1000, end 500 becomes 510 but end 995 stays 995.
            if (end >= totalSize) {
                end = this.task.end;
            }
            // For bytes=90-510 this gives 420, and the loop writes at most that many bytes.
            long length = (end - start);
            String value = "bytes=" + start + "-" + end;
            Map map = this.headers;
            map.put("Range", value);
            long j = 0;
            InputStream inputStream = null;
            RandomAccessFile raf = null;
            HttpURLConnection conn = null;
            try {
                raf = new RandomAccessFile(fileName.getAbsoluteFile(), "rw");
                // Writing begins at the widened start, so each byte lands at its own position in
                // the whole file.
                raf.seek(start);
                Objects.toString(task);
                conn = NetUtils.openConnectionFollowRedirects(this.url, map, true);
                inputStream = conn.getInputStream();
                int len;
                byte[] buff = new byte[8192];
                // completion is reported only when the whole range was written
                boolean finished = false;
                while (running && (len = inputStream.read(buff)) != -1) {
                    // When a read overshoots, only the bytes still owed are written: with length
                    // 420, j at 400 and a read of 8192 bytes, 20 bytes are written and j becomes
                    // 420.
                    if (j + len > length) {
                        int remaining = (int) (length - j);
                        raf.write(buff, 0, remaining);
                        j = length;
                    } else {
                        raf.write(buff, 0, len);
                        j = j + len;
                    }
                    // Progress is posted after every buffer, carrying the running total j.
                    handler.post(new Item(this, j, 0));
                    if (j >= length) {
                        finished = true;
                        break;
                    }
                }
                if (finished) {
                    handler.post(new TaskRunner(this, 16));
                }
            } catch (Exception e) {
                // A failure while opening, connecting, reading or writing is posted as an error
                // object with code 10, just like a failure to create the file.
                handler.post(new DispatchRunnable(10, this, e));
            } finally {
                // running is cleared in every case, so calling run() again does nothing.
                running = false;
                NetUtils.closeQuietly(inputStream);
                NetUtils.closeQuietly(raf);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
