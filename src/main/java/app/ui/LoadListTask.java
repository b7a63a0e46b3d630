/*
 * Loads list data off the main thread in one of two modes fixed by the constructor. Mode 0 fetches
 * a playlist through the shared YoutubeExtractor, merges every non-empty result list into one and
 * saves unknown videos to the session store. On the main thread it then shows that list in a
 * HomeFeedLayout and, for uncached loads, rewrites the stored playlist with the loaded ids. Mode 1
 * reads the shared ResultBuilder JSON responses into fields of a DetailPlayerView in the
 * background. onPostExecute copies those fields into its views only when the background step
 * returned true. The view, key and cached fields carry the input into both steps.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.bumptech.glide.Glide;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.avatar.ResultBuilder;
import app.avatar.ResultSet;
import ai.MediaSession;
import ai.ObserverRegistry;
import app.extractor.YoutubeExtractor;
import app.extractor.YoutubeUrls;
import app.filter.StoreConverter;
import app.image.ImageRequestManager;
import app.ui3.AppUtils2;
import app.strings.StringDecoder;
import app.ui3.AppServices;
import app.ui3.AppState;
import app.ui3.AppUtils;
import app.ui3.DetailPlayerView;
import app.ui3.MediaItem2;
import app.ui3.NamedList;
import app.ui3.Screen;
import app.ui3.ScreenState;
import media.MediaInfo;
import text2.TextBuilder;

/**
 * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread, so the
 * background step only writes plain fields and every view change waits for onPostExecute.
 */
public final class LoadListTask extends AsyncTask {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the no-argument one. Any value other
     * than 0 takes the default branches of both steps.
     */
    public final int mode;

    /**
     * In mode 0 view holds a HomeFeedLayout and key the playlist key. In mode 1 view is cast to
     * DetailPlayerView and key is passed to DetailPlayerView.parseChannelInfo.
     */
    public ViewGroup view;
    public String key;
    /**
     * In mode 1, true restores the saved responses for the current video title from
     * ResultBuilder.cache before parsing.
     */
    public boolean cached;

    /**
     * Mode 0 constructor. When cached is true the key is passed straight to fetchPlaylist;
     * otherwise it is first made a playlist link with YoutubeUrls.playlistUrl and a playlist page is fetched.
     */
    public LoadListTask(HomeFeedLayout feedLayout, String key, boolean cached) {
        this.mode = 0;
        this.view = feedLayout;
        this.key = key;
        this.cached = cached;
    }

    /**
     * Sets no fields, so before execute the caller must assign view to a DetailPlayerView. A key
     * left null skips the parseChannelInfo step.
     */
    public LoadListTask() {
        this.mode = 1;
    }

    /**
     * Changes views, so it must run on the main thread. A null list is logged and nothing is
     * shown. Otherwise it first restores the normal home layout if it was hidden, then replaces
     * the first page of the feed with a new Inner bound to the list.
     */
    public static void showResults(HomeFeedLayout feedLayout, List list) {
        final String[] b = StringDecoder.table;
        if (list == null) {
            AppUtils.logError(StringDecoder.decode(-2114233489099892L, b));
            return;
        }
        // The flag is cleared at the start of the block, so the restore runs once per hidden
        // state. The block shows the top and tabs panels, hides the search bar, toolbar, banner
        // and back button, drops keyboard focus and pushes 2 onto AppState.backStack.
        if (HomeActivity.instance.barHidden) {
            HomeActivity.instance.barHidden = false;
            HomeActivity.instance.binding().layout.topPanel.setVisibility(View.VISIBLE);
            HomeActivity.instance.binding().layout.tabsPanel.setVisibility(View.VISIBLE);
            HomeActivity.instance.searchBar().setVisibility(View.GONE);
            HomeActivity.instance.binding().homeList.isSearching = false;
            // A failure while starting the slide back to translationY 0 is only printed, so the
            // rest of the restore still runs.
            try {
                HomeActivity.instance.binding().animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator(2.0F)).start();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            HomeActivity.instance.binding().homeList.ensureContainer();
            AppState.backStack.push(Integer.valueOf(2));
            HomeActivity.instance.binding().homeList.progressBar.setVisibility(View.GONE);
            HomeActivity.instance.binding().homeList.swipeRefresh.setVisibility(View.GONE);
            MainBottomBar.resetToHome(true);
            HomeActivity.instance.binding().homeList.container.setVisibility(View.VISIBLE);
            HomeActivity.instance.binding().homeList.searchList.setVisibility(View.GONE);
            HomeActivity.instance.searchBar().setVisibility(View.GONE);
            HomeActivity.instance.binding().layout.tabsPanel.setVisibility(View.VISIBLE);
            HomeActivity.instance.binding().homeList.searchList.setVisibility(View.GONE);
            HomeActivity.instance.toolbarView().setVisibility(View.GONE);
            HomeActivity.instance.binding().layout.banner.setVisibility(View.GONE);
            HomeActivity.instance.backButton().setVisibility(View.GONE);
            HomeActivity.instance.searchBar().clearFocus();
            ViewUtils.hideKeyboard(HomeActivity.instance.searchBar());
        }
        feedLayout.pager.setVisibility(View.VISIBLE);
        feedLayout.progressBar.setVisibility(View.GONE);
        final Inner inner = new Inner(feedLayout.activity);
        inner.source = new BaseSource(12);
        final PendingRequest linkedList = new PendingRequest();
        final HashMap results = new HashMap();
        // The whole list is wrapped as a single result entry in a successful (code 0)
        // PendingRequest, so the presenter binds it the same way as a normal response.
        results.put(new CacheKey(ResultKind.FULLVIDEO, StringDecoder.decode(-2114276438772852L, b)), list);
        linkedList.params = results;
        linkedList.code = 0;
        inner.getPresenter().bind(linkedList);
        // On a first load items may be null or empty. A single null slot is added so that set(0,
        // ...) stays in range. When pages already exist, only the first is replaced and the others
        // are kept.
        if (feedLayout.items == null || feedLayout.items.size() == 0) {
            feedLayout.items = new ArrayList();
            feedLayout.items.add(null);
        }
        feedLayout.items.set(0, inner);
        // Runs after the swap, so the adapter sync sees the new first entry.
        HomeFeedLayout.syncAdapter(feedLayout);
    }

    @Override
    public final Object doInBackground(final Object[] objectArray) {
        switch (this.mode) {
            // Any exception from the fetch or the loops is reported and printed. Whatever list2
            // holds at that point is returned, which may be null.
            case 0: {
                final String[] b = StringDecoder.table;
                List list2 = null;
                try {
                    PendingRequest response;
                    if (this.cached) {
                        response = ((YoutubeExtractor) AppState.extractor).fetchPlaylist(this.key);
                    } else {
                        response = ((YoutubeExtractor) AppState.extractor).fetchPlaylistPage(YoutubeUrls.playlistUrl(this.key));
                    }
                    // Merges the lists of all result entries in map iteration order and skips null
                    // or empty ones. list2 is created only on the first non-empty entry, so with
                    // no items it stays null.
                    for (final Object cacheKey : response.params.keySet()) {
                        final List list3 = (List) response.params.get(cacheKey);
                        if (list3 != null && list3.size() > 0) {
                            if (list2 == null) {
                                list2 = new ArrayList();
                            }
                            list2.addAll(list3);
                        }
                    }
                    for (final MediaInfo mediaItem : (List<MediaInfo>) list2) {
                        final String url = mediaItem.url;
                        // The id is the part of the url after the first match of a decoded marker.
                        // If the marker is absent, indexOf gives -1 and substring(0) keeps the
                        // whole url.
                        final String substring = url.substring(url.indexOf(StringDecoder.decode(-2114461122366580L, b)) + 1);
                        // An id the session already knows is skipped, so loading the same playlist
                        // again saves no duplicate items.
                        if (((MediaSession) AppState.holder.session).find(substring) != null) {
                            continue;
                        }
                        ((MediaSession) AppState.holder.session).save(new MediaItem2(substring, mediaItem.title(), mediaItem.channelName(), AppUtils2.formatDuration(mediaItem.duration()), mediaItem.channelUrl(), mediaItem.viewCount(), mediaItem.uploadDate(), mediaItem.streamType == media.StreamType.LIVE_STREAM, mediaItem.channelAvatarUrl(), mediaItem.description(), mediaItem.category(), mediaItem.streamType.ordinal()));
                    }
                } catch (Exception ex) {
                    AppUtils.reportError(null, ex);
                    ex.printStackTrace();
                }
                return list2;
            }
            // Parses in a fixed order: optional channel info from ResultBuilder.root, then the
            // primary, secondary and tertiary responses. All of these are static fields of
            // ResultBuilder that are read here and, when cached is set, overwritten.
            default: {
                final String[] b2 = StringDecoder.table;
                final DetailPlayerView detailPlayerView = (DetailPlayerView) this.view;
                final String key = this.key;
                final JsonObject root = ResultBuilder.root;
                // Needs both root and key. Otherwise videoRequest keeps whatever value it had.
                if (root != null && key != null) {
                    detailPlayerView.videoRequest = DetailPlayerView.parseChannelInfo(key, root);
                }
                // The ResultSet saved under the current video title replaces each shared response
                // it holds. A null part leaves the shared response already in place, so a partial
                // set is combined with earlier data.
                if (this.cached) {
                    final String title = detailPlayerView.videoItem.title;
                    final ResultSet set = (ResultSet) ResultBuilder.cache.get(title);
                    if (set != null) {
                        final JsonObject primary = set.primary;
                        if (primary != null) {
                            ResultBuilder.primary = primary;
                        }
                        final JsonObject secondary = set.secondary;
                        if (secondary != null) {
                            ResultBuilder.secondary = secondary;
                        }
                        final JsonObject tertiary = set.tertiary;
                        if (tertiary != null) {
                            ResultBuilder.tertiary = tertiary;
                        }
                    }
                }
                // The result stays true when the secondary response parsed up to the channel name; otherwise it reports whether any field was parsed.
                boolean result = true;
                boolean parsed;
                // In the primary and secondary blocks each field has its own try, so a missing
                // JSON path only leaves that field unset and later fields are still read. parsed
                // turns true once any of them succeeds.
                if (ResultBuilder.primary != null) {
                    try {
                        // The value stored here is later shown in thumbsUpCountView.
                        detailPlayerView.publishedDate = ResultBuilder.primary.getObject(StringDecoder.decode(-1703991097887860L, b2)).getObject(StringDecoder.decode(-1704046932462708L, b2)).getArray(StringDecoder.decode(-1704102767037556L, b2)).getObject(0).getObject(StringDecoder.decode(-1704171486514292L, b2)).getObject(StringDecoder.decode(-1704321810369652L, b2)).getObject(StringDecoder.decode(-1704369055009908L, b2)).getObject(StringDecoder.decode(-1704459249323124L, b2)).getString(StringDecoder.decode(-1704510788930676L, b2), null);
                        parsed = true;
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        parsed = false;
                    }
                    try {
                        final StringBuilder list4 = new StringBuilder();
                        // For every array element whose first checked string is non-empty, a
                        // second string of that element is appended, in array order and with no
                        // separator. For example, if only the first and third of three elements
                        // pass, uploaderId is their two strings joined.
                        for (final Object element : ResultBuilder.primary.getObject(StringDecoder.decode(-1704635342982260L, b2)).getArray(StringDecoder.decode(-1704699767491700L, b2))) {
                            final JsonObject o2 = (JsonObject) element;
                            if (!TextUtils.isEmpty(o2.getString(StringDecoder.decode(-1704721242328180L, b2), null))) {
                                list4.append(o2.getString(StringDecoder.decode(-1704742717164660L, b2), null));
                            }
                        }
                        detailPlayerView.uploaderId = list4.toString();
                        parsed = true;
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                    try {
                        // Shown later in viewCountView, but only if that view is still empty.
                        detailPlayerView.likeCountText = ResultBuilder.primary.getObject(StringDecoder.decode(-1704764192001140L, b2)).getString(StringDecoder.decode(-1704837206445172L, b2), null);
                        parsed = true;
                    } catch (Exception ex4) {
                        ex4.printStackTrace();
                    }
                    try {
                        detailPlayerView.viewCountText = ResultBuilder.primary.getObject(StringDecoder.decode(-1704884451085428L, b2)).getString(StringDecoder.decode(-1704923105791092L, b2), null);
                        parsed = true;
                    } catch (Exception ex5) {
                        ex5.printStackTrace();
                    }
                } else {
                    parsed = false;
                }
                if (ResultBuilder.secondary != null) {
                    try {
                        detailPlayerView.statusListener = new ps.f_2(StringDecoder.decode(-1705009005137012L, b2) + detailPlayerView.videoItem.subtitle + StringDecoder.decode(-1705030479973492L, b2) + ks.l_2.j(ResultBuilder.secondary.getObject(StringDecoder.decode(-1705099199450228L, b2))), 1);
                        parsed = true;
                    } catch (Exception ex6) {
                        ex6.printStackTrace();
                    }
                    try {
                        // Copied into videoItem.quality only when non-empty, so a missing or empty
                        // value keeps the earlier quality.
                        final String videoTitle = detailPlayerView.videoTitle = ResultBuilder.secondary.getObject(StringDecoder.decode(-1705193688730740L, b2)).getObject(StringDecoder.decode(-1705219458534516L, b2)).getObject(StringDecoder.decode(-1705301062913140L, b2)).getArray(StringDecoder.decode(-1705326832716916L, b2)).getObject(0).getString(StringDecoder.decode(-1705348307553396L, b2), null);
                        parsed = true;
                        if (!TextUtils.isEmpty(videoTitle)) {
                            detailPlayerView.videoItem.quality = detailPlayerView.videoTitle;
                        }
                    } catch (Exception ex7) {
                        ex7.printStackTrace();
                    }
                    try {
                        final JsonArray b4 = ResultBuilder.secondary.getObject(StringDecoder.decode(-1705369782389876L, b2)).getObject(StringDecoder.decode(-1705395552193652L, b2)).getObject(StringDecoder.decode(-1705477156572276L, b2)).getArray(StringDecoder.decode(-1705520106245236L, b2));
                        // Read from the last element of the array. It is copied into
                        // videoItem.mixTitle when non-empty and later used as the image url for
                        // uploaderThumbnailView.
                        final String subscriberCount = detailPlayerView.subscriberCount = b4.getObject(b4.size() - 1).getString(StringDecoder.decode(-1705567350885492L, b2), null);
                        parsed = true;
                        if (!TextUtils.isEmpty(subscriberCount)) {
                            detailPlayerView.videoItem.mixTitle = detailPlayerView.subscriberCount;
                        }
                    } catch (Exception ex8) {
                        ex8.printStackTrace();
                    }
                    try {
                        final String r = ks.l_2.r(ResultBuilder.secondary.getObject(StringDecoder.decode(-1705584530754676L, b2)).getObject(StringDecoder.decode(-1705610300558452L, b2)).getObject(StringDecoder.decode(-1705691904937076L, b2)), false);
                        // If the decoded marker is found, durationText keeps the text before it; a
                        // match at index 4, for example, keeps the first four characters.
                        // Otherwise the whole string goes through ss.f_2.m and
                        // DetailPlayerView.formatCount. Only that second branch sets parsed.
                        final int index = r.indexOf(StringDecoder.decode(-1705777804282996L, b2));
                        if (index != -1) {
                            detailPlayerView.durationText = r.substring(0, index);
                        } else {
                            detailPlayerView.durationText = DetailPlayerView.formatCount(ss.f_2.m(r));
                            parsed = true;
                        }
                    } catch (Exception ex9) {
                        ex9.printStackTrace();
                    }
                    try {
                        // Copied into videoItem.url only when non-empty.
                        final String channelName = detailPlayerView.channelName = StoreConverter.extractUrl(ResultBuilder.secondary.getObject(StringDecoder.decode(-1705867998596212L, b2)).getObject(StringDecoder.decode(-1705893768399988L, b2)).getObject(StringDecoder.decode(-1705975372778612L, b2)));
                        try {
                            if (!TextUtils.isEmpty(channelName)) {
                                detailPlayerView.videoItem.url = detailPlayerView.channelName;
                            }
                        } catch (Exception ex10) {
                            ex10.printStackTrace();
                        }
                    } catch (Exception ex11) {
                        result = parsed;
                        ex11.printStackTrace();
                    }
                } else {
                    result = parsed;
                }
                // Tertiary fields change neither parsed nor result.
                if (ResultBuilder.tertiary != null) {
                    final JsonObject section = ResultBuilder.tertiary.getArray(StringDecoder.decode(-1706129991601268L, b2)).getObject(0).getObject(StringDecoder.decode(-1706168646306932L, b2));
                    try {
                        detailPlayerView.thumbnails = ks.l_2.r(section.getObject(StringDecoder.decode(-1706310380227700L, b2)), false);
                    } catch (Exception ex12) {
                        ex12.printStackTrace();
                    }
                    detailPlayerView.channelThumb = section.getObject(StringDecoder.decode(-1706357624867956L, b2)).getString(StringDecoder.decode(-1706413459442804L, b2), null);
                    try {
                        detailPlayerView.channelId = section.getObject(StringDecoder.decode(-1706460704083060L, b2)).getObject(StringDecoder.decode(-1706529423559796L, b2)).getObject(StringDecoder.decode(-1706671157480564L, b2)).getArray(StringDecoder.decode(-1706726992055412L, b2)).getObject(0).getString(StringDecoder.decode(-1706774236695668L, b2), null);
                    } catch (Exception ex13) {
                        ex13.printStackTrace();
                    }
                    try {
                        detailPlayerView.uploaderName = ks.l_2.r(section.getObject(StringDecoder.decode(-1706791416564852L, b2)).getObject(StringDecoder.decode(-1706860136041588L, b2)).getObject(StringDecoder.decode(-1707001869962356L, b2)), false);
                    } catch (Exception ex14) {
                        ex14.printStackTrace();
                    }
                }
                // Boxed as a Boolean; onPostExecute applies the parsed fields only when it is
                // true.
                return result;
            }
        }
    }

    @Override
    public final void onPostExecute(Object param1Object) {
        // Receives doInBackground's return value: a List in mode 0, a Boolean in mode 1.
        switch (this.mode) {
            case 0: {
                final String[] b = StringDecoder.table;
                final String key = this.key;
                // Any failure while showing or saving is only printed.
                try {
                    final List list = (List) param1Object;
                    showResults((HomeFeedLayout) this.view, list);
                    // Only uncached loads rewrite the stored playlist. The ids are rebuilt from
                    // the urls in the same way as in doInBackground, then saved with the stored
                    // name and label, replacing the playlist's id list. A key with no stored
                    // playlist saves nothing.
                    if (!this.cached) {
                        try {
                            final ObserverRegistry observers = (ObserverRegistry) AppServices.sharedService().playlists;
                            final ArrayList list2 = new ArrayList();
                            for (MediaInfo mediaInfo : (List<MediaInfo>) list) {
                                final String url = mediaInfo.url;
                                final String substring = url.substring(url.indexOf(StringDecoder.decode(-2114280733740148L, b)) + 1);
                                list2.add(substring);
                            }
                            NamedList namedList = observers.getPlaylist(key);
                            if (namedList != null) {
                                observers.savePlaylist(new NamedList(namedList.name, namedList.label, list2));
                            }
                            // Read again after the save. A label, when present, becomes the shown
                            // title and sets the current screen to Screen.EXTRA.
                            namedList = observers.getPlaylist(key);
                            if (namedList != null && namedList.label != null) {
                                HomeActivity.instance.showTitle(namedList.label);
                                ScreenState.currentScreen = Screen.EXTRA;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                return;
            }
            default: {
                // A null or false result skips every update, so all views keep their current text.
                if (param1Object != null && (Boolean) param1Object) {
                    final DetailPlayerView detailPlayerView = (DetailPlayerView) this.view;
                    final String[] b2 = StringDecoder.table;
                    if (detailPlayerView.publishedDate != null) {
                        detailPlayerView.thumbsUpCountView.setText(detailPlayerView.publishedDate);
                    }
                    // A non-null durationText makes subChannelTextView visible. An empty one shows
                    // a decoded fallback in place of blank text.
                    if (detailPlayerView.durationText != null) {
                        detailPlayerView.subChannelTextView.setVisibility(View.VISIBLE);
                        String durationTexts;
                        if (TextUtils.isEmpty(detailPlayerView.durationText)) {
                            durationTexts = StringDecoder.decode(-1709037684460660L, b2);
                        } else {
                            durationTexts = detailPlayerView.durationText;
                        }
                        detailPlayerView.subChannelTextView.setText(durationTexts);
                    }
                    final CharSequence text = detailPlayerView.viewCountView.getText();
                    // Written only while viewCountView is empty, so text already shown there is
                    // kept.
                    if (detailPlayerView.likeCountText != null && TextUtils.isEmpty(text)) {
                        detailPlayerView.viewCountView.setText(TextUtils.isEmpty(detailPlayerView.likeCountText) ? StringDecoder.decode(-1709282497596532L, b2) : detailPlayerView.likeCountText);
                    }
                    // uploaderId goes after the current viewCountView text and a decoded
                    // separator, or after a decoded prefix when the view is empty. The secondary
                    // controls toggle is then tinted with cursor.
                    if (detailPlayerView.uploaderId != null) {
                        final CharSequence text2 = detailPlayerView.viewCountView.getText();
                        String s;
                        if (TextUtils.isEmpty(text2)) {
                            s = StringDecoder.decode(-1709286792563828L, b2);
                        } else {
                            s = text2 + StringDecoder.decode(-1709291087531124L, b2);
                        }
                        detailPlayerView.viewCountView.setText(TextBuilder.startWith(s).append(detailPlayerView.uploaderId).toString());
                        detailPlayerView.toggleSecondaryControlsView.setColorFilter(detailPlayerView.cursor);
                    }
                    // Title, subtitle and thumbnail are filled only while uploaderTextView is
                    // empty, so a later run does not overwrite them. An empty videoTitle falls
                    // back to decoded placeholders.
                    if (TextUtils.isEmpty(detailPlayerView.uploaderTextView.getText())) {
                        final String videoTitle = detailPlayerView.videoTitle;
                        String mixTitle;
                        if (!TextUtils.isEmpty(videoTitle)) {
                            mixTitle = videoTitle;
                        } else {
                            mixTitle = StringDecoder.decode(-1709308267400308L, b2);
                        }
                        detailPlayerView.uploaderTextView.setText(mixTitle);
                        String s2;
                        if (TextUtils.isEmpty(videoTitle)) {
                            s2 = StringDecoder.decode(-1709312562367604L, b2);
                        } else {
                            s2 = videoTitle;
                        }
                        detailPlayerView.topBarSubtitleView.setText(s2);
                        final Context context = detailPlayerView.getContext();
                        // Glide.with rejects a destroyed Activity, so the load is skipped when the
                        // context is an Activity that is destroyed or finishing. A non-Activity
                        // context passes this check.
                        if (!(context instanceof Activity) || (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing())) {
                            if (!TextUtils.isEmpty(detailPlayerView.subscriberCount)) {
                                ((ImageRequestManager) Glide.with(detailPlayerView.getContext())).loadUrl(detailPlayerView.subscriberCount).centerCrop().into(detailPlayerView.uploaderThumbnailView);
                            }
                        }
                    }
                    // Each remaining field is applied only when non-null, so a field that failed
                    // to parse leaves its view unchanged.
                    final String uploaderName = detailPlayerView.uploaderName;
                    if (uploaderName != null) {
                        detailPlayerView.commentTextLabel.setText(uploaderName);
                    }
                    final String thumbnails = detailPlayerView.thumbnails;
                    if (thumbnails != null) {
                        detailPlayerView.commentText1Label.setText(thumbnails);
                    }
                    // Uses the same Activity check before loading channelId as the image url for
                    // commenterIconView.
                    if (detailPlayerView.channelId != null && (!(detailPlayerView.getContext() instanceof Activity) || (!((Activity) detailPlayerView.getContext()).isDestroyed() && !((Activity) detailPlayerView.getContext()).isFinishing()))) {
                        ((ImageRequestManager) Glide.with(detailPlayerView.getContext())).loadUrl(detailPlayerView.channelId).centerCrop().into(detailPlayerView.commenterIconView);
                    }
                    final String channelThumb = detailPlayerView.channelThumb;
                    if (channelThumb != null) {
                        detailPlayerView.commentsCountLabel.setText(channelThumb);
                    }
                }
                return;
            }
        }
    }
}
