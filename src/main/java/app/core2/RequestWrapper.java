/*
 * Bundles many unrelated roles into one class: the int kind names the role, and primary and
 * secondary hold the two collaborators that role works on, set by the matching constructor. The
 * roles include download progress and completion reporting through a handler, a per-thread object
 * pool, first-seen timestamps kept in SharedPreferences with an in-memory copy, a stack-based JSON
 * object builder, and a bitmap LRU cache that hands oversized bitmaps to another store. Others are
 * Retrofit and Glide callbacks, a Gson converter and constructor chooser, an emoji span filter,
 * and a lookup of transport backends from service metadata. Methods cast the fields without
 * checking kind, so a method must only be called on an instance built for its role, or a
 * ClassCastException follows.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.ExecutorHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import app.resolver.HttpResponse;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.gson.Gson;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.files.FactoryThreadLocal;
import app.files.ObjectFactory;

import com.google.android.material.internal.ViewUtils;

import app.ui.ContentPanel;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.Stack;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

import app.core.StreamDao;

import emoji.ResultListener;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;

import load.Action;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import load.TransformTask;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import com.bumptech.glide.load.model.ModelLoader;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui3.QueueLoadTask;


import app.musicplayer.cache.BitmapLruCache;
import app.musicplayer.cache.CacheEntry;
import app.musicplayer.cache.CacheKey;
import app.musicplayer.cache.CacheValue;
import app.musicplayer.cache.ImageCache;

import observers.Observer;
import shorts.ItemsReceiver;
import app.handler.ActionCallback;
import app.util.misc.MiscHelper;
import app.adapter.MultiAdapter;
import app.util3.MediaHelper;
import app.ui2.StubCallbacks;
import app.util.media.MediaCompat;
import helpers.SharedHelper;
import helpers.TaskHandlerHolder;
import maps.MapAdapter;
import app.transcode.DecoderEntry;
import androidx.core.util.Pair;
import app.media.MediaManager;
import app.media4.MediaFile;
import app.dispatch.Task;
import download.DownloadTask;
import access.AccessorRegistry;
import com.grack.nanojson.JsonObject;
import jsontree.JsonException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import resolve.Resolver;
import result.Result;
import androidx.collection.ArrayMap;
import jsonutil.JsonEscapes;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Util;
import strings.StringDecoder;
import store.NamedStore;
import dialog.DialogController;

/**
 * Multi-purpose holder: {@code kind} selects the role, and {@code primary} and
 * {@code secondary} are interpreted according to that role.
 */
public class RequestWrapper implements Callback, Converter, ImageCache, OnApplyWindowInsetsListener,
        SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener, ResultListener, DataFetcher.DataCallback,
        ItemsReceiver {

    /**
     * Fixed at construction. Of the methods, only toString branches on it; every other method just
     * casts primary and secondary to the types its role expects.
     */
    public final int kind;
    /**
     * Not final: filter fills primary lazily and loadBackendFactory replaces secondary with the
     * built backend map on first use.
     */
    public Object primary, secondary;

    /**
     * General constructor for roles whose collaborators are built by the caller; no checking is
     * done on the pairing of kind and field types.
     */
    public RequestWrapper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Appends a fixed suffix, e.g. "abc" becomes "abc|S|cre". The builder capacity is the key
     * length plus 6, the suffix length, and a null key is appended as "null".
     */
    public static String prefKey(String key) {
        return new StringBuilder(String.valueOf(key).length() + 6)
            .append(key).append("|S|cre")
            .toString();
    }

    /**
     * Joins three parts with "|T|" and "|", e.g. ("a", "b", "c") gives "a|T|b|c". The capacity
     * adds 4 for those separators; third.length() is called directly, so a null third part throws
     * NullPointerException.
     */
    public static String joinKey(String first, String second, String third) {
        return new StringBuilder(String.valueOf(first).length() + 4 + String.valueOf(second).length() + third.length())
            .append(first).append("|T|")
            .append(second).append("|")
            .append(third).toString();
    }

    /** Writes each string as a quoted JSON literal and builds okio options for matching them. */
    public static RequestWrapper jsonQuoteOptions(String... strings) {
        try {
            // One ByteString is produced per input string, in input order.
            ByteString[] byteStrings = new ByteString[strings.length];
            // A single buffer serves every string; each iteration drains what it wrote, so the
            // buffer is empty again before the next string starts.
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                String[] replacements = JsonEscapes.replacements;
                buffer.writeByte('\"');
                int length = value.length();
                // last marks the start of the run of characters not yet written; runs that need no
                // escaping are copied in one writeUtf8 call.
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = value.charAt(index);
                    String replacement = charAt < 128 ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        // Flushes the pending unescaped run before the escape, so output order
                        // matches the input.
                        if (last < index) {
                            buffer.writeUtf8(value, last, index);
                        }
                        buffer.writeUtf8(replacement);
                        last = index + 1;
                    }
                }
                // Copies the tail after the last escape, or the whole string when nothing needed
                // escaping.
                if (last < length) {
                    buffer.writeUtf8(value, last, length);
                }
                buffer.writeByte('\"');
                // Discards the opening quote, so each stored ByteString holds the escaped text
                // followed by the closing quote.
                buffer.readByte();
                byteStrings[i] = buffer.readByteString();
            }
            // The array is cloned, so later changes to the caller's varargs array do not alter the
            // stored strings.
            return new RequestWrapper(24, strings.clone(), Options.of(byteStrings));
        } catch (IOException e) {
            // Buffer works in memory, so an IOException is treated as impossible and rethrown as
            // an AssertionError.
            throw new AssertionError(e);
        }
    }



    /**
     * Progress only updates a task whose status is neither 6 nor 5; status 5 is what startDownload
     * sets on completion, so a late progress report cannot move a finished task back to status 3.
     * Each accepted update posts message 4 carrying the task to the handler.
     */
    public void postProgress(float percent, long downloadedBytes, long totalBytes, float speed) {
        DownloadTask downloadTask = (DownloadTask) this.primary;
        downloadTask.getClass();
        int status = downloadTask.status;
        if (status == 6)
        {
            return;
        }
        if (status != 5) {
            downloadTask.status = 3;
            downloadTask.percent = percent;
            downloadTask.speed = speed;
            downloadTask.downloadedBytes = downloadedBytes;
            downloadTask.totalBytes = totalBytes;


            ((TaskHandlerHolder) this.secondary).handler.obtainMessage(4, downloadTask).sendToTarget();
        }
    }


    /**
     * Same status rules as postProgress, but records the current part index and part count instead
     * of the total byte count.
     */
    public void postProgressSized(float percent, long downloadedBytes, int partIndex, int partCount, float speed) {
        DownloadTask downloadTask = (DownloadTask) this.primary;
        downloadTask.getClass();
        int status = downloadTask.status;
        if (status == 6)
        {
            return;
        }
        if (status != 5) {
            downloadTask.status = 3;
            downloadTask.percent = percent;
            downloadTask.speed = speed;
            downloadTask.downloadedBytes = downloadedBytes;
            downloadTask.partIndex = partIndex;
            downloadTask.partCount = partCount;

            ((TaskHandlerHolder) this.secondary).handler.obtainMessage(4, downloadTask).sendToTarget();
        }
    }

    /**
     * Returns an object to the calling thread's pool. The deque is held through a SoftReference,
     * so the garbage collector may drop it; a fresh deque is then created. The thread-local's
     * value is dereferenced directly, so it must already supply a reference.
     */
    public void recycleObject(Object obj) {
        ThreadLocal threadLocal = (FactoryThreadLocal) this.primary;
        ArrayDeque arrayDeque = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (arrayDeque == null) {
            arrayDeque = new ArrayDeque();
            threadLocal.set(new SoftReference(arrayDeque));
        }
        // The pool is capped at 12 entries; objects recycled beyond that are dropped, and
        // obtainPooled will build new ones from the supplier.
        if (arrayDeque.size() < 12) {
            arrayDeque.push(obj);
        }
    }



    /** Remembers when a key was first seen; an unreadable stored value counts as 0. */
    public synchronized void recordFirstSeen(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        String prefKey = prefKey(key);
        SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
        // On first sight the current time is stored as a decimal string, and commit writes it
        // synchronously before the method returns.
        if (!sharedPreferences.contains(prefKey)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString(prefKey(key), String.valueOf(currentTimeMillis));
            edit.commit();
        } else {
            // Later calls return the stored time rather than the current one, so the map always
            // holds the first-seen time.
            String string = sharedPreferences.getString(prefKey(key), null);
            if (string != null) {
                try {
                    currentTimeMillis = Long.parseLong(string);
                } catch (NumberFormatException unused) {
                    currentTimeMillis = 0;
                }
            } else {
                currentTimeMillis = 0;
            }
        }
        ((ArrayMap) this.secondary).put((Object) key, (Object) Long.valueOf(currentTimeMillis));
    }


    /**
     * Writes into the object on top of the container stack. If the top is not a JsonObject the
     * cast fails and a JsonException is thrown instead; an existing value under the same name is
     * replaced.
     */
    public void putValue(Object value, String name) {
        AbstractMap jsonObject;
        try {
            jsonObject = (JsonObject) ((Stack) this.primary).peek();
        } catch (ClassCastException unused) {
            throw new JsonException("Attempted to write a keyed value to a JsonArray");
        }
        jsonObject.put(name, value);
    }

    /**
     * Boxes the flag and stores it through putValue, with the same rule that the top container
     * must be an object.
     */
    public void putBoolean(String name, boolean value) {
        putValue(Boolean.valueOf(value), name);
    }

    @Override
    public void trimCache(int level) {
        LruCache evictingCache = (BitmapLruCache) this.secondary;
        // Levels of 40 and above empty the cache. Levels 10 to 19 halve it, e.g. a cache holding 8
        // MB is trimmed to 4 MB. Any other level leaves it unchanged.
        if (level >= 40) {
            evictingCache.evictAll();
        } else if (10 <= level && level < 20) {
            evictingCache.trimToSize(evictingCache.size() / 2);
        }
    }


    /** A source's loaded list (onRefresh's kind 18 observer), handed on to the panel. */
    @Override
    public void receive(List<?> items) {
        ((ItemsReceiver) this.secondary).receive(items);
    }

    @Override
    public void onRefresh() {
        // The loading view is shown before a load starts; the kind 18 and kind 19 callbacks built
        // below are handed this wrapper.
        ContentPanel contentPanel = (ContentPanel) this.secondary;
        View shield = contentPanel.loadingView;
        // The spinner is stopped immediately after asking the refreshable to refresh, rather than
        // when a source load finishes; without a refreshable the spinner is not reset here.
        if (contentPanel.refreshable != null) {
            contentPanel.refreshable.refresh2();
            ((SwipeRefreshLayout) this.primary).setRefreshing(false);
        }
        try {
            // Only one source loads per refresh: the first selected source wins, and QueueLoadTask
            // is told which one by 0 or 1. When neither source is selected, nothing starts and the
            // loading view stays as it was.
            if (contentPanel.firstSourceSelected) {
                shield.setVisibility(View.VISIBLE);
                Observer observer = new Observer(this, 18);
                Object activity = HomeActivity.t2;
                new QueueLoadTask(observer, 0).execute();
            } else if (contentPanel.secondSourceSelected) {
                shield.setVisibility(View.VISIBLE);
                ActionCallback actionCallback = new ActionCallback(this, 19);
                Object activity2 = HomeActivity.t2;
                new QueueLoadTask(actionCallback, 1).execute();
            }
        } catch (Exception e) {
            // Failures while starting a load are printed and swallowed, so a refresh never throws
            // to the swipe layout.
            e.printStackTrace();
        }
    }

    /**
     * Retrofit may call this off the main thread; the failure is re-dispatched through
     * callbackExecutor as a kind 3 Task that carries the delegate callback held in primary.
     */
    @Override
    public void onFailure(Call request, Throwable th) {
        ((ExecutorHolder) this.secondary).callbackExecutor.execute(new Task(3, this, (Callback) this.primary, th));
    }

    /**
     * Gson response converter: primary supplies the JsonReader settings and secondary's
     * TypeAdapter reads the value.
     */
    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Gson gson = (Gson) this.primary;
        Reader charStream = responseBody.charStream();
        JsonReader jsonReader = gson.newJsonReader(charStream);
        try {
            Object result = ((TypeAdapter) this.secondary).read(jsonReader);
            // The whole body must be one JSON value; for "{} {}" the first object is read, peek
            // finds more input, and a JsonIOException is thrown.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed in every case, including when reading or the trailing check
            // throws.
            responseBody.close();
        }
    }

    @Override
    public void onLoadFailed(Exception exc) {
        TransformTask transformTask = (TransformTask) this.secondary;
        ModelLoader.LoadData deviceIdentity = transformTask.activeLoad;
        // The failure is reported only if this load is still the task's active load, compared by
        // identity; a callback from a superseded load is ignored.
        if (deviceIdentity != null && deviceIdentity == ((ModelLoader.LoadData) this.primary)) {
            TransformTask transformTask2 = (TransformTask) this.secondary;
            ModelLoader.LoadData deviceIdentity2 = (ModelLoader.LoadData) this.primary;
            transformTask2.callback.onFetchFailed(transformTask2.sourceKey, exc, deviceIdentity2.fetcher, deviceIdentity2.fetcher.getDataSource());
        }
    }

    /**
     * Takes an object from the calling thread's pool, or builds one with the supplier when the
     * pool is empty. Together with recycleObject it keeps at most 12 spare objects per thread.
     */
    public Object obtainPooled() {
        ThreadLocal threadLocal = (FactoryThreadLocal) this.primary;
        ArrayDeque arrayDeque = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (arrayDeque == null) {
            arrayDeque = new ArrayDeque();
            threadLocal.set(new SoftReference(arrayDeque));
        }
        return arrayDeque.isEmpty() ? ((Supplier) this.secondary).get() : arrayDeque.pop();
    }

    @Override
    public boolean filter(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer spanInfo) {
        // Emojis that the system draws itself are skipped. Returning true still lets processing
        // continue.
        if (spanInfo.isPreferredSystemRender()) {
            return true;
        }
        // Created lazily on the first accepted span. An existing Spannable is used directly,
        // while other text is copied into a SpannableString.
        if (((Spannable) this.primary) == null) {
            this.primary = charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence);
        }
        ((StubCallbacks) this.secondary).getClass();
        ((Spannable) this.primary).setSpan(new TypefaceEmojiSpan(spanInfo), start, end, 33);
        return true;
    }


    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll offsets are ignored; the dialog controller recomputes both indicator views from
        // the scroll view's current state.
        DialogController.updateScrollIndicators(nestedScrollView, (View) this.primary, (View) this.secondary);
    }

    @Override
    public Object getResult() {
        // Null if filter never added a span, for example when every emoji was left to the system
        // renderer.
        return (Spannable) this.primary;
    }

    @Override
    public void putBitmapInCache(CacheKey cacheKey, Bitmap bitmap, Map extras) {
        // The size comes from Glide's byte count for the bitmap, in the same units as the cache's
        // maxSize.
        int size = Util.getBitmapByteSize(bitmap);
        LruCache evictingCache = (BitmapLruCache) this.secondary;
        // A bitmap larger than the whole LRU cache is not stored there. Any older entry under the
        // key is removed so a stale bitmap cannot be served, and the bitmap goes to the
        // MediaManager in primary instead.
        if (size <= evictingCache.maxSize()) {
            evictingCache.put(cacheKey, new CacheEntry(bitmap, extras, size));
        } else {
            evictingCache.remove(cacheKey);
            ((MediaManager) this.primary).put(cacheKey, bitmap, extras, size);
        }
    }

    @Override
    public void onDataReady(Object obj) {
        TransformTask transformTask = (TransformTask) this.secondary;
        ModelLoader.LoadData deviceIdentity = transformTask.activeLoad;
        // Stale loads are ignored, as in onLoadFailed.
        if (deviceIdentity != null && deviceIdentity == ((ModelLoader.LoadData) this.primary)) {
            TransformTask transformTask2 = (TransformTask) this.secondary;
            ModelLoader.LoadData deviceIdentity2 = (ModelLoader.LoadData) this.primary;
            DiskCacheStrategy policy = transformTask2.helper.cachePolicy;
            // Data that the cache policy accepts for this data source is parked on the task, and
            // the work is rescheduled to SWITCH_TO_SOURCE_SERVICE instead of being delivered here.
            // Null data or an uncacheable source is passed straight to onFetchReady.
            if (obj != null && policy.isDataCacheable(deviceIdentity2.fetcher.getDataSource())) {
                transformTask2.pendingData = obj;
                transformTask2.callback.reschedule(Action.SWITCH_TO_SOURCE_SERVICE);
                return;
            }
            // The load's own source key is the data key, and the task's sourceKey is passed as the
            // original key.
            transformTask2.callback.onFetchReady(deviceIdentity2.sourceKey, obj, deviceIdentity2.fetcher, deviceIdentity2.fetcher.getDataSource(), transformTask2.sourceKey);
        }
    }

    @Override
    public CacheValue getCachedBitmap(CacheKey cacheKey) {
        // Only the LRU is consulted; bitmaps handed to the MediaManager by putBitmapInCache are
        // not found here. A miss returns null, and a hit returns a new CacheValue wrapping the
        // stored bitmap and extras.
        CacheEntry cacheEntry = (CacheEntry) ((BitmapLruCache) this.secondary).get(cacheKey);
        if (cacheEntry != null) {
            return new CacheValue(cacheEntry.bitmap, cacheEntry.extras);
        }
        return null;
    }


    /**
     * Counterpart of onFailure: the response is delivered through callbackExecutor as a kind 2
     * Task.
     */
    @Override
    public void onResponse(Call request, Response response) {
        ((ExecutorHolder) this.secondary).callbackExecutor.execute(new Task(2, this, (Callback) this.primary, response));
    }

    /**
     * Clears the in-memory map and the preferences together. It is synchronized on the same lock
     * as recordFirstSeen, so a record cannot slip in between the two clears.
     */
    public synchronized void clearAll() {
        ((ArrayMap) this.secondary).clear();
        ((SharedPreferences) this.primary).edit().clear().commit();
    }

    /**
     * The root container stays at the bottom of the stack and can never be popped: a stack of size
     * 1 throws JsonException, while an empty stack would make pop throw EmptyStackException.
     */
    public void popContainer() {
        Stack stack = (Stack) this.primary;
        if (stack.size() != 1) {
            stack.pop();
            return;
        }
        throw new JsonException("Cannot end the root object or array");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewUtils.OnApplyWindowInsetsListener insetsDelegate = (ViewUtils.OnApplyWindowInsetsListener) this.primary;
        ViewUtils.RelativePadding insetsSnapshot = (ViewUtils.RelativePadding) this.secondary;
        // The delegate receives a copy, so any edits it makes do not build up in the stored
        // snapshot across repeated inset passes; each pass starts from the original padding.
        ViewUtils.RelativePadding initialPadding = new ViewUtils.RelativePadding(insetsSnapshot);
        initialPadding.start = insetsSnapshot.start;
        initialPadding.top = insetsSnapshot.top;
        initialPadding.end = insetsSnapshot.end;
        initialPadding.bottom = insetsSnapshot.bottom;

        return insetsDelegate.onApplyWindowInsets(view, windowInsetsCompat, initialPadding);
    }

    /**
     * Adapts a Gson InstanceCreator; the full Type, including generic arguments, is passed to it
     * on every construct call.
     */
    private static ObjectConstructor instanceCreatorFor(final InstanceCreator creator, final Type type) {
        return new ObjectConstructor() {
            @Override
            public Object construct() {
                return creator.createInstance(type);
            }
        };
    }

    /**
     * Picks how Gson will create an instance of a type. It tries, in order: a creator registered
     * for the exact type, one for the raw class, the class's no-argument constructor, a default
     * implementation for collection and map interfaces, and finally StreamDao.
     */
    public ObjectConstructor objectConstructorFor(TypeToken typeToken) {
        ObjectConstructor defaultImplementation;
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) this.primary;
        // An exact-type registration such as List<String> takes precedence over one registered for
        // the raw List class.
        if (map.get(type) != null) {
            return instanceCreatorFor((InstanceCreator) map.get(type), type);
        } else if (map.get(rawType) != null) {
            return instanceCreatorFor((InstanceCreator) map.get(rawType), type);
        } else {
            ActionCallback defaultConstructor = null;
            try {
                // A null parameter array asks for the no-argument constructor; interfaces and
                // classes without one throw NoSuchMethodException and fall through to the defaults
                // below.
                AccessibleObject declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
                if (!declaredConstructor.isAccessible()) {
                    ((AccessorRegistry) this.secondary).makeAccessible(declaredConstructor);
                }
                defaultConstructor = new ActionCallback(declaredConstructor, 6);
            } catch (NoSuchMethodException unused) {
            }
            if (defaultConstructor != null) {
                return defaultConstructor;
            }
            if (Collection.class.isAssignableFrom(rawType)) {
                // Subtypes are tested before their supertypes (SortedSet and EnumSet before Set),
                // so the most specific match wins.
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new MiscHelper(3);
                } else if (EnumSet.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new MultiAdapter(type, 6);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new StubCallbacks(3);
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new MediaHelper(3);
                } else {
                    defaultImplementation = new SharedHelper(4);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                // ConcurrentNavigableMap must be tested before ConcurrentMap, which it extends, or
                // it would take the more general default.
                if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new MapAdapter(4);
                } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new MediaHelper(2);
                } else if (SortedMap.class.isAssignableFrom(rawType)) {
                    defaultImplementation = new SharedHelper(3);
                } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                    defaultImplementation = new MediaCompat(3);
                } else {
                    defaultImplementation = new MapAdapter(3);
                }
            } else {
                defaultImplementation = null;
            }
            if (defaultImplementation != null) {
                return defaultImplementation;
            }
            // Types that are neither collections nor maps and have no usable constructor end here.
            return new StreamDao(type, rawType);
        }
    }

    public CctBackendFactory loadBackendFactory(String name) {
        // The backend map is built once, on the first call; the kind 27 constructor leaves
        // secondary null for this purpose.
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Reads the metadata bundle declared for the TransportBackendDiscovery service
                    // in this app's manifest.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (bundle == null) {
                // A missing package manager, service or bundle yields an empty map, so later calls
                // return null without looking up the metadata again.
                this.secondary=Collections.EMPTY_MAP;
            } else {
                HashMap backends = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    // Entries look like key "backend:x.Y" with value "cct, other". substring(8)
                    // strips the 8-character prefix, giving {"cct" -> "x.Y", "other" -> "x.Y"}.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        // The -1 limit keeps empty pieces, such as those from "a,,b"; they are
                        // dropped by the empty check after trimming.
                        for (String part : ((String) obj).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                // If two metadata entries list the same name, the last one
                                // iterated wins, and HashMap order is unspecified.
                                backends.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                this.secondary = backends;
            }
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; every
            // reflective failure below returns null rather than throwing.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException unused2) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException unused3) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException unused4) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException unused5) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException unused6) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Returns the first attached child's height including item decorations and margins, reusing
     * the Rect from the constructor, or 0 when nothing is attached. A layout manager must be set,
     * since it is not null-checked.
     */
    public int measureFirstChildHeight() {
        Rect rect = (Rect) this.secondary;
        RecyclerView recyclerView = (RecyclerView) this.primary;
        if (recyclerView.getChildCount() == 0) {
            return 0;
        }
        View childAt = recyclerView.getChildAt(0);
        recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, rect);
        return rect.height();
    }


    /**
     * Records the key once, in first-use order, in primary, and returns the mutable list for that
     * key, creating an empty one on demand. Callers add entries straight into the returned list.
     */
    public synchronized List listFor(String key) {
        if (!((ArrayList) this.primary).contains(key)) {
            ((ArrayList) this.primary).add(key);
        }
        List list = (List) ((HashMap) this.secondary).get(key);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        ((HashMap) this.secondary).put(key, arrayList);
        return arrayList;
    }

    /**
     * Walks keys in registration order and collects distinct resource classes from entries that
     * can take dataClass and produce a subtype of resourceClass. For example, an entry reading
     * InputStream into Bitmap matches dataClass InputStream and resourceClass Object. The contains
     * check keeps the first occurrence of each class.
     */
    public synchronized ArrayList findAssignableTypes(Class dataClass, Class resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.primary).iterator();
        while (it.hasNext()) {
            List list = (List) ((HashMap) this.secondary).get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    DecoderEntry decoderEntry = (DecoderEntry) it2.next();
                    if (decoderEntry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(decoderEntry.resourceClass) && !arrayList.contains(decoderEntry.resourceClass)) {
                        arrayList.add(decoderEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns only a LinearLayoutManager with orientation 1 (LinearLayoutManager.VERTICAL),
     * otherwise null. Since GridLayoutManager extends LinearLayoutManager, a vertical grid also
     * passes.
     */
    public LinearLayoutManager getLinearLayoutManager() {

        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.primary).getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        boolean otherOrientation = linearLayoutManager.getOrientation() != 1;
        if (!otherOrientation) {
            return linearLayoutManager;
        }
        return null;
    }

    /**
     * The pair holds (url, content length). Each file with a matching url and an unknown length (0
     * or below) is replaced in the list by a copy carrying the length. Files that already have a
     * length, or a null length in the pair, are left alone, and the secondary is notified even
     * when nothing changed.
     */
    public void updateEventDuration(Pair countedKey) {
        List<MediaFile> list = (List<MediaFile>) this.primary;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MediaFile mediaFile = list.get(i);
            if (TextUtils.equals(mediaFile.url, (CharSequence) countedKey.first) && mediaFile.contentLength <= 0) {
                Long length = (Long) countedKey.second;
                if (length != null) {
                    long longValue = length;
                    MediaFile mediaFile2 = new MediaFile();
                    mediaFile2.mediaId = mediaFile.mediaId;
                    mediaFile2.height = mediaFile.height;
                    mediaFile2.setUrl(mediaFile.url);
                    mediaFile2.codec = mediaFile.codec;
                    mediaFile2.setExpiresAt(mediaFile.expiresAt);
                    mediaFile2.headers = mediaFile.headers;
                    mediaFile2.fileName = mediaFile.getExtension();
                    mediaFile2.contentLength = longValue;
                    mediaFile2.mimeType = mediaFile.getMimeType();
                    mediaFile2.width = mediaFile.width;
                    mediaFile2.path = mediaFile.path;
                    mediaFile2.setExpiresAt(mediaFile.expiresAt);
                    // The entry is replaced with a new object rather than mutated, so anything
                    // comparing old and new items sees a different instance.
                    list.set(i, mediaFile2);
                }
            }
        }
        ((HttpResponse) this.secondary).notifyChanged();

    }

    /**
     * Adds the new object to the current top container before pushing it, so it becomes the target
     * of later putValue calls until popContainer. Calling this at the root requires the root to be
     * an object.
     */
    public void startObject(String name) {
        JsonObject jsonObject = new JsonObject();
        putValue(jsonObject, name);
        ((Stack) this.primary).push(jsonObject);
    }

    public void applyResult(Result result) {
        Resolver resolver = (Resolver) this.primary;
        // A null result is ignored and the callback is not invoked; otherwise the result is stored
        // first, because resolve reads it.
        if (result != null) {
            resolver.result = result;
           ((Function1) this.secondary).invoke(resolver.resolve());
        }
    }

    public void startDownload(long downloadedBytes) {
        TaskHandlerHolder messageHolder = (TaskHandlerHolder) this.secondary;
        String[] keys = StringDecoder.keys;
        DownloadTask downloadTask = (DownloadTask) this.primary;
        // Completion is applied once: a task already at status 5 is left untouched, and status 5
        // also blocks any later progress updates.
        if (downloadTask.status != 5) {
            downloadTask.status = 5;
            downloadTask.downloadedBytes = downloadedBytes;
            downloadTask.completed = true;
            downloadTask.percent = 100.0f;
            // Type 1 tasks get a two-part suffix on both the path and the file name; all other
            // types get a single suffix.
            if (downloadTask.type == 1) {
                downloadTask.filePath = downloadTask.directory + File.separator + downloadTask.baseName + StringDecoder.decode(-2902798074580084L, keys) + StringDecoder.decode(-2902806664514676L, keys);
                downloadTask.fileName = downloadTask.baseName + StringDecoder.decode(-2902853909154932L, keys) + StringDecoder.decode(-2902862499089524L, keys);
            } else {
                downloadTask.filePath = downloadTask.directory + File.separator + downloadTask.baseName + StringDecoder.decode(-2902909743729780L, keys);
                downloadTask.fileName = downloadTask.baseName + StringDecoder.decode(-2902939808500852L, keys);
            }
            // The completion message 6 is posted, then progress messages (4) still queued are
            // removed, so they are not handled in place of the completion.
            messageHolder.handler.obtainMessage(6, downloadTask).sendToTarget();
            messageHolder.handler.removeMessages(4);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 11:
                // Kind 11 is the Map constructor's role, so the wrapper prints as its registered
                // creator map.
                return ((Map) primary).toString();

            default:
                return super.toString();
        }
    }

    /**
     * Both fields stay null until a caller or a lazily initialising method assigns them.
     */
    public RequestWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument constructor's order.
     */
    public RequestWrapper(Object secondary, Object primary, int kind, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public RequestWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            // Backend lookup role: a null secondary makes loadBackendFactory build its map on
            // first use.
            case 27:
                secondary = null;
                primary = context;
                return;
            default:
                {
                    // First-seen store: preferences hold the persisted times and the ArrayMap
                    // caches them in memory for recordFirstSeen.
                    secondary = new ArrayMap(0);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                    primary = sharedPreferences;
                    File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
                    File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                    // The marker file lives in the no-backup directory, which Android does not
                    // back up. When it is missing and gets created, preferences that already hold
                    // entries, such as ones restored from a backup, are cleared.
                    if (!file.exists()) {
                        try {
                            if (file.createNewFile()) {
                                boolean empty;
                                // Reads under the same lock used by recordFirstSeen and clearAll.
                                synchronized (this) {
                                    empty = sharedPreferences.getAll().isEmpty();
                                }
                                if (!empty) {
                                    clearAll();
                                }
                            }
                        } catch (IOException e) {
                            // A failure to create the marker leaves the preferences unchanged; at
                            // most a log check is made.
                            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                                String message = String.valueOf(e.getMessage());
                                if (message.length() != 0) {
                                    "Error creating file in no backup dir: ".concat(message);
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    public RequestWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                // A single background thread plus a main-looper handler, for running work off the
                // main thread and posting results back.
                primary = Executors.newSingleThreadExecutor();
                secondary = new Handler(Looper.getMainLooper());
                return;
            case 26:
                primary = new NamedStore(StringDecoder.decode(-2379915871063156L, StringDecoder.keys));
                // With no sizeOf override, the LruCache counts entries, so it keeps the 15 most
                // recently used.
                secondary = new LruCache<>(15);
                return;
            case 29:
                // Two reusable Rect objects, so callers can avoid allocating during measurement.
                primary = new Rect();
                secondary = new Rect();
                return;
            default:
                // Registry role: the key order list and key-to-list map used by listFor and
                // findAssignableTypes.
                primary = new ArrayList<>();
                secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Per-thread pool role used by obtainPooled and recycleObject; the supplier builds objects
     * when a thread's pool is empty.
     */
    public RequestWrapper(Supplier supplier) {
        kind = 28;
        this.secondary = supplier;
        ObjectFactory factory = new ObjectFactory(6);
        primary = new FactoryThreadLocal(factory, 2);
    }

    /**
     * The Rect is reused by every measureFirstChildHeight call, so that method must not run
     * concurrently on one instance.
     */
    public RequestWrapper(RecyclerView recyclerView) {
        kind = 2;
        secondary = new Rect();
        primary = recyclerView;
    }

    /**
     * Creator registry role for objectConstructorFor, using the default accessor registry to open
     * non-public no-argument constructors.
     */
    public RequestWrapper(Map map) {
        kind = 11;
        secondary = AccessorRegistry.DEFAULT;
        primary = map;
    }

    public RequestWrapper(int maxSize, MediaManager weakCache) {
        kind = 13;
        primary = weakCache;
        // The cache is given this wrapper during construction, before the fields are fully set up.
        secondary = new BitmapLruCache(maxSize, this);
    }

    /**
     * Unboxes parallel lists into color and stop-position arrays sized by colors. A positions list
     * shorter than colors throws IndexOutOfBoundsException, and a null element throws
     * NullPointerException.
     */
    public RequestWrapper(ArrayList colors, ArrayList positions) {
        kind = 17;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two colors placed at stops 0.0 and 1.0.
     */
    public RequestWrapper(int startColor, int endColor) {
        kind = 17;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three colors with the center color at the midpoint, 0.5.
     */
    public RequestWrapper(int startColor, int centerColor, int endColor) {
        kind = 17;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }
}
