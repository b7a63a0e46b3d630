/*
 * Loads a directory's contents on a background thread in one of two modes fixed by the
 * constructor. In mode 0, onStartLoading falls back to the root directory when needed, watches
 * that path and forces a load. loadInBackground then keeps the entries the fragment's T accepts
 * and inserts each into a SortedItems by binary search, through a batching callback that is
 * flushed and unwrapped before the list is returned. In mode 1, the weakly held folders fragment's
 * active crumb is listed through its filter and sorted by its comparator. In that mode
 * mFileObserver caches the last delivered result, which onStartLoading redelivers and
 * releaseResources clears.
 */
package app.filepicker

import android.os.FileObserver
import androidx.fragment.app.FragmentActivity
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import com.nononsenseapps.filepicker.FilePickerFragment
import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import listsupport.BatchingCallback
import listsupport.SortedItems
import loaders.TaskLoader
import pickeradapters.PlaceholderAdapter

class FileListLoader : TaskLoader<Any?> {
    /**
     * In mode 0 this holds the FileObserverImpl started by onStartLoading; in mode 1 it holds the
     * last result passed to deliverResult, not an observer.
     */
    @JvmField
    var mFileObserver: Any? = null
    /**
     * 0 when built for a FilePickerFragment, 1 when built for a FoldersFragment; every override
     * branches on it.
     */
    @JvmField
    val mode: Int
    /**
     * A WeakReference to the FoldersFragment in mode 1, the FilePickerFragment itself in mode 0;
     * code casts it according to mode.
     */
    @JvmField
    val mFragmentRef: Any

    /**
     * requireActivity needs the fragment to be attached when the loader is built.
     */
    constructor(f: FoldersFragment) : super(f.requireActivity()) {
        mode = 1
        mFragmentRef = WeakReference(f)
    }

    constructor(fragment: FilePickerFragment, activity: FragmentActivity) : super(activity) {
        mode = 0
        mFragmentRef = fragment
    }

    override fun deliverResult(mLastResult: Any?) {
        // In mode 1, a result arriving after release is dropped entirely; otherwise it is cached
        // so a later start can redeliver it without reloading.
        if (mode == 1) {
            if (!isReleased) {
                mFileObserver = mLastResult
                super.deliverResult(mLastResult)
            }
            return
        }
        super.deliverResult(mLastResult)
    }

    // Same ordering rules as a sorted list insertion: an entry that is the same item is replaced in place
    private fun insertSorted(list: SortedItems, file: File) {
        // findIndex yields either the index of an entry that is the same item as file, or the
        // position where file keeps the list in order.
        var index = findIndex(list, file)
        if (index == -1) {
            index = 0
        } else if (index < list.size) {
            val existing = list.items[index]
            // A same-item entry is overwritten in place; onChanged with the callback's payload
            // fires only when its contents differ, so nothing grows.
            if (list.callback.areItemsTheSame(existing, file)) {
                if (list.callback.areContentsTheSame(existing, file)) {
                    list.items[index] = file
                    return
                }
                list.items[index] = file
                val callback = list.callback
                callback.onChanged(index, 1, callback.getChangePayload(existing, file))
                return
            }
        }
        val size = list.size
        // The index may equal size, which appends, but never exceed it.
        if (index > size) {
            throw IndexOutOfBoundsException("cannot add item to $index because size is ${list.size}")
        }
        val items = list.items
        // A full backing array grows by 10 and is copied around the gap; e.g. size 3, capacity 3,
        // index 1 gives grown[0]=old[0], grown[1]=file, grown[2..3]=old[1..2], capacity 13.
        if (size == items.size) {
            @Suppress("UNCHECKED_CAST")
            val grown = java.lang.reflect.Array.newInstance(File::class.java, items.size + 10) as Array<Any?>
            System.arraycopy(list.items, 0, grown, 0, index)
            grown[index] = file
            System.arraycopy(list.items, index, grown, index + 1, list.size - index)
            list.items = grown
        } else {
            // With spare capacity the tail shifts right by one in place to open the slot.
            System.arraycopy(items, index, items, index + 1, size - index)
            list.items[index] = file
        }
        // size is bumped before onInserted so the callback sees the new count.
        list.size++
        list.callback.onInserted(index, 1)
    }

    /**
     * Binary search over [0, size) by callback.compare; e.g. inserting d into [a, c, e]: mid 1
     * (c<d) sets low 2, mid 2 (e>d) sets high 2, returning 2.
     */
    private fun findIndex(list: SortedItems, file: File): Int {
        var high = list.size
        var low = 0

        while (low < high) {
            val mid = (high + low) / 2
            val mid_data = list.items[mid]
            val compare_result = list.callback.compare(mid_data, file)
            if (compare_result < 0) {
                low = mid + 1
            } else if (compare_result == 0) {
                // On a tie with a different item, equally ranked neighbours are scanned; if none
                // is the same item, mid is returned so file goes before it.
                if (list.callback.areItemsTheSame(mid_data, file)) {
                    return mid
                }
                val exact = linearEqualitySearch(list, file, mid, low, high)
                return if (exact == -1) mid else exact
            } else {
                high = mid
            }
        }
        return low
    }

    // Looks next to the middle for an equally ranked entry that is the same item
    private fun linearEqualitySearch(list: SortedItems, file: File, middle: Int, low: Int, high: Int): Int {
        // Scans downward then upward, stopping at the first entry that does not compare equal, so
        // only the contiguous run of ties inside [low, high) is checked.
        var i = middle - 1
        while (i >= low) {
            val item = list.items[i]
            if (list.callback.compare(item, file) != 0) {
                break
            }
            if (list.callback.areItemsTheSame(item, file)) {
                return i
            }
            i--
        }
        i = middle + 1
        while (i < high) {
            val item = list.items[i]
            if (list.callback.compare(item, file) != 0) {
                break
            }
            if (list.callback.areItemsTheSame(item, file)) {
                return i
            }
            i++
        }
        return -1
    }

    override fun loadInBackground(): Any? {
        if (mode == 0) {
            val fragment = mFragmentRef as FilePickerFragment
            // File.listFiles returns null for a non-directory or an I/O error, which leaves the
            // list empty.
            val listOfFiles = (fragment.k as File).listFiles()
            val initialCapacity = listOfFiles?.size ?: 0
            val adapter = PlaceholderAdapter(fragment)
            val callback = FileSortedCallback(this, adapter)
            val fileList = SortedItems()
            @Suppress("UNCHECKED_CAST")
            fileList.items = java.lang.reflect.Array.newInstance(File::class.java, initialCapacity) as Array<Any?>
            fileList.callback = callback
            fileList.size = 0
            // Batch the insertions so changes are dispatched together at the end
            if (fileList.batchedCallback == null) {
                // The wrapper is created once and swapped in, so every onInserted from
                // insertSorted goes through the batch.
                fileList.batchedCallback = BatchingCallback(callback)
            }
            fileList.callback = fileList.batchedCallback

            if (listOfFiles != null) {
                for (file in listOfFiles) {
                    if (fragment.T(file)) {
                        insertSorted(fileList, file)
                    }
                }
            }

            // dispatchLastEvent flushes the pending batched event; the wrapped callback is then
            // restored so later edits to the returned list notify directly.
            val current = fileList.callback
            if (current is BatchingCallback) {
                current.batchingUpdates.dispatchLastEvent()
            }
            val batched = fileList.batchedCallback
            if (fileList.callback == batched) {
                fileList.callback = batched.wrappedCallback
            }
            return fileList
        }
        else{
            // The fragment may already be collected; then folder is null and an empty list is
            // returned.
            val fragment = (mFragmentRef as WeakReference<*>).get() as FoldersFragment?
            val folder: File? = if (fragment != null) {
                fragment.getActiveCrumb()?.file
            } else { null }

            val myDirs: LinkedList<File>
            if (folder != null) {
                myDirs = LinkedList()
                val files = folder.listFiles(FoldersFragment.fileFilter)
                if (files != null) {
                    Collections.addAll(myDirs, *files)
                }
                // folder is non-null only when fragment was non-null, so the !! holds here.
                Collections.sort(myDirs, fragment!!.fileComparator)
            } else {
                myDirs = LinkedList()
            }
            return myDirs
        }
    }


    public override fun releaseResources() {
        // Mode 0 stops and forgets the observer; mode 1 cancels any running load and clears the
        // cached result so the next start loads again.
        if (mode == 0) {
            val observer: FileObserver? = mFileObserver as FileObserverImpl?
            if (observer != null) {
                observer.stopWatching()
                mFileObserver = null
            }
            return
        }
        cancelLoad()
        mFileObserver = null
    }

    // Starts forcing a load so it gets the directory contents and monitors changes
    public override fun onStartLoading() {
        // Mode 0 makes a new observer and forces a load on every start, so the directory is
        // re-read each time.
        if (mode == 0) {
            val fragment = mFragmentRef as FilePickerFragment
            val current = fragment.k
            // A null current value or one that is not a directory, such as a plain file, is
            // replaced by the root.
            if (current == null || !(current as File).isDirectory) {
                fragment.k = File("/")
            }
            val observer: FileObserver = FileObserverImpl(this, (fragment.k as File).path)
            mFileObserver = observer
            observer.startWatching()
            forceLoad()
            return
        }
        // In mode 1 this field is the cached result, not an observer.
        val lastResult = mFileObserver
        if (lastResult != null) {
            // If we have a result, deliver it immediately
            deliverResult(lastResult)
        } else {
            // Start loading if stuff has changed or if it is the first load
            val changed = contentChanged
            // The change flag is cleared here and recorded in processingChange before loading.
            contentChanged = false
            processingChange = processingChange or changed
            if (changed || lastResult == null) {
                forceLoad()
            }
        }
    }

    public override fun onStopLoading() {
        // Only mode 1 cancels on stop; in mode 0 a running load is left to finish.
        if (mode == 1)
            cancelLoad()
    }
}
