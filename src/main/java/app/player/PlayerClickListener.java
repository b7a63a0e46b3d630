/*
 * Click handler for player buttons, chosen by action. 0 and 1 close the side panel, 2 opens the
 * play queue in it, 3 opens the segment list in it, 4 plays the previous item, and any other value
 * plays the next one. The queue and segment branches share one RecyclerView and panel. So each
 * branch resets touch handling, header and button visibility and the close button before showing
 * the panel. The close button is pointed at action 1 or 0 so the panel can be closed again.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.TransitionType;
import app.core.PagedSource;
import app.core.PlaybackController;
import app.databinding.PlayerView2;
import app.handlers.QueueItemHandler;
import app.list.RecyclerItemListener;
import app.migrations.DatabaseMigrations;
import app.queue.PlayerState2;
import app.queue.QueueAdapter;
import app.touch.TouchHelper;
import functional.ActionConsumer;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Optional;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerEvent player;

    public PlayerClickListener(PlayerEvent playerEvent, int i) {
        this.action = i;
        this.player = playerEvent;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PlayerEvent player = this.player;
        switch (action) {
            case 0:
                player.closePanel();
                return;
            case 1:
                player.closePanel();
                return;
            case 2:
                {
                    PlaybackController controller = player.controller;
                    // The visible flag is set first; PlayerAction checks it when deciding where
                    // focus goes.
                    player.queueVisible = true;
                    player.resetHideTimer();
                    PlayerView2 binding = player.binding;
                    RecyclerView list = binding.itemsList;
                    View panel = binding.panel;
                    list.setAdapter(player.queueAdapter);
                    RecyclerView itemsList = binding.itemsList;
                    itemsList.setClickable(true);
                    itemsList.setLongClickable(true);
                    // Touch listeners left from a previous open are removed before the queue's own
                    // listener is added, so they do not pile up when the panel is opened again.
                    ArrayList listeners = PlayerEvent.itemTouchListeners(itemsList);
                    if (listeners != null) {
                        listeners.clear();
                    }
                    // Each open creates a new TouchHelper with ItemTouchCallback, which enables
                    // drag to reorder and swipe to remove; it is stored on the player so the
                    // segment view can reach it later.
                    itemsList.addOnItemTouchListener(new RecyclerItemListener(player, 8));
                    (player.touchHelper = new TouchHelper(new ItemTouchCallback(player))).attach(itemsList);
                    QueueAdapter adapter = player.queueAdapter;
                    QueueItemHandler handler = new QueueItemHandler(player, 20);
                    // Clicks on queue items go to QueueItemHandler 20.
                    adapter.listeners.onClick = handler;
                    binding.closeButton.setOnClickListener(new PlayerClickListener(player, 1));
                    binding.segmentsHeader.setVisibility(View.GONE);
                    binding.queueHeader.setVisibility(View.VISIBLE);
                    binding.shuffleButton.setVisibility(View.VISIBLE);
                    binding.repeatButton.setVisibility(View.VISIBLE);
                    binding.clearButton.setVisibility(View.VISIBLE);
                    // Controls are hidden with both timing arguments set to zero before the panel
                    // appears.
                    player.hideControls(0L, 0L);
                    // Hiding the player sheet goes through HomeActivity.instance; any failure is
                    // printed and the panel still opens.
                    try {
                        HomeActivity.instance.getPlayerSheet().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    panel.requestFocus();
                    DatabaseMigrations.animate(panel, true, 300L, TransitionType.SLIDE_AND_ALPHA);
                    PlayerState2 queue = controller.queue;
                    // Scrolls to the playing item only when a queue exists.
                    if (queue != null) {
                        itemsList.scrollToPosition(queue.getIndex());
                    }
                    // The current position is cast from long to int for the progress update.
                    player.updateQueueProgress((int) controller.player.getCurrentPosition());
                    return;
                }
            case 3:
                {
                    PlaybackController controller = player.controller;
                    player.segmentsVisible = true;
                    player.resetHideTimer();
                    PlayerView2 binding = player.binding;
                    RecyclerView list = binding.itemsList;
                    View panel = binding.panel;
                    View clearButton = binding.clearButton;
                    View repeatButton = binding.repeatButton;
                    View shuffleButton = binding.shuffleButton;
                    list.setAdapter(player.segmentAdapter);
                    RecyclerView itemsList = binding.itemsList;
                    itemsList.setClickable(true);
                    itemsList.setLongClickable(true);
                    ArrayList listeners = PlayerEvent.itemTouchListeners(itemsList);
                    if (listeners != null) {
                        listeners.clear();
                    }
                    // Unlike the queue view, no new touch helper is attached for segments; a
                    // helper left from the queue view is passed null.
                    TouchHelper touchHelper = player.touchHelper;
                    if (touchHelper != null) {
                        touchHelper.attach(null);
                    }
                    Optional optional = controller.getSegments();
                    PagedSource segmentAdapter = player.segmentAdapter;
                    // The segment adapter is filled only when the controller has segments.
                    optional.ifPresent(new ActionConsumer(segmentAdapter, 20));
                    shuffleButton.setVisibility(View.GONE);
                    repeatButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    binding.closeButton.setOnClickListener(new PlayerClickListener(player, 0));
                    binding.segmentsHeader.setVisibility(View.VISIBLE);
                    binding.queueHeader.setVisibility(View.GONE);
                    shuffleButton.setVisibility(View.GONE);
                    repeatButton.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                    player.hideControls(0L, 0L);
                    try {
                        HomeActivity.instance.getPlayerSheet().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    panel.requestFocus();
                    DatabaseMigrations.animate(panel, true, 300L, TransitionType.SLIDE_AND_ALPHA);
                    // Selects and scrolls to the index that findSegmentIndex returns for the
                    // current playback position.
                    int index = player.findSegmentIndex(controller.player.getCurrentPosition());
                    player.segmentAdapter.select(index);
                    itemsList.scrollToPosition(index);
                    return;
                }
            case 4:
                {
                    player.controller.playPrevious();
                    return;
                }
            default:
                {
                    player.controller.playNext();
                    return;
                }
        }
    }
}
