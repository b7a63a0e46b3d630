/*
 * Creates threads named from a prefix followed by a running number. Modes 0 and 1 count with their
 * own AtomicInteger starting at 1 and put a decoded separator between prefix and number. Mode 2
 * comes only from the AtomicLong constructor: it uses the caller's counter, builds the thread with
 * the platform default factory around the runnable wrapped in w_2, and then renames the thread
 * with no separator.
 */
package app.resolver;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import strings.StringDecoder;

import zg.w_2;

/**
 * Custom ThreadFactory that names threads with a prefix and counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
    
    public final int mode;
    /**
     * Typed as Number because modes 0 and 1 store an AtomicInteger and mode 2 stores an
     * AtomicLong; newThread casts according to mode.
     */
    public final Number counter;
    public final String prefix;
    
    public NamedThreadFactory(String namePrefix, int mode) {
        this.mode = mode;
        // Both branches create a fresh AtomicInteger at 1, so each factory from this constructor
        // numbers its threads independently.
        switch (mode) {
            case 1:
                counter = new AtomicInteger(1);
                this.prefix = namePrefix;
                return;
            default:
                counter = new AtomicInteger(1);
                this.prefix = namePrefix;
                return;
        }
    }
    
    @Override
    public final Thread newThread(Runnable r) {
        switch (mode) {
            case 0:
                // getAndIncrement numbers threads 1, 2, 3, and so on; the third thread gets the
                // prefix, the separator and 3.
                return new Thread(r,
                        prefix + StringDecoder.decode(-2249597973367924L, StringDecoder.table) + ((AtomicInteger) counter).getAndIncrement());
            case 1:
                return new Thread(r,
                        prefix + StringDecoder.decode(-565957908434036L, StringDecoder.table) + ((AtomicInteger) counter).getAndIncrement());
            default:
                {
                    // Thread settings such as group come from the default factory, and only the
                    // name is replaced afterwards.
                    Thread thread = Executors.defaultThreadFactory().newThread(new w_2(r));
                    thread.setName(prefix + ((AtomicLong) counter).getAndIncrement());
                    return thread;
                }
        }
    }
    
    /**
     * The counter is the caller's own object, so factories given the same AtomicLong draw their
     * numbers from one sequence.
     */
    public NamedThreadFactory(String namePrefix, AtomicLong counter) {
        this.mode = 2;
        this.prefix = namePrefix;
        this.counter = counter;
    }
}
