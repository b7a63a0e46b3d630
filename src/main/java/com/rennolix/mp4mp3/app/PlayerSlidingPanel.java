/*
 * Builds the home screen's sliding player panel. The constructor inflates the layout, looks up the
 * top bar, queue list and bottom bar views, and wires click handlers, the seek bar listener and an
 * ItemTouchHelper on the list. A presenter is attached when the view enters a window and detached
 * when it leaves. It is a PlayerPresenter built from shared services, or a PlayerListenerAdapter
 * in the layout editor. The static closePlayer marks the player closed, stores a preference,
 * resets the comments controller and clears the home activity's panel. refreshPlayerState sets
 * both play/pause icons from the playback controller and passes the part of the current title
 * after a delimiter to the presenter.
 */
package com.rennolix.mp4mp3.app;

import ai.MediaSession;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.core.PlaybackController;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.ui3.AppContext;
import app.ui3.ClickActions;
import app.ui3.CommentsController;
import app.ui3.DiffListAdapter;
import app.ui3.ItemMoveCallback;
import app.ui3.LongClickHandler;
import app.ui3.PanelClickListener;
import app.ui3.PlaybackBridge;
import app.ui3.PlayerPanelPresenter;
import app.ui3.PlayerPresenter;
import app.ui3.PlayerListenerAdapter;
import app.ui3.PlaybackCallbacks;
import app.ui3.PreferenceStore;
import app.ui3.SafeLinearLayoutManager;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;

import deps.DependencyHolder;
import strings.StringDecoder;

public final class PlayerSlidingPanel extends FrameLayout {
    public final View panelView;
    public final CardView cardView;
    public final ImageView topPlayPauseButton;
    public final ImageView topNextButton;
    public final ImageView topCloseButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageView repeatButton;
    public final ImageView fullscreenButton;
    public final ImageView shuffleButton;
    public final DiffListAdapter adapter;
    public final ImageView bottomPreviousButton;
    public final ImageView bottomPlayPauseButton;
    public final ImageView bottomNextButton;
    public final TextView totalText;
    public final ImageView downloadButton;
    public final PlaybackCallbacks presenter;
    public final TextView titleView;
    public String currentSubtitle;
    public final TextView subtitleView;
    public final ImageView thumbnailView;
    /**
     * Starts as an empty list, so it is never null before anything assigns it.
     */
    public List items = new ArrayList();
    public final TextView progressText;
    public final CustomSeekBar seekBar;

    public PlayerSlidingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * super receives 0 as the style attribute, whatever defStyle is.
     */
    public PlayerSlidingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);

        View inflated = View.inflate(context, R.layout.view_player_sliding_panel, this);
        this.panelView = inflated;

        CardView card = (CardView) inflated.findViewById(R.id.view_player_sliding_panel_card_view);
        this.cardView = card;

        this.titleView = (TextView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_title);
        this.subtitleView = (TextView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_subtitle);
        this.topPlayPauseButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_play_pause);
        this.topNextButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_next);
        this.topCloseButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_close);
        this.thumbnailView = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_thumbnail);
        this.thumbnailView.setOnLongClickListener(new LongClickHandler(this));
        this.progressBar = (ProgressBar) inflated.findViewById(R.id.view_player_sliding_panel_top_bar_progress_bar);
        this.recyclerView = (RecyclerView) inflated.findViewById(R.id.view_player_sliding_panel_recycler_view);
        // View.inflate with this view as root attaches the layout and returns this view. Lookups
        // through this and through inflated therefore search the same tree.
        this.repeatButton = (ImageView) this.findViewById(R.id.repeatButton);
        this.repeatButton.setOnClickListener(new ClickActions(9));
        this.downloadButton = (ImageView) this.findViewById(R.id.detail_controls_download);
        this.downloadButton.setOnClickListener(new PanelClickListener(this, 0));
        this.fullscreenButton = (ImageView) this.findViewById(R.id.player_fullscreen);
        this.fullscreenButton.setOnClickListener(new ClickActions(this));
        this.shuffleButton = (ImageView) this.findViewById(R.id.shuffleButton);
        this.shuffleButton.setOnClickListener(new ClickActions(11));
        this.bottomPreviousButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_previous);
        this.bottomPlayPauseButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_play_pause);
        this.bottomNextButton = (ImageView) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_next);
        this.seekBar = (CustomSeekBar) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_seek_bar);
        this.progressText = (TextView) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_progress_text);
        this.totalText = (TextView) inflated.findViewById(R.id.view_player_sliding_panel_bottom_bar_total_text);
        PlayerPanelPresenter panelListener = new PlayerPanelPresenter(this);
        // The adapter reports back through its own PlayerPanelPresenter bound to this panel. The
        // seek bar gets another one below.
        this.adapter = new DiffListAdapter(panelListener);
        PlaybackCallbacks publisher;

        // In the layout editor no shared services are touched, and PlayerListenerAdapter(6) serves
        // as the presenter.
        if (this.isInEditMode()) {
            publisher = new PlayerListenerAdapter(6);
        } else {
            PlayerPanelPresenter innerListener = new PlayerPanelPresenter(this);

            AppContext.Companion.getClass();
            DependencyHolder dependencyHolder = AppServices.sharedService();
            CommentsController playbackController = (CommentsController) dependencyHolder.commentsController;
            PlaybackBridge actionsController = playbackController.sourceProvider;

            MediaSession mediaSession = (MediaSession) dependencyHolder.mediaSession;
            boolean zero = PlayerPresenter.paused;
            // ServiceLocator is initialized before getPrefs and getRequestQueue read from it.
            ServiceLocator.initialize();
            PreferenceStore settings = ServiceLocator.getPrefs();
            AppServices eventBus = ServiceLocator.getRequestQueue();
            PlayerPresenter created = new PlayerPresenter(innerListener, actionsController, mediaSession, settings, eventBus);
            publisher = created;

        }

        this.presenter = publisher;
        ProgressBar pb = this.progressBar;
        Drawable progressDrawable = pb.getProgressDrawable();
        int accentColor = ContextCompat.getColor(context, R.color.color_accent);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        // SRC_IN keeps the progress drawable's shape and replaces its color with the accent color.
        progressDrawable.setColorFilter(accentColor, mode);

        this.topPlayPauseButton.setOnClickListener(new PanelClickListener(this, 1));
        this.topNextButton.setOnClickListener(new PanelClickListener(this, 2));
        this.topCloseButton.setOnClickListener(new PanelClickListener(this, 3));

        Context recyclerContext = this.getContext();
        SafeLinearLayoutManager layout = new SafeLinearLayoutManager(1);
        this.recyclerView.setLayoutManager(layout);

        this.recyclerView.setAdapter(this.adapter);

        this.bottomPreviousButton.setOnClickListener(new PanelClickListener(this, 4));
        this.bottomPlayPauseButton.setOnClickListener(new PanelClickListener(this, 5));
        this.bottomNextButton.setOnClickListener(new PanelClickListener(this, 6));

        PlayerPanelPresenter seekListener = new PlayerPanelPresenter(this);
        this.seekBar.listener = seekListener;

        // The callback wraps the same adapter that backs the list, so touch gestures act on that
        // adapter's data.
        ItemMoveCallback callback = new ItemMoveCallback(this.adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(this.recyclerView);
    }

    public static final int DEFAULT_VISIBILITY = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs attach with window attachment, so the presenter listens only while the panel is in
        // a window.
        PlaybackCallbacks presenter = this.presenter;
        presenter.attach();
    }

    @Override
    public final void onDetachedFromWindow() {
        PlaybackCallbacks presenter = this.presenter;
        // detach runs before super, while the view is still attached.
        presenter.detach();
        super.onDetachedFromWindow();
    }


    /**
     * Sets playerClosed first, which stops refreshPlayerState from pushing titles. A failure in
     * the controller reset is printed and does not stop the final updatePanel call.
     */
    public static void closePlayer() {

        AppContext.playerClosed = true;

        SharedPreferences preferences = AppContext.getPreferences();
        String key = StringDecoder.decode(-1829464272473204L, StringDecoder.table);

        // apply writes the preference in the background and does not report failure.
        preferences.edit().putInt(key, 1).apply();

        try {
            AppContext.Companion.getClass();
            DependencyHolder dependencyHolder = AppServices.sharedService();
            CommentsController controller = (CommentsController) dependencyHolder.commentsController;
            controller.resetActions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HomeActivity.instance.updatePanel(null, null);
    }

    /**
     * Does nothing unless playerStarted is set. A null playback controller counts as not playing,
     * so both buttons show the play icon. Any exception is printed and swallowed, leaving the
     * views as far as they got.
     */
    public final void refreshPlayerState() {
        try {
            if (AppContext.playerStarted) {
                PlaybackController controller = HomeActivity.instance.playbackController;
                int state = 2; // not playing

                if (controller != null) {
                    boolean playing = controller.isPlaying();
                    if (playing) {
                        state = 1;
                    }
                }

                int targetIcon;
                if (state == 1) {
                    targetIcon = R.drawable.ic_pause_white_24dp;
                } else {
                    targetIcon = R.drawable.ic_play_arrow_white_24dp;
                }
                this.bottomPlayPauseButton.setImageResource(targetIcon);
                this.topPlayPauseButton.setImageResource(targetIcon);

                if (!AppContext.playerClosed) {
                    PlaybackController playbackController = HomeActivity.instance.playbackController;
                    String currentTitle = playbackController.currentItem.getTitle();
                    String delimiter = StringDecoder.decode(-1829356898290804L, StringDecoder.table);
                    // Example: with the delimiter at index 5, the subtitle starts at index 6. If
                    // the delimiter is missing, indexOf returns -1, slicePosition becomes 0 and
                    // the whole title is used.
                    int delimiterIndex = currentTitle.indexOf(delimiter);
                    int slicePosition = delimiterIndex + 1;
                    String subtitle = currentTitle.substring(slicePosition);
                    // The subtitle and true are passed to the presenter, which decides how the
                    // panel shows them.
                    this.presenter.onStateChanged(subtitle, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
