/*
 * Routes clicks from many different views through a single View.OnClickListener: each instance
 * pairs a target object with an integer type, and onClick switches on that type, casts the target
 * to the class the branch expects and acts on it. Most branches do one small thing, such as
 * dismissing or cancelling a dialog, toggling a sliding panel, flipping an id in a selection set
 * or forwarding the click to another listener. Type 18 is the large branch: it starts a media
 * download for a list row and then prepares the row's item. Type 20 moves a single-choice track
 * selection. Any type without its own case goes to the default branch, which requests runtime
 * permissions.
 */
package app.parcel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;
import com.common.helper.ext.AllFragment;
import com.common.helper.ext.AllViewsFragment;
import com.common.helper.ext.BaseDialogView;
import com.common.helper.ext.CustomizedFragment;
import com.common.helper.ext.ProgressView;
import com.common.helper.ext.SingleFragment;
import com.common.helper.ext.SingleFragmentAdt;
import com.common.views.NoWebViewAlertView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.async.Mission;
import app.async.MissionSource;
import app.async.MissionStore;
import app.async.MissionUpdater;
import app.async.StoragePaths;

import app.ui.ShortsHorizontalView;
import app.ui.LabeledList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.jsbridge.BridgeSettings;

import app.media2.ChipHolder;
import app.media2.Context2;
import app.media2.InputDialog;
import app.media2.InputDialogCallback;
import app.media2.ListItem;
import app.media2.MediaItem2;
import app.media2.ItemViewHolder;
import app.media2.SelectableItemViewHolder;
import app.media2.TrackItem;
import app.media2.TrackSelection;
import app.media2.TrackGroupItem;

import app.filepicker.FileEntry;



import app.ui3.Analytics;
import app.ui3.AppState;
import app.main.DownloadErrorTask;
import app.main.DownloadPrompt;
import app.media3.ErrorReporter;
import app.ui3.MissionAdapter;
import app.main.UiTask;

import app.resolver.HttpResponse;

import app.media4.MediaFormat2;

import app.strings.StringDecoder;
import app.extractor.EventBus;
import app.adapter2.ItemsHolder;
import app.media4.MediaFile;
import app.formats.FormatSettings;
import app.actions.ActionHolder;

/**
 * Both fields are final, so one instance always performs the same action. The branch is chosen
 * when the click happens, so a mismatched target is only detected then.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values with no case of their own, such as 0, 1, 3, 4, 5, 7,
     * 8, 12 or anything above 27, run the default permission-request branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen branch casts to. Otherwise the click throws
     * ClassCastException instead of acting.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Types 2 and 9 do the same thing: they dismiss the target dialog.
            case 2:
                ((android.app.Dialog) obj).dismiss();
                return;
            case 6: {
                MissionUpdater missionUpdater = (MissionUpdater) obj;
                MissionStore missionStore = (MissionStore) missionUpdater.store;
                // The pending list is used as a queue. The head is taken, and the call throws
                // IndexOutOfBoundsException if nothing is pending.
                Mission mission = (Mission) ((ArrayList) missionUpdater.pending).remove(0);
                // The mission leaves the store before the adapter refreshes, so the refreshed list
                // no longer shows it. The updater then runs with the shortened pending list.
                missionStore.missions.remove(mission);
                ((MissionAdapter) missionUpdater.adapter).refresh();
                missionUpdater.update();
                return;
            }
            case 9:
                ((android.app.Dialog) obj).dismiss();
                return;
            case 10: {
                Analytics.getInstance().getClass();
                // The event is logged before any state changes, so it is recorded even if reading
                // the view's state fails afterwards.
                Analytics.logEvent(StringDecoder.decode(-2172065223740532L, StringDecoder.table));
                ShortsHorizontalView shortsView = (ShortsHorizontalView) obj;
                LabeledList labeledList = shortsView.cardState;
                // A non-null card state takes precedence over the section. Both paths reset the
                // current index to 0 before replacing the list, so the reloaded playlist starts at
                // its first item.
                if (labeledList != null) {
                    AppState.currentIndex = 0;
                    AppState.currentItems = labeledList.items;
                    HomeActivity.instance.playlistController.reload();
                    return;
                } else {
                    // Calling getClass throws NullPointerException when the section is null, so
                    // neither the list nor the index is touched in that case.
                    shortsView.section.getClass();
                    AppState.currentIndex = 0;
                    AppState.currentItems = shortsView.section.items;
                    HomeActivity.instance.playlistController.reload();
                    return;
                }
            }
            case 11: {
                SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) obj;
                // The click does nothing unless the panel is enabled and takes touches.
                if (slidingUpPanelLayout.isEnabled() && slidingUpPanelLayout.isTouchEnabled()) {
                    com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState panelState = slidingUpPanelLayout.getPanelState();
                    com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState expandedState = com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;
                    // Worked cases: an expanded or anchored panel collapses. A collapsed panel
                    // with anchor point 0.7 moves to the anchor. With anchor point 1.0 it expands
                    // fully.
                    if (panelState == expandedState || panelState == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED) {
                        slidingUpPanelLayout.setPanelState(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED);
                        return;
                    } else if (slidingUpPanelLayout.getAnchorPoint() < 1.0f) {
                        slidingUpPanelLayout.setPanelState(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED);
                        return;
                    } else {
                        slidingUpPanelLayout.setPanelState(expandedState);
                        return;
                    }
                }
                return;
            }
            case 13:
                ((Preference) obj).performClick();
                return;
            case 14: {
                ChipHolder chipHolder = (ChipHolder) obj;
                ListCallbacks listCallbacks = chipHolder.callbacks;
                // The selection value is treated as a mutable collection of item ids. Example:
                // with {3, 5}, tapping chip 5 leaves {3}, and tapping it again gives {3, 5}.
                HttpResponse httpResponse = ((AllFragment) listCallbacks.host).selection;
                Integer itemId = chipHolder.itemId;
                if (((Collection) httpResponse.value).contains(itemId)) {
                    HttpResponse selection = ((AllFragment) listCallbacks.host).selection;
                    Integer removedId = chipHolder.itemId;
                    ((Collection) selection.value).remove(removedId);
                    // The collection is changed in place, so notifyChanged is called afterwards on
                    // each path so that listeners of the holder see the new contents.
                    selection.notifyChanged();
                    return;
                } else {
                    HttpResponse selection = ((AllFragment) listCallbacks.host).selection;
                    Integer addedId = chipHolder.itemId;
                    ((Collection) selection.value).add(addedId);
                    selection.notifyChanged();
                    return;
                }
            }
            case 15: {
                BaseDialogView baseDialogView = (BaseDialogView) obj;
                // While canClose is false the click is ignored and the dialog stays visible.
                if (baseDialogView.canClose) {
                    baseDialogView.hide();
                    return;
                }
                return;
            }
            case 16:
                try {
                    // Finishes the host context when one exists, then posts event 1134. Any
                    // Exception from either step is printed and swallowed, so the click does not
                    // propagate it.
                    Context2 context2 = ((SingleFragmentAdt) obj).getContext2();
                    if (context2 != null) {
                        context2.finish();
                    }
                    EventBus.instance.post(1134);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 17: {
                // Forwards the same view to the retry dispatcher. Without one, the click does
                // nothing.
                ClickDispatcher clickDispatcher = ((ProgressView) obj).retryListener;
                if (clickDispatcher != null) {
                    clickDispatcher.onClick(view);
                    return;
                }
                return;
            }
            case 18: {
                ItemViewHolder seekBlock = (ItemViewHolder) obj;
                SingleFragment singleFragment = seekBlock.adapter.fragment;
                // Nothing happens unless the fragment is attached to an activity. Later steps need
                // its context and parent fragment.
                if (singleFragment.getActivity() != null) {
                    Context context = singleFragment.getContext();
                    AllViewsFragment allViewsFragment = (AllViewsFragment) singleFragment.getParentFragment();
                    if (allViewsFragment != null) {
                        // With no pending download, or no AllViewsFragment parent, the download
                        // steps are skipped, but the row's item is still prepared below.
                        MediaFormat2 mediaFormat2 = allViewsFragment.pendingDownload;
                        if (mediaFormat2 != null) {
                            MediaItem2 mediaUtils = seekBlock.item;
                            // The selected format settings are used only by the paths that call
                            // AppState.startDownload.
                            FormatSettings formatSettings = (FormatSettings) allViewsFragment.getViewModel().selectedFormat.value;
                            // Type 5 belongs to a HomeActivity owner and every other type to a
                            // DownloadPrompt owner. Every path of both cases leaves the inner
                            // switch with break, so control always reaches the item-preparation
                            // step after it.
                            switch (mediaFormat2.type) {
                                case 5: {
                                    HomeActivity homeActivity = (HomeActivity) mediaFormat2.owner;
                                    String[] table = StringDecoder.table;
                                    try {
                                        // When direct download is off, the format and settings go
                                        // to AppState.startDownload and no file is created here.
                                        if (!mediaFormat2.downloadDirectly) {
                                            AppState.startDownload(mediaUtils.format, formatSettings);
                                            break;
                                        }
                                        MediaFile format = mediaUtils.format;
                                        String formatId = format.mediaId;
                                        // The stream comes from HomeActivity's static stream list
                                        // at the format's index. Its class decides whether the
                                        // download is handled as audio.
                                        ps.h_2 stream = HomeActivity.getStream(format.streamIndex);
                                        // The file name is the stream title, then a fixed decoded
                                        // text, then the format's suffix. The filtered result gets
                                        // a second decoded text appended.
                                        String name = HomeActivity.streamInfo.name.concat(StringDecoder.decode(-1716781510495348L, table));
                                        boolean isAudio = stream instanceof ps.b_2;
                                        File dir;
                                        if (isAudio) {
                                            dir = new File(StoragePaths.getDownloadDir().getAbsolutePath());
                                        } else {
                                            dir = new File(StoragePaths.getDownloadDir().getAbsolutePath());
                                        }
                                        String fileName;
                                        if (isAudio) {
                                            zr.g_2 mediaFormat = stream.mediaFormat;
                                            String mimeType = mediaFormat.mimeType;
                                            fileName = name + mediaFormat.suffix;
                                        } else {
                                            zr.g_2 mediaFormat = stream.mediaFormat;
                                            String mimeType = mediaFormat.mimeType;
                                            fileName = name + mediaFormat.suffix;
                                        }
                                        try {
                                            // The file-name filter receives the whole name as its
                                            // source, so the characters it removes or replaces
                                            // decide the final file name.
                                            String filteredName = HomeActivity.fileNameFilter.filter(fileName, 0, 0, null, 0, 0)
                                                    + StringDecoder.decode(-1716940424285300L, table);
                                            File file = new File(dir.getAbsolutePath(), filteredName);
                                            StorageFile storageFile = new StorageFile(homeActivity,
                                                    Uri.fromFile(dir), Uri.fromFile(file),
                                                    isAudio ? StringDecoder.decode(-1716944719252596L, table)
                                                    : StringDecoder.decode(-1716970489056372L, table));
                                            try {
                                                // createNewFile returns false without throwing when
                                                // the file already exists. Only an I/O failure, such
                                                // as a missing folder, reaches the catch.
                                                file.createNewFile();
                                            } catch (Exception createError) {
                                                // Create the missing folder and try once more
                                                try {
                                                    File parent = new File(dir.getAbsolutePath());
                                                    if (!parent.exists() ? parent.mkdirs() : true) {
                                                        try {
                                                            file.createNewFile();
                                                        } catch (Exception retryError) {
                                                            retryError.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception dirError) {
                                                    dirError.printStackTrace();
                                                }
                                                // The original error is reported and a
                                                // DownloadErrorTask with code 0 is posted whether or
                                                // not the retry succeeded. Execution then continues,
                                                // so the mission is still started.
                                                createError.printStackTrace();
                                                ErrorReporter.report(null, createError);
                                                AppState.runOnMainThread(new DownloadErrorTask(mediaFormat2, 0));
                                            }
                                            String mimeOverride;
                                            int kind;
                                            int mode;
                                            // Worked cases: M4A and WEBMA_OPUS audio get a MIME
                                            // override and mode 114, MP3 audio gets no override
                                            // and mode 105, other audio gets mode 114. All audio
                                            // uses kind 97, and any video stream uses kind 118
                                            // with mode 114.
                                            if (isAudio) {
                                                zr.g_2 mediaFormat = stream.mediaFormat;
                                                if (mediaFormat == zr.g_2.M4A) {
                                                    mimeOverride = StringDecoder.decode(-1717073568271476L, table);
                                                    mode = 114;
                                                } else if (mediaFormat == zr.g_2.WEBMA_OPUS) {
                                                    mimeOverride = StringDecoder.decode(-1717112222977140L, table);
                                                    mode = 114;
                                                } else {
                                                    mimeOverride = null;
                                                    if (mediaFormat == zr.g_2.MP3) {
                                                        mode = 105;
                                                    } else {
                                                        mode = 114;
                                                    }
                                                }
                                                kind = 97;
                                            } else {
                                                mimeOverride = null;
                                                mode = 114;
                                                kind = 118;
                                            }
                                            try {
                                                // A title containing the decoded marker forces mode
                                                // 105. For example, a video stream set to 114 above
                                                // becomes 105. If reading the title throws, the
                                                // earlier mode is kept.
                                                mode = mediaUtils.title.contains(StringDecoder.decode(-1717159467617396L, table)) ? 105
                                                        : mode;
                                            } catch (Exception labelError) {
                                                labelError.printStackTrace();
                                            }
                                            // Each mission gets exactly one URL and one source,
                                            // both built from the single chosen stream.
                                            String[] urls = {stream.h()};
                                            MissionSource[] sources = {new MissionSource(stream)};
                                            zr.c_2 streamInfo = HomeActivity.streamInfo;
                                            Service1.startMission(homeActivity, urls, storageFile, (char) kind, streamInfo.url, streamInfo.id,
                                                    mimeOverride, sources, (char) mode);
                                            break;
                                        } catch (Exception innerError) {
                                            innerError.printStackTrace();
                                            break;
                                        }
                                    } catch (Exception error) {
                                        AppState.runOnMainThread(new DownloadErrorTask(mediaFormat2, 1));
                                        error.printStackTrace();
                                        crash.CrashReporter.getInstance().record(new Exception(StringDecoder.decode(-1717176647486580L, table), error));
                                        break;
                                    }
                                }
                                default: {
                                    String[] table = StringDecoder.table;
                                    // In this branch the owner is a DownloadPrompt. Its activity
                                    // is used both to create the storage file and as the owner
                                    // passed to startMission.
                                    DownloadPrompt downloadPrompt = (DownloadPrompt) mediaFormat2.owner;
                                    Activity activity = (androidx.appcompat.app.AppCompatActivity) downloadPrompt.activity;
                                    if (mediaFormat2.downloadDirectly) {
                                        String formatId = mediaUtils.format.mediaId;
                                        // Both lists come from the prompt's static stream info.
                                        // They are searched by the format's media id below.
                                        List videoStreams = DownloadPrompt.streamInfo.y();
                                        List audioStreams = DownloadPrompt.streamInfo.g();
                                        new ArrayList<>();
                                        // A combined video stream with the chosen format wins, else an audio stream
                                        ps.h_2 stream = null;
                                        Iterator videoIterator = videoStreams.iterator();
                                        while (videoIterator.hasNext()) {
                                            ps.q_2 videoStream = (ps.q_2) videoIterator.next();
                                            // A matching stream that also carries audio is
                                            // preferred; audio streams are searched only when none
                                            // is found. If neither matches, the click ends without
                                            // starting a download.
                                            if (!videoStream.isVideoOnly && videoStream.e().equals(formatId)) {
                                                stream = videoStream;
                                                break;
                                            }
                                        }
                                        if (stream == null) {
                                            Iterator audioIterator = audioStreams.iterator();
                                            while (audioIterator.hasNext()) {
                                                ps.b_2 audioStream = (ps.b_2) audioIterator.next();
                                                if (audioStream.e().equals(formatId)) {
                                                    stream = audioStream;
                                                    break;
                                                }
                                            }
                                        }
                                        if (stream == null) {
                                            break;
                                        }
                                        // The name is built the same way as in the type 5 branch,
                                        // except that the string is assembled through a builder.
                                        String name = DownloadPrompt.streamInfo.name.concat(StringDecoder.decode(-1894322573610100L, table));
                                        boolean isAudio = stream instanceof ps.b_2;
                                        File dir;
                                        if (isAudio) {
                                            dir = new File(StoragePaths.getDownloadDir().getAbsolutePath());
                                        } else {
                                            dir = new File(StoragePaths.getDownloadDir().getAbsolutePath());
                                        }
                                        String fileName;
                                        if (isAudio) {
                                            zr.g_2 mediaFormat = stream.mediaFormat;
                                            String mimeType = mediaFormat.mimeType;
                                            fileName = p0.a_2.s(name).append(mediaFormat.suffix).toString();
                                        } else {
                                            zr.g_2 mediaFormat = stream.mediaFormat;
                                            String mimeType = mediaFormat.mimeType;
                                            fileName = p0.a_2.s(name).append(mediaFormat.suffix).toString();
                                        }
                                        try {
                                            String filteredName = DownloadPrompt.fileNameFilter.filter(fileName, 0, 0, null, 0, 0)
                                                    + StringDecoder.decode(-1894331163544692L, table);
                                            File file = new File(dir.getAbsolutePath(), filteredName);
                                            StorageFile storageFile = new StorageFile(activity,
                                                    Uri.fromFile(dir), Uri.fromFile(file),
                                                    isAudio ? StringDecoder.decode(-1894335458511988L, table)
                                                    : StringDecoder.decode(-1894361228315764L, table));
                                            try {
                                                // Unlike the type 5 branch, there is no folder
                                                // creation or retry here. The error is reported,
                                                // UiTask 13 is queued on the UI thread, and the
                                                // mission is still started.
                                                file.createNewFile();
                                            } catch (IOException createError) {
                                                createError.printStackTrace();
                                                ErrorReporter.report(null, createError);
                                                activity.runOnUiThread(new UiTask(mediaFormat2, 13));
                                            }
                                            // The mode and kind rules match the type 5 branch, but
                                            // no title marker can change the mode here.
                                            String mimeOverride = null;
                                            int kind;
                                            int mode;
                                            if (isAudio) {
                                                zr.g_2 mediaFormat = stream.mediaFormat;
                                                if (mediaFormat == zr.g_2.M4A) {
                                                    mimeOverride = StringDecoder.decode(-1894386998119540L, table);
                                                    kind = 97;
                                                    mode = 114;
                                                } else if (mediaFormat == zr.g_2.WEBMA_OPUS) {
                                                    mimeOverride = StringDecoder.decode(-1894425652825204L, table);
                                                    kind = 97;
                                                    mode = 114;
                                                } else if (mediaFormat == zr.g_2.MP3) {
                                                    mimeOverride = null;
                                                    kind = 97;
                                                    mode = 105;
                                                } else {
                                                    kind = 97;
                                                    mode = 114;
                                                }
                                            } else {
                                                mimeOverride = null;
                                                kind = 118;
                                                mode = 114;
                                            }
                                            String[] urls = {stream.h()};
                                            MissionSource[] sources = {new MissionSource(stream)};
                                            androidx.appcompat.app.AppCompatActivity owner = (androidx.appcompat.app.AppCompatActivity) downloadPrompt.activity;
                                            zr.c_2 streamInfo = DownloadPrompt.streamInfo;
                                            Service1.startMission(owner, urls, storageFile, (char) kind, streamInfo.url, streamInfo.id,
                                                    mimeOverride, sources, (char) mode);
                                            // A hosting activity other than HomeActivity is
                                            // finished once the mission starts, so the prompt
                                            // closes. HomeActivity stays open.
                                            if (!(activity instanceof HomeActivity)) {
                                                activity.finish();
                                            }
                                            break;
                                        } catch (Exception error) {
                                            error.printStackTrace();
                                            break;
                                        }
                                    }
                                    // Used when direct download is off: the download is handed to
                                    // AppState, and a non-home activity is finished in the same
                                    // way.
                                    AppState.startDownload(mediaUtils.format, formatSettings);
                                    if (!(activity instanceof HomeActivity)) {
                                        activity.finish();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Runs after the download handling or after skipping it. A row without an item
                    // ends the click here.
                    MediaItem2 mediaUtils = seekBlock.item;
                    if (mediaUtils != null) {
                        Bundle arguments = singleFragment.getArguments();
                        // Preparation needs both the fragment's arguments and its context. If
                        // either is missing, the click ends without preparing the item.
                        if (arguments == null || context == null) {
                            return;
                        }
                        // When prepare returns true, the host context is finished and event 1134
                        // is posted, the same close sequence as type 16 but without its exception
                        // catch.
                        if (mediaUtils.prepare(context, arguments)) {
                            Context2 context2 = singleFragment.getContext2();
                            if (context2 != null) {
                                context2.finish();
                            }
                            EventBus.instance.post(1134);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 19:
                ((SelectableItemViewHolder) obj).getClass();
                view.getContext();
                return;
            case 20: {
                SelectableItemViewHolder selectableItem = (SelectableItemViewHolder) obj;
                TrackItem trackItem = selectableItem.currentItem;
                // Rows that have no track bound ignore the click.
                if (trackItem == null) {
                    return;
                }
                CustomizedFragment customizedFragment = (CustomizedFragment) selectableItem.host.getData();
                // Tapping the track that is already marked playable changes nothing. The rest of
                // the branch runs only for a new choice.
                if (trackItem.isPlayable) {
                    return;
                }
                ItemsHolder adapter = customizedFragment.adapter;
                adapter.getClass();
                String str = trackItem.title;
                // The adapter's host is read as the full row list. Row positions in it are the
                // indexes passed to notifyItemChanged below.
                ArrayList items = (ArrayList) adapter.getHost();
                ArrayList arrayList = new ArrayList();
                CustomizedFragment hostFragment = (CustomizedFragment) adapter.getData();
                int index = 0;
                for (ListItem listItem : (ArrayList<ListItem>) items) {
                    int nextIndex = index + 1;
                    // The index only goes negative if the counter overflows past
                    // Integer.MAX_VALUE. The loop throws then, rather than notifying a wrong row.
                    if (index < 0) {
                        throw new ArithmeticException(StringDecoder.decode(-2382544391048308L, StringDecoder.table));
                    }
                    if (listItem instanceof TrackItem) {
                        TrackItem selectedTrack = hostFragment.track;
                        TrackItem track = (TrackItem) listItem;
                        // Example: the old selection "A" sits at row 2 and the tapped "B" at row
                        // 5. Both indexes are collected, "A" is marked not playable and "B"
                        // playable, so only those two rows are redrawn.
                        if (TextUtils.equals(selectedTrack != null ? selectedTrack.title : null, track.title)) {
                            arrayList.add(Integer.valueOf(index));
                        }
                        // Each track row's flag is recomputed by title match, so at most the rows
                        // titled like the tapped track end up marked playable. Tracks with the
                        // same title are marked together.
                        track.isPlayable = TextUtils.equals(str, track.title);
                        if (track.isPlayable) {
                            arrayList.add(Integer.valueOf(index));
                        }
                    }
                    index = nextIndex;
                }
                TextView confirmView = (TextView) hostFragment.getBinding().worker;
                for (ListItem listItem : (ArrayList<ListItem>) items) {
                }
                // The confirm view is enabled after each new selection.
                confirmView.setEnabled(true);
                // Only the collected rows are redrawn. A row that matched both the old and the new
                // title appears twice and is notified twice.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    adapter.notifyItemChanged(((Number) it.next()).intValue());
                }
                // The choice is stored both on the fragment and in the static TrackSelection
                // field, so later clicks compare against it and other code can read it.
                customizedFragment.track = trackItem;
                TrackSelection.Companion.getClass();
                TrackSelection.selectedTrack = trackItem;
                return;
            }
            case 21: {
                AllViewsFragment allViewsFragment = (AllViewsFragment) obj;
                boolean wasEnabled = BridgeSettings.enabled;
                // Turns the bridge setting off before AppState is reset.
                BridgeSettings.enabled = false;
                AppState.reset();
                String lastQuery = allViewsFragment.firstUrl;
                return;
            }
            case 22: {
                SingleFragment singleFragment = (SingleFragment) obj;
                Context context = singleFragment.getContext();
                // A detached fragment has no context, so the click opens nothing.
                if (context != null) {
                    // The dialog starts from the presenter's current label, and its callback is
                    // bound to this fragment so it can act on the result.
                    new InputDialog(context, ((TrackGroupItem) singleFragment.getOrCreatePresenter()).label, new InputDialogCallback(singleFragment)).show();
                    return;
                }
                return;
            }
            case 23: {
                FileEntry fileEntry = (FileEntry) obj;
                // Passes the entry itself to its listener, so one listener can serve many entries
                // and tell them apart.
                fileEntry.listener.onEntryClick(fileEntry);
                return;
            }
            case 24:
                ((android.app.Dialog) obj).cancel();
                return;
            case 25:
                ((androidx.appcompat.view.ActionMode) obj).finish();
                return;
            case 26: {
                ((Toolbar) obj).collapseActionView();
                return;
            }
            case 27: {
                NoWebViewAlertView noWebViewAlertView = (NoWebViewAlertView) obj;
                noWebViewAlertView.getClass();
                return;
            }
            default: {
                // Default branch for every type without a case of its own. The target must be an
                // ActionHolder.
                ActionHolder actionHolder = (ActionHolder) obj;
                // Permissions are requested only while the fragment is attached. They are
                // requested against the host activity with the holder's request code, which the
                // activity receives again with the result.
                if (actionHolder.fragment.getActivity() != null) {
                    androidx.core.app.ActivityCompat.requestPermissions(actionHolder.fragment.getActivity(), actionHolder.permissions, actionHolder.requestCode);
                    return;
                }
                return;
            }
        }
    }
}
