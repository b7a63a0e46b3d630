/*
 * Downloads one segment of an ActiveMission into its storage file, continuing from the byte count
 * kept in task.fallbackResumeOffset. run opens a connection with that count as the resume
 * position, seeks the output to the segment offset plus the count, and copies the body in 64 KiB
 * reads while task.running holds, reporting each read through addProgress. On an exception it
 * saves the count, then stops, fails the mission or calls run again. interrupt also disconnects
 * the connection so that a blocked read ends.
 */
package app.async;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.channels.ClosedByInterruptException;
import lombok.SneakyThrows;
import strings.StringDecoder;

public final class DownloadThread extends Thread {

    public final ActiveMission task;
    public HttpURLConnection connection;
    public CodecNames output;
    public InputStream input;
    public int retries = 0;

    static {
        StringDecoder.prepare(-1942357487848564L);
    }

    public DownloadThread(ActiveMission task) {
        this.task = task;
    }

    @Override
    public void run() {
        long totalWritten = task.fallbackResumeOffset;

        byte[] buf = new byte[65536];
        int bytesRead;

        try {
            // -1 requests the body from its start, and is chosen when the length is unknown or
            // nothing has been written yet; e.g. 5000 bytes already written on a known length
            // resumes from 5000.
            long resumeFrom = (task.unknownLength || totalWritten < 1) ? -1 : totalWritten;
            connection = ActiveMission.openConnection(task.urls[task.current], false, resumeFrom, -1);

            if (retries == 0 && resumeFrom == -1) {
                String[] table = StringDecoder.table;
                connection.setRequestProperty(StringDecoder.decode(-1942293063339124L, table), StringDecoder.decode(-1942318833142900L, table));
            }

            ActiveMission.validateResponse(connection);

            // A 416 after partial progress rolls the progress back, restarts the count at 0 and
            // lowers retries, so the increment in the catch block leaves this retry uncounted.
            if (connection.getResponseCode() == 416 && totalWritten > 0) {
                task.addProgress(-totalWritten);
                totalWritten = 0;
                retries--;
                throw new Event(416);
            }

            if (!task.unknownLength) {
                task.unknownLength = FormatUtils.getContentLength(connection) == -1;
            }

            if (task.unknownLength || connection.getResponseCode() == 200) {
                task.done = task.offsets[task.current] - task.offsets[0];
            }

            output = task.storage.getDocumentFile();
            output.seek(task.offsets[task.current] + totalWritten);

            input = connection.getInputStream();

            bytesRead = 0;
            while (task.running) {
                bytesRead = input.read(buf, 0, buf.length);
                if (bytesRead != -1) {
                    output.write(buf, 0, bytesRead);
                    totalWritten += bytesRead;
                    task.addProgress(bytesRead);
                } else {
                    break;
                }
            }

            closeStreams();

        } catch (Exception ex) {
            closeStreams();

            task.fallbackResumeOffset = totalWritten;

            if (!task.running || ex instanceof ClosedByInterruptException) {
                return;
            }

            if (ex instanceof Event && ((Event) ex).statusCode == 403) {
                closeStreams();
                task.failWithCode(403);
                return;
            }

            // retries is incremented after the test, so with maxRetries 3 the mission fails on the
            // fourth failure, after three re-runs.
            if (retries++ >= task.maxRetries) {
                task.failWithError(ex);
                return;
            }

            run();
            return;
        }

        // Only end of stream finishes the segment; a stop through task.running leaves the count
        // saved for a later resume.
        if (bytesRead == -1) {
            task.finish();
            if (task.isFinished()) {
                task.postProcess();
            }
        } else {
            task.fallbackResumeOffset = totalWritten;
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (connection != null) {
            try { connection.disconnect(); } catch (Exception ignored) {}
        }
    }

    @SneakyThrows
    public void closeStreams() {
        try {
            if (input != null) {
                input.close();
            }
        }
        catch (IOException ignored) {}
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (output != null) {
            output.close();
        }
    }
}
