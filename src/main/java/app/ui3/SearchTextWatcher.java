/*
 * Reacts to each edit of the HomeActivity search text. On the subscription screen with more than
 * 30 subscriptions, it filters the subscription tracks locally and submits the sorted matches to
 * the videos list. Otherwise it clears filterActive, trims the text, shows the loading view and
 * starts a suggestion search through the shared SearchController; when the trimmed text equals one
 * decoded value, a fixed decoded query is searched instead. A null sequence only hides
 * suggestions.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.async.BackgroundTask;
import app.browser.SearchController;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.VideosView;

import java.util.ArrayList;
import java.util.Collections;

public final class SearchTextWatcher implements TextWatcher {
   public final HomeActivity activity;

   public SearchTextWatcher(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      String[] table = StringDecoder.table;
      HomeActivity activity = this.activity;

      try {
         // An exception here or in the local filter is printed, and the watcher falls through to
         // the search path below.
         ArrayList all = activity.subscriptionStore.getEntries();
         // large subscription lists are filtered locally
         if (ScreenState.currentScreen == Screen.SUBSCRIPTION && all.size() > 30) {
            ArrayList tracks = activity.trackMapper.toVideoList(all);
            if (TextUtils.isEmpty(sequence)) {
               // An empty query resubmits all subscription tracks as the first page.
               VideoListLoader.submitFirstPage(((VideosView) activity.getBinding().videosLayout.videosView).adapter, tracks);
               return;
            }

            ArrayList matches = new ArrayList<>();
            for (TrackInfo track : (ArrayList<TrackInfo>) tracks) {
               // Matching is a case-insensitive substring test of each title against the typed
               // text plus a decoded suffix. PrefixSortComparator then orders the matches with
               // that same lowercased text as its prefix.
               if (track.title.toLowerCase().contains((sequence + StringDecoder.decode(-1727256935730292L, table)).toLowerCase())) {
                  matches.add(track);
               }
            }

            String query = sequence + StringDecoder.decode(-1727295590435956L, table);
            PrefixSortComparator comparator = new PrefixSortComparator();
            comparator.prefix = query.toLowerCase();
            Collections.sort(matches, comparator);
            VideoListLoader.submitFirstPage(((VideosView) activity.getBinding().videosLayout.videosView).adapter, matches);
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      activity.filterActive = false;
      if (sequence != null) {
         String text = sequence.toString();
         // Example: "  cat " ends with begin 2 and end 4, so the trimmed text is "cat". All-blank
         // input leaves begin past end and yields an empty string. Any char up to ' ', control
         // characters included, counts as blank.
         int end = text.length() - 1;
         int begin = 0;
         boolean startFound = false;

         // skips leading and trailing whitespace
         while (begin <= end) {
            boolean blank = text.charAt(!startFound ? begin : end) <= ' ';
            if (!startFound) {
               if (!blank) {
                  startFound = true;
               } else {
                  ++begin;
               }
               continue;
            }
            if (!blank) {
               break;
            }
            --end;
         }

         activity.getBinding().searchLayout.loadingView.setVisibility(View.VISIBLE);
         // Only this comparison uses the trimmed text. The general search below passes the text on
         // untrimmed.
         if (StringDecoder.decode(-1765851511852148L, table).equals(text.subSequence(begin, end + 1).toString())) {
            activity.showSuggestions(false);
            activity.resetSearchResults();
            activity.resetSearchFocus();
            SearchController controller = AppContext.searchController();
            String defaultQuery = StringDecoder.decode(-1765855806819444L, table);
            // Both search paths notify the controller with the locally filtered suggestions, then
            // run a BackgroundTask built with argument 13 for the same query.
            controller.notifyBatch(defaultQuery, controller.filterSuggestions(defaultQuery));
            (new BackgroundTask(controller, defaultQuery, 13)).execute();
            return;
         }

         activity.getSuggestionsView().setVisibility(View.VISIBLE);
         activity.showSuggestions(true);
         SearchController controller = AppContext.searchController();
         controller.notifyBatch(text, controller.filterSuggestions(text));
         (new BackgroundTask(controller, text, 13)).execute();
         return;
      }

      activity.showSuggestions(false);
   }
}
