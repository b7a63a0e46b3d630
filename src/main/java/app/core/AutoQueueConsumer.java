/*
 * Reacts to a queue item delivered by the playback controller, choosing its work by kind. For kind
 * 0 it compares the new item's URL with the previous one: a repeat of the same URL only maps the
 * current progress against the previous metadata. A new item, while the controller is not stopped,
 * may first get a related stream appended to the queue. It then swaps the thumbnail, runs
 * PlayerEventHandler actions 1 and 2 on the current stream and dispatches two events for the item.
 * Every other kind forwards its four fields and the element to IOStream.W.
 */
package app.core;

import com.rennolix.player.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;

import app.events.ListenerGroup;
import app.info.PlaybackInfo;
import app.info.PlaybackMetadata;
import app.mapping.ProgressMapper;
import app.player.speed.SeekUtils;
import app.queue.PlayerState2;
import app.queue.RetryPolicy;
import ps.AudioTrack2;
import app.stream.RelatedStream;
import app.ui3.AppContext;
import app.util.StringUtils;
import strings.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOStream;
import org.schabi.newpipe.extractor.InfoItem;

public final class AutoQueueConsumer implements Consumer {
    /**
     * 0 selects the playback branch and any other value the IOStream branch; the fields are typed
     * loosely so both branches fit, and the casts in accept must match the kind.
     */
    public final int kind;
    public final Object player;
    public final Serializable previousItem;
    public final Object previousInfo;
    public final Object streamInfo;

    /**
     * The kind comes last here, after the four values it governs.
     */
    public AutoQueueConsumer(Object player, Serializable previousItem, Object previousInfo, Object streamInfo, int kind) {
        this.kind = kind;
        this.player = player;
        this.previousItem = previousItem;
        this.previousInfo = previousInfo;
        this.streamInfo = streamInfo;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                PlaybackController playbackController = (PlaybackController) this.player;
                AudioTrack2 previousQueueItem = (AudioTrack2) this.previousItem;
                PlaybackMetadata previousStreamInfo = (PlaybackMetadata) this.previousInfo;
                PlaybackInfo currentInfo = (PlaybackInfo) this.streamInfo;
                AudioTrack2 queueItem = (AudioTrack2) o;
                // A null previous item counts as a new item, so the auto-queue, thumbnail and
                // event work all run.
                if (previousQueueItem != null && previousQueueItem.url.equals(queueItem.url)) {
                    if (previousStreamInfo != null) {
                        // Runs only when previous metadata exists; the Boolean produced by orElse
                        // is not used.
                        currentInfo.getProgress().map(new ProgressMapper(previousStreamInfo, 4)).orElse(false);
                    }
                } else {
                    ListenerGroup queueManager = playbackController.listeners;
                    PlayerService service = playbackController.service;
                    // When the controller is stopped, nothing else in this branch runs, so the
                    // thumbnail and listeners are left as they were.
                    if (!playbackController.isStopped()) {
                        PlayerState2 playerState = playbackController.queue;
                        // On the last queue item, append a related stream when auto-queue is enabled
                        if (playerState != null && playerState.getIndex() == playbackController.queue.size() - 1 && playbackController.getMode() == 0) {
                            StringBuilder builder = SeekUtils.builder;
                            // A preference that was never written reads as false, so auto-queue
                            // stays off until set.
                            if (AppContext.preferences().getBoolean(service.getString(R.string.auto_queue_key), false)) {
                                List<RetryPolicy> queue = playbackController.queue.getItems();
                                // URLs already queued, collected so that a related stream already
                                // in the queue is not appended again.
                                HashSet queueUrls = new HashSet(queue.size());
                                for (RetryPolicy stream : queue) queueUrls.add(stream.getUrl());

                                List<InfoItem> relatedItems = queueItem.getRelatedItems();
                                List<RelatedStream> streams = new ArrayList<>();
                                for (InfoItem related : relatedItems) {
                                    if (related instanceof RelatedStream) streams.add((RelatedStream) related);
                                }

                                PlayerState2 item;
                                // The first related stream wins if it is not queued yet. Otherwise
                                // one of the unqueued ones is picked at random: with [A, B, C] and
                                // A queued, B and C are shuffled and the first is taken. An empty
                                // list, or one whose streams are all queued, leaves item null.
                                if (!StringUtils.isEmptyList(streams)) if (streams.get(0) instanceof RelatedStream && !queueUrls.contains(streams.get(0).url)) item = SeekUtils.toQueue(streams.get(0));
                                else {
                                    ArrayList filteredList = new ArrayList();
                                    for (InfoItem item1 : streams) {
                                        if (item1 instanceof RelatedStream && !queueUrls.contains(item1.url)) {
                                            filteredList.add((RelatedStream) item1);
                                        }
                                    }
                                    Collections.shuffle(filteredList);
                                    if (!filteredList.isEmpty()) item = SeekUtils.toQueue((RelatedStream) filteredList.get(0));
                                    else item = null;
                                }
                                else item = null;

                                // Only the items of the built state are appended, after the
                                // current last item.
                                if (item != null) playbackController.queue.append(item.getItems());
                            }
                        }

                        // Read before the reset below so the new item's URL is still at hand.
                        String thumbnailUrl = queueItem.getThumbnailUrl();

                        PlaybackController.reset();
                        // The old image is dropped before a load starts; with an empty URL no load
                        // follows and the thumbnail stays null.
                        playbackController.setThumbnail(null);

                        if (!StringUtils.isEmpty(thumbnailUrl)) {
                            // The request is scaled by ThumbnailTransform to the notification
                            // thumbnail width before it reaches thumbnailTarget.
                            ThumbnailLoader.loadThumbnail(thumbnailUrl).transform(new ThumbnailTransform(service)).tag(StringDecoder.decode(-2217140905512052L, StringDecoder.table)).into(playbackController.thumbnailTarget);
                        }
                        // Both run only if a current stream is present: action 1 subscribes an
                        // observer into the controller's disposables and action 2 refreshes the
                        // player panels.
                        playbackController.getCurrentStream().ifPresent(new PlayerEventHandler(playbackController, 1));
                        playbackController.getCurrentStream().ifPresent(new PlayerEventHandler(playbackController, 2));

                        // Listeners get two events built from the same item, with kinds 0 and 1,
                        // in that order.
                        queueManager.dispatch(new BaseSource(queueItem, 0));
                        queueManager.dispatch(new BaseSource(queueItem, 1));
                    }
                }
                return;
            }
            default: {
                // Here the fields hold an IOConsumer, an AtomicReference, a BiFunction and an
                // AtomicInteger, cast back before the call.
                IOStream.W((IOConsumer) this.player, (AtomicReference) this.previousItem, (BiFunction) this.previousInfo, (AtomicInteger) this.streamInfo, o);
                return;
            }
        }
    }

    /**
     * Uses the standard Consumer composition; the kind plays no part in it.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
