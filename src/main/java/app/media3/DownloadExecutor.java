/*
 * Shared pool with one core thread and an unbounded queue; ThreadPoolExecutor only adds threads
 * when the queue refuses a task, so tasks run one at a time despite the maximum of five.
 */
package app.media3;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.resolver.NamedThreadFactory;
import strings.StringDecoder;

public abstract class DownloadExecutor {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 5, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new NamedThreadFactory(StringDecoder.decode(-565923548695668L, StringDecoder.STRINGS), 1));
}
