package app.adapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import android.view.View;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.FileUtils;

import app.jsbridge.WebCacheLoader;

/**
 * Callback whose kind picks the work, for the object it was made for (target). Kind 22 is the
 * block list download of a WebCacheLoader: the response body is written to the loader's cache
 * file, whose lines are then loaded (the work that app.handler.ActionCallback.call does for it).
 * Kind 6 is Gson's constructor of an EnumSet type (target): an empty set of its enum.
 */
public final class MultiAdapter implements Callback, ObjectConstructor<Object> {
    public Object target;
    public final int kind;

    public MultiAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A holder whose target (a card's presenter, kind 19) is set after it is made; the flag is
     * not read.
     */
    public MultiAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * A feed page's presenter asks its page (target, a View that is its own retry) to run again
     * once the presenter's 3000 ms have passed.
     */
    public void postDeferred() {
        ((View) target).postDelayed((Runnable) target, 3000L);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 22: {
                WebCacheLoader loader = (WebCacheLoader) target;
                // One write at a time; a failed write leaves no partial file for loadFromFile.
                synchronized (loader) {
                    try {
                        BufferedSink sink = Okio.buffer(Okio.sink(new File(WebCacheLoader.resolveCachePath())));
                        sink.writeAll(response.body().source());
                        sink.flush();
                        sink.close();
                    } catch (Exception e) {
                        FileUtils.deleteQuietly(new File(WebCacheLoader.resolveCachePath()));
                        e.printStackTrace();
                    }
                }
                loader.loadFromFile();
                loader.requested = false;
                break;
            }
        }
    }

    @Override
    public Object construct() {
        Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
