/*
 * Shows a sliding-panel detail view that hosts the video player, its controls, a related-video
 * list, a comments preview and a channel subscribe button, and passes their clicks and playback
 * events to a presenter. The constructor inflates the layout into this view, finds or builds the
 * inner player view, wires click listeners by integer action code, and picks the presenter; attach
 * and detach tie that presenter to the window lifetime. startPlayback sets the current id, stores
 * the playlist in AppState and in playlistQueue, and loads it. playNext and playPrevious then move
 * through that same queue, so startPlayback must run first. AppState.webPlayerMode decides at many
 * points whether the inner player or the activity's web playback is used.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.OverlayNeedPermissionActivity;
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView;
import com.rennolix.mp4mp3.app.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.core.content.ContextCompat;
import app.content.ContextUtils;
import deps.DependencyHolder;
import app.extractor.BaseRequestObservable;
import app.feed.Session;
import app.feed.SessionInfo;
import app.feed.TextFlag;
import com.grack.nanojson.JsonObject;
import ai.MediaSession;
import app.core.PlaybackController;
import app.list.RecyclerItemListener;
import app.strings.StringDecoder;
import app.wrap.PreferenceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DetailPlayerView extends FrameLayout {
   public final TextView subscribeText;
   public final View bottomOnClickView;
   public final RecyclerView relatedRecyclerView;
   public final RelativeLayout contentRootLayout;
   public final AppCompatImageButton popupButton;
   public final AppCompatImageButton downloadButton;
   public final AppCompatImageButton controlsBackgroundButton;
   public final RelativeLayout titleRootLayout;
   /**
    * Chosen once in the constructor: a PlayerListenerAdapter in the layout editor, otherwise a
    * PlayerPresenter built from shared services. It is attached and detached with the window.
    */
   public final PlaybackCallbacks presenter;
   public final ProgressBar relatedRecyclerProgress;
   public final ProgressBar relatedBottomProgress;
   /**
    * Not final because the constructor replaces a missing layout view with one it builds itself.
    */
   public PlayerActivityPlayerView youtubePlayerView;
   public final FrameLayout videoViewFrame;
   public final FrameLayout playerPlaceholder;
   public final CustomSeekBar fullscreenSeekBar;
   /**
    * Left and right detectors are created only when web player mode is off, so both stay null in
    * web mode.
    */
   public GestureDetector leftGestureDetector;
   public GestureDetector rightGestureDetector;
   public final TextView topBarTitleView;
   public final TextView topBarSubtitleView;
   public final ProgressBar topBarProgress;
   public final AppCompatTextView durationView;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subChannelTextView;
   public final AppCompatTextView uploaderTextView;
   public final AppCompatTextView viewCountView;
   public final AppCompatTextView thumbsUpCountView;
   public final AppCompatTextView thumbsDownCountView;
   public final ImageView uploaderThumbnailView;
   public final ImageView thumbsUpView;
   public final ImageView thumbsDownView;
   public final ImageView closeButton;
   public final ImageView minimizePlayPauseView;
   public final ImageView playPrevButton;
   public final ImageView playNextButton;
   public final ImageView thumbnailPrevButton;
   public final ImageView thumbnailNextButton;
   public final ImageView thumbnailPlayButton;
   public final LinearLayout commentsContainer;
   public final AppCompatTextView commentsCountLabel;
   public final AppCompatTextView commentText1Label;
   public final AppCompatImageView fullscreenButton; //toggle fullscreen button
   public final AppCompatTextView commentTextLabel;
   public final ShapeableImageView commenterIconView;
   public final CardView playerCardView;
   public final ImageView toggleSecondaryControlsView;
   public final LinearLayout minimizedView;
   public final AppCompatTextView commentText1View;
   public final AppCompatTextView commentsCountView;
   public final AppCompatTextView commentTextView;
   public final AppCompatImageView settingsIconView;
   public final AppCompatImageView secondarySettingsIconView;
   public final View rootView;
   public final SlidingUpPanelLayout slidingPanel;
   public final LinearLayout appBarLayout;
   public final AppCompatImageButton playlistAppendButton;
   public final View channelIconView;
   public final View channelTextView;
   public final CardView floatingPlaylistCard;
   public final LinearLayout floatingPlaylistLayout;
   public final AppCompatTextView nextPlaySongText;
   public final View bottomBarShadow;
   /**
    * Posted on the fullscreen seek bar elsewhere; setControlsVisible removes it whenever the
    * controls are hidden.
    */
   public final VisibilityTask2 seekRunnable;
   public String viewCountText;
   public String likeCountText;
   public static final int DEFAULT_INDEX = 0;
   public String videoId;
   public MediaItem2 videoItem;
   public String uploaderName;
   public String channelId;
   public String thumbnailUrl;
   /**
    * Holds the last visibility applied by setControlsVisible, so repeated calls with the same
    * value do nothing.
    */
   public boolean controlsVisible;
   /**
    * Index into the list held by playlistQueue.owner. startPlayback sets it, and playNext and
    * playPrevious clamp it to that list's bounds.
    */
   public int playlistIndex;
   /**
    * Takes 1, 2 or another value in updatePlayPauseIcons, which picks the pause, play or replay
    * icon to match.
    */
   public int playbackState;
   public long timestamp;
   public String uploaderId;
   public ps.f_2 statusListener;
   public float progressRatio;
   public String publishedDate;
   /**
    * Rebuilt by each startPlayback call around AppState.playlist; its owner field is the list that
    * playNext, playPrevious and closePlayer read.
    */
   public MultiTaskHandler playlistQueue;
   public int cursor;
   public ArrayList pendingItems;
   /** The resolved links of the list that last opened this player. */
   public ArrayList links;
   public boolean autoPlayEnabled;
   /**
    * Display text that toggleSubscription parses into a number. A null value leaves the parsed
    * count at zero.
    */
   public String subscriberCount;
   public String channelName;
   public String videoTitle;
   public String channelUrl;
   public String durationText;
   public String thumbnails;
   public String channelThumb;
   public final VideoListLoader relatedAdapter;
   public Session videoRequest;

   /**
    * The activity supplies the context, and the panel is kept so startPlayback can read and change
    * its state.
    */
   public DetailPlayerView(final HomeActivity homeActivity, final SlidingUpPanelLayout sliding_panel_view) {
      super((Context)homeActivity, null, 0);
      this.pendingItems = new ArrayList();
      this.autoPlayEnabled = false;
      this.slidingPanel = sliding_panel_view;
      // Because this view is passed as the root, the layout is attached to it and inflate returns
      // this view, so rootView and this find the same children.
      this.rootView = inflate(homeActivity, R.layout.detail_player_sliding_panel, this);
      this.appBarLayout = (LinearLayout)this.findViewById(R.id.app_bar_layout);
      this.playerCardView = (CardView)this.rootView.findViewById(R.id.view_detailplayer_sliding_panel_card_view);
      this.playlistAppendButton = (AppCompatImageButton)this.findViewById(R.id.detail_controls_playlist_append);
      this.channelIconView = this.findViewById(R.id.channel_icon);
      this.channelTextView = this.findViewById(R.id.channel_text);
      this.floatingPlaylistCard = (CardView)this.findViewById(R.id.floating_playlist_card);
      this.floatingPlaylistCard.setRadius(AppState.dpToPx(8));
      ((View)(this.floatingPlaylistLayout = (LinearLayout)this.findViewById(R.id.floating_playlist))).setOnClickListener(new ActionClickListener5(this, 11));
      this.settingsIconView = (AppCompatImageView)this.findViewById(R.id.icon_settingX);
      this.secondarySettingsIconView = (AppCompatImageView)this.findViewById(R.id.icon_setting1);
      this.nextPlaySongText = (AppCompatTextView)this.findViewById(R.id.next_playsong_text);
      this.commentsContainer = (LinearLayout)this.findViewById(R.id.commentsCont);
      this.commentText1View = (AppCompatTextView)this.findViewById(R.id.commentText1);
      this.minimizedView = (LinearLayout)this.findViewById(R.id.minimzed_view);
      this.commentsCountView = (AppCompatTextView)this.findViewById(R.id.commentsNumber);
      final LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.minimzed_title_subtitle_icons_view);
      this.commentTextView = (AppCompatTextView)this.findViewById(R.id.commentText);
      (this.titleRootLayout = (RelativeLayout)this.findViewById(R.id.detail_title_root_layout)).setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 12));
      this.commentsContainer.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 13));
      this.commentsCountLabel = (AppCompatTextView)this.findViewById(R.id.commentsNumber);
      this.commentText1Label = (AppCompatTextView)this.findViewById(R.id.commentText1);
      this.commenterIconView = (ShapeableImageView)this.findViewById(R.id.commenterIcon);
      this.commentTextLabel = (AppCompatTextView)this.findViewById(R.id.commentText);
      this.relatedBottomProgress = (ProgressBar)this.findViewById(R.id.detail_related_recycler_bottom_progress);
      // One listener instance is shared, so clicks on the channel text and the channel icon run
      // the same action.
      final ActionClickListener5 actionClickListener5 = new ActionClickListener5(this, 0);
      this.channelTextView.setOnClickListener((View.OnClickListener)actionClickListener5);
      this.channelIconView.setOnClickListener((View.OnClickListener)actionClickListener5);
      this.controlsBackgroundButton = (AppCompatImageButton)this.findViewById(R.id.detail_controls_background);
      this.thumbnailPlayButton = (ImageView)this.findViewById(R.id.detail_thumbnail_play_button);
      this.controlsBackgroundButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 1));
      this.popupButton = (AppCompatImageButton)this.findViewById(R.id.detail_controls_popup);
      this.popupButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 2));
      this.topBarProgress = (ProgressBar)this.findViewById(R.id.view_player_sliding_panel_top_bar_progress_bar1);
      this.topBarProgress.getProgressDrawable().setColorFilter(ContextCompat.getColor((Context)homeActivity, R.color.color_accent), PorterDuff.Mode.SRC_IN);
      this.downloadButton = (AppCompatImageButton)this.findViewById(R.id.detail_controls_download);
      this.downloadButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 3));
      // Code 0 selects this task's behaviour. It is created before the seek bar exists and only
      // posted or removed later.
      this.seekRunnable = new VisibilityTask2(this, 0);
      this.bottomBarShadow = this.findViewById(R.id.detailplayer_bottom_bar_shadow);
      this.commentsContainer.setClipToOutline(true);
      (this.subscribeText = (TextView)this.findViewById(R.id.activity_channel_subscribe_text_detail)).setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 4));
      (this.minimizePlayPauseView = (ImageView)this.findViewById(R.id.view_detailplayer_minimize_play_pause)).setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 14));
      (this.closeButton = (ImageView)this.findViewById(R.id.view_detailplayer_sliding_panel_top_bar_close)).setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 15));
      (this.thumbsUpView = (ImageView)this.findViewById(R.id.detail_thumbs_up_img_view)).setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 5));
      this.thumbsDownView = (ImageView)this.findViewById(R.id.detail_thumbs_down_img_view);
      this.titleView = (AppCompatTextView)this.findViewById(R.id.detail_video_title_view);
      this.subChannelTextView = (AppCompatTextView)this.findViewById(R.id.detail_sub_channel_text_view);
      this.uploaderTextView = (AppCompatTextView)this.findViewById(R.id.detail_uploader_text_view);
      this.viewCountView = (AppCompatTextView)this.findViewById(R.id.detail_view_count_view);
      this.thumbsUpCountView = (AppCompatTextView)this.findViewById(R.id.detail_thumbs_up_count_view);
      this.thumbsDownCountView = (AppCompatTextView)this.findViewById(R.id.detail_thumbs_down_count_view);
      this.uploaderThumbnailView = (ImageView)this.findViewById(R.id.detail_uploader_thumbnail_view);
      this.youtubePlayerView = (PlayerActivityPlayerView)this.findViewById(R.id.activity_player_youtube_player_view);
      this.playerPlaceholder = (FrameLayout)this.findViewById(R.id.player_placeholder_slweb);
      if (this.youtubePlayerView == null) {
        // the layout has no player view, so build one inside the placeholder
        final HomeActivity activity = HomeActivity.instance;
        final PlayerActivityPlayerView playerActivityView = new PlayerActivityPlayerView(activity);
        final PlayerView playerView = new PlayerView(activity);
        // The web view is set up before the player is attached, so it is ready when the view is
        // added to the placeholder.
        playerView.setUpWebView();
        playerActivityView.playerView = playerView;
        playerView.setVisibility(View.VISIBLE);
        // Giving the built view the layout's id lets later findViewById calls by that id locate it
        // as if it came from the layout.
        playerActivityView.setId(R.id.activity_player_youtube_player_view);
        this.youtubePlayerView = playerActivityView;
        this.playerPlaceholder.addView((View)this.youtubePlayerView);
    }
      this.toggleSecondaryControlsView = (ImageView)this.findViewById(R.id.detail_toggle_secondary_controls_view);
      this.videoViewFrame = (FrameLayout)this.findViewById(R.id.video_view_frame);
      new ScaleGestureDetector((Context)homeActivity, (ScaleGestureDetector.OnScaleGestureListener)new ScaleListener(this, 0));
      this.bottomOnClickView = this.findViewById(R.id.detailplayer_bottom_onclick);
      final ActionClickListener5 onClickListener = new ActionClickListener5(this, 6);
      this.relatedRecyclerProgress = (ProgressBar)this.findViewById(R.id.detail_related_recycler_view_progress);
      final PlayerViewBinder binder = new PlayerViewBinder(this);
      new DiffListAdapter(binder);
      this.bottomOnClickView.setOnClickListener((View.OnClickListener)onClickListener);
      this.playPrevButton = (ImageView)this.findViewById(R.id.play_prev_button);
      this.thumbnailPrevButton = (ImageView)this.findViewById(R.id.detail_thumbnail_prev_button);
      this.thumbnailNextButton = (ImageView)this.findViewById(R.id.detail_thumbnail_next_button);
      this.playNextButton = (ImageView)this.findViewById(R.id.play_next_button);
      // Swipe-style gesture handling on the thumbnail prev and next buttons applies only to the
      // inner player. In web mode those buttons are hidden and no detectors are made.
      if (!AppState.webPlayerMode) {
         final GestureListener leftListener = new GestureListener(0);
         this.leftGestureDetector = new GestureDetector((Context)homeActivity, (GestureDetector.OnGestureListener)leftListener);
         final GestureListener rightListener = new GestureListener(1);
         this.rightGestureDetector = new GestureDetector((Context)homeActivity, (GestureDetector.OnGestureListener)rightListener);
         final TouchForwarder prevTouchForwarder = new TouchForwarder(this, 0);
         this.thumbnailPrevButton.setOnTouchListener((View.OnTouchListener)prevTouchForwarder);
         final TouchForwarder nextTouchForwarder = new TouchForwarder(this, 1);
         this.thumbnailNextButton.setOnTouchListener((View.OnTouchListener)nextTouchForwarder);
      } else {
         ((View)this.thumbnailPrevButton).setVisibility(View.GONE);
         ((View)this.thumbnailNextButton).setVisibility(View.GONE);
      }
      // attach the inner player to the player view, filling it
      final PlayerActivityPlayerView attachedView = this.youtubePlayerView;
      // -1 is MATCH_PARENT, so the inner player fills the player view in both dimensions. In the
      // fallback path this adds the player view assigned a few lines above; in the layout path the
      // layout's own playerView must be non-null here.
      final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
      attachedView.getContext();
      attachedView.addView(attachedView.playerView, layoutParams);
      this.youtubePlayerView.setClickable(true);
      this.youtubePlayerView.playerListener = new NoOpListener(1);
      // The shared helper is created once on first use. Its listeners field is then pointed at
      // this view's player, so the most recently constructed detail view owns it.
      if (AppUtils2.cipherHelper == null) {
         AppUtils2.cipherHelper = new VideoPlayerPresenter(4);
      }
      AppUtils2.cipherHelper.listeners = this.youtubePlayerView;
      this.fullscreenButton = (AppCompatImageView)this.findViewById(R.id.view_player_floating_container_fullscreen);
      this.topBarTitleView = (TextView)this.rootView.findViewById(R.id.view_detailplayer_sliding_panel_top_bar_title);
      this.durationView = (AppCompatTextView)this.findViewById(R.id.detail_duration_view);
      this.topBarSubtitleView = (TextView)this.rootView.findViewById(R.id.view_detailplayer_sliding_panel_top_bar_subtitle);
      this.relatedRecyclerView = (RecyclerView)this.rootView.findViewById(R.id.detail_related_recycler_view);
      this.contentRootLayout = (RelativeLayout)this.findViewById(R.id.detail_content_root_layout);
      // Code 7 selects the touch behaviour for items in the related list.
      this.relatedRecyclerView.addOnItemTouchListener(new RecyclerItemListener(this, 7));
      // Two separate scroll listeners (codes 0 and 1) are registered on the same tree observer,
      // and both fire on every scroll change.
      this.relatedRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(this, 0));
      this.relatedRecyclerView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(this, 1));
      this.fullscreenSeekBar = (CustomSeekBar)this.findViewById(R.id.view_detailplayer_fullscreen_seek_bar);
      PlaybackCallbacks presenter;
      // In the layout editor the real services are unavailable, so a simple adapter stands in as
      // presenter.
      if (this.isInEditMode()) {
         presenter = new PlayerListenerAdapter(2);
      } else {
         final PlayerViewBinder view = new PlayerViewBinder(this);
         AppState.services.getClass();
         final DependencyHolder dependencies = AppServices.sharedService();
         // The shared controller's sourceProvider becomes the presenter's playback bridge;
         // startPlayback later asks the same provider whether playback is running.
         final CommentsController controller = (CommentsController) dependencies.controller;
         final PlaybackBridge clickHandler = controller.sourceProvider;
         final MediaSession session = (MediaSession) dependencies.session;
         final boolean presenterEnabled = PlayerPresenter.enabled;
         // Must run before getPrefs and getRequestQueue, which read what it sets up.
         ServiceLocator.initialize();
         final PreferenceStore preferenceStore = ServiceLocator.getPrefs();
         final AppServices services = ServiceLocator.getRequestQueue();
         presenter = new PlayerPresenter(view, clickHandler, session, preferenceStore, services);
      }
      this.presenter = presenter;
      this.fullscreenButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 7));
      // The seek bar and the inner player (below) each get their own PlayerViewBinder around this
      // view, so their events reach this view through separate binder objects.
      this.fullscreenSeekBar.listener = new PlayerViewBinder(this);
      this.thumbnailPlayButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 8));
      this.playPrevButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 9));
      this.playNextButton.setOnClickListener((View.OnClickListener)new ActionClickListener5(this, 10));
      this.youtubePlayerView.playerView.listener = new PlayerViewBinder(this);
      // The related list uses a vertical (1) non-reversed linear layout and this loader as its
      // adapter.
      this.relatedAdapter = new VideoListLoader(new NoOpListener(3));
      this.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
      this.relatedRecyclerView.setAdapter(this.relatedAdapter);
      new RecyclerView((Context)homeActivity, null);
      // Applies the current webPlayerMode to the player and bottom click view before the panel is
      // first shown.
      this.updatePlayerVisibility();
   }

   /**
    * Parses the subscriber count, builds a channel entry, then adds or removes the channel in the
    * settings store according to the button's current label. Both paths finish in
    * updateSubscribeState, which saves the entry and refreshes the label.
    */
   public static void toggleSubscription(final DetailPlayerView detailPlayerView) {
       final String[] table = StringDecoder.TABLE;
       double count = 0.0;
       // expand abbreviated subscriber counts into a plain number
       try {
           // Three suffix checks scale the cleaned number by a thousand, a million or a billion;
           // otherwise the whole text is parsed. For example, text that cleans to 1.5 in the first
           // branch gives 1500.0.
           if (detailPlayerView.subscriberCount != null) {
               if (detailPlayerView.subscriberCount.contains(StringDecoder.decode(-1709505835895924L, table))) {
                   count = Double.parseDouble(detailPlayerView.subscriberCount.replaceAll(StringDecoder.decode(-1709514425830516L, table), StringDecoder.decode(-1709523015765108L, table))) * 1000;
               } else if (detailPlayerView.subscriberCount.contains(StringDecoder.decode(-1709527310732404L, table))) {
                   count = Double.parseDouble(detailPlayerView.subscriberCount.replaceAll(StringDecoder.decode(-1709535900666996L, table), StringDecoder.decode(-1709544490601588L, table))) * 1000000;
               } else if (detailPlayerView.subscriberCount.contains(StringDecoder.decode(-1709548785568884L, table))) {
                   count = Double.parseDouble(detailPlayerView.subscriberCount.replaceAll(StringDecoder.decode(-1709557375503476L, table), StringDecoder.decode(-1709565965438068L, table))) * 1000000000;
               } else {
                   count = Double.parseDouble(detailPlayerView.subscriberCount);
               }
           }
       } catch (final Exception parseError) {
           parseError.printStackTrace();
       }

       // Takes the text after the last separator in the item's url. If the separator is absent,
       // lastIndexOf gives -1, the +1 makes 0, and the whole url is used.
       final String channelId = detailPlayerView.videoItem.url.substring(detailPlayerView.videoItem.url.lastIndexOf(StringDecoder.decode(-1709570260405364L, table)) + 1);
       // Math.round turns the parsed count into a whole number, so 1500.4 is stored as 1500.
       final TrackInfo entry = new TrackInfo(channelId, detailPlayerView.videoItem.quality, detailPlayerView.videoItem.mixTitle, Long.valueOf(Math.round(count)), 0L);
       // The branch depends only on the button's visible text, so it must match the label set by
       // updateSubscribeState.
       if (AppUtils2.equalsSafe(detailPlayerView.subscribeText.getText().toString(), StringDecoder.decode(-1709578850339956L, table))) {
           final RecentSearchStore store = AppContainer.getInstance().getSettingsStore();
           final ItemList2 subscriptions = store.entries;
           subscriptions.items.remove(channelId);
           // Listeners are told of the removal before the new list is written to preferences.
           for (final SimpleAction listener : (CopyOnWriteArrayList<SimpleAction>) store.listeners) {
               listener.perform();
           }

           // The remaining ids are stored as a JSON array under one preferences key, replacing the
           // previous list.
           store.preferences.edit().putString(StringDecoder.decode(-1696504969890932L, table), AppUtils2.toJsonArray(subscriptions.items)).apply();
           detailPlayerView.updateSubscribeState(entry);
       } else {
           // The add path goes through addEntry, whose own handling of listeners and persistence
           // applies here.
           AppContainer.getInstance().getSettingsStore().addEntry(channelId);
           detailPlayerView.updateSubscribeState(entry);
       }
   }

   /**
    * Builds a Session from a response object: a label, then a text flag, each set on the session
    * info and serialized into rawJson. It also sets an optional token and, when paramValue is
    * given, one extras entry.
    */
   public static Session parseVideoInfo(final String paramValue, final JsonObject json) {
       final Session session = new Session();
       final String[] table = StringDecoder.TABLE;
       // Both getInfo results are serialized in turn into rawJson. The second call overwrites the
       // first string.
       final String text = json.getObject(StringDecoder.decode(-1708316129954932L, table)).getString(StringDecoder.decode(-1708402029300852L, table), (String)null);
       final SessionInfo info = session.getInfo();
       info.label = text;
       session.rawJson = BaseRequestObservable.getGson().toJson(info);
       // The flag is read from an object nested two levels deep; its text defaults to null when
       // absent.
       final JsonObject flagJson = json.getObject(StringDecoder.decode(-1708427799104628L, table)).getObject(StringDecoder.decode(-1708496518581364L, table));
       final String flagText = flagJson.getString(StringDecoder.decode(-1708578122959988L, table), (String)null);
       final boolean flagValue = flagJson.getBoolean(StringDecoder.decode(-1708608187731060L, table));
       final TextFlag flag = new TextFlag();
       flag.enabled = flagValue;
       flag.text = flagText;
       final SessionInfo flagInfo = session.getInfo();
       flagInfo.payload = flag;
       session.rawJson = BaseRequestObservable.getGson().toJson(flagInfo);
       // The token is set only when its key is present, so an absent key leaves the field
       // untouched rather than null-assigned.
       if (json.containsKey(StringDecoder.decode(-1708646842436724L, table))) {
           session.token = json.getString(StringDecoder.decode(-1708732741782644L, table), (String)null);
       }

       if (paramValue != null) {
           final String key = StringDecoder.decode(-1708818641128564L, table);
           // The extras map is created only when a value is added, so it stays null when
           // paramValue is null.
           if (session.extras == null) {
               session.extras = new HashMap<>();
           }
           session.extras.put(key, paramValue);
       }

       return session;
   }

   /**
    * Unwraps one named child object and parses it exactly as parseVideoInfo does.
    */
   public static Session parseChannelInfo(final String paramValue, final JsonObject json) {
      final String[] table = StringDecoder.TABLE;
      return DetailPlayerView.parseVideoInfo(paramValue, json.getObject(StringDecoder.decode(-1708225935641716L, table)));
   }

   /**
    * Scales by 100, rounds to a long, then divides back as a double. For example, 1.234 becomes
    * 123.4, rounds to 123 and returns 1.23; 1.235 becomes 123.5 and rounds up to 124, giving 1.24.
    */
   public static double roundTwoDecimals(final double value) {
      final double factor = (long)Math.pow(10.0, 2);
      return Math.round(value * factor) / factor;
   }

   /**
    * Chooses a scale by magnitude and appends that scale's suffix. For example, 1234 falls in the
    * second branch, 1234 / 1000 = 1.234 rounds to 1.23, and the string gets the thousands suffix.
    * Values under 1000 keep their full Double.toString form with no rounding.
    */
   public static final String formatCount(final double value) {
       final String[] table = StringDecoder.TABLE;
       if (value < 1000) {
           final String text = Double.toString(value);
           return text.replace(StringDecoder.decode(-1709342627138676L, table), StringDecoder.decode(-1709355512040564L, table));
       } else if (value < 1000000) {
           return String.valueOf(DetailPlayerView.roundTwoDecimals(value / 1000)).replace(StringDecoder.decode(-1709359807007860L, table), StringDecoder.decode(-1709372691909748L, table)) + StringDecoder.decode(-1709376986877044L, table);
       } else if (value < 1000000000) {
           return String.valueOf(DetailPlayerView.roundTwoDecimals(value / 1000000)).replace(StringDecoder.decode(-1709385576811636L, table), StringDecoder.decode(-1709398461713524L, table)) + StringDecoder.decode(-1709402756680820L, table);
       } else {
           return String.valueOf(DetailPlayerView.roundTwoDecimals(value / 1000000000)).replace(StringDecoder.decode(-1709411346615412L, table), StringDecoder.decode(-1709424231517300L, table)) + StringDecoder.decode(-1709428526484596L, table);
       }
   }

   /**
    * alreadyLoaded skips the detail fetch. A non-empty videoIds must be an ArrayList because it is
    * later cast and stored in AppState.playlist.
    */
   public final void startPlayback(final String selectedId, final List videoIds, final boolean alreadyLoaded) {
       this.updatePlayerVisibility();
       final MediaSession session = (MediaSession)AppState.holder.session;
       final PlayerActivityPlayerView playerView = this.youtubePlayerView;
       // A null or empty list is replaced by a fresh list, so the caller's list is never modified.
       List playlist = videoIds == null || videoIds.isEmpty() ? new ArrayList() : videoIds;
       if(videoIds == null || videoIds.isEmpty()) {
           // fall back to the video the player currently holds
           playlist.add(playerView.videoId != null ? playerView.videoId : playerView.playerView.currentVideoId);
       }

       int startIndex = 0;
       if(selectedId != null) {
           // indexOf returns -1 for an id not in the list, which max turns into 0. With [a, b, c],
           // selecting b gives 1, and selecting an absent id gives 0.
           startIndex = Math.max(0, playlist.indexOf(selectedId));
       }
       this.playlistIndex = startIndex;

       // The selected entry, or the first one when selectedId is absent, becomes the current id.
       // Loading, web playback and the presenter below all start from this same entry.
       session.setCurrentId(((String)playlist.get(startIndex)));
       // When the caller has already loaded the data, only the UI task runs. Otherwise a
       // LoadPlaylistTask fetches details for the selected id.
       if(!alreadyLoaded) {
           AppState.runOnUi(new VisibilityTask2(this, 3));
           final LoadPlaylistTask loadPlaylistTask = new LoadPlaylistTask(1);
           loadPlaylistTask.fragment = this;
           loadPlaylistTask.url = (String)playlist.get(startIndex);
           loadPlaylistTask.execute();
       } else {
           AppState.runOnUi(new VisibilityTask2(this, 4));
       }

       AppState.playlist = (ArrayList)playlist;
       // The handler wraps the same list stored in AppState.playlist. It becomes the inner
       // player's callback so finished videos can advance through this queue.
       this.playlistQueue = new MultiTaskHandler(3, this, AppState.playlist);
       if(playerView.playerView != null) {
           playerView.playerView.callback = this.playlistQueue;
       }
       // Web mode hands the whole list to the activity. Otherwise the inner player loads from the
       // selected entry on, e.g. [b, c] for index 1 of [a, b, c].
       if (AppState.webPlayerMode) {
         HomeActivity.instance.playVideos((String)playlist.get(startIndex), playlist);
       }
       else if (!AppState.skipNextLoad) {
         playerView.loadVideo(playlist.subList(startIndex, playlist.size()));
       }
       else {
         // skipNextLoad is a one-shot flag: it suppresses this single load and is cleared so the
         // next call loads normally.
         AppState.skipNextLoad = false;
       }

       AppState.services.getClass();
       // Read before the panel tasks are posted so both pending-panel assignments use the same
       // value.
       final boolean clickEnabled = ((CommentsController) AppServices.sharedService().controller).sourceProvider.isPlaying();
       // When the panel is hidden outside web mode, both this block and the next one run, posting
       // tasks 5 and 6 and setting the same pending flags twice.
       if(this.slidingPanel != null && this.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN && !AppState.webPlayerMode) {
           AppState.runOnUi(new VisibilityTask2(this, 5));
           AppState.pendingPanelChange = true;
           AppState.pendingPanelFlag = clickEnabled;
       }
       if (this.slidingPanel != null) {
         AppState.runOnUi(new VisibilityTask2(this, 6));
         AppState.pendingPanelChange = true;
         AppState.pendingPanelFlag = clickEnabled;
      }

       // The presenter always receives the same entry that became the current id, together with
       // the full list.
       this.presenter.onPlaylistLoaded((String)playlist.get(startIndex), playlist);
   }

   /**
    * Moves one entry forward and clamps at the last entry. With a three-item queue at index 2, the
    * index goes to 3, is reset to 2, and the last video loads again.
    */
   public final void playNext() {
       StartupConfig.getInstance().getClass();
       final String[] table = StringDecoder.TABLE;
       StartupConfig.appendLog(StringDecoder.decode(-1707968237603956L, table));
       try {
           ++this.playlistIndex;
           // An empty queue makes the index -1 and the get below throws; that, and a null queue
           // before startPlayback, are caught and logged.
           if(this.playlistIndex >= ((ArrayList) this.playlistQueue.owner).size()) {
               this.playlistIndex = ((ArrayList) this.playlistQueue.owner).size() - 1;
           }

           final String nextId = (String)((ArrayList) this.playlistQueue.owner).get(this.playlistIndex);
           // In web mode the index still advances, but nothing is loaded or reported to the
           // presenter.
           if (!AppState.webPlayerMode) {
             this.presenter.onStateChanged(nextId, false);
             this.youtubePlayerView.playerView.loadVideo(nextId);
          }
       } catch (final Exception error) {
           error.printStackTrace();
           AppUtils.logError(StringDecoder.decode(-1708002597342324L, table));
       }
   }

   /**
    * Moves one entry back and clamps at 0, so at the first entry the first video reloads.
    */
   public final void playPrevious() {
       StartupConfig.getInstance().getClass();
       final String[] table = StringDecoder.TABLE;
       StartupConfig.appendLog(StringDecoder.decode(-1707903813094516L, table));
       try {
           --this.playlistIndex;
           if(this.playlistIndex < 0) {
               this.playlistIndex = 0;
           }

           final String previousId = (String)((ArrayList) this.playlistQueue.owner).get(this.playlistIndex);
           if (!AppState.webPlayerMode) {
             this.presenter.onStateChanged(previousId, false);
             this.youtubePlayerView.playerView.loadVideo((String)((ArrayList) this.playlistQueue.owner).get(this.playlistIndex));
         }
       } catch (final Exception error) {
           error.printStackTrace();
           AppUtils.logError(StringDecoder.decode(-1707938172832884L, table));
       }
   }

   /**
    * When the overlay permission is still needed, this only opens the permission screen and
    * returns without closing anything. reset also clears the resume state and the saved preference
    * value.
    */
   public final void closePlayer(final boolean reset) {
      final String[] table = StringDecoder.TABLE;
      if (!AppState.webPlayerMode && FloatingPlayerController.needsOverlayPermission(HomeActivity.instance)) {
         final Context context = HomeActivity.instance;
         final Intent intent = new Intent(context, OverlayNeedPermissionActivity.class);
         // The extra intent flags are added only for a non-activity context, which cannot start an
         // activity in its own task.
         if (!ContextUtils.isActivityContext(context)) {
            intent.addFlags(335544320);
         }
         context.startActivity(intent);
         return;
      }
      StartupConfig.getInstance().getClass();
      StartupConfig.appendLog(StringDecoder.decode(-1709742059097204L, table));
      try {
        if (!AppState.webPlayerMode) {
          AppState.services.getClass();
          final CommentsController controller = ((CommentsController) AppServices.sharedService().controller);
          // Reads the queue built by startPlayback; a null queue throws here and falls to the
          // catch below.
          final ArrayList items = (ArrayList) this.playlistQueue.owner;

          controller.getClass();

               // Outside web mode the current queue is handed to the floating player controller in
               // the Collapsed state.
               final FlagInterface floatingController = controller.floatingController;
               final PanelState state = PanelState.Collapsed;
               ((FloatingPlayerController)floatingController).play(items, state);
           }
       }
       catch(final Exception playError) {
           // A failure to start the floating player is only printed, and closing continues;
           // reportError runs and the method returns only if printing itself throws.
           try {
               playError.printStackTrace();
           }
           catch(final Exception printError) {
               AppUtils.reportError(StringDecoder.decode(-1709802188639348L, table), printError);
               return;
           }
       }

       try {
           if(reset) {
               AppState.resumePending = false;
               // Writes 0 under one preferences key as part of the reset; apply saves
               // asynchronously.
               AppState.prefs().edit().putInt(StringDecoder.decode(-1709772123868276L, table), 0).apply();
               try {
                   AppState.services.getClass();
                   ((CommentsController) AppServices.sharedService().controller).resetActions();
               }
               catch(final Exception releaseError) {
                   releaseError.printStackTrace();
               }
           }

           // Clearing the current video and hiding the panel run on every path that reaches this
           // try, reset or not.
           HomeActivity.instance.setCurrentVideo(null, null);
           HomeActivity.instance.setPlayerPanelVisible(false);
       }
       catch(final Exception closeError) {
           AppUtils.reportError(StringDecoder.decode(-1709802188639348L, table), closeError);
       }
   }

   /**
    * Reads the state from the inner player's bridge even in web mode, so that bridge must exist.
    * In web mode the value is then replaced by 1 when the activity's controller is playing and 2
    * otherwise, including when the controller is null.
    */
   public final void updatePlayPauseIcons() {
      this.playbackState = this.youtubePlayerView.playerView.bridge.stateHolder.state;
      if (AppState.webPlayerMode) {
         final PlaybackController controller = HomeActivity.instance.playbackController;
         int state = 2;
         if (controller != null && controller.isPlaying()) {
            state = 1;
         }
         this.playbackState = state;
      }
      int imageResource;
      // The minimized icon has three cases (1 pause, 2 play, anything else replay), while the
      // thumbnail button below has only two (1 pause, anything else play).
      final int drawable = this.playbackState == 1 ? R.drawable.ic_pause_white_24dp : this.playbackState == 2 ? R.drawable.ic_play_arrow_white_24dp : R.drawable.ic_replay;
      this.minimizePlayPauseView.setImageResource(drawable);
      if(this.playbackState == 1) {
          imageResource = R.drawable.ic_pause;
      }
      else {
          imageResource = R.drawable.ic_play;
      }

      ((ImageView)this.thumbnailPlayButton).setImageResource(imageResource);
   }
/**
 * Pending seek-bar callbacks are removed on every hide call, even when the controls are already
 * hidden. Visibility changes only when the requested value differs from controlsVisible.
 */
public final void setControlsVisible(final boolean visible) {
    if(!visible) {
        ((View)this.fullscreenSeekBar).removeCallbacks(this.seekRunnable);
    }

    if(this.controlsVisible != visible) {
        this.controlsVisible = visible;
        // GONE, not INVISIBLE, so the hidden controls give up their layout space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        ((View)this.thumbnailPlayButton).setVisibility(visibility);
        ((View)this.thumbnailPrevButton).setVisibility(visibility);
        ((View)this.thumbnailNextButton).setVisibility(visibility);
        ((View)this.playPrevButton).setVisibility(visibility);
        ((View)this.playNextButton).setVisibility(visibility);
        ((View)this.fullscreenSeekBar).setVisibility(visibility);
        ((View)this.fullscreenButton).setVisibility(visibility);
        ((View)this.durationView).setVisibility(visibility);
        this.bottomBarShadow.setVisibility(visibility);
    }
 }

   /**
    * Saves the entry through the channel loader, then sets the button label from whether the
    * store's entry list contains entry.id. Any exception is printed and leaves the label
    * unchanged.
    */
   public final void updateSubscribeState(final TrackInfo entry) {
       try {
           final ArrayList entries = new ArrayList();
           entries.add(entry);
           AppContainer.getInstance().getChannelLoader().saveAll(entries);
           final RecentSearchStore store = AppContainer.getInstance().getSettingsStore();
           // Membership is re-read from the store after the caller's change, so the label reflects
           // the stored state rather than the path taken.
           final boolean subscribed = store.entries.items.contains(entry.id);
           String label = subscribed ? HomeActivity.instance.getString(R.string.yn_subcribed) : HomeActivity.instance.getString(R.string.yn_subcribe);
           if(subscribed) {
               final AppContainer container = AppContainer.getInstance();
               final PreferenceHolder holder = container.preferenceHolder;
               // create the preference store on first use
               if ((PreferenceStore) holder.value == null) {
                   final Context context = ((AppContainer) holder.target).appContext;
                   final SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.TABLE), 0);
                   holder.value = new PreferenceStore(sharedPreferences);
               }
               ((PreferenceStore) holder.value).getThemeColors();
           }

           this.subscribeText.setText(label);
       }
       catch(final Exception error) {
           error.printStackTrace();
       }
   }

   /**
    * Web mode hides both the inner player and the bottom click area; any other mode shows both
    * again, so the method can be called repeatedly as the mode changes.
    */
   public final void updatePlayerVisibility() {
       if(AppState.webPlayerMode) {
           this.bottomOnClickView.setVisibility(View.GONE);
           ((View)this.youtubePlayerView).setVisibility(View.GONE);
           return;
       }

       ((View)this.youtubePlayerView).setVisibility(View.VISIBLE);
       this.bottomOnClickView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAttachedToWindow() {
       super.onAttachedToWindow();
       // The presenter is attached only after the framework has attached the view.
       this.presenter.attach();
   }

   @Override
   public final void onDetachedFromWindow() {
       // The presenter detaches before the framework detach, while the view is still attached to
       // the window.
       this.presenter.detach();
       super.onDetachedFromWindow();
   }
}
