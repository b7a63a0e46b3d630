/*
 * Receives incoming intents, carrying either a URI in the intent data or shared text, and sends
 * their content to the home screen, a search, the loading dialog or a worker thread. onCreate
 * loads stored settings and builds an ItemActionsPresenter via createDependencies. It then parses
 * the intent into the ResultCache and either shows a text input dialog or acts on the pending URL.
 * createDependencies fills empty AppContainer slots and the static ServiceLocator.engine only on
 * first use, so later activities reuse the same objects. The static instance points at the most
 * recently created activity.
 */
package com.rennolix.mp4mp3.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cache.ResultCache;

import app.common.AppConfig;
import app.common.Settings2;

import androidx.appcompat.app.AppCompatActivity;

import deps.DependencyHolder;

import share.ShareHelper;

import strings.StringDecoder;

import text2.TextBuilder;

import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppHelper;
import app.ui3.AppUtils2;
import app.ui3.CommentsController;
import app.ui3.FlagConfig;
import app.ui3.HomeVideoListView;
import app.ui3.ItemActionsPresenter;
import app.ui3.MediaStreamHelper;
import app.ui3.MultiTaskHandler;
import app.ui3.NoOpListener;
import app.ui3.PlaybackBridge;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;
import app.ui3.ActionRunnable2;
import app.ui3.VideoPlayerPresenter;

public final class PlayReceiverActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the newest activity and not cleared in this class.
     */
    public static PlayReceiverActivity instance;
    /**
     * Holds this activity as its target; createDependencies reads the activity back from it.
     */
    public final PlaybackBridge launcher = new PlaybackBridge(this, 0);

    public VideoPlayerPresenter progressDialog;

    /**
     * Gathers the presenter's nine collaborators. Each shared one lives in an AppContainer slot or
     * a static field that is filled only when empty, so repeated calls get the same cache,
     * listener and engine. Mode 0 opens the SharedPreferences file as private to the app.
     */
    public final ItemActionsPresenter createDependencies() {
        PlayReceiverActivity playReceiverActivity = (PlayReceiverActivity) this.launcher.target;
        PlayReceiverHolder clientType = new PlayReceiverHolder(playReceiverActivity);

        DependencyHolder dependencies = AppServices.sharedService();
        AppHelper listenerSlot = AppContainer.getInstance().listenerSlot;
        if ((NoOpListener) listenerSlot.target == null) {
            listenerSlot.target = new NoOpListener(10);
        }
        NoOpListener noOpListener = (NoOpListener) listenerSlot.target;
        CommentsController commentsController = (CommentsController) dependencies.commentsController;
        MediaStreamHelper mediaStreamHelper = (MediaStreamHelper) dependencies.streamHelper;
        FlagConfig flagConfig = ServiceLocator.getConfig();
        SharedPreferences sharedPreferences = playReceiverActivity.getSharedPreferences(StringDecoder.decode(-1836941810535540L, StringDecoder.table), 0);
        AppHelper resultCacheSlot = AppContainer.getInstance().resultCacheSlot;
        if ((ResultCache) resultCacheSlot.target == null) {
            resultCacheSlot.target = new ResultCache(2);
        }
        ResultCache resultCache = (ResultCache) resultCacheSlot.target;
        // Building the engine needs a main-thread helper made from the main Looper's thread and a
        // Handler on that Looper, and that helper is also cached in threadHelper.
        if (ServiceLocator.engine == null) {
            Context context = AppContainer.getInstance().appContext.getApplicationContext();
            AppHelper mainHandlerSlot = AppContainer.getInstance().threadHelper;
            if ((MediaStreamHelper) mainHandlerSlot.target == null) {
                Looper mainLooper = Looper.getMainLooper();
                Thread thread = mainLooper.getThread();
                mainHandlerSlot.target = new MediaStreamHelper(thread, new Handler(mainLooper), 10, false);
            }
            MediaStreamHelper mediaStreamHelper2 = (MediaStreamHelper) mainHandlerSlot.target;
            ServiceLocator.engine = new MultiTaskHandler(12, context, mediaStreamHelper2);
        }
        MultiTaskHandler engine = ServiceLocator.engine;
        return new ItemActionsPresenter(
                playReceiverActivity,
                clientType,
                noOpListener,
                commentsController,
                mediaStreamHelper,
                flagConfig,
                sharedPreferences,
                resultCache,
                engine
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instance is set first, since the long-value branch below reaches the progress dialog
        // through it.
        instance = this;
        this.progressDialog = new VideoPlayerPresenter(this);
        SharedPreferences sharedPreferences = AppContext.getPreferences();
        String[] table = StringDecoder.table;
        // A missing preference falls back to ShareHelper.SHARE_LOCATION_DEF_STRING.
        ShareHelper.shareLocation = sharedPreferences.getString(StringDecoder.decode(-1837027709881460L, table), ShareHelper.SHARE_LOCATION_DEF_STRING);
        AppContext.applyStoredSettings();
        AppContext.applyStoredState();
        ItemActionsPresenter itemActionsPresenter = createDependencies();
        Intent intent = getIntent();
        ResultCache resultCache = (ResultCache) itemActionsPresenter.pendingShare;
        PlayReceiverActivity playReceiverActivity = (PlayReceiverActivity) itemActionsPresenter.host;
        String action = intent.getAction();
        String type = intent.getType();
        Uri data = intent.getData();
        // scheme is null when there is no data, so the next test covers both a missing URI and one
        // without a scheme.
        String scheme = data != null ? data.getScheme() : null;
        boolean isNotCurrentVideoProvider = Settings2.baseUrl != null;
        // With no usable URI, the text is read only from intents whose action and MIME type both
        // match the expected pair. Other intents go straight to the pending-URL handling with
        // whatever the cache already holds.
        if (data == null || scheme == null) {
            if (StringDecoder.decode(-1838015552359540L, table).equals(action) && StringDecoder.decode(-1838131516476532L, table).equals(type)) {
                String stringExtra = intent.getStringExtra(StringDecoder.decode(-1838178761116788L, table));
                try {
                    // If the extra is missing, contains throws NullPointerException; the outer
                    // catch prints it and the null text is then stored.
                    if (stringExtra.contains(StringDecoder.decode(-1838466523925620L, table))) {
                        try {
                            // Text without the second marker is opened as a link on the home
                            // screen; the remaining text is parsed as a search below.
                            if (!(stringExtra.contains(StringDecoder.decode(-1838492293729396L, table)))) {
                                Intent intent2 = new Intent(playReceiverActivity, HomeActivity.class);
                                // The value is either the part from two characters after one
                                // marker up to another marker, or a fixed prefix joined with
                                // everything after the last separator. Example of the second form:
                                // for text ending in a separator followed by abc, the result is
                                // the prefix followed by abc.
                                String substring = stringExtra.replace(StringDecoder.decode(-1838947560262772L, table), StringDecoder.decode(-1839033459608692L, table)).contains(StringDecoder.decode(-1839127948889204L, table)) ? stringExtra.substring(stringExtra.indexOf(StringDecoder.decode(-1839136538823796L, table)) + 2, stringExtra.indexOf(StringDecoder.decode(-1839149423725684L, table))) : StringDecoder.decode(-1839158013660276L, table) + stringExtra.substring(stringExtra.lastIndexOf(StringDecoder.decode(-1839291157646452L, table)) + 1);
                                intent2.putExtra(StringDecoder.decode(-1839342697254004L, table), substring);
                                HomeActivity homeActivity = HomeActivity.instance;
                                // A running HomeActivity opens the value at once; the extra is put
                                // on the started intent whether or not such an instance exists.
                                if (homeActivity != null) {
                                    homeActivity.openLink(substring);
                                }
                                playReceiverActivity.startActivity(intent2);
                                // Returning here skips storing the text in the cache and all of
                                // the pending-URL handling below.
                                return;
                            }
                            // substring2 is everything after the last separator; if the separator
                            // is absent, lastIndexOf returns -1 and this is the whole text.
                            String substring2 = stringExtra.substring(stringExtra.lastIndexOf(StringDecoder.decode(-1838530948435060L, table)) + 1);
                            // A matching prefix marks a query. It is cut either between two
                            // markers or from the start of substring2 up to a delimiter, then
                            // shown with the second showSearch argument set to true.
                            if (substring2.startsWith(StringDecoder.decode(-1838539538369652L, table))) {
                                String queryText = stringExtra.contains(StringDecoder.decode(-1838552423271540L, table))
                                        ? stringExtra.substring(stringExtra.indexOf(StringDecoder.decode(-1838561013206132L, table)) + 1,
                                        stringExtra.indexOf(StringDecoder.decode(-1838569603140724L, table)))
                                        : substring2.substring(0, substring2.indexOf(StringDecoder.decode(-1838578193075316L, table)));
                                Intent intent3 = new Intent(playReceiverActivity, HomeActivity.class);
                                intent3.putExtra(StringDecoder.decode(-1838629732682868L, table), queryText);
                                HomeActivity homeActivity = HomeActivity.instance;
                                if (homeActivity != null) {
                                    HomeVideoListView listView = homeActivity.getMainView().playerView;
                                    StringDecoder.decode(-1838749991767156L, table);
                                    listView.showSearch(queryText, true);
                                }
                                playReceiverActivity.startActivity(intent3);
                                return;
                            }
                            // Otherwise the value may be narrowed to the text between two markers,
                            // and it is shown with the showSearch flag set to false.
                            if (stringExtra.contains(StringDecoder.decode(-1838754286734452L, table))) {
                                substring2 = stringExtra.substring(stringExtra.indexOf(StringDecoder.decode(-1838762876669044L, table)) + 1,
                                        stringExtra.indexOf(StringDecoder.decode(-1838771466603636L, table)));
                            }
                            Intent intent3 = new Intent(playReceiverActivity, HomeActivity.class);
                            intent3.putExtra(StringDecoder.decode(-1838823006211188L, table), substring2);
                            HomeActivity homeActivity2 = HomeActivity.instance;
                            if (homeActivity2 != null) {
                                HomeVideoListView listView = homeActivity2.getMainView().playerView;
                                StringDecoder.decode(-1838943265295476L, table);
                                listView.showSearch(substring2, false);
                            }
                            playReceiverActivity.startActivity(intent3);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Reached only when the text lacks the first marker or the check above threw; the
                // whole text is stored in the cache.
                resultCache.store(stringExtra);
            }
        } else {
            // The URI is rebuilt from its scheme, a separator and the encoded scheme-specific
            // part, keeping percent-escapes as they were received.
            resultCache.store(TextBuilder.of(scheme).append(StringDecoder.decode(-1838006962424948L, table)).append(data.getEncodedSchemeSpecificPart()).toString());
        }
        PlayReceiverHolder clientType = (PlayReceiverHolder) itemActionsPresenter.parent;
        PlayReceiverActivity playReceiverActivity2 = clientType.activity;
        boolean needsToggle = false;
        // The input dialog is shown only when a FlagConfig flag is on and the stored preference is
        // still false; otherwise the pending URL is handled directly.
        if (FlagConfig.getBoolean(StringDecoder.decode(-1843225347689588L, table))) {
            if (!((SharedPreferences) itemActionsPresenter.favorites).getBoolean(StringDecoder.decode(-1837070659554420L, table), false)) {
                needsToggle = true;
            }
        }
        if (needsToggle) {
            AppUtils2.showTextInputDialog(playReceiverActivity2, StringDecoder.decode(-1836688407465076L, table), StringDecoder.decode(-1836709882301556L, table), StringDecoder.decode(-1836787191712884L, table), new AppHelper(clientType), null);
        } else {
            String str = resultCache.pendingUrl;
            if (str == null) {
                ((CommentsController) itemActionsPresenter.item).openLink(str);
                playReceiverActivity2.finish();
                resultCache.pendingUrl = null;
                resultCache.pendingData = null;
            } else if (str.length() < 14) {
                if (AppConfig.featuresEnabled) {
                    playReceiverActivity2.progressDialog.loadUrl(StringDecoder.decode(-1836808666549364L, table).concat(str));
                }
            } else {
                // Longer values are logged, announced through the engine and handed to a new
                // worker thread. The cache is then cleared, the home screen is started and the
                // activity finishes.
                try {
                    // A failure while logging is printed and does not stop the rest of this
                    // branch.
                    instance.progressDialog.logPlayback(str);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                ((MultiTaskHandler) itemActionsPresenter.sessionManager).showMessage(StringDecoder.decode(-1837251048180852L, table).concat(str));
                MediaStreamHelper streamHelper = (MediaStreamHelper) itemActionsPresenter.controller;
                String pendingText = resultCache.pendingUrl;
                new Thread(new ActionRunnable2(1, streamHelper, str, pendingText)).start();
                // Clearing the cache here does not affect the worker, because str and pendingText
                // were already passed into the runnable.
                resultCache.pendingUrl = null;
                resultCache.pendingData = null;
                HomeNavigator.start(HomeActivity.launchSource, playReceiverActivity2);
                playReceiverActivity2.finish();
            }
        }
    }

    /**
     * Cancels the presenter's ProgressDialog if it is showing, so the dialog is not left open once
     * the activity is stopped.
     */
    @Override
    public final void onStop() {
        super.onStop();
        VideoPlayerPresenter videoPlayerPresenter = this.progressDialog;
        if (videoPlayerPresenter != null) {
            if (videoPlayerPresenter.owner != null && ((ProgressDialog) videoPlayerPresenter.owner).isShowing()) {
                ((ProgressDialog) this.progressDialog.owner).cancel();
            }
        }
    }

}
