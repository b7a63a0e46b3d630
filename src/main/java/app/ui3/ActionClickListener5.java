/*
 * Handles taps on the controls of a DetailPlayerView through one listener class, with the action
 * code given at construction choosing which branch of onClick runs. Most branches first append a
 * decoded entry to the StartupConfig log, then call into the owner view, the HomeActivity.instance
 * singleton or the shared services from AppServices.sharedService(). Failures inside a try go to
 * AppUtils.reportError, CrashReporter or printStackTrace instead of leaving onClick, while
 * branches 1 and 9 to 11 have no try and let exceptions through. Branches 5, 6, 12 and 13 read the
 * current id from the comments controller's source provider, and branch 6 and the default branch
 * share the AppState.wasExpanded flag.
 */
package app.ui3;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ai.ObserverRegistry;
import app.core.PlaybackController;
import crash.CrashReporter;
import strings.StringDecoder;

import java.util.ArrayList;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Fixed per listener: 0 to 14 each select their own case, and any other value falls to the
     * default branch, which retries and hides the sliding panel.
     */
    public final int action;
    /**
     * Every branch reads or calls this view, so it must be non-null for any tap to do its work.
     */
    public final DetailPlayerView owner;

    public ActionClickListener5(DetailPlayerView detailPlayerView, int action) {
        this.action = action;
        this.owner = detailPlayerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                try {
                    StartupConfig config = StartupConfig.getInstance();
                    String logEntry = StringDecoder.decode(-1701804959534196L, StringDecoder.table);
                    // getClass() on the config instance throws NullPointerException if getInstance
                    // returned null, before the log entry is appended.
                    config.getClass();
                    StartupConfig.appendLog(logEntry);
                    try {
                        String videoUrl = this.owner.videoItem.url;
                        DetailPlayerView detailPlayerView = this.owner;
                        // The id is the part of the URL after the last decoded separator; with no
                        // separator lastIndexOf gives -1, the +1 makes it 0, and the whole URL is
                        // used. Quality and mix title come from the same item, and both numeric
                        // fields are set to zero.
                        TrackInfo trackInfo = new TrackInfo(videoUrl.substring(videoUrl.lastIndexOf(StringDecoder.decode(-1701835024305268L, StringDecoder.table)) + 1), detailPlayerView.videoItem.quality, detailPlayerView.videoItem.mixTitle, Long.valueOf(0L), 0L);
                        // The track's page opens in the home list before the player is shown.
                        HomeActivity.instance.getPlaylistHost().playlist.showDetail(trackInfo, false);
                        HomeActivity.instance.showPlayer();
                        return;
                    } catch (Exception e) {
                        AppUtils.reportError(StringDecoder.decode(-1701843614239860L, StringDecoder.table), e);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
            // closePlayer(true) runs outside any try, so an exception from it leaves onClick.
            case 1:
                this.owner.closePlayer(true);
                return;
            case 2: {
                StartupConfig config = StartupConfig.getInstance();
                String logEntry = StringDecoder.decode(-1701860794109044L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(logEntry);
                try {
                    // From API level 26 the service is restarted; the catch below takes Error as
                    // well as Exception and then falls back to handing the owner's queue to the
                    // player, which is also all that older API levels do.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            HomeActivity.instance.restartService();
                            return;
                        } catch (Exception | Error e) {
                            AppState.stateLock.getClass();
                            ((PlayerController) AppServices.sharedService().player).submitList((ArrayList) this.owner.playlistQueue.owner);
                            return;
                        }
                    }
                    AppState.stateLock.getClass();
                    ((PlayerController) AppServices.sharedService().player).submitList((ArrayList) this.owner.playlistQueue.owner);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1701890858880116L, StringDecoder.table), e);
                    return;
                }
            }
            case 3: {
                StartupConfig config = StartupConfig.getInstance();
                String logEntry = StringDecoder.decode(-1701908038749300L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(logEntry);
                try {
                    // State is cleared before the page opens; the title is appended to the decoded
                    // prefix as it is, with no encoding step.
                    AppState.clearState();
                    HomeActivity.instance.openUrl(StringDecoder.decode(-1701938103520372L, StringDecoder.table) + this.owner.videoItem.title);
                    return;
                } catch (Exception e) {
                    // The stack trace print is itself guarded, so a failure while printing still
                    // reaches reportError.
                    try {
                        e.printStackTrace();
                        return;
                    } catch (Exception inner) {
                        AppUtils.reportError(StringDecoder.decode(-1702071247506548L, StringDecoder.table), inner);
                        return;
                    }
                }
            }
            case 4: {
                StartupConfig config = StartupConfig.getInstance();
                String logEntry = StringDecoder.decode(-1702092722343028L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(logEntry);
                try {
                    DetailPlayerView.toggleSubscription(this.owner);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1702122787114100L, StringDecoder.table), e);
                    return;
                }
            }
            case 5: {
                try {
                    // The current id is moved to the front of the favorites registry; the Toast
                    // uses length 0, which is Toast.LENGTH_SHORT.
                    AppState.stateLock.getClass();
                    String current = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId();
                    ((ObserverRegistry) AppServices.sharedService().favorites).moveToFront(current);
                    Toast.makeText(this.owner.getContext(), StringDecoder.decode(-1702144261950580L, StringDecoder.table), 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                SlidingUpPanelLayout slidingPanel = this.owner.slidingPanel;
                StartupConfig config = StartupConfig.getInstance();
                String logEntry = StringDecoder.decode(-1702225866329204L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(logEntry);
                // While AppState.busy is set the tap is ignored; otherwise one of four outcomes
                // follows from the panel state and whether the thumbnail play button is visible.
                if (!AppState.busy) {
                    try {
                        // A collapsed panel is expanded, and wasExpanded and savedState record
                        // that this tap expanded it and which id was current; the default branch
                        // later clears wasExpanded.
                        if (slidingPanel != null && slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            AppState.wasExpanded = true;
                            AppState.stateLock.getClass();
                            AppState.savedState = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId();
                            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                            return;
                        } else if (slidingPanel == null) {
                            this.owner.setControlsVisible(false);
                            return;
                        } else if (this.owner.thumbnailPlayButton.getVisibility() != View.VISIBLE) {
                            if (AppState.busy) {
                                PlaybackController playbackController = HomeActivity.instance.playbackController;
                                if (playbackController != null) {
                                    playbackController.stop();
                                }
                            } else {
                                int stateValue = this.owner.youtubePlayerView.playerView.bridge.stateHolder.state;
                            }
                            this.owner.setControlsVisible(true);
                            this.owner.fullscreenSeekBar.removeCallbacks(this.owner.seekRunnable);
                            this.owner.fullscreenSeekBar.postDelayed(this.owner.seekRunnable, 4800L);
                            return;
                        } else {
                            // Controls that are already visible are hidden; controlsVisible is
                            // cleared so it matches the views.
                            this.owner.controlsVisible = false;
                            this.owner.thumbnailPlayButton.setVisibility(View.GONE);
                            this.owner.thumbnailPrevButton.setVisibility(View.GONE);
                            this.owner.thumbnailNextButton.setVisibility(View.GONE);
                            this.owner.playPrevButton.setVisibility(View.GONE);
                            this.owner.playNextButton.setVisibility(View.GONE);
                            this.owner.fullscreenSeekBar.setVisibility(View.GONE);
                            this.owner.fullscreenButton.setVisibility(View.GONE);
                            this.owner.durationView.setVisibility(View.GONE);
                            this.owner.bottomBarShadow.setVisibility(View.GONE);
                            return;
                        }
                    } catch (Exception e) {
                        AppUtils.reportError(StringDecoder.decode(-1702320355609716L, StringDecoder.table), e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                StartupConfig config = StartupConfig.getInstance();
                String logEntry = StringDecoder.decode(-1702651068091508L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(logEntry);
                try {
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape requests
                    // 1 (portrait) and anything else requests 0 (landscape), making each tap flip
                    // between the two.
                    if (this.owner.getResources().getConfiguration().orientation == 2) {
                        HomeActivity.instance.setRequestedOrientation(1);
                    } else {
                        HomeActivity.instance.setRequestedOrientation(0);
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1702719787568244L, StringDecoder.table), e);
                    return;
                }
            }
            // Cases 8 and 14 both cancel through the presenter and differ only in their decoded
            // log entry and error message.
            case 8: {
                try {
                    StartupConfig config = StartupConfig.getInstance();
                    String logEntry = StringDecoder.decode(-1702741262404724L, StringDecoder.table);
                    config.getClass();
                    StartupConfig.appendLog(logEntry);
                    this.owner.presenter.onCancel();
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1702771327175796L, StringDecoder.table), e);
                    return;
                }
            }
            // Cases 9 to 11 delegate directly, with no logging and no try.
            case 9:
                this.owner.playPrevious();
                return;
            case 10:
                this.owner.playNext();
                return;
            case 11:
                HomeActivity.instance.attachPlayer(this.owner);
                return;
            case 12: {
                try {
                    // Both banners are hidden before the player launches with a decoded prefix
                    // plus the current id, and the player sheet is anchored last; case 13 does the
                    // same through launchPlaylist.
                    HomeActivity.instance.topBanner.setVisibility(View.GONE);
                    HomeActivity.instance.bottomBanner.setVisibility(View.GONE);
                    AppState.stateLock.getClass();
                    String current = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId();
                    HomeActivity.instance.launchPlayer(this.owner, StringDecoder.decode(-1702792802012276L, StringDecoder.table) + current);
                    HomeActivity.instance.getPlayerSheet().setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    return;
                } catch (Exception e) {
                    // Unlike most branches, failures here are wrapped in a new Exception with a
                    // decoded message and sent to CrashReporter.
                    CrashReporter.getInstance().report(new Exception(StringDecoder.decode(-1702964600704116L, StringDecoder.table), e));
                    return;
                }
            }
            case 13: {
                try {
                    HomeActivity.instance.topBanner.setVisibility(View.GONE);
                    HomeActivity.instance.bottomBanner.setVisibility(View.GONE);
                    AppState.stateLock.getClass();
                    String current = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId();
                    HomeActivity.instance.launchPlaylist(this.owner, StringDecoder.decode(-1702998960442484L, StringDecoder.table) + current);
                    HomeActivity.instance.getPlayerSheet().setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().report(new Exception(StringDecoder.decode(-1703132104428660L, StringDecoder.table), e));
                    return;
                }
            }
            case 14: {
                try {
                    StartupConfig config = StartupConfig.getInstance();
                    String logEntry = StringDecoder.decode(-1703170759134324L, StringDecoder.table);
                    config.getClass();
                    StartupConfig.appendLog(logEntry);
                    this.owner.presenter.onCancel();
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1703200823905396L, StringDecoder.table), e);
                    return;
                }
            }
            // Any other action code retries through the presenter, then hides the sliding panel if
            // there is one and clears wasExpanded, the flag case 6 sets when it expands the panel.
            default: {
                try {
                    StartupConfig config = StartupConfig.getInstance();
                    String logEntry = StringDecoder.decode(-1703265248414836L, StringDecoder.table);
                    config.getClass();
                    StartupConfig.appendLog(logEntry);
                    this.owner.presenter.onRetry();
                    SlidingUpPanelLayout slidingPanel = this.owner.slidingPanel;
                    if (slidingPanel != null) {
                        AppState.wasExpanded = false;
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1703295313185908L, StringDecoder.table), e);
                    return;
                }
            }
        }
    }
}
