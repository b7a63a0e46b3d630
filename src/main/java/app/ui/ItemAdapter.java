/*
 * Creates and binds RecyclerView rows for four item types, picked by kind: shorts cards (0),
 * NamedList rows (1), horizontal video cards (2) and NamedItemList card strips (any other value).
 * matches decides which items a delegate accepts, create builds the view and its holder, and bind
 * fills them in. All three switch on the same kind, so one instance serves a single row type. What
 * source holds also depends on kind, and bind casts back the holders that create produced.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL;
import com.bumptech.glide.Glide;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

import delegate.ItemDelegate;
import app.zennobex.MultiTaskHandler;
import app.image.ImageRequest;
import app.image.ImageRequestManager;
import ai.MediaSession;
import app.ui3.AppContext;
import app.ui3.AppState;
import app.ui3.AppUtils2;
import app.ui3.AppendableListAdapter;
import app.ui3.PlaybackControls;
import app.ui3.FileTask;
import app.ui3.VideoCardsView;
import app.ui3.ItemViewHolder5;
import app.ui3.MediaItem2;
import app.ui3.MultiTypeAdapter;
import app.ui3.NamedItemList;
import app.ui3.NamedList;
import app.ui3.ObservableState;
import app.ui3.PlaylistsAddActivityRef;
import app.ui3.PreferenceStore;
import app.ui3.RowView;
import app.ui3.SecondaryViewHolder;
import app.ui3.VideoHorizontalCardView;
import app.ui3.VideoInfoLoader;
import app.ui3.VideoCard;
import strings.StringDecoder;

public final class ItemAdapter extends ItemDelegate {
	public final int kind;
	/**
	 * Its type depends on kind: a ShortsHorizontalView for 0, a PlaylistsAddActivityRef for 1, an
	 * AppendableListAdapter for 2 and an ObservableState otherwise. A mismatch fails at the cast
	 * in create or bind.
	 */
	public final Object source;

	public ItemAdapter(Object source, int kind) {
		super();
		this.kind = kind;
		this.source = source;
	}

	/**
	 * Shortcut for a kind-0 delegate that uses the shorts view as its source.
	 */
	public ItemAdapter(PlaylistAdapter adapter, ShortsHorizontalView shortsView) {
		super();
		this.kind = 0;
		this.source = shortsView;
	}

	@Override
	public final boolean matches(Object item) {
		// Kind 1 and the default test the item's class. Kinds 0 and 2 cast the item to VideoCard
		// and then accept it.
		switch(this.kind) {
			case 0: {
				VideoCard presenter = (VideoCard) item;
				break;
			}
			case 1: {
				return item instanceof NamedList;
			}
			case 2: {
				VideoCard videoItem = (VideoCard) item;
				break;
			}
			default: {
				return item instanceof NamedItemList;
			}
		}
		return true;
	}

	@Override
	public final void bind(Object item, RecyclerView.ViewHolder holder) {
		switch(this.kind) {
			case 0: {
				VideoCard presenter = (VideoCard) item;
				RowViewHolder rowViewHolder = (RowViewHolder) holder;
				MediaItem2 video = presenter.item;
				ShortsCardView rowView = rowViewHolder.rowView;
				TextView channelView = rowView.channelView;
				View emptyView = rowView.emptyView;
				// A VideoCard with no item only shows the empty overlay. Text and the current
				// video are set only for a real item, while the presenter below is set in both
				// cases.
				if(video == null) {
					emptyView.setVisibility(View.VISIBLE);
				}
				else {
					((PlaybackControls) rowView.presenterHolder.target).setCurrent(video);
					emptyView.setVisibility(View.GONE);
					rowView.video = video;
					rowView.titleView.setText(video.subtitle);
					long viewCount = video.duration;
					// duration is used as the view count. A negative value shows a decoded
					// fallback label instead of a count. Example: 1500 picks the plural form for
					// 1500 and formats the number with AppUtils2.formatCount.
					if(viewCount < 0L) {
						channelView.setText(StringDecoder.decode(-2172997231643764L, StringDecoder.keys));
					}
					else {
						Resources res = rowView.getContext().getResources();
						channelView.setText(res.getQuantityString(R.plurals.x_views, (int) viewCount, AppUtils2.formatCount(viewCount)));
					}
				}
				rowView.presenter = new MultiTaskHandler(rowViewHolder, 18);
				return;
			}
			case 1: {
				ItemViewHolder5 itemViewHolder5 = (ItemViewHolder5) holder;
				NamedList namedList = (NamedList) item;
				RowView rowView = itemViewHolder5.holder;
				rowView.overflow = namedList;
				rowView.title.setText(namedList.label);
				((TextView) rowView.subtitle).setText(String.valueOf(namedList.items.size()));
				// Only a list with items gets a thumbnail. Its first entry is a video id string,
				// used to look up the cover video.
				if(!namedList.items.isEmpty()) {
					String videoId = (String) namedList.items.get(0);
					MediaSession store = VideoInfoLoader.service;
					AppUtils2.requireNonNullArg(videoId);
					MediaItem2 video = ((MediaSession) AppState.holder.session).findItem(videoId);
					// When the session has no item for the id, a temporary MediaItem2 is built
					// from the id so the thumbnail can still be requested. Under the pendingIds
					// lock, an id that is already pending is not fetched again. Once more than
					// four ids are pending, no new fetch starts. Example: with five ids pending, a
					// sixth id gets only the temporary item.
					if(video == null) {
						ArrayList pendingIds = VideoInfoLoader.pendingIds;
						synchronized(pendingIds) {
							if(pendingIds.contains(videoId)) {
								String[] keys = StringDecoder.keys;
								video = new MediaItem2(-1L, videoId, videoId, StringDecoder.decode(-1917734440340596L, keys),
										StringDecoder.decode(-1917738735307892L, keys), StringDecoder.decode(-1917743030275188L, keys),
										StringDecoder.decode(-1917747325242484L, keys), false);
							}
							else if(pendingIds.size() > 4) {
								String[] keys = StringDecoder.keys;
								video = new MediaItem2(-1L, videoId, videoId, StringDecoder.decode(-1917751620209780L, keys),
										StringDecoder.decode(-1917755915177076L, keys), StringDecoder.decode(-1917760210144372L, keys),
										StringDecoder.decode(-1917764505111668L, keys), false);
							}
							else {
								pendingIds.add(videoId);
								// Each admitted id starts its own thread.
								new Thread(new FileTask(videoId, 2)).start();
								String[] keys = StringDecoder.keys;
								video = new MediaItem2(-1L, videoId, videoId, StringDecoder.decode(-1917768800078964L, keys),
										StringDecoder.decode(-1917773095046260L, keys), StringDecoder.decode(-1917777390013556L, keys),
										StringDecoder.decode(-1917781684980852L, keys), false);
							}
						}
					}
					// Glide loads a URL built around video.title, center-cropped, into the row
					// thumbnail. The theme's placeholder drawable shows until the image arrives.
					ImageRequestManager requests = (ImageRequestManager) Glide.with(rowView.getContext());
					String[] keys = StringDecoder.keys;
					((ImageRequest) ((ImageRequest) requests.load(StringDecoder.decode(-1835159399107700L, keys) + video.title
							+ StringDecoder.decode(-1835262478322804L, keys)).centerCrop()).placeholder(((PreferenceStore) rowView.settings).getTheme().placeholder)).into(rowView.thumbnail);
				}
				return;
			}
			case 2: {
				VideoCard videoItem = (VideoCard) item;
				SecondaryViewHolder secondaryViewHolder = (SecondaryViewHolder) holder;
				MediaItem2 video = videoItem.item;
				ObservableState listModel = ((AppendableListAdapter) this.source).listModel;
				VideoHorizontalCardView cardView = secondaryViewHolder.holder;
				String[] keys = StringDecoder.keys;
				TextView viewsView = cardView.channelTitle;
				View emptyView = cardView.emptyView;
				TextView durationView = cardView.duration;
				if(video == null) {
					emptyView.setVisibility(View.VISIBLE);
				}
				else {
					cardView.menuPresenter.controller.setCurrent(video);
					emptyView.setVisibility(View.GONE);
					cardView.item = video;
					cardView.title.setText(video.subtitle);
					long viewCount = video.duration;
					// Same view-count rule as kind 0: a negative value shows a decoded fallback,
					// otherwise a plural string.
					if(viewCount < 0L) {
						viewsView.setText(StringDecoder.decode(-1916634928712820L, keys));
					}
					else {
						Resources res = cardView.getContext().getResources();
						viewsView.setText(res.getQuantityString(R.plurals.x_views, (int) viewCount, AppUtils2.formatCount(viewCount)));
					}

					// Explicit items get a decoded label and the live icon. Other items show the
					// artist text and clear the icon, because a recycled card may still carry it
					// from an earlier bind.
					if(video.isExplicit()) {
						durationView.setText(StringDecoder.decode(-1916639223680116L, keys));
						durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_row_video_live, 0, 0, 0);
					}
					else {
						durationView.setText(video.artist);
						durationView.setCompoundDrawablesRelative(null, null, null, null);
					}
				}

				// Every bound card shares the source adapter's listModel.
				cardView.presenter = listModel;
				return;
			}
			default: {
				app.ui3.ItemAdapter cardsHolder = (app.ui3.ItemAdapter) holder;
				NamedItemList namedItemList = (NamedItemList) item;
				VideoCardsView items = cardsHolder.items;
				TextView titleView = items.titleView;
				RecyclerView recyclerView = items.recyclerView;
				AppendableListAdapter cardAdapter = items.cardAdapter;
				// position decides the layout. A value of 1 builds a new horizontal
				// PlaylistAdapter and hides the more and shuffle buttons; any other value reuses
				// the view's cardAdapter and shows the buttons. The value is also stored in
				// cardCount.
				int mode = namedItemList.position;
				ArrayList elements = namedItemList.items;
				String name = namedItemList.name;
				items.cardCount = mode;
				if(mode == 1) {
					items.moreButton.setVisibility(View.GONE);
					items.shuffleButton.setVisibility(View.GONE);
					// A new adapter is created on every bind in this mode, with one
					// MultiTypeAdapter delegate of kind 7.
					PlaylistAdapter horizontalAdapter = new PlaylistAdapter(3);
					horizontalAdapter.delegates.add(new MultiTypeAdapter(horizontalAdapter, 7));
					items.adapter = horizontalAdapter;
					recyclerView.setAdapter(horizontalAdapter);
					recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(0));
					items.presenter = namedItemList;
					titleView.setText(name);
					// Works on a copy of the items. An empty list shows AppUtils2 placeholders,
					// and at most the first 50 items become cards. Example: 120 items give 50
					// VideoCard rows, and 30 items give 30.
					ArrayList dataCopy = new ArrayList(elements);
					int dataSize = dataCopy.size();
					if(dataSize == 0) {
						items.adapter.setItems(AppUtils2.createPlaceholders());
					}
					else if(dataSize < 50) {
						PlaylistAdapter adapter = items.adapter;
						ArrayList videoItems = new ArrayList();
						for(Object element : dataCopy) {
							videoItems.add(new VideoCard((MediaItem2) element));
						}
						adapter.setItems(videoItems);
					}
					else {
						PlaylistAdapter adapter = items.adapter;
						List subList = dataCopy.subList(0, 50);
						ArrayList videoItems2 = new ArrayList();
						for(Object element : subList) {
							videoItems2.add(new VideoCard((MediaItem2) element));
						}
						adapter.setItems(videoItems2);
					}
				}
				else {
					items.moreButton.setVisibility(View.VISIBLE);
					items.shuffleButton.setVisibility(View.VISIBLE);
					// The adapter is set only when it differs, which replaces a horizontal adapter
					// left on this recycled view by an earlier mode-1 bind.
					if(recyclerView.getAdapter() != cardAdapter) {
						recyclerView.setAdapter(cardAdapter);
					}
					items.presenter = namedItemList;
					titleView.setText(name);
					ArrayList dataCopy2 = new ArrayList(elements);
					int dataSize2 = dataCopy2.size();
					// Unlike mode 1, this appends to cardAdapter instead of replacing its items,
					// with the same empty-list and 50-item rules.
					if(dataSize2 == 0) {
						cardAdapter.appendItems(AppUtils2.createPlaceholders());
					}
					else if(dataSize2 < 50) {
						ArrayList videoItems3 = new ArrayList();
						for(Object element : dataCopy2) {
							videoItems3.add(new VideoCard((MediaItem2) element));
						}
						cardAdapter.appendItems(videoItems3);
					}
					else {
						List subList2 = dataCopy2.subList(0, 50);
						ArrayList videoItems4 = new ArrayList();
						for(Object element : subList2) {
							videoItems4.add(new VideoCard((MediaItem2) element));
						}
						cardAdapter.appendItems(videoItems4);
					}
				}

				return;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder create(ViewGroup parent) {
		switch(this.kind) {
			case 0: {
				Context context = parent.getContext();
				ShortsCardView shortsRowView = new ShortsCardView(context);
				// -2 for width and height is WRAP_CONTENT.
				shortsRowView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
				return new RowViewHolder(shortsRowView, (ShortsHorizontalView) this.source);
			}
			case 1: {
				Context context = parent.getContext();
				RowView rowView = new RowView(context, 0);
				// Full width (MATCH_PARENT) with wrapped height. The row gets the source as its
				// state.
				rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				rowView.state = (PlaylistsAddActivityRef) this.source;
				return new ItemViewHolder5(rowView);
			}
			case 2: {
				Context context = parent.getContext();
				VideoHorizontalCardView horizontalCardView = new VideoHorizontalCardView(context);
				horizontalCardView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
				return new SecondaryViewHolder(horizontalCardView);
			}
			default: {
				Context context = parent.getContext();
				VideoCardsView cardsView = new VideoCardsView(context);
				ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
				// Each strip is spaced from the one above by the default_space dimension.
				params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.default_space), 0, 0);
				cardsView.setLayoutParams(params);
				ObservableState viewModel = (ObservableState) this.source;
				// Runs on a freshly built view, so this branch depends on the cardCount that
				// VideoCardsView starts with.
				if(cardsView.cardCount == 1) {
					RecyclerView.Adapter adapter = cardsView.adapter;
					adapter.notifyDataSetChanged();
				}
				else {
					AppendableListAdapter cardAdapter = cardsView.cardAdapter;
					cardAdapter.listModel = viewModel;
					cardAdapter.notifyDataSetChanged();
				}
				return new app.ui3.ItemAdapter(cardsView);
			}
		}
	}
}
