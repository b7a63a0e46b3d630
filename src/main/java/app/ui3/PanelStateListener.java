/*
 * Responds to sliding player panel state changes on the home screen. It may log the state name,
 * update a preference, or sync the player's switches, depending on decoded state names. When the
 * container is a DetailPlayerView, shrinking stores the full frame size and the offsets on the
 * activity and animates the video frame into a 128 dp 16:9 thumbnail. A later restore reads those
 * stored values back, so the shrink must run before the restore. It then sets the bottom
 * navigation's visibility, the status bar color and the pager padding. It also notifies the player
 * controls and calls PanelEvents when the panel expands.
 */
package app.ui3;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainView;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;

public final class PanelStateListener implements slidingpanel.PanelStateObserver {

    /**
     * Drives the picture-in-picture checks, the bottom navigation, the panel queries and the
     * stored shrink geometry.
     */
    public final com.rennolix.mp4mp3.app.HomeActivity activity;
    /**
     * Supplies the player container that this listener checks and the bottom bar whose offset
     * gates the padding updates.
     */
    public final com.rennolix.mp4mp3.app.HomeActivity rootActivity;

    @Override // slidingpanel.PanelStateObserver
    public void onStateChanged(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState prevState, com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState newState) {
        String[] strArr = strings.StringDecoder.table;
        // A null new state ends the call before any work. prevState is not checked and is
        // dereferenced further down.
        if (newState == null) {
            return;
        }
        FrameLayout podcastsLayout = this.rootActivity.playerContainer;
        String name = newState.name();
        // The state name is appended to the StartupConfig log only when a decoded preference
        // equals a decoded value.
        if ((AppUtils.getPref(strings.StringDecoder.decode(-1724113019669620L, strArr), strings.StringDecoder.decode(-1724147379407988L, strArr))).equals(strings.StringDecoder.decode(-1724151674375284L, strArr))) {
            StartupConfig.getInstance();
            StartupConfig.appendLog(name);
        }
        if (name.equals(strings.StringDecoder.decode(-1724160264309876L, strArr))) {
            // The non-short-circuit & evaluates both sides. The preference is written false only
            // when it is true (or unset, since the default is true) and auto play is enabled.
            if (AppContext.getPrefs().getBoolean(strings.StringDecoder.decode(-1724198919015540L, strArr), true) & AppContext.autoPlayEnabled) {
                AppContext.getPrefs().edit().putBoolean(strings.StringDecoder.decode(-1724276228426868L, strArr), false).apply();
            }
            strings.StringDecoder.decode(-1724353537838196L, strArr)
                    .equals(AppUtils.getPref(strings.StringDecoder.decode(-1724370717707380L, strArr), strings.StringDecoder.decode(-1724405077445748L, strArr)));
        } else {
            if (!name.equals(strings.StringDecoder.decode(-1724409372413044L, strArr))) {
                // For state names other than the three decoded ones, the three switches in
                // DiffListAdapter.instance are synced with the background play, auto play and
                // repeat settings. This happens only when the container is a PlayerSlidingPanel,
                // and errors are logged.
                if (!name.equals(strings.StringDecoder.decode(-1724439437184116L, strArr)) && !name.equals(strings.StringDecoder.decode(-1724482386857076L, strArr))) {
                    try {
                        if (podcastsLayout instanceof PlayerSlidingPanel) {
                            RowView rowView = DiffListAdapter.instance;
                            ((SwitchCompat) rowView.controller).setChecked(AppContext.backgroundPlayEnabled);
                            ((SwitchCompat) rowView.overflow).setChecked(AppContext.autoPlayEnabled);
                            ((SwitchCompat) rowView.state).setChecked(AppContext.repeatEnabled);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        boolean inPictureInPictureMode;
        // Because Error is caught as well as Exception, even a missing-method error on an older
        // platform counts as not being in picture-in-picture.
        try {
            inPictureInPictureMode = this.activity.isInPictureInPictureMode();
        } catch (Exception | Error e) {
            e.printStackTrace();
            inPictureInPictureMode = false;
        }
        boolean isDetailPlayer = podcastsLayout instanceof DetailPlayerView;
        if (isDetailPlayer) {
            DetailPlayerView detailPlayerView = (DetailPlayerView) podcastsLayout;
            // The mini view's visibility follows the panel's current state, queried from the panel
            // itself, not newState.
            if (this.activity.getSlidingPanel().getPanelState() == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED) {
                detailPlayerView.minimizedView.setVisibility(View.VISIBLE);
            } else {
                detailPlayerView.minimizedView.setVisibility(View.GONE);
            }
        }
        String name2 = prevState.name();
        // Restore branch. It needs a shrink to have run first so that the activity's
        // savedPlayerWidth and savedPlayerHeight hold the full frame size. If the container is not
        // a DetailPlayerView, nothing is done here.
        if (this.activity.playerShrunk && (name.equals(strings.StringDecoder.decode(-1724697135221876L, strArr)) || name.equals(strings.StringDecoder.decode(-1724735789927540L, strArr)))) {
            if (isDetailPlayer) {
                try {
                    this.activity.getSlidingPanel();
                    com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState panelVisibility = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;
                    DetailPlayerView detailPlayerView2 = (DetailPlayerView) this.activity.playerContainer;
                    this.activity.setBottomNavVisible(false);
                    try {
                        // Making the video frame the drag handle lets the user drag the panel by
                        // the player itself once it is full size.
                        HomeActivity.instance.getSlidingPanel().setDragView(((DetailPlayerView) HomeActivity.instance.playerContainer).videoViewFrame);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    View view = detailPlayerView2.videoViewFrame;
                    View view2 = detailPlayerView2.topBarProgress;
                    view2.setVisibility(View.GONE);
                    detailPlayerView2.titleView.setEllipsize(TextUtils.TruncateAt.END);
                    // Before layout the width is 0, so the screen width stands in to avoid
                    // dividing by zero.
                    float frameWidth = view.getWidth() > 0 ? (float) view.getWidth() : (float) Resources.getSystem().getDisplayMetrics().widthPixels;
                    float width = (float) view.getHeight();
                    // scaleX and scaleY do not change getWidth and getHeight. The ratio is
                    // therefore the saved size over the layout size: a saved 1080x608 frame laid
                    // out at 1080x608 gives 1.0 and 1.0, returning the frame to natural size at
                    // translation 0.
                    float scaleX = this.activity.savedPlayerWidth / frameWidth;
                    float scaleY = this.activity.savedPlayerHeight / width;
                    view.animate().scaleY(scaleY).scaleX(scaleX).translationX(0.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.0f)).start();
                    view2.animate().translationY(0.0f).start();
                    this.activity.onPlayerRestored(detailPlayerView2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (AppContext.tintStatusBar && !AppContext.immersiveMode) {
                        HomeActivity.setStatusBarColor(ThemeColors.expandedStatusBarColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (name.equals(strings.StringDecoder.decode(-1724774444633204L, strArr))) {
            FrameLayout frameLayout = this.activity.playerContainer;
            if (frameLayout instanceof DetailPlayerView) {
                // The flag makes the next matching state run the restore branch above.
                this.activity.playerShrunk = true;
                DetailPlayerView detailPlayerView3 = (DetailPlayerView) frameLayout;
                boolean inPictureInPictureMode2;
                try {
                    inPictureInPictureMode2 = this.activity.isInPictureInPictureMode();
                } catch (Exception | Error e) {
                    e.printStackTrace();
                    inPictureInPictureMode2 = false;
                }
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The navigation therefore
                // reappears only in other orientations and outside picture-in-picture.
                if (this.activity.getResources().getConfiguration().orientation != 2 && !inPictureInPictureMode2) {
                    this.activity.setBottomNavVisible(true);
                }
                View view4 = detailPlayerView3.videoViewFrame;
                View view5 = detailPlayerView3.topBarProgress;
                view5.setVisibility(View.VISIBLE);
                detailPlayerView3.thumbnailPlayButton.setVisibility(View.INVISIBLE);
                detailPlayerView3.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // The full size is stored on the activity before animating, so a restore can undo
                // the scale. An unlaid-out width falls back to the screen width.
                this.activity.savedPlayerWidth = view4.getWidth() <= 0 ? Resources.getSystem().getDisplayMetrics().widthPixels : view4.getWidth();
                this.activity.savedPlayerHeight = view4.getHeight();
                // The thumbnail is 128 dp wide at 16:9 (0.5625). For example, if dpToPx returns
                // 256 the height is 144. With a 1080x608 frame, the scales are about 0.237 each
                // and the offsets are (1080-256)/2 = 412 and (608-144)/2 = 232.
                float miniWidth = AppContext.dpToPx(128);
                float miniHeight = 0.5625f * miniWidth;
                float fullWidth = this.activity.savedPlayerWidth;
                float fullHeight = this.activity.savedPlayerHeight;
                this.activity.shrinkOffsetX = (fullWidth - miniWidth) / 2.0f;
                this.activity.shrinkOffsetY = (fullHeight - miniHeight) / 2.0f;
                // Scaling happens about the view's pivot, which defaults to its centre.
                // Translating by minus half the size difference therefore puts the thumbnail's
                // top-left corner where the frame's top-left was.
                view4.animate().scaleY(miniHeight / fullHeight).scaleX(miniWidth / fullWidth).translationX(-this.activity.shrinkOffsetX).translationY(-this.activity.shrinkOffsetY).setInterpolator(new AccelerateInterpolator(1.0f)).start();
                // The progress bar moves up by fullHeight minus miniHeight, which is the distance
                // the scaled frame's bottom edge travels (464 px in the example above).
                view5.animate().translationY(-this.activity.shrinkOffsetY * 2.0f).start();
            }
            try {
                if (AppContext.tintStatusBar && !AppContext.immersiveMode) {
                    HomeActivity.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this.activity, HomeActivity.appTheme.primaryColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((name.equals(strings.StringDecoder.decode(-1724817394306164L, strArr)) || newState.equals(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED))
                && name2.equals(strings.StringDecoder.decode(-1724847459077236L, strArr)) && !inPictureInPictureMode) {
            this.activity.setBottomNavVisible(true);
        }
        // These checks run after the branches above, so EXPANDED always ends with the navigation
        // hidden. COLLAPSED outside picture-in-picture ends with it shown, overriding any earlier
        // call.
        if (newState.equals(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED)) {
            this.activity.setBottomNavVisible(false);
        } else if (newState.equals(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            if (!inPictureInPictureMode) {
                this.activity.setBottomNavVisible(true);
            }
        }
        // Controls and padding are updated only while the bottom bar is translated away from 0.
        // The generated switch map turns newState into the case numbers used below.
        if (this.rootActivity.bottomBar.getTranslationY() != 0.0f) {
            int stateIndex = BottomSheetStateMap.$EnumSwitchMapping$0[newState.ordinal()];
            if (stateIndex == 1) {
                // Cases 1 and 2 keep the pager padded by the collapsed player height and differ
                // only in calling onExpanded or onCollapsed. Case 4 calls onCollapsed and removes
                // the padding.
                HomeActivity activity3 = this.rootActivity.navigator.host.activity;
                try {
                    FrameLayout frameLayout2 = activity3.playerContainer;
                    if (frameLayout2 instanceof PlayerSlidingPanel) {
                        ((PlayerSlidingPanel) frameLayout2).controls.onExpanded();
                    } else if (frameLayout2 instanceof DetailPlayerView) {
                        ((DetailPlayerView) frameLayout2).controls.onExpanded();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MainView mainView = activity3.getMainView();
                mainView.pagerContainer.setPadding(0, 0, 0, mainView.collapsedHeight);
            } else if (stateIndex == 2) {
                HomeActivity activity4 = this.rootActivity.navigator.host.activity;
                try {
                    FrameLayout frameLayout3 = activity4.playerContainer;
                    if (frameLayout3 instanceof PlayerSlidingPanel) {
                        ((PlayerSlidingPanel) frameLayout3).controls.onCollapsed();
                    } else if (frameLayout3 instanceof DetailPlayerView) {
                        ((DetailPlayerView) frameLayout3).controls.onCollapsed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MainView mainView = activity4.getMainView();
                mainView.pagerContainer.setPadding(0, 0, 0, mainView.collapsedHeight);
            } else if (stateIndex == 4) {
                HomeActivity activity5 = this.rootActivity.navigator.host.activity;
                try {
                    FrameLayout frameLayout4 = activity5.playerContainer;
                    if (frameLayout4 instanceof PlayerSlidingPanel) {
                        ((PlayerSlidingPanel) frameLayout4).controls.onCollapsed();
                    } else if (frameLayout4 instanceof DetailPlayerView) {
                        ((DetailPlayerView) frameLayout4).controls.onCollapsed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity5.getMainView().pagerContainer.setPadding(0, 0, 0, 0);
            }
        }
        // This runs last, after the navigation and padding have been updated for the expanded
        // state.
        if (newState == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED) {
            player.PanelEvents.onPanelExpanded();
        }
    }

    public PanelStateListener(com.rennolix.mp4mp3.app.HomeActivity homeActivity, com.rennolix.mp4mp3.app.HomeActivity homeActivity2) {
        this.activity = homeActivity;
        this.rootActivity = homeActivity2;
    }
}
