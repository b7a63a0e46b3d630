package com.telrefen.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The app player's view: an ExoPlayer view filling this frame, which its binding holds as
 * exoPlayerView (the home bar pauses its player through it).
 */
public final class ExoAppPlayerView extends FrameLayout {
    private final Binding binding;

    public ExoAppPlayerView(Context context) {
        super(context);
        StyledPlayerView exoPlayerView = new StyledPlayerView(context);
        addView(exoPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.binding = new Binding(exoPlayerView);
    }

    public Binding getBinding() {
        return binding;
    }

    /** The views of an ExoAppPlayerView. */
    public static final class Binding {
        public final StyledPlayerView exoPlayerView;

        public Binding(StyledPlayerView exoPlayerView) {
            this.exoPlayerView = exoPlayerView;
        }
    }
}
