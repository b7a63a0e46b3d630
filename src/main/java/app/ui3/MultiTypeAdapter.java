/*
 * Serves twelve row kinds from one ItemDelegate, picked by viewType 0 to 10 with a default branch
 * for any other value. matches tests the item's class, create builds the view and holder for that
 * kind, and bind casts both back and fills the row. create and bind must see the same viewType,
 * since bind's casts assume the holder that create returned. The storage and theme settings kinds
 * are finished entirely in create: it looks up their fields, reads shared services and attaches
 * click listeners there, while their bind cases only cast the holder.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import click.ToggleClickListener;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import androidx.core.content.ContextCompat;
import app.common.AppConfig;
import delegate.ItemDelegate;
import deps.DependencyHolder;
import app.image.ImageRequestManager;
import ai.MediaSession;
import ai.ObserverRegistry;
import androidx.recyclerview.widget.RecyclerView;
import app.browser.SearchController;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;

public final class MultiTypeAdapter extends ItemDelegate {
   /**
    * Fixed per instance; each value pairs one item class in matches with one view and holder class
    * in create and bind.
    */
   public final int viewType;

   public MultiTypeAdapter(int viewType) {
      super();
      this.viewType = viewType;
   }

   /**
    * Types 0 and 10 both claim any String and build title views with the same styling. Types 2 and
    * 4 return false for every item, so they never claim anything through this test.
    */
   @Override
   public final boolean matches(Object item) {
      boolean matched;
      switch(this.viewType) {
      case 0:
         matched = item instanceof String;
         break;
      case 1:
         matched = item instanceof ItemState;
         break;
      case 2:
         matched = false;
         break;
      case 3:
         matched = item instanceof StorageSettingsItem;
         break;
      case 4:
         matched = false;
         break;
      case 5:
         matched = item instanceof ThemeSettingsItem;
         break;
      case 6:
         matched = item instanceof PlayerRowItem;
         break;
      case 7:
         // Type 7 tests the item, so anything that is not a VideoCard, null included, does not
         // match.
         matched = item instanceof VideoCard;
         break;
      case 8:
         matched = item instanceof TrackInfo;
         break;
      case 9:
         matched = item instanceof ItemList;
         break;
      case 10:
         matched = item instanceof String;
         break;
      // Any viewType outside 0 to 10, negatives included, lands here and pairs with the
      // MediaRowView built in the default branch of create.
      default:
         matched = item instanceof MediaInfo;
      }

      return matched;
   }

   @Override
   public final void bind(Object item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
      switch(this.viewType) {
      case 0: {
         TextViewHolder3 titleHolder = (TextViewHolder3)holder;
         String text = (String)item;
         titleHolder.textView.setText(text);
         return;
      }
      case 1: {
         AdapterViewHolder rowHolder = (AdapterViewHolder)holder;
         ItemState state = (ItemState)item;
         ((PlayerCallbacks)rowHolder.adapter.controller).onItemChanged(state);
         return;
      }
      // Cases 2 through 6 only cast the holder. The cast still throws if the holder came from
      // another kind, but nothing is rebound, so these rows show whatever create set up.
      case 2: {
         ItemViewHolder2 rowHolder = (ItemViewHolder2)holder;
         return;
      }
      case 3: {
         ItemViewHolder storageHolder = (ItemViewHolder)holder;
         return;
      }
      case 4: {
         ListViewHolder listHolder = (ListViewHolder)holder;
         return;
      }
      case 5: {
         ListViewHolder themeHolder = (ListViewHolder)holder;
         return;
      }
      case 6: {
         PlayerItemViewHolder playerHolder = (PlayerItemViewHolder)holder;
         return;
      }
      case 7: {
         VideoCard entry = (VideoCard)item;
         ItemViewHolderAdapter cardHolder = (ItemViewHolderAdapter)holder;
         MediaItem2 video = entry.item;
         VideoHorizontalCardView2 cardView = cardHolder.card;
         View emptyView = cardView.emptyView;
         TextView viewsLabel = cardView.channelTitleView;
         // A null inner item only shows the empty view; the presenter's current item, the title
         // and the label are left as they were.
         if(video == null) {
            emptyView.setVisibility(View.VISIBLE);
         } else {
            cardView.presenter.controller.setCurrent(video);
            emptyView.setVisibility(View.GONE);
            cardView.item = video;
            cardView.titleView.setText(video.title);
            // The number shown as views is read from video.duration.
            long viewCount = video.duration;
            // A negative view count has no number to show, so a fixed text is used instead
            if(viewCount < 0L) {
               String[] keys = StringDecoder.keys;
               viewsLabel.setText(StringDecoder.decode(-1917644246027380L, keys));
               // When the title ends with a second decoded string and altText is present, altText
               // replaces the fixed text; a null altText keeps the fixed text.
               if(video.title.endsWith(StringDecoder.decode(-1917648540994676L, keys))) {
                  String altText = video.altText;
                  if(altText != null) {
                     viewsLabel.setText(altText);
                  }
               }
            } else {
               Resources resources = cardView.getContext().getResources();
               int viewMode = MediaItem2.viewMode;
               // The plural form is chosen from the count narrowed to int, while the printed
               // number comes from the full long through formatCount. Above Integer.MAX_VALUE,
               // only the plural choice sees a wrapped value.
               viewsLabel.setText(resources.getQuantityString(R.plurals.x_views, (int)viewCount, AppUtils2.formatCount(viewCount)));
            }
         }
         // A fresh AppServices(5) replaces the card's controller on every bind, whether or not the
         // item is null.
         cardView.controller = new AppServices(5);
         return;
      }
      case 8: {
         CommentsFooterHolder footerHolder = (CommentsFooterHolder)holder;
         TrackInfo track = (TrackInfo)item;
         // The track goes to the target behind the row's presenter; nothing else on the row is set
         // here.
         ChannelRowView rowView = footerHolder.adapter;
         ((TabActions)rowView.presenter.target).select(track);
         return;
      }
      case 9: {
         ItemViewHolder3 tilesHolder = (ItemViewHolder3)holder;
         ItemList list = (ItemList)item;
         TilesView tilesView = tilesHolder.binding;
         ArrayList items = list.items;
         ViewGroup container = tilesView.wrapper;
         // Emptying the container first keeps repeated binds of the same holder from stacking
         // views.
         container.removeAllViews();
         try {
            // An empty list makes get(0) throw; the catch absorbs it and the container stays
            // empty. The list is sorted only when its first element is a TileImageView, and the
            // sort is in place, so the ItemList keeps the new order for later binds.
            if(items.get(0) instanceof TileImageView) {
               Collections.sort(items, new SortComparator(1));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         // The loop casts each element to View outside the inner try, so every entry must be a
         // View.
         for(View view : (ArrayList<View>)items) {
            try {
               if(view instanceof TileImageView) {
                  ((TileImageView)view).tileCard.setCardBackgroundColor(HomeActivity.theme.cardColor);
               }
               container.addView(view);
            } catch (Exception e) {
               // addView fails while the view still has a parent. The recovery empties that whole
               // former parent, other children included, and then adds the view again; a second
               // failure escapes bind.
               if(view.getParent() != null) {
                  ((ViewGroup)view.getParent()).removeAllViews();
               }
               container.addView(view);
            }
         }
         return;
      }
      case 10: {
         TextViewHolder2 titleHolder = (TextViewHolder2)holder;
         String text = (String)item;
         titleHolder.label.setText(text);
         return;
      }
      default: {
         ViewHolderAdapter mediaHolder = (ViewHolderAdapter)holder;
         MediaInfo info = (MediaInfo)item;
         MediaRowView rowView = mediaHolder.row;
         ((PlaybackCallbacks2)rowView.primaryPresenter).onItemSelected(info);
         ImageRequestManager requests = (ImageRequestManager)com.bumptech.glide.Glide.with(rowView.getContext());
         rowView.titleView.setText(info.artist);
         TextUtils.isEmpty(info.defaultLabel);
         return;
      }
      }
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder create(ViewGroup group) {
      switch(this.viewType) {
      case 0: {
         Context context = group.getContext();
         TextView view = new TextView(context);
         // Full width and content height, with default_space_quart side margins and a
         // default_space_2 top margin.
         ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
         int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.default_space_quart);
         params.setMargins(dimensionPixelSize, context.getResources().getDimensionPixelSize(R.dimen.default_space_2), dimensionPixelSize, 0);
         view.setLayoutParams(params);
         view.setTextColor(ContextCompat.getColor(context, R.color.color_text_title_1));
         // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which takes getDimension's pixel result without
         // scaling it again; style 1 is Typeface.BOLD.
         view.setTextSize(0, context.getResources().getDimension(R.dimen.text_size_xxl));
         view.setTypeface(view.getTypeface(), 1);
         return new TextViewHolder3(view);
      }
      case 1: {
         Context context = group.getContext();
         RowView rowView = new RowView(context, 1);
         rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new AdapterViewHolder(rowView);
      }
      case 2: {
         Context context = group.getContext();
         RowView rowView = new RowView(context, 2);
         rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         // Each type 2 create overwrites this static, so it holds only the most recently created
         // row.
         DiffListAdapter.instance = rowView;
         return new ItemViewHolder2(rowView);
      }
      case 3: {
         Context context = group.getContext();
         SummaryHeaderView storageView = new SummaryHeaderView(context, null, 0);
         // The layout is inflated into the view itself, and its text fields are looked up before
         // anything below reads them through the build*Text methods or the click listeners.
         storageView.cardView = (CardView)(storageView.rootView = View.inflate(context, R.layout.settings_storage_view, storageView))
               .findViewById(R.id.view_settings_storage_section);
         storageView.primaryText = storageView.findText(R.id.view_settings_storage_remove_favorite_label);
         TextView favoriteView = storageView.secondaryText = storageView.findText(R.id.view_settings_storage_remove_favorite);
         storageView.tertiaryText = storageView.findText(R.id.view_settings_storage_remove_history_label);
         TextView historyView = storageView.quaternaryText = storageView.findText(R.id.view_settings_storage_remove_history);
         storageView.quinaryText = storageView.findText(R.id.view_settings_storage_remove_search_suggestion_label);
         TextView suggestionView = storageView.senaryText = storageView.findText(R.id.view_settings_storage_remove_search_suggestion);
         storageView.undenaryText = storageView.findText(R.id.view_settings_storage_metadata_label);
         storageView.duodenaryText = storageView.findText(R.id.view_settings_storage_metadata);
         storageView.findViewById(R.id.view_settings_storage_audquality_row).setOnClickListener(new ClickActions(15));
         (storageView.septenaryText = storageView.findText(R.id.view_settings_storage_audcache_label))
               .setText(context.getString(R.string.pref_header_audio)
               + StringDecoder.decode(-1887184337964148L, StringDecoder.keys)
               + context.getString(R.string.view_settings_nb_video_label));
         storageView.octonaryText = storageView.findText(R.id.view_settings_storage_audcache);
         storageView.nonaryText = storageView.findText(R.id.view_settings_storage_audquality_label);
         storageView.denaryText = storageView.findText(R.id.view_settings_storage_audquality);
         // Favorites, search state and the session come from the shared DependencyHolder, and
         // history comes from AppContainer; the session is also passed to the presenter below.
         DependencyHolder dependencies = AppServices.sharedService();
         storageView.favoritesStore = (ObserverRegistry)dependencies.favorites;
         AppContainer historyProvider = AppContainer.getInstance();
         storageView.historyStore = historyProvider.getHistoryStore();
         storageView.searchState = (SearchController)dependencies.searchController;
         MediaSession session = storageView.repository = (MediaSession)dependencies.session;
         Resettable presenter;
         // In layout tools PlayerListenerAdapter(16) is used, and no PlaybackBridge, prefs or
         // timer state is read, although the services above were already fetched.
         if(storageView.isInEditMode()) {
            presenter = new PlayerListenerAdapter(16);
         } else {
            PlaybackBridge bridge = new PlaybackBridge(storageView, 11);
            presenter = new PlaylistPresenter(bridge, ServiceLocator.getPrefs(), session, ServiceLocator.getTimerState());
         }
         storageView.listener = presenter;
         storageView.setOrientation(1);
         // Every storage row shares one confirm text; StorageRowClickListener compares a row's
         // value text with it to switch between the prompt and the computed value.
         String confirmText = context.getString(R.string.view_settings_remove_confirm);
         View metadataRow = storageView.findViewById(R.id.view_settings_storage_metadata_row);
         metadataRow.setOnClickListener(new StorageRowClickListener(storageView, confirmText, 1));
         metadataRow.setOnLongClickListener(new ResetLongClickListener(storageView, confirmText, 3));
         View audioCacheRow = storageView.findViewById(R.id.view_settings_storage_audcache_row);
         // The row is hidden when audio caching is off, but its listeners are still attached
         // below.
         if(!AppConfig.audioCacheEnabled) {
            audioCacheRow.setVisibility(View.GONE);
         }
         SectionClickListener audioCacheClick = new SectionClickListener();
         audioCacheClick.target = storageView;
         audioCacheRow.setOnClickListener(audioCacheClick);
         ResetLongClickListener audioCacheLongClick = new ResetLongClickListener();
         audioCacheLongClick.host = storageView;
         audioCacheLongClick.expected = confirmText;
         audioCacheRow.setOnLongClickListener(audioCacheLongClick);
         // Initial values come from the same build*Text methods the click listeners use to restore
         // a row after the prompt.
         favoriteView.setText(storageView.buildFavoritesText());
         historyView.setText(storageView.buildHistoryText());
         suggestionView.setText(storageView.buildSuggestionsText());
         // The click modes pick value fields in StorageRowClickListener: 2 is favorites, 3
         // history, 0 suggestions, and 1, set above, metadata. Each row also gets a long-click
         // listener with its own mode.
         View favoriteRow = storageView.findViewById(R.id.view_settings_storage_remove_favorite_row);
         favoriteRow.setOnClickListener(new StorageRowClickListener(storageView, confirmText, 2));
         favoriteRow.setOnLongClickListener(new ResetLongClickListener(storageView, confirmText, 4));
         View historyRow = storageView.findViewById(R.id.view_settings_storage_remove_history_row);
         historyRow.setOnClickListener(new StorageRowClickListener(storageView, confirmText, 3));
         historyRow.setOnLongClickListener(new ResetLongClickListener(storageView, confirmText, 0));
         View suggestionRow = storageView.findViewById(R.id.view_settings_storage_remove_search_suggestion_row);
         suggestionRow.setOnClickListener(new StorageRowClickListener(storageView, confirmText, 0));
         suggestionRow.setOnLongClickListener(new ResetLongClickListener(storageView, confirmText, 1));
         storageView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new ItemViewHolder(storageView);
      }
      case 4: {
         Context context = group.getContext();
         View view = new SettingsRowView(context, 1);
         view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new ListViewHolder(view);
      }
      case 5: {
         Context context = group.getContext();
         SettingsRowView2 themeView = new SettingsRowView2(context, null, 0);
         // A failure anywhere in this setup is only printed, and the partly wired view is still
         // returned with its layout params.
         try {
            View view = View.inflate(context, R.layout.settings_theme_view, themeView);
            themeView.rootView = view;
            themeView.card = (CardView)view.findViewById(R.id.view_settings_theme_section);
            themeView.titleView = (TextView)view.findViewById(R.id.view_settings_theme_label);
            themeView.subtitleView = (TextView)view.findViewById(R.id.view_settings_theme_label2);
            themeView.valueView = (TextView)view.findViewById(R.id.view_settings_theme_label3);
            themeView.summaryView = (TextView)view.findViewById(R.id.view_settings_theme_sublabel);
            CheckBox box = (CheckBox)view.findViewById(R.id.view_settings_theme);
            CheckBox box1 = (CheckBox)view.findViewById(R.id.view_settings_theme2);
            CheckBox box2 = (CheckBox)view.findViewById(R.id.view_settings_theme3);
            // box2 follows nightMode (its row's switch) and box1 follows amoledTheme; box is left unchecked here.
            box2.setChecked(AppState.nightMode);
            box1.setChecked(AppState.amoledTheme);
            themeView.toggle = box;
            themeView.toggleSwitch = box2;
            themeView.checkBox = box1;
            themeView.presenter = themeView.createRepository();
            themeView.setOrientation(1);
            try {
               // Every create appends another AudioLevelController to a static list on
               // HomeActivity; if adding fails, the error is printed and setup continues.
               HomeActivity.levelListeners.add(new AudioLevelController(themeView));
            } catch (Exception e) {
               e.printStackTrace();
            }
            // The first row uses a SectionClickListener on the whole view, the second toggles box1
            // through ToggleClickListener, and the third passes box2 to a SectionClickListener.
            themeView.findViewById(R.id.view_settings_theme_row).setOnClickListener(new SectionClickListener(themeView, 9));
            themeView.findViewById(R.id.view_settings_theme_row2).setOnClickListener(new ToggleClickListener(5, themeView, box1));
            themeView.findViewById(R.id.view_settings_theme_row3).setOnClickListener(new SectionClickListener(box2, 8));
         } catch (Exception e) {
            e.printStackTrace();
         }
         themeView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new ListViewHolder(themeView);
      }
      case 6: {
         Context context = group.getContext();
         View view = new MediaRowView(context, 0);
         ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
         params.setMargins(0, 0, 0, 0);
         view.setLayoutParams(params);
         return new PlayerItemViewHolder(view);
      }
      case 7: {
         Context context = group.getContext();
         VideoHorizontalCardView2 cardView = new VideoHorizontalCardView2(context);
         // A width of -2 makes the card wrap its content instead of filling the list's width like
         // the other rows.
         cardView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
         return new ItemViewHolderAdapter(cardView);
      }
      case 8: {
         Context context = group.getContext();
         ChannelRowView rowView = new ChannelRowView(context);
         rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new CommentsFooterHolder(rowView);
      }
      case 9: {
         Context context = group.getContext();
         TilesView tilesView = new TilesView(context);
         ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
         // Top and bottom get the same default_space_222 margin, and the sides get none.
         params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.default_space_222), 0,
               context.getResources().getDimensionPixelSize(R.dimen.default_space_222));
         tilesView.setLayoutParams(params);
         return new ItemViewHolder3(tilesView);
      }
      case 10: {
         Context context = group.getContext();
         // Same styling as type 0, but held by TextViewHolder2 to match case 10 of bind.
         TextView view = new TextView(context);
         ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
         int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.default_space_quart);
         params.setMargins(dimensionPixelSize, context.getResources().getDimensionPixelSize(R.dimen.default_space_2), dimensionPixelSize, 0);
         view.setLayoutParams(params);
         view.setTextColor(ContextCompat.getColor(context, R.color.color_text_title_1));
         view.setTextSize(0, context.getResources().getDimension(R.dimen.text_size_xxl));
         view.setTypeface(view.getTypeface(), 1);
         return new TextViewHolder2(view);
      }
      default: {
         Context context = group.getContext();
         MediaRowView rowView = new MediaRowView(context, 1);
         rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
         return new ViewHolderAdapter(rowView);
      }
      }
   }

   /**
    * Only viewType is kept; owner is ignored.
    */
   public MultiTypeAdapter(Object owner, int viewType) {
      super();
      this.viewType = viewType;
   }
}
