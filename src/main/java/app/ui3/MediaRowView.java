/*
 * Builds one of two screens inside a vertical LinearLayout, chosen once by the constructor's mode:
 * a playlist row with title, subtitle, thumbnail, video count and overflow button, or a video
 * settings section. The constructor inflates the layout, fills the shared public view fields and
 * sets click listeners. Outside the layout editor it also creates the presenter. Attaching to and
 * detaching from the window then start and stop whichever presenter the mode created.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.presenter.SettingsVideoPresenter;
import app.settings.SettingsStore;
import app.text.StringDecoder;
import diskcache.RowPresenter;

/**
 * Shows a playlist row in mode 1 and the video settings section in any other mode.
 */
public final class MediaRowView extends LinearLayout {

    /**
     * Fixed at construction; 1 selects the playlist row and any other value the settings section,
     * and every later branch tests only mode == 1.
     */
    public final int mode;

    /**
     * Holds a RowPresenter (an AppServices in the layout editor) in mode 1 and the settings
     * CardView otherwise, so its real type depends on mode and every cast must match it.
     */
    public final Object primaryPresenter;
    /**
     * Holds the thumbnail ImageView in mode 1 and the SettingsVideoPresenter (a
     * PlayerListenerAdapter in the layout editor) otherwise.
     */
    public final Object secondaryPresenter;

    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The video count TextView in mode 1, the picture-in-picture row separator otherwise.
     */
    public final View detailView;

    /**
     * View.inflate with this as parent attaches the layout and returns the parent itself, so
     * lookups through rootView search this view's children.
     */
    public final View rootView;

    public MediaRowView(Context context, int mode) {
        super(context, null, 0);
        this.mode = mode;

        if (mode == 1) {
            rootView = View.inflate(context, R.layout.view_youtube_playlist_row, this);

            titleView = rootView.findViewById(R.id.view_youtube_playlist_row_title);
            subtitleView = rootView.findViewById(R.id.view_youtube_playlist_row_subtitle);

            ImageView ivThumbnail = rootView
                    .findViewById(R.id.view_youtube_playlist_row_thumbnail);
            secondaryPresenter = ivThumbnail;
            TextView tvVideoCount = rootView
                    .findViewById(R.id.view_youtube_playlist_row_videoCount);
            detailView = tvVideoCount;

            ImageView ivOverflow = rootView
                    .findViewById(R.id.view_youtube_playlist_row_overflow);

            // isInEditMode is true in the layout editor; there a small placeholder is stored and
            // no repositories or preferences are fetched.
            if (isInEditMode()) {
                primaryPresenter = new AppServices(18);
            } else {
                PlaybackBridge playbackBridge = new PlaybackBridge(this, 25);
                // The first item of the Pair is cast to DataRepository and the second to
                // ContentRepository, so the casts depend on that order.
                Pair<Object, Object> repositories = AppServices.repositories();
                DataRepository dataRepository = (DataRepository) repositories.first;
                ContentRepository contentRepository = (ContentRepository) repositories.second;
                app.wrap.PreferenceHolder preferencesSlot = AppContainer.getInstance().preferenceHolder;
                // The preference holder is created on first use
                if (preferencesSlot.value == null) {
                    // The slot's target is the AppContainer, whose application context opens the
                    // named preferences file in private mode (0).
                    Context appContext = ((AppContainer) preferencesSlot.target).appContext;
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                            StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                    preferencesSlot.value = new PreferenceStore(sharedPreferences);
                }

                primaryPresenter = new RowPresenter(
                        playbackBridge,
                        dataRepository,
                        contentRepository,
                        (PreferenceStore) preferencesSlot.value
                );
            }

            int horizontalPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.default_space);

            // Vertical padding is two thirds of the default space using integer division; for
            // example, 24 px gives 16 px and 10 px gives 6 px.
            int verticalPadding = horizontalPadding * 2 / 3;
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            // SRC_ATOP tints only the icon's opaque pixels gray, so the overflow icon keeps its
            // shape.
            ivOverflow.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            // ClickHandler2 kind 0 is bound to the overflow button and kind 1 to a tap anywhere on
            // the row.
            ivOverflow.setOnClickListener(new ClickHandler2(this, 0));
            setOnClickListener(new ClickHandler2(this, 1));

            setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ));

            setOrientation(LinearLayout.VERTICAL);
        } else {
            rootView = View.inflate(context, R.layout.settings_video_view, this);

            // In settings mode the CardView takes the primaryPresenter slot, and the open-mode
            // label and value fill titleView and subtitleView.
            primaryPresenter = (CardView) rootView.findViewById(R.id.view_settings_video_section);
            titleView = rootView.findViewById(R.id.view_settings_video_open_mode_label);
            subtitleView = rootView.findViewById(R.id.view_settings_video_open_mode);
            detailView = rootView.findViewById(R.id.view_settings_video_open_start_pic_in_pic_row_separator);

            if (isInEditMode()) {
                secondaryPresenter = new PlayerListenerAdapter(19);
            } else {
                PlaybackBridge playbackBridge = new PlaybackBridge(this, 14);
                DataRepository dataRepository = (DataRepository) AppServices.repositories().first;
                SettingsStore settingsStore = Services.settingsStore();
                ServiceLocator.initialize();
                PreferenceStore preferences = ServiceLocator.getPrefs();
                PlayerListenerAdapter handler = new PlayerListenerAdapter(20);
                secondaryPresenter = new SettingsVideoPresenter(
                        playbackBridge,
                        dataRepository,
                        settingsStore,
                        preferences,
                        handler
                );
            }

            setOrientation(LinearLayout.VERTICAL);
            // The whole open-mode row is clickable, not just its label, and it is bound to
            // SectionClickListener kind 10 on this view.
            findViewById(R.id.view_settings_video_open_mode_row).setOnClickListener(new SectionClickListener(this, 10));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Mode 1, the playlist row, starts primaryPresenter as its PlaybackCallbacks2; every other
        // mode attaches the settings presenter.
        switch (mode == 1 ? 1 : 0) {
            case 0:
                super.onAttachedToWindow();
                ((SettingsContract) secondaryPresenter).attach();
                return;
            default:
                super.onAttachedToWindow();
                ((PlaybackCallbacks2) primaryPresenter).onPlayStarted();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Teardown runs in reverse of attach: the presenter is detached or stopped before the
        // superclass detaches the view.
        switch (mode == 1 ? 1 : 0) {
            case 0:
                ((SettingsContract) secondaryPresenter).detach();
                super.onDetachedFromWindow();
                return;
            default:
                ((PlaybackCallbacks2) primaryPresenter).onPlayStopped();
                super.onDetachedFromWindow();
                return;
        }
    }

}
