/*
 * Routes a popup-menu choice on a download row to that row's mission: start, pause, show the
 * error, retry, cancel post-processing or delete. The constructor stores the row holder and a type
 * selector. onMenuItemClick casts the holder by that selector, then reads the mission and the
 * owning MissionAdapter from it. The start, pause, error, retry and cancel actions need an
 * ActiveMission. Delete works on any Mission: it either removes the mission through the download
 * manager at once or hands it to the adapter's MissionUpdater, and then the adapter is refreshed.
 */
package app.ui3;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import app.async.ActiveMission;
import async.DownloadRunnable;
import app.async.FormatUtils;
import app.async.Mission;
import app.async.MissionStore;
import app.async.MissionUpdater;
import app.media3.ErrorReporter;
import strings.StringDecoder;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles popup menu clicks on download rows. menuType 0 belongs to MissionViewHolder and
 * MissionAdapter; any other value belongs to MissionViewHolder2 and MissionAdapter.
 */
public final class DownloadMenuClickListener implements PopupMenu.OnMenuItemClickListener {
   /**
    * Picks the branch in onMenuItemClick. It must match the holder's concrete class, or the cast
    * there throws ClassCastException.
    */
   public final int menuType;
   /**
    * Row whose mission the menu acts on. It is stored with the general ViewHolder type and cast
    * back according to menuType.
    */
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

   public DownloadMenuClickListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int menuType) {
      this.menuType = menuType;
      this.holder = holder;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      int menuType = this.menuType;
      // Never changes from false. It is returned where the click is not consumed.
      boolean handled = false;
      switch (menuType) {
         case 0: {
            MissionViewHolder holder = (MissionViewHolder) this.holder;
            MissionAdapter adapter = holder.adapterOwner;
            String[] table = StringDecoder.table;
            if (holder.mission != null) {
               int itemId = menuItem.getItemId();
               // The row's mission wrapper keeps the Mission in its holder field. Only an
               // ActiveMission reaches the action branches below. Any other mission can only be
               // deleted.
               Mission mission = (Mission) holder.mission.holder;
               ActiveMission activeMission;
               if (mission instanceof ActiveMission) {
                  activeMission = (ActiveMission) mission;
               } else {
                  activeMission = null;
               }
               if (activeMission != null) {
                  if (itemId == R.id.start) {
                     // The status text is set even when the mission is already running. start is
                     // only called when it is not.
                     holder.statusView.setText(StringDecoder.decode(-1808354508213364L, table));
                     adapter.downloadManager.getClass();
                     if (!activeMission.running) {
                        activeMission.start();
                     }
                     return true;
                  }
                  if (itemId == R.id.pause) {
                     adapter.downloadManager.getClass();
                     // Pausing only acts on a running mission. The enqueued flag is cleared first,
                     // then a DownloadRunnable built with argument 1 runs on a new thread, and
                     // after that pause is called on this thread.
                     if (activeMission.running) {
                        activeMission.enqueued = false;
                        DownloadRunnable runnable = new DownloadRunnable(activeMission, 1);
                        Thread thread = new Thread(runnable);
                        thread.start();
                        activeMission.pause();
                     }
                     return true;
                  }
                  if (itemId == R.id.error_message_view) {
                     int errCode = activeMission.errCode;
                     String message;
                     // HTTP status codes are shown with their number
                     if (errCode >= 100 && errCode < 600) {
                        // Example: errCode 404 gives the decoded prefix followed by 404. Codes
                        // outside 100..599 use one of two fixed decoded messages, chosen by
                        // whether errObject is null.
                        message = StringDecoder.decode(-1808105400110196L, table) + activeMission.errCode;
                     } else {
                        message = StringDecoder.decode(activeMission.errObject == null ? -1807903536647284L : -1808028090698868L, table);
                     }
                     AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                     // Falls back to the general_error resource when the chosen text is null.
                     if (message != null) {
                        builder.setMessage(message);
                     } else {
                        builder.setMessage(StringResources.getString2(R.string.general_error));
                     }
                     // The dialog is titled with the mission's storage name and closes through its
                     // single OK button.
                     builder.setNegativeButton(android.R.string.ok, new DialogClickListener(7)).setTitle(activeMission.storage.getName()).create()
                           .show();
                     return true;
                  }
                  if (itemId == R.id.retry) {
                     // Retry order: a running post-processing step is resumed instead of
                     // restarting the download. Otherwise the download manager tries recovery
                     // first, and then the mission goes either to the recover helper or to the
                     // adapter's retryDownload.
                     if (activeMission.isPostProcessingRunning()) {
                        activeMission.resumePostProcessing(true);
                        return true;
                     }
                     adapter.downloadManager.tryRecover(activeMission);
                     if (activeMission.storage.isPlainFile()) {
                        adapter.recoverHelper.recover(activeMission);
                        return true;
                     }
                     // This branch restarts through retryDownload. The other branch does the
                     // restart inline on the matching MissionViewHolder2.
                     adapter.retryDownload(activeMission);
                     return true;
                  }
                  if (R.id.cancel == itemId) {
                     // Cancel passes false to resumePostProcessing and still returns false.
                     activeMission.resumePostProcessing(false);
                     return handled;
                  }
               }
               // Delete is reached from an ActiveMission whose id matched none of the branches
               // above, and also from any other Mission.
               if (R.id.delete != itemId) {
                  return handled;
               }
               MissionUpdater deleter = adapter.updater;
               // Without an updater the mission is deleted at once. With one, the mission is added
               // to the store's missions collection, inserted at the front of the pending list,
               // and schedule is called, so the removal follows from the updater.
               if (deleter == null) {
                  adapter.downloadManager.deleteMission(mission);
               } else {
                  ((MissionStore) deleter.store).missions.add(mission);
                  ((ArrayList) deleter.pending).add(0, mission);
                  deleter.schedule();
               }
               // Both delete paths end with a refresh so the list shows the change.
               adapter.refresh();
            }
            return true;
         }
         default: {
            // Same flow as case 0, but for MissionViewHolder2, whose adapter field is named
            // adapter. The retry and delete branches differ below.
            MissionViewHolder2 holder = (MissionViewHolder2) this.holder;
            MissionAdapter adapter = holder.adapter;
            String[] table = StringDecoder.table;
            if (holder.mission != null) {
               int itemId = menuItem.getItemId();
               Mission mission = (Mission) holder.mission.holder;
               ActiveMission activeMission;
               if (mission instanceof ActiveMission) {
                  activeMission = (ActiveMission) mission;
               } else {
                  activeMission = null;
               }
               if (activeMission != null) {
                  if (itemId == R.id.start) {
                     holder.statusView.setText(StringDecoder.decode(-1810020955524212L, table));
                     adapter.downloadManager.getClass();
                     if (!activeMission.running) {
                        activeMission.start();
                     }
                     return true;
                  }
                  if (itemId == R.id.pause) {
                     adapter.downloadManager.getClass();
                     if (activeMission.running) {
                        activeMission.enqueued = false;
                        DownloadRunnable runnable = new DownloadRunnable(activeMission, 1);
                        Thread thread = new Thread(runnable);
                        thread.start();
                        activeMission.pause();
                     }
                     return true;
                  }
                  if (itemId == R.id.error_message_view) {
                     int errCode = activeMission.errCode;
                     String message;
                     if (errCode >= 100 && errCode < 600) {
                        message = StringDecoder.decode(-1809776142388340L, table) + activeMission.errCode;
                     } else {
                        message = StringDecoder.decode(activeMission.errObject == null ? -1809574278925428L : -1809698832977012L, table);
                     }
                     AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                     if (message != null) {
                        builder.setMessage(message);
                     } else {
                        builder.setMessage(StringResources.getString2(R.string.general_error));
                     }
                     builder.setNegativeButton(android.R.string.ok, new DialogClickListener(8)).setTitle(activeMission.storage.getName()).create()
                           .show();
                     return true;
                  }
                  if (itemId == R.id.retry) {
                     if (activeMission.isPostProcessingRunning()) {
                        activeMission.resumePostProcessing(true);
                        return true;
                     }
                     adapter.downloadManager.tryRecover(activeMission);
                     if (activeMission.storage.isPlainFile()) {
                        // With invalid storage this variant goes to the recover helper.
                        adapter.recoverHelper.recover(activeMission);
                        return true;
                     }
                     // finds the holder that shows this mission
                     Iterator iterator = adapter.pendingHolders.iterator();
                     MissionViewHolder2 found;
                     // The loop ends with found set to the first pending holder whose mission is
                     // this ActiveMission, or with null once the iterator runs out.
                     do {
                        if (!iterator.hasNext()) {
                           found = null;
                           break;
                        }
                        found = (MissionViewHolder2) iterator.next();
                     } while ((Mission) found.mission.holder != activeMission);
                     // No pending holder shows this mission, so the retry stops after tryRecover.
                     if (found == null) {
                        return true;
                     }
                     // Before restarting, the error object is cleared and updateError(-1, true,
                     // false) is called. Then the found row's status text, size text from
                     // getLength and background animation are set. start runs only when the
                     // mission is not already running.
                     activeMission.errObject = null;
                     activeMission.updateError(-1, true, false);
                     found.statusView.setText(StringDecoder.decode(-1810046725327988L, table));
                     found.sizeView.setText(FormatUtils.formatBytes(activeMission.getLength()));
                     found.backgroundState.setAnimated(true);
                     adapter.downloadManager.getClass();
                     if (!activeMission.running) {
                        activeMission.start();
                     }
                     return true;
                  }
                  if (R.id.cancel == itemId) {
                     activeMission.resumePostProcessing(false);
                     return handled;
                  }
               }
               if (R.id.delete != itemId) {
                  return handled;
               }
               MissionUpdater deleter = adapter.updater;
               if (deleter == null) {
                  adapter.downloadManager.deleteMission(mission);
               } else {
                  // Unlike case 0, any exception while queuing the delete is reported through
                  // ErrorReporter and printed. The adapter is still refreshed afterwards.
                  try {
                     ((MissionStore) deleter.store).missions.add(mission);
                     ((ArrayList) deleter.pending).add(0, mission);
                     deleter.schedule();
                  } catch (Exception e) {
                     ErrorReporter.report(StringDecoder.decode(-1701345398033524L, table), e);
                     e.printStackTrace();
                  }
               }
               adapter.refresh();
            }
            return true;
         }
      }
   }
}
