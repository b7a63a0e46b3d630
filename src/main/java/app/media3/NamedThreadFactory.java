/*
 * Creates threads whose names share one prefix built per factory from decoded text, the
 * constructor argument and a process-wide pool counter starting at 1. Each new thread adds its own
 * counter, also starting at 1, joins the constructing thread's group and gets stack size 0,
 * leaving the size to the VM.
 */
package app.media3;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoder;

public final class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group = Thread.currentThread().getThreadGroup();
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(int i) {
        String[] table = StringDecoder.table;
        this.namePrefix = StringDecoder.decode(-574354569497716L, table) + i + StringDecoder.decode(-574380339301492L, table) + poolNumber.getAndIncrement() + StringDecoder.decode(-574388929236084L, table);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
    }
}
