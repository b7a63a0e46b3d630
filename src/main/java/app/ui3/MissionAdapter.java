/*
 * Shows download missions from a MissionStore in a RecyclerView, with two header row types (1 and
 * 2) and mission rows (0). Holders bound to active missions are kept in pendingHolders, and
 * handleMessage and retryDownload look up a mission's row there by identity. updateProgress turns
 * a mission's state into progress-bar and text updates, including a moving-average speed and the
 * time left. The constructor wires up the store and the updater, sets the empty view and starts
 * periodic updates. clearFinished and cancelPending remove missions through the DownloadManager
 * and its updater.
 */
package app.ui3;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.download.DownloadManager;
import com.rennolix.mp4mp3.videodownloader.R;

import app.async.ActiveMission;
import app.async.CompletedMission;
import app.async.FormatUtils;
import app.async.MediaType2;
import app.async.MediaTypeIcons;
import app.async.Mission;
import app.async.MissionStore;
import app.async.MissionUpdater;
import app.async.ProgressState;
import app.async.UpdateTask;
import app.media.MediaManager;
import app.util5.NetUtils;
import androidx.core.content.ContextCompat;
import listing.MissionCallback;
import strings.StringPool;
import tasks.UpdateRunnable;

import java.util.ArrayList;

public final class MissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Handler.Callback {
    static {
        StringPool.lookup(-1808431817624692L);
        StringPool.lookup(-1808496242134132L);
        StringPool.lookup(-1808522011937908L);
        StringPool.lookup(-1808539191807092L);
        new SparseArray<>();
    }

    public final Context context;
    public final Handler handler;
    public final LayoutInflater inflater;
    public MissionCallback recoverHelper;
    public final DownloadManager downloadManager;
    public final MissionUpdater updater;
    public final MissionStore store;
    public final View emptyView;
    public final View rootView;
    /**
     * Holders currently bound to ActiveMission rows. onBindViewHolder adds to it and
     * onViewRecycled removes from it.
     */
    public final ArrayList pendingHolders = new ArrayList<>();
    public final UpdateRunnable updateRunnable = new UpdateRunnable(this, 6);
    public int layoutResId;

    /**
     * Flags the download manager as attached before building the store and the updater from it.
     * Construction ends by scheduling the first updates.
     */
    public MissionAdapter(Context context, DownloadManager downloadManager, View emptyView, View switchView) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.inflater = (LayoutInflater) context.getSystemService(StringPool.get(-1807087492861044L, StringPool.table));
        this.layoutResId = R.layout.mission_item_linear;
        this.handler = new Handler(context.getMainLooper());
        this.emptyView = emptyView;
        downloadManager.adapterAttached = true;
        this.store = new MissionStore(downloadManager);
        this.updater = new MissionUpdater(switchView, context, this, downloadManager, this.store, this.handler);
        this.rootView = switchView;
        new ArrayList<>();
        // 8 and 0 are View.GONE and View.VISIBLE, so the empty view shows only when the store has
        // no items; it is set only when the visibility differs.
        int emptyState = (this.store.items.size() > 0) ? 8 : 0;
        if (this.emptyView.getVisibility() != emptyState) {
            this.emptyView.setVisibility(emptyState);
        }
        this.scheduleUpdates();
    }

    /**
     * Does nothing for a null holder, a holder with no mission, or a CompletedMission. Otherwise
     * it sets the bar's animation, progress and status text. It then writes the size line with
     * either a state label or the speed and time left.
     */
    public static void updateProgress(MissionViewHolder holder) {
        if (holder != null) {
            MediaManager mediaManager = holder.mission;
            if (mediaManager != null) {
                Mission mission = (Mission)mediaManager.holder;
                if (mission instanceof CompletedMission) {
                    return;
                }
                ActiveMission activeMission = (ActiveMission)mission;
                double progress = activeMission.done;
                long length = activeMission.getLength();
                long timestamp = System.currentTimeMillis();
                boolean hasError = activeMission.errCode != -1;
                // The bar stops animating only when the mission is not recovering and has either
                // an error or an initialized known length.
                if (!activeMission.isRecovering() && (hasError || (activeMission.isInitialized() && !activeMission.unknownLength))) {
                    holder.background.setAnimated(false);
                } else {
                    holder.background.setAnimated(true);
                }

                double executorValue = Double.NaN;
                if (activeMission.unknownLength) {
                    holder.background.setProgress(0.0);
                } else {
                    // The fraction is done over length; for example, 250 of 1000 gives 0.25, shown
                    // as 25.0 in the status format. A zero length gives NaN or infinity, which the
                    // branches below treat as unknown.
                    executorValue = progress / (double)length;
                }

                // On error, the bar shows the fraction, or a full bar when the fraction is not
                // finite.
                if (hasError) {
                    holder.background.setProgress((Double.isNaN(executorValue) || Double.isInfinite(executorValue)) ? 1.0 : executorValue);
                    holder.statusView.setText(StringPool.get(-1807224931814516L, StringPool.table));
                } else if (!Double.isNaN(executorValue) && !Double.isInfinite(executorValue)) {
                    holder.statusView.setText(String.format(StringPool.get(-1807280766389364L, StringPool.table), new Object[]{100.0 * executorValue}));
                    holder.background.setProgress(executorValue);
                } else {
                    holder.statusView.setText(StringPool.get(-1807254996585588L, StringPool.table));
                }

                String lengthText = NetUtils.formatSize(length).concat(StringPool.get(-1807310831160436L, StringPool.table));
                TextView sizeView;
                // A finished mission, or error code 1009, shows only the total size.
                if (activeMission.isFinished() || activeMission.errCode == 1009) {
                    sizeView = holder.sizeView;
                    sizeView.setText(lengthText);
                    return;
                } else {
                    String statusText;
                    // A stopped mission is labelled queued or paused by its enqueued flag. A
                    // running one is labelled post-processing or recovering. A null label means it
                    // is actively downloading and gets speed figures.
                    if (!activeMission.running) {
                        statusText = StringResources.getString2(activeMission.enqueued ? R.string.queued : R.string.paused);
                    } else if (activeMission.isPostProcessing()) {
                        statusText = StringResources.getString2(R.string.post_processing);
                    } else {
                        statusText = activeMission.isRecovering() ? StringResources.getString2(R.string.recovering) : null;
                    }

                    if (statusText != null) {
                        String combined = lengthText.concat(StringPool.get(-1807323716062324L, StringPool.table)).concat(statusText).concat(StringPool.get(-1807332305996916L, StringPool.table));
                        sizeView = holder.sizeView;
                        sizeView.setText(combined);
                        StringPool.lookup(-1807061723057268L);
                        // A shown label resets speed tracking, so the next active sample starts a
                        // fresh baseline.
                        holder.lastUpdate = -1L;
                        holder.speed = -1;
                        return;
                    } else {
                        // The first sample after a reset only records time and progress; a speed
                        // needs two samples.
                        if (holder.lastUpdate < 0L) {
                            sizeView = holder.sizeView;
                            sizeView.setText(lengthText);
                            holder.lastUpdate = timestamp;
                            holder.progress = progress;
                            return;
                        } else {
                            long elapsedTime = timestamp - holder.lastUpdate;
                            double progressDiff = progress - holder.progress;
                            String etaText;
                            // When progress went backwards, only the stored progress is rebased
                            // and no speed is shown.
                            if (holder.progress > progress) {
                                holder.progress = progress;
                                holder.sizeView.setText(lengthText);
                                return;
                            } else if (progressDiff > 0.0 && elapsedTime > 0L) {
                                float currentSpeed = (float)(progressDiff * 1000.0 / elapsedTime);
                                float averageSpeed = 0.0F;
                                // Average the current speed with the stored recent samples
                                if (holder.speed < 0) {
                                    // With no samples yet (speed below 0), every slot is filled
                                    // with the current speed and the write index starts at 0.
                                    for (int i = 0; i < holder.sensorValues.length; i++) {
                                        holder.sensorValues[i] = currentSpeed;
                                    }

                                    holder.speed = 0;
                                    averageSpeed = currentSpeed;
                                } else {
                                    // The average covers all stored samples plus the current one;
                                    // with four slots of 2 and a current 7, that is (7+8)/5 = 3.
                                    float speedSum = currentSpeed;

                                    for (int i = 0; i < holder.sensorValues.length; i++) {
                                        speedSum += holder.sensorValues[i];
                                    }

                                    averageSpeed = speedSum / (holder.sensorValues.length + 1.0F);
                                }

                                etaText = FormatUtils.formatSpeed(averageSpeed);
                                String timeInfo;
                                if (activeMission.unknownLength) {
                                    timeInfo = StringPool.get(-1807340895931508L, StringPool.table);
                                } else {
                                    // The seconds left are rounded up: length 1000, progress 400
                                    // and speed 200 give 3.
                                    long seconds = (long)Math.ceil((length - progress) / (double)averageSpeed);
                                    timeInfo = NetUtils.formatSize((long)progress) + StringPool.get(-1807345190898804L, StringPool.table) + AppUtils2.formatDuration(seconds) + StringPool.get(-1807353780833396L, StringPool.table);
                                }

                                TextView fullTextView = holder.sizeView;
                                fullTextView.setText(lengthText.concat(timeInfo).concat(etaText));
                                holder.lastUpdate = timestamp;
                                holder.progress = progress;
                                // speed also serves as the write index into the circular sample
                                // array, wrapping to 0 at its length.
                                holder.sensorValues[holder.speed++] = currentSpeed;
                                if (holder.speed >= holder.sensorValues.length) {
                                    holder.speed = 0;
                                }
                            }

                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the store's list outright with no diff and drops any pending list. It clears speed
     * tracking on every tracked holder, then redraws everything.
     */
    public final void resetItems() {
        this.store.items = this.store.buildItems();
        this.store.pendingItems = null;

        for (Object pendingHolder : this.pendingHolders) {
            MissionViewHolder missionViewHolder = (MissionViewHolder)pendingHolder;
            StringPool.lookup(-1807061723057268L);
            missionViewHolder.lastUpdate = -1L;
            missionViewHolder.speed = -1;
        }

        this.notifyDataSetChanged();
    }

    /**
     * The store acts as the DiffUtil callback, with move detection on. items still holds the old
     * list and pendingItems the new one, and they are swapped only after the updates are
     * dispatched.
     */
    public final void refresh() {
        MissionStore missionStore = this.store;
        missionStore.pendingItems = missionStore.buildItems();
        DiffUtil.calculateDiff(missionStore, true).dispatchUpdatesTo(this);
        missionStore.items = missionStore.pendingItems;
        missionStore.pendingItems = null;

        int visibility = (missionStore.items.size() > 0) ? View.GONE : View.VISIBLE;
        if (this.emptyView.getVisibility() != visibility) {
            this.emptyView.setVisibility(visibility);
        }
    }

    @Override
    public final int getItemCount() {
        return this.store.items.size();
    }

    /**
     * Header rows are recognized by identity against the store's two header objects.
     */
    @Override
    public final int getItemViewType(int position) {
        MissionStore missionStore = this.store;
        Object item = missionStore.items.get(position);
        if (item == missionStore.pendingHeader) {
            return 1;
        } else {
            return item == missionStore.finishedHeader ? 2 : 0;
        }
    }

    /**
     * A header row with a count of 0 is left as it is. A count of 1 gets the pending title and any
     * other count gets the finished title.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaManager mediaManager = this.store.getItem(position);
        if (holder instanceof TitleViewHolder) {
            if (mediaManager.count == 0) {
                return;
            }

            int titleResId = (mediaManager.count == 1) ? R.string.missions_header_pending : R.string.missions_header_finished;
            String titleText = StringResources.getString2(titleResId);
            ((TitleViewHolder)holder).title.setText(titleText);
        } else {
            MissionViewHolder itemHolder = (MissionViewHolder)holder;
            itemHolder.mission = mediaManager;
            MediaType2 mediaType = FormatUtils.getMediaType(((Mission)mediaManager.holder).kind, ((Mission)mediaManager.holder).storage.getName());
            // A table value of 1 for the media type selects the music icon; every other type gets
            // the video icon.
            if (MediaTypeIcons.indexByType[mediaType.ordinal()] == 1) {
                itemHolder.iconView.setImageResource(R.drawable.music);
            } else {
                itemHolder.iconView.setImageResource(R.drawable.video);
            }

            itemHolder.nameView.setText(((Mission)mediaManager.holder).storage.getName());
            ProgressState backgroundState = itemHolder.background;
            int backgroundColor = ContextCompat.getColor(this.context, R.color.background_download_item);
            int progressColor = ContextCompat.getColor(this.context, R.color.forground_download_item);
            backgroundState.backgroundColor = backgroundColor;
            backgroundState.foregroundColor = progressColor;
            // Active missions get a live size, a pause or stop label chosen by unknownLength, and
            // a first progress pass, and are tracked for later updates. Completed ones get a fixed
            // full bar.
            if (((Mission)itemHolder.mission.holder) instanceof ActiveMission) {
                ActiveMission currentMission = (ActiveMission)mediaManager.holder;
                String sizeText = NetUtils.formatSize(currentMission.getLength());
                if (currentMission.running && !currentMission.isPostProcessing()) {
                    sizeText = sizeText.concat(StringPool.get(-1807156212337780L, StringPool.table));
                }

                itemHolder.sizeView.setText(sizeText);
                itemHolder.pauseItem.setTitle(StringResources.getString2(currentMission.unknownLength ? R.string.stop : R.string.pause));
                updateProgress(itemHolder);
                pendingHolders.add(itemHolder);
            } else {
                itemHolder.background.setAnimated(false);
                itemHolder.statusView.setText(StringPool.get(-1807203456978036L, StringPool.table));
                itemHolder.background.setProgress(1.0);
                itemHolder.sizeView.setText(NetUtils.formatSize(((Mission)mediaManager.holder).length));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Both header types share one layout.
        if (viewType == 1 || viewType == 2) {
            TitleViewHolder titleHolder = new TitleViewHolder(inflater.inflate(R.layout.missions_header, parent, false));
            titleHolder.title = (TextView) titleHolder.itemView.findViewById(R.id.item_name);
            return titleHolder;
        } else {
            return new MissionViewHolder(this, inflater.inflate(this.layoutResId, parent, false));
        }
    }

    /**
     * Header rows need no cleanup. A mission row leaves pendingHolders if its mission is active,
     * and the store is released once none remain. Every mission row has its popup dismissed, its
     * mission detached and its speed tracking reset.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TitleViewHolder) {
            return;
        }

        MissionViewHolder missionViewHolder = (MissionViewHolder)holder;
        if (((Mission)missionViewHolder.mission.holder) instanceof ActiveMission) {
            this.pendingHolders.remove(missionViewHolder);
            if (this.pendingHolders.size() < 1) {
                this.store.release();
            }
        }

        missionViewHolder.popupMenu.dismiss();
        missionViewHolder.mission = null;
        StringPool.lookup(-1807061723057268L);
        missionViewHolder.lastUpdate = -1L;
        missionViewHolder.speed = -1;
    }

    /**
     * Codes 1 to 4 carry the mission in obj, and the message is handled only if that mission has a
     * tracked row. Codes 2 and 4 rebuild the list with refresh; codes 1 and 3 redraw just that
     * row's progress.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1 || msg.what == 2 || msg.what == 3 || msg.what == 4) {
            Object mission = msg.obj;
            Object targetHolder = null;

            for (Object pendingHolder : this.pendingHolders) {
                if (((MissionViewHolder)pendingHolder).mission.holder == mission) {
                    targetHolder = pendingHolder;
                    break;
                }
            }

            if (targetHolder == null) {
                return false;
            } else {
                if (msg.what != 2 && msg.what != 4) {
                    updateProgress((MissionViewHolder)targetHolder);
                } else {
                    this.refresh();
                }

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Deletes each finished mission from the database and empties the list while holding the
     * download manager's monitor. The list view is refreshed only after the lock is released.
     */
    public final void clearFinished() {
        DownloadManager downloadManager = this.downloadManager;
        synchronized (downloadManager) {
            for (CompletedMission completedMission : (ArrayList<CompletedMission>) downloadManager.finishedMissions) {
                downloadManager.database.delete(completedMission);
            }

            downloadManager.finishedMissions.clear();
        }

        this.refresh();
    }

    /**
     * Acts only when the updater has pending missions. It stops the updater, deletes each pending
     * mission through the download manager and then clears the list reference.
     */
    public final void cancelPending() {
        MissionUpdater missionUpdater = this.updater;
        if (((ArrayList) missionUpdater.pending).size() >= 1) {
            missionUpdater.stop();

            for (Mission mission : (ArrayList<Mission>) missionUpdater.pending) {
                ((DownloadManager) missionUpdater.downloadManager).deleteMission(mission);
            }

            missionUpdater.pending = null;
        }
    }

    /**
     * The updater's show task is posted with a 400 ms delay unless the updater is stopped;
     * updateRunnable is always posted.
     */
    public final void scheduleUpdates() {
        if (!this.updater.stopped) {
            ((Handler) this.updater.handler).postDelayed((UpdateTask) this.updater.showTask, 400L);
        }

        this.handler.post(this.updateRunnable);
    }

    /**
     * Acts only when the mission has a tracked row. It clears the error, resets that row's status,
     * size and animation, and starts the mission if it is not running.
     */
    public final void retryDownload(ActiveMission mission) {
        Object targetHolder = null;

        for (Object pendingHolder : this.pendingHolders) {
            if (((MissionViewHolder)pendingHolder).mission.holder == mission) {
                targetHolder = pendingHolder;
                break;
            }
        }

        if (targetHolder != null) {
            mission.errObject = null;
            mission.updateError(-1, true, false);
            ((MissionViewHolder)targetHolder).statusView.setText(StringPool.get(-1808380278017140L, StringPool.table));
            ((MissionViewHolder)targetHolder).sizeView.setText(NetUtils.formatSize(mission.getLength()));
            ((MissionViewHolder)targetHolder).background.setAnimated(true);
            this.downloadManager.getClass();
            if (!mission.running) {
                mission.start();
            }
        }
    }
}
