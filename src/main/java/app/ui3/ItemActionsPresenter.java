/*
 * Holds nine untyped references whose meaning depends on the constructor used. One layout serves
 * the share-receiving flow (handleIntent, then handleSharedUrl), and the other serves item
 * controls (next, setCurrent, bindView and the button actions). In the controls layout, the
 * current item's title string is the key for search history, the ObserverRegistry lists and the
 * queue, and each action ends in a ControlsListener call. stop4 undoes the two registrations that
 * next makes, and setCurrent moves the HomeActivity download callback to the new item.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cache.ResultCache;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.HomeNavigator;
import com.rennolix.mp4mp3.app.ShareReceiverActivity;
import com.rennolix.mp4mp3.app.ShareReceiverHolder;
import com.rennolix.mp4mp3.videodownloader.R;
import app.common.AppConfig;
import decoder.StringDecoder;
import ai.ObserverRegistry;
import app.async.BackgroundTask;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemActionsPresenter implements PlaybackControls {
    /**
     * Each Object field is cast where it is used, so calling a method written for the other
     * constructor's layout fails with ClassCastException.
     */
    public final Object host;
    /**
     * The only mutable field: setCurrent replaces it, and every control action reads it afresh.
     */
    public Object item;
    public final Object controller;
    public final Object downloadQueue;
    public final Object favorites;
    public final Object pendingShare;
    public final Object sessionManager;
    public final Object target;
    public final Object parent;

    /**
     * Share layout: item holds a Marker later cast to CommentsController, controller a
     * MediaStreamHelper, downloadQueue a FlagConfig, favorites the SharedPreferences, pendingShare
     * the ResultCache, sessionManager a MultiTaskHandler and parent the owner, later cast to
     * ShareReceiverHolder.
     */
    public ItemActionsPresenter(androidx.appcompat.app.AppCompatActivity host, Object owner, NoOpListener target, Marker item, MediaStreamHelper view, FlagConfig thread, SharedPreferences activity, ResultCache cb2, MultiTaskHandler registry) {
        this.host = host;
        this.parent = owner;
        this.target = target;
        this.item = item;
        this.controller = view;
        this.downloadQueue = thread;
        this.favorites = activity;
        this.pendingShare = cb2;
        this.sessionManager = registry;
    }

    /**
     * Controls layout: parent is an ActionRunnable3 with code 22 that reapplies theme colours,
     * target is a DownloadCallback with code 1, and item stays null until setCurrent.
     */
    public ItemActionsPresenter(ControlsListener controller, ListenerRegistry downloadQueue, ObserverRegistry favorites, SearchHistory pendingShare, TagInterface sessionManager, PlaybackBridge host) {
        this.parent = new ActionRunnable3(this, 22);
        this.target = new DownloadCallback(this, 1);
        this.controller = controller;
        this.downloadQueue = downloadQueue;
        this.favorites = favorites;
        this.pendingShare = pendingShare;
        this.sessionManager = sessionManager;
        this.host = host;
    }

    @Override
    public void attach(Context context) {
        // Both the environment check and debugMode must pass. Then the callback is registered only
        // if an item is current; otherwise the method returns silently. If either test fails, a
        // short toast (duration 0) reports an error instead.
        if (!EnvironmentChecks.isUnsafeEnvironment(context) && AppContainer.debugMode) {
            if (this.item != null) {
                HomeActivity homeActivity = HomeActivity.instance;
                if (homeActivity != null) {
                    homeActivity.addDownloadCallback((DownloadCallback) this.target);
                }
            }
            return;
        }
        Toast.makeText(context, R.string.oops_something_went_wrong, 0).show();
    }

    @Override
    public MediaItem2 getCurrentItem() {
        return (MediaItem2) this.item;
    }

    @Override
    public void refresh3() {
        MediaItem2 current = (MediaItem2) this.item;
        if (current != null) {
            // The item's title field serves as the key, and a null item or title makes this and
            // each similar action below do nothing.
            String url = current.title;
            if (url != null) {
                ((ControlsListener) this.controller).onShare(url);
            }
        }
    }

    @Override
    public void play() {
        MediaItem2 item = (MediaItem2) this.item;
        if (item != null) {
            String url = item.title;
            if (url != null) {
                SearchHistory sh = (SearchHistory) this.pendingShare;
                // The key is removed, saved and listeners notified, all before the controller is
                // told to hide.
                sh.history.remove(url);
                sh.saveHistory();
                sh.notifyListeners();
                ((ControlsListener) this.controller).onHide();
            }
        }
    }

    @Override
    public void pause() {
        MediaItem2 item = (MediaItem2) this.item;
        if (item != null) {
            String url = item.title;
            if (url != null) {
                ((ControlsListener) this.controller).onOpenUrl(url);
            }
        }
    }

    public void updateStatus(DownloadState state) {
        ControlsListener controlsListener = (ControlsListener) this.controller;
        // Mute and lock both follow whether the state is DOWNLOADING, so the null passed from next
        // and setCurrent turns both off.
        boolean z = state == DownloadState.DOWNLOADING;
        controlsListener.onMuteChanged(z);
        controlsListener.onLockChanged(z);
    }

    @Override
    public void addToQueue() {
        MediaItem2 item = (MediaItem2) this.item;
        if (item != null) {
            String url = item.title;
            if (url != null) {
                ((PlaybackBridge) this.host).addToQueue(url);
            }
        }
    }

    @Override
    public void shuffle() {
        MediaItem2 item = (MediaItem2) this.item;
        if (item != null) {
            String url = item.title;
            if (url != null) {
                ((ObserverRegistry) this.favorites).moveToFront(url);
                ((ControlsListener) this.controller).onNext();
            }
        }
    }

    @Override
    public void repeat() {
    }

    @Override
    public void previous() {
        MediaItem2 item = (MediaItem2) this.item;
        if (item != null) {
            String url = item.title;
            if (url != null) {
                ((ObserverRegistry) this.favorites).removeItem(url);
                ((ControlsListener) this.controller).onBack();
            }
        }
    }

    @Override
    public void stop4() {
        ((PreferenceStore) (TagInterface) this.sessionManager).removeListener((ActionRunnable3) this.parent);
        HomeActivity homeActivity = HomeActivity.instance;
        if (homeActivity != null) {
            homeActivity.removeDownloadCallback((DownloadCallback) this.target);
        }
    }

    @Override
    public void next() {
        ControlsListener controlsListener = (ControlsListener) this.controller;
        TagInterface sessionManager = (TagInterface) this.sessionManager;
        ((PreferenceStore) sessionManager).addListener((ActionRunnable3) this.parent);
        HomeActivity homeActivity = HomeActivity.instance;
        if (homeActivity != null) {
            homeActivity.addDownloadCallback((DownloadCallback) this.target);
        }
        ThemeColors themeColors = ((PreferenceStore) sessionManager).getColors();
        controlsListener.onSeekBy(themeColors.backgroundColor);
        controlsListener.onProgressStep(themeColors.textColor);
        controlsListener.onIndexChanged(themeColors.iconColor);
        // An enum constant is never null, so this passes false.
        controlsListener.onPlayToggle(DownloadState.DOWNLOADED == null);
        updateStatus(null);
    }

    public void handleIntent(Intent intent) {
        ShareReceiverActivity host = (ShareReceiverActivity) this.host;
        ResultCache pendingShare = (ResultCache) this.pendingShare;
        String[] keys = StringDecoder.keys;
        String url = null;
        // Set only when the shared-text branch ends without sending the text elsewhere; the text
        // is then stored after the outer try.
        boolean storeSharedText = false;
        try {
            String scheme = null;
            String action = intent.getAction();
            String type = intent.getType();
            Uri data = intent.getData();
            if (data != null) {
                scheme = data.getScheme();
            }
            if (data != null && scheme != null) {
                // A data URI is stored as its scheme, a decoded constant and the encoded
                // scheme-specific part, and then falls through to handleSharedUrl.
                pendingShare.store(scheme + StringDecoder.decode(-1891440650554484L, keys) + data.getEncodedSchemeSpecificPart());
            } else if (StringDecoder.decode(-1891449240489076L, keys).equals(action) && StringDecoder.decode(-1891565204606068L, keys).equals(type)) {
                url = intent.getStringExtra(StringDecoder.decode(-1891612449246324L, keys));
                try {
                    // Text holding the first marker goes to showMessage and returns without
                    // storing anything or calling handleSharedUrl.
                    if (url.contains(StringDecoder.decode(-1891724118396020L, keys))) {
                        try {
                            host.dialogHolder.showMessage(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (url.contains(StringDecoder.decode(-1891749888199796L, keys))) {
                        // Text holding both markers goes to a background task with code 14, and
                        // text with only the second goes to handleLink; both return early.
                        if (url.contains(StringDecoder.decode(-1891771363036276L, keys))) {
                            new BackgroundTask(14, this, url).execute();
                            return;
                        }
                        try {
                            host.dialogHolder.handleLink(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Plain shared text (or a failed check) is kept as the pending link
                storeSharedText = true;
            }
        } catch (Exception e2) {
            AppUtils.reportError(StringDecoder.decode(-1891814312709236L, keys), e2);
            e2.printStackTrace();
            return;
        }
        if (storeSharedText) {
            try {
                pendingShare.store(url);
            } catch (Exception e3) {
                AppUtils.reportError(StringDecoder.decode(-1891814312709236L, keys), e3);
                e3.printStackTrace();
                return;
            }
        }
        // Runs for the data-URI path, for stored text and for an intent matching neither branch,
        // acting on whatever the cache already holds.
        try {
            handleSharedUrl();
        } catch (Exception e4) {
            AppUtils.reportError(StringDecoder.decode(-1891814312709236L, keys), e4);
            e4.printStackTrace();
        }
    }

    public void handleSharedUrl() {
        ResultCache resultCache = (ResultCache) this.pendingShare;
        String[] keys = StringDecoder.keys;
        ShareReceiverHolder holder = (ShareReceiverHolder) this.parent;
        ShareReceiverActivity activity = holder.activity;
        ((FlagConfig) (MarkerInterface) this.downloadQueue).getClass();
        // The input dialog appears only when the FlagConfig flag is on and the preference is false
        // or absent. It then returns with the pending URL left in the cache, and its callback is a
        // PlaybackBridge with code 15.
        if (FlagConfig.getBoolean(StringDecoder.decode(-1843225347689588L, keys)) ? !((SharedPreferences) this.favorites).getBoolean(StringDecoder.decode(-1890504347683956L, keys), false) : false) {
            AppUtils2.showTextInputDialog(activity, StringDecoder.decode(-1890053376117876L, keys), StringDecoder.decode(-1890074850954356L, keys), StringDecoder.decode(-1890152160365684L, keys), new PlaybackBridge(holder, 15), null);
            return;
        }
        String str = resultCache.pendingUrl;
        // With no pending URL, null is passed to openLink, the activity finishes and both cache
        // fields are cleared.
        if (str == null) {
            ((CommentsController) (Marker) this.item).openLink(str);
            holder.finishActivity();
            resultCache.pendingUrl = null;
            resultCache.pendingData = null;
            return;
        }
        // URLs shorter than 14 characters stay in the cache and the activity stays open; a message
        // is shown only when featuresEnabled is set.
        if (str.length() < 14) {
            if (AppConfig.featuresEnabled) {
                activity.dialogHolder.showMessage(StringDecoder.decode(-1890173635202164L, keys).concat(str));
            }
            return;
        }
        try {
            // This uses the static ShareReceiverActivity.instance rather than the holder's
            // activity, and a failure is only logged so the steps below still run.
            ShareReceiverActivity.instance.dialogHolder.handleLink(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((MultiTaskHandler) this.sessionManager).showMessage(StringDecoder.decode(-1890684736310388L, keys).concat(str));
        MediaStreamHelper streamHelper = (MediaStreamHelper) this.controller;
        // Read before the clear below, so the worker thread receives the cached value rather than
        // null.
        String currentUrl = resultCache.pendingUrl;
        streamHelper.getClass();
        // The stream work runs on its own thread, while this method goes on without waiting to
        // clear the cache, navigate home and finish the activity.
        new Thread(new ActionRunnable2(1, streamHelper, str, currentUrl)).start();
        resultCache.pendingUrl = null;
        resultCache.pendingData = null;
        HomeNavigator.start(HomeActivity.navigationTarget, activity);
        holder.finishActivity();
    }

    @Override
    public void setCurrent(MediaItem2 item) {
        ControlsListener controlsListener = (ControlsListener) this.controller;
        DownloadCallback cb2 = (DownloadCallback) this.target;
        HomeActivity homeActivity = HomeActivity.instance;
        if (homeActivity != null) {
            // The callback is removed before item changes and added back only for a non-null item,
            // so a null item leaves it unregistered.
            homeActivity.removeDownloadCallback(cb2);
        }
        this.item = item;
        if (item != null) {
            HomeActivity homeActivity2 = HomeActivity.instance;
            if (homeActivity2 != null) {
                homeActivity2.addDownloadCallback(cb2);
            }
        }
        // A null item is labelled with empty text, like the guarded registration above.
        String text = item != null ? item.displayName() : "";
        // The label is coloured with the current accent colour read from the preference store.
        controlsListener.onLabel(((PreferenceStore) (TagInterface) this.sessionManager).getColors().accentColor, text);
        controlsListener.onPlayToggle(DownloadState.DOWNLOADED == null);
        updateStatus(null);
    }

    @Override
    public void bindView(View view) {
        MediaItem2 mediaItem2 = (MediaItem2) this.item;
        if (mediaItem2 == null) {
            return;
        }
        String url = mediaItem2.title;
        if (url == null) {
            return;
        }
        // The first flag comes from the ObserverRegistry primary list and the second from search
        // history; both go to onFullscreenChanged.
        boolean isLiked = ((CopyOnWriteArrayList) ((ObserverRegistry) this.favorites).primary).contains(url);
        boolean isDownloaded = ((SearchHistory) this.pendingShare).history.contains(url);
        ((ListenerRegistry) this.downloadQueue).isAllowed();
        ((MediaItem2) this.item).getClass();
        ((ControlsListener) this.controller).onFullscreenChanged(isLiked, isDownloaded);
    }
}
