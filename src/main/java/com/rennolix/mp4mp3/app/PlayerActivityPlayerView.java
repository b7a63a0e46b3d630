/*
 * Holds a PlayerView and sizes itself to a 16:9 ratio: in portrait the width sets the height, and
 * in landscape the height sets the width. The attribute constructor creates the PlayerView, sets
 * up its web view and gives this frame a fixed id. The one-argument constructor leaves playerView
 * null, so loadVideo then does nothing. Detaching runs every action registered on the shared
 * CommentsController.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.rennolix.mp4mp3.videodownloader.R;

import app.common.Settings2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.CommentsController;
import app.ui3.PlaybackCallback;
import app.ui3.PlayerActivityListener;
import app.ui3.Reloadable;
import app.ui3.StateUpdater;
import app.ui3.AppServices;

public final class PlayerActivityPlayerView extends FrameLayout {
    public PlayerView playerView;
    public Reloadable tracker;
    public PlayerActivityListener listener;
    /** The player's callback, which the detail view sets. */
    public PlaybackCallback playerListener;

    public String videoId;

    public PlayerActivityPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        PlayerView youTubePlayerView = new PlayerView(context, attrs, 0);
        youTubePlayerView.setUpWebView();
        this.playerView = youTubePlayerView;
        youTubePlayerView.setVisibility(View.VISIBLE);
        setId(R.id.activity_player_youtube_player_view);
    }

    public PlayerActivityPlayerView(Context context) {
        super(context);
    }

    /**
     * Only the first list element is used, cast to a String id; when playerView is set, an empty
     * list throws IndexOutOfBoundsException.
     */
    public final void loadVideo(List videoList) {
        PlayerView playerView = this.playerView;
        boolean isNotCurrentVideoProvider = Settings2.baseUrl != null;
        if (playerView != null) {
            playerView.loadVideo((String) videoList.get(0));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        Iterator it = ((ArrayList) ((CommentsController) AppServices.sharedService().commentsController).actions).iterator();
        while (it.hasNext()) {
            ((StateUpdater) it.next()).run();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        try {
            HomeActivity homeActivity = HomeActivity.instance;
            if (homeActivity != null) {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. When no HomeActivity
                // instance exists, the size measured by FrameLayout is kept.
                if (homeActivity.getResources().getConfiguration().orientation != 2) {
                    // 0.5625 is 9/16: a width of 1080 pixels gives 607.5, truncated to a height of
                    // 607.
                    setMeasuredDimension(measuredWidth, (int) (((float) measuredWidth) * 0.5625f));
                    return;
                }
                // In landscape the height sets the width: 720 pixels gives 1280.
                setMeasuredDimension((int) (((float) measuredHeight) / 0.5625f), measuredHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
