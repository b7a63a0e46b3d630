package app.dispatch2;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;

import com.common.helper.IJsCallbackHandler;
import com.jeffmony.m3u8library.VideoProcessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.adapter.MultiAdapter;
import collect.CountedKey;
import convert.ConvertManager;
import app.core.AppHelper;
import app.jsbridge.JsHandler;
import app.zennobex.Callback2;
import app.zennobex.MultiTaskHandler;
import menu.CascadingPopup;
import menu.MenuItemEntry;
import menu.MenuModel;
import menu.PopupInfo;
import route.RouteController;
import route.RouteDescriptor;
import service.ServiceHolder;
import strings.StringDecoder;
import app.sync.DelegatingHandler;
import task.ResultTask;
import text.Texts;
import thread.MainThread;

import org.json.JSONObject;

import view.InsetsAnimation;
import view.StringUtils;
import view.Downloader;

/**
 * One Runnable type that carries up to four captured objects and picks its action by kind; what
 * each field holds depends on kind.
 */
public final class TaskRunner implements Runnable{
    public final Object callback;
    public final Object holder;
    public final Object owner;
    public final Object argument;
    public final int kind;

    public TaskRunner(int kind, Object owner, Object holder, Object argument, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
        this.callback = callback;
    }

    // Runs the action selected by kind on the captured objects.
    @Override
    public final void run() {
        switch(kind){
            case 0:
                IBinder binder = ((Messenger) ((MultiTaskHandler) holder).target).getBinder();
                MultiAdapter bridge = (MultiAdapter) owner;
                // Work only proceeds while the client behind this binder is still registered in
                // connections; a disconnected client is skipped.
                RequestSpec spec = (RequestSpec) ((LoadState) bridge.target).connections.get(binder);
                if (spec != null) {
                    HashMap pending = spec.pending;
                    LoadState state = (LoadState) bridge.target;
                    String key = (String) argument;
                    IBinder callbackBinder = (IBinder) callback;
                    state.getClass();
                    // A null callback binder drops every pending entry for the key, not just one.
                    if (callbackBinder == null) {
                        pending.remove(key);
                    } else {
                        List list = (List) pending.get(key);
                        if (list != null) {
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                // Binders are compared by identity, so only entries registered
                                // with this exact binder are removed.
                                if (callbackBinder == ((CountedKey) iterator.next()).binder) {
                                    iterator.remove();
                                }
                            }
                            // An emptied list is removed so the key does not stay in pending with
                            // no entries.
                            if (list.size() == 0) {
                                pending.remove(key);
                            }
                        }
                    }
                }
                return;
            case 1:
                IBinder clientBinder = ((Messenger) ((MultiTaskHandler) holder).target).getBinder();
                if ((RequestSpec) ((LoadState) ((MultiAdapter) owner).target).connections.get(clientBinder) != null) {
                    String query = (String) argument;
                    ServiceHolder resultHolder = (ServiceHolder) callback;
                    Cache2 cache2 = new Cache2(0, query, resultHolder);
                    // Flags are set before sendResult so the result is sent with flags 4.
                    cache2.flags = 4;
                    cache2.sendResult(null);
                    // The result must be finished by the time sendResult returns; if done is still
                    // false, this throws and names the query.
                    if (!cache2.done) {
                        throw new IllegalStateException(Texts.concat("onSearch must call detach() or sendResult() before returning for query=", query));
                    }
                }
                return;
            case 2:
                IBinder localBinder = ((Messenger) ((MultiTaskHandler) holder).target).getBinder();
                MultiAdapter multiAdapter = (MultiAdapter) owner;
                if ((RequestSpec) ((LoadState) multiAdapter.target).connections.get(localBinder) == null) {
                    Objects.toString((Bundle) argument);
                } else {
                    LoadState browserState = (LoadState) multiAdapter.target;
                    ServiceHolder serviceHolder = (ServiceHolder) callback;
                    browserState.getClass();
                    serviceHolder.send(-1, null);
                }
                return;
            case 3:
                ((Callback2) holder).onRoutesChanged((RouteController) owner, (RouteDescriptor) argument, (Collection) callback);
                return;
            case 4:
                ((Callback2) holder).onRoutesChanged((RouteController) owner, (RouteDescriptor) argument, (ArrayList) callback);
                return;
            case 5:
                VideoProcessor processor = new VideoProcessor();
                // The native libraries are loaded only once.
                synchronized (VideoProcessor.class) {
                    boolean library = VideoProcessor.a;
                    if (!library) {
                        System.loadLibrary("jeffmony");
                        System.loadLibrary("avcodec");
                        System.loadLibrary("avformat");
                        System.loadLibrary("avutil");
                        System.loadLibrary("swresample");
                        System.loadLibrary("swscale");
                        // The flag is set only after every library has loaded, so a failed load is
                        // retried on the next run.
                        VideoProcessor.a = true;
                        VideoProcessor.initFFmpegOptions();
                    }
                }
                int result = processor.transformVideo((String) argument, (String) callback);
                // A result of 1 posts the success task; any other value goes to ResultTask
                // together with the code.
                if (result == 1) {
                    ConvertManager manager = (ConvertManager) owner;
                    AppHelper helper = (AppHelper) holder;
                    manager.getClass();
                    Runnable runnable = new DelayedTask(helper, 11);
                    Handler handler = MainThread.handler;
                    // On the main looper the task runs at once; elsewhere it is posted to the main
                    // thread.
                    if (handler.getLooper() == Looper.myLooper()) {
                        runnable.run();
                    } else {
                        handler.post(runnable);
                    }
                } else {
                    ConvertManager bridge2 = (ConvertManager) owner;
                    AppHelper errorHelper = (AppHelper) holder;
                    bridge2.getClass();
                    Runnable message = new ResultTask(errorHelper, result, 1);
                    Handler errorHandler = MainThread.handler;
                    if (errorHandler.getLooper() == Looper.myLooper()) {
                        message.run();
                    } else {
                        errorHandler.post(message);
                    }
                }
                return;
            case 6:
                IJsCallbackHandler callbackHandler = (IJsCallbackHandler) callback;
                String valueName = (String) argument;
                String errorMessage;
                try {
                    ((JsHandler) owner).handle((JSONObject) holder, valueName, callbackHandler);
                    return;
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(-2710057122204788L, StringDecoder.data));
                    builder.append(e.getMessage());
                    errorMessage = builder.toString();
                }
                callbackHandler.callback(valueName, false, errorMessage, true);
                return;
            case 7:
                CascadingPopup core = (CascadingPopup) ((DelegatingHandler) owner).target;
                MenuItemEntry item = (MenuItemEntry) argument;
                PopupInfo info = (PopupInfo) holder;
                // A null PopupInfo means there is no open menu to close.
                if (info != null) {
                    // Closing is true only while the menu closes, so close-triggered handlers can
                    // tell this apart from a user dismissal.
                    core.closing = true;
                    info.menu.close(false);
                    core.closing = false;
                }
                // Only an enabled item that has a submenu is passed to performAction.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) callback).performAction(item, null, 4);
                }
                return;
            default:
                // Dispatch happens before the animator starts, so listeners see the start first.
                Downloader.dispatchStart((View) holder, (InsetsAnimation) argument, (StringUtils) callback);
                ((ValueAnimator) owner).start();
        }
    }

    /**
     * The name parameter is not stored.
     */
    public TaskRunner(JsHandler owner, String name, JSONObject holder, String argument, IJsCallbackHandler callback) {
        this.kind = 6;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
        this.callback = callback;
    }

    /**
     * Builds kind 8, which run handles in its default branch.
     */
    public TaskRunner(View holder, InsetsAnimation argument, StringUtils callback, ValueAnimator owner) {
        this.kind = 8;
        this.holder = holder;
        this.argument = argument;
        this.callback = callback;
        this.owner = owner;
    }

    // Kind 2 keeps the extras bundle as its argument, the other kinds keep the string.
    public TaskRunner(MultiAdapter owner, MultiTaskHandler holder, String key, Bundle extras, ServiceHolder callback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.owner = owner;
                this.holder = holder;
                this.argument = extras;
                this.callback = callback;
                return;
            default:
                this.owner = owner;
                this.holder = holder;
                this.argument = key;
                this.callback = callback;
                return;
        }
    }
}
