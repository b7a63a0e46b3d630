/*
 * Keeps JSON-encoded events as files in directories supplied by a RowPresenter, and lists, reads,
 * writes and prunes them. writeEvent encodes an event and writes it to a file named from a
 * per-instance counter. It then sorts the matching files in that name's folder and deletes from
 * the front of that order until the policy's maxEvents limit holds. listEventFiles and sortedNames
 * give ordered views of the storage directories, and readFile and writeFile do whole-file UTF-8
 * input and output.
 */
package diskcache;

import events.Event;

import policy.EvictionPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import requests.RequestSpec;

import backup.IndexFilter;
import json.JsonCodec;
import app.text.MediaUtils;
import comparators.MultiComparator;

public final class DiskCache {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int MAX_COUNT = 15;
    public static final JsonCodec ENCODER = new JsonCodec();
    public static final MultiComparator COMPARATOR = new MultiComparator(4);
    public static final IndexFilter FILTER;

    /**
     * The counter is atomic, so concurrent writeEvent calls on one instance never get the same
     * number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final RowPresenter storage;
    public final EvictionPolicy policy;
    public final RequestSpec helper;

    static {
        FILTER = new IndexFilter(1);
    }

    public DiskCache(RowPresenter storage, EvictionPolicy policy, RequestSpec helper) {
        this.storage = storage;
        this.policy = policy;
        this.helper = helper;
    }

    public final ArrayList listEventFiles() {
        ArrayList list = new ArrayList();
        RowPresenter fileStorage = storage;
        // Files from worker and container are merged and sorted together. Listener's files are
        // sorted on their own and appended after them, so they always come last.
        list.addAll(RowPresenter.listOf(((File)fileStorage.worker).listFiles()));
        list.addAll(RowPresenter.listOf(((File)fileStorage.container).listFiles()));
        MultiComparator comparator = DiskCache.COMPARATOR;
        Collections.sort(list, comparator);
        List list1 = RowPresenter.listOf(((File)fileStorage.listener).listFiles());
        Collections.sort(list1, comparator);
        list.addAll(list1);
        return list;
    }

    public final NavigableSet sortedNames() {
        // The TreeSet drops duplicate names, and descendingSet yields them in reverse natural
        // string order.
        return new TreeSet(RowPresenter.listOf(((File)storage.holder).list())).descendingSet();
    }

    public static String readFile(File file) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The buffer holds 0x2000 = 8192 bytes. The loop ends when read returns -1 at end of file.
        byte[] buffer = new byte[0x2000];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            int read;
            while((read = fileInputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            // Malformed UTF-8 sequences are replaced rather than raising an error.
            return new String(byteArrayOutputStream.toByteArray(), DiskCache.UTF_8);
        }
    }

    public static void writeFile(File file, String s) throws IOException {
        // FileOutputStream truncates an existing file. try-with-resources closes the writer even
        // if the write fails.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), DiskCache.UTF_8)) {
            outputStreamWriter.write(s);
        }
    }

    public static void deleteFiles(List list) {
        // Every element must be a File. Failed deletions are ignored.
        for(Object object : list) {
            ((File)object).delete();
        }
    }

    public final void writeEvent(Event event, String name, boolean showsAlert) {
        RowPresenter fileStorage = storage;
        // The limit is read from the policy on every call, so policy changes apply to the next
        // write.
        int maxEvents = policy.current().limits.maxEvents;
        String s = JsonCodec.ENCODER.encode(event);
        int counter = eventCounter.getAndIncrement();
        // %010d zero-pads the counter to ten digits, so counter 7 gives 0000000007. The third part
        // is an underscore only for alert events.
        String name1 = MediaUtils.concat3("event", String.format(Locale.US, "%010d", counter), showsAlert ? "_" : "");
        try {
            writeFile(fileStorage.getFile(name, name1), s);
        }
        catch(IOException ignored) {
        }
        IndexFilter filter = new IndexFilter(2);
        File file = new File(((File)fileStorage.holder), name);
        // Creating the folder first gives listFiles a directory to read.
        file.mkdirs();
        List list = RowPresenter.listOf(file.listFiles(filter));
        MultiComparator comparator = new MultiComparator(5);
        Collections.sort(list, comparator);
        // drop the oldest files until only maxEvents remain
        int size = list.size();
        for(File eventFile : (List<File>) list) {
            // With maxEvents 3 and 5 files, the first two in sorted order are deleted. With
            // maxEvents 0 or below, every file goes.
            if(size <= maxEvents) {
                break;
            }
            RowPresenter.deleteRecursively(eventFile);
            --size;
        }
    }
}
