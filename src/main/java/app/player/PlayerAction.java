/*
 * Runnable that performs one player UI action, chosen by action, on the PlayerEvent it was built
 * with. Each case reads or changes the player's view binding, menus or PlaybackController, then
 * returns. The local value is shared: case 4 uses it as the zero rotation and the resize case uses
 * it as the fallback mode. Actions 0 to 11 each have their own case, and any other value cycles
 * the surface resize mode.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.animation.TransitionType;
import app.audio.events.EventRunnable;
import app.core.PlaybackController;
import app.databinding.PlayerView2;
import app.links.HostMatcher;
import app.migrations.DatabaseMigrations;
import app.player.speed.SeekUtils;
import app.queue.RetryPolicy;
import app.ui.ViewAnimations;
import app.ui3.AppUtils;
import app.ui3.StartupConfig;
import app.wrap.FilterChain;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.player.views.ExpandableSurfaceView;
import com.rennolix.mp4mp3.videodownloader.R;

import functional.ActionConsumer;

import java.util.Optional;

import strings.StringDecoder;

public final class PlayerAction implements Runnable {
    public final int action;
    public final PlayerEvent player;

    public PlayerAction(PlayerEvent playerEvent, int i) {
        this.action = i;
        this.player = playerEvent;
    }

    @Override
    public final void run() {
        int action = this.action;
        int value = 0;
        PlayerEvent player = this.player;
        switch (action) {
            case 0:
                {
                    View panel = player.binding.panel;
                    // Moves the panel up by five of its own heights; for example, a 200 px panel
                    // gets translationY -1000.
                    panel.setTranslationY(-panel.getHeight() * 5.0F);
                    return;
                }
            case 1:
                // Hides the player when auto-hide is on, unless the player is minimized and
                // SeekUtils allows auto-hide for this context; otherwise any UI listener gets
                // ActionConsumer 7.
                if (player.autoHide && (!player.isMinimized() || !SeekUtils.isAutoHideAllowed(player.context))) {
                    player.hide();
                } else {
                    Optional.ofNullable(player.controller.uiListener).ifPresent(new app.files.ActionConsumer(7));
                }
                return;
            case 2:
                // Shows the replay icon with a 300 ms play/pause animation.
                player.binding.playPauseButton.setImageResource(R.drawable.ic_replay);
                player.animatePlayPause(300L, true);
                return;
            case 3:
                {
                    player.qualityMenu.show();
                    player.menuShown = true;
                    // The quality label is updated only when a stream is selected, using the text
                    // that MappingFunction 2 builds.
                    Optional optional = player.controller.getSelectedStream().map(new MappingFunction(2));
                    AppCompatTextView view = player.binding.qualityText;
                    optional.ifPresent(new ActionConsumer(view, 21));
                    return;
                }
            case 4:
                {
                    PlayerView2 binding = player.binding;
                    boolean expanded;
                    // expanded holds the state from before the toggle.
                    if (binding.extraControls.getVisibility() == View.VISIBLE) {
                        expanded = true;
                    } else {
                        expanded = false;
                    }
                    // When the extra controls are collapsed, the arrow turns to 180 as they open;
                    // when they are open, it turns back to value, which is still 0 here.
                    ViewAnimations.rotate(!expanded ? 180 : value, binding.expandArrow);
                    // The controls are shown when they were hidden and hidden when they were
                    // shown, over 300 ms; EventRunnable receives the earlier state.
                    DatabaseMigrations.animate(binding.extraControls, !expanded, 300L, TransitionType.SLIDE_AND_ALPHA, 0L,
                            new EventRunnable(1, player, expanded));
                    return;
                }
            case 5:
                {
                    PlaybackController controller = player.controller;
                    RetryPolicy item = controller.currentItem;
                    // Sharing needs a current item; with none, this action does nothing.
                    if (item != null) {
                        HostMatcher.share(player.context, item.getUrl(), controller.getStreamUrl(), item.getTitle());
                    }
                    return;
                }
            case 6:
                {
                    PlaybackController controller = player.controller;
                    // The controller state is saved and the event tracked before the orientation
                    // is requested.
                    controller.saveState();
                    StartupConfig config = StartupConfig.getInstance();
                    String[] table = StringDecoder.TABLE;
                    String event = StringDecoder.decode(-2240831945116788L, table);
                    config.track(event);
                    try {
                        // Toggle between landscape and portrait
                        if (HomeActivity.instance.getResources().getConfiguration().orientation == 2) {
                            HomeActivity.instance.setRequestedOrientation(1);
                        } else {
                            HomeActivity.instance.setRequestedOrientation(0);
                        }
                        // A failure to find the PlayerEvent route is only printed and leaves the
                        // orientation request in place; failures before this point are logged
                        // through AppUtils.
                        try {
                            controller.router.find(PlayerEvent.class).ifPresent(new app.files.ActionConsumer(10));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        AppUtils.logError(StringDecoder.decode(-2240904959560820L, table), e);
                    }
                    return;
                }
            case 7:
                // setPackage limits the broadcast to the given package.
                player.context.sendBroadcast(new Intent(HomeActivity.BROADCAST_ACTION).setPackage(HomeActivity.BROADCAST_PACKAGE));
                return;
            case 8:
                player.speedMenu.show();
                player.menuShown = true;
                return;
            case 9:
                // Nothing happens when the player has no activity.
                player.findActivity().ifPresent(new DialogConsumer(player, 0));
                return;
            case 10:
                {
                    PlayerView2 binding = player.binding;
                    binding.playPauseButton.setImageResource(R.drawable.ic_pause);
                    player.animatePlayPause(200L, true);
                    // The button takes focus only while neither the queue nor the segments panel
                    // is open, so an open panel keeps its focus.
                    if (!player.queueVisible && !player.segmentsVisible) {
                        binding.playPauseButton.requestFocus();
                    }
                    return;
                }
            case 11:
                {
                    player.captionMenu.show();
                    // Like the speed and quality menus, this sets menuShown to mark that a menu is
                    // open.
                    player.menuShown = true;
                    return;
                }
            default:
                {
                    PlaybackController controller = player.controller;
                    PlayerView2 binding = player.binding;
                    int current = binding.surfaceView.resizeMode;
                    StringBuilder builder = SeekUtils.BUILDER;
                    // Next resize mode: 0 -> 3, 3 -> 4, anything else -> 0
                    if (current != 0) {
                        if (current == 3) {
                            value = 4;
                        }
                    } else {
                        value = 3;
                    }
                    // The new mode is saved to preferences before it is applied to the view.
                    controller.prefs.edit().putInt(StringDecoder.decode(-2186148421504116L, StringDecoder.TABLE), value).apply();
                    ExpandableSurfaceView surfaceView = binding.surfaceView;
                    // Layout is requested only when the mode actually changes.
                    if (surfaceView.resizeMode != value) {
                        surfaceView.resizeMode = value;
                        surfaceView.requestLayout();
                    }
                    // The label is refreshed for the new mode every time this runs.
                    binding.resizeText.setText(SeekUtils.getResizeLabel(player.context, value));
                    return;
                }
        }
    }
}
