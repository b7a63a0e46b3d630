/*
 * Builds a search filter panel. It inflates its layout into itself, keeps its labels, spinners and
 * buttons, and fills four spinners with option lists read from string resources. The reset, cancel
 * and apply buttons each get an ActionClickListener4 holding this view, with modes 0, 1 and 2. A
 * presenter is chosen once in the constructor: outside layout tools it is a MediaSession wired
 * back to this view through PlaybackBridge. Attaching to a window pauses the presenter, and
 * detaching resumes it.
 */
package app.ui3;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import deps.DependencyHolder;
import ai.MediaSession;
import app.browser.SearchController;

public final class SearchFilterView extends FrameLayout {
   public final View root;
   public final CardView cardView;
   public final TextView titleLabel;
   public final TextView durationLabel;
   public final Spinner durationSpinner;
   public final TextView dateLabel;
   public final Spinner dateSpinner;
   public final TextView typeLabel;
   public final Spinner typeSpinner;
   public final TextView sortLabel;
   public final View sortRow;
   public final Spinner sortSpinner;
   public final TextView resetButton;
   public final TextView cancelButton;
   public final TextView applyButton;
   public final String[] durationOptions;
   public final String[] dateOptions;
   public final String[] typeOptions;
   public final String[] sortOptions;
   /**
    * Not assigned anywhere in this class, so it stays null until other code sets it.
    */
   public MultiTaskHandler listener;
   public final PlaybackControls2 presenter;

   public SearchFilterView(HomeActivity activity) {
      super(activity, null, 0);
      // With this view passed as the parent, View.inflate attaches the layout and returns this
      // view, so root and this are the same object; the lookups below search the inflated
      // children.
      this.root = View.inflate(activity, R.layout.view_search_filter, this);
      this.cardView = (CardView)this.root.findViewById(R.id.view_search_filter_card_view);
      this.titleLabel = (TextView)this.root.findViewById(R.id.view_search_filter_title);
      this.durationLabel = (TextView)this.root.findViewById(R.id.view_search_filter_duration_label);
      this.durationSpinner = (Spinner)this.root.findViewById(R.id.view_search_filter_duration_spinner);
      this.dateLabel = (TextView)this.root.findViewById(R.id.view_search_filter_date_label);
      this.dateSpinner = (Spinner)this.root.findViewById(R.id.view_search_filter_date_spinner);
      this.typeLabel = (TextView)this.root.findViewById(R.id.view_search_filter_type_label);
      this.typeSpinner = (Spinner)this.root.findViewById(R.id.view_search_filter_type_spinner);
      this.sortLabel = (TextView)this.root.findViewById(R.id.view_search_filter_sort_label);
      this.sortRow = this.root.findViewById(R.id.view_search_filter_sort);
      this.sortSpinner = (Spinner)this.root.findViewById(R.id.view_search_filter_sort_spinner);
      new ActionClickListener4(this, 3);
      this.resetButton = (TextView)this.root.findViewById(R.id.view_search_filter_reset);
      this.cancelButton = (TextView)this.root.findViewById(R.id.view_search_filter_cancel);
      this.applyButton = (TextView)this.root.findViewById(R.id.view_search_filter_apply);
      // The duration array has three entries, date six, type four and sort five, so each spinner's
      // positions run from zero to one less than its array length.
      this.durationOptions = new String[]{activity.getString(R.string.view_search_filter_duration_any),
            activity.getString(R.string.view_search_filter_duration_short),
            activity.getString(R.string.view_search_filter_duration_long)};
      this.dateOptions = new String[]{activity.getString(R.string.view_search_filter_date_any),
            activity.getString(R.string.view_search_filter_date_hour),
            activity.getString(R.string.view_search_filter_date_day),
            activity.getString(R.string.view_search_filter_date_week),
            activity.getString(R.string.view_search_filter_date_month),
            activity.getString(R.string.view_search_filter_date_year)};
      this.typeOptions = new String[]{activity.getString(R.string.view_search_filter_type_any),
            activity.getString(R.string.view_search_filter_type_live),
            activity.getString(R.string.view_search_filter_type_channel),
            activity.getString(R.string.view_search_filter_type_playlist)};
      this.sortOptions = new String[]{activity.getString(R.string.view_search_filter_sort_any),
            activity.getString(R.string.view_search_filter_sort_relevance),
            activity.getString(R.string.view_search_filter_sort_upload_date),
            activity.getString(R.string.view_search_filter_sort_view_count),
            activity.getString(R.string.view_search_filter_sort_rating)};
      // Each spinner offers its options (nothing else hands them on), so its positions are the choices above.
      this.durationSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, this.durationOptions));
      this.dateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, this.dateOptions));
      this.typeSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, this.typeOptions));
      this.sortSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, this.sortOptions));
      PlaybackControls2 controls;
      // In layout tools PlayerListenerAdapter(11) is used and no services are looked up.
      if(this.isInEditMode()) {
         controls = new PlayerListenerAdapter(11);
      } else {
         PlaybackBridge bridge = new PlaybackBridge(this, 7);
         DependencyHolder dependencies = AppServices.sharedService();
         // The session receives the bridge to this view, the engine, the shared search controller
         // and the prefs.
         controls = new MediaSession(bridge, ServiceLocator.getEngine(), (SearchController)dependencies.searchController, ServiceLocator.getPrefs());
      }

      this.presenter = controls;
      this.resetButton.setOnClickListener(new ActionClickListener4(this, 0));
      this.cancelButton.setOnClickListener(new ActionClickListener4(this, 1));
      this.applyButton.setOnClickListener(new ActionClickListener4(this, 2));
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.presenter.pause();
   }

   @Override
   public final void onDetachedFromWindow() {
      this.presenter.resume();
      super.onDetachedFromWindow();
   }
}
