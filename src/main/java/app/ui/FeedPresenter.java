/*
 * Turns grouped media results into list rows and hands them to the list's loader as its first
 * page. bindData stores a request's grouped items and paging values, then calls rebuildList.
 * resume registers three listeners and then rebuilds; pause removes the same three, so the two
 * calls must stay paired. rebuildList builds at most once every three seconds and asks the view to
 * retry later when content already exists. It also defers the first two attempts while
 * AppContext.firstLoad is set.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.adapter.MultiAdapter;
import app.common.ContentState;
import com.grack.nanojson.JsonObject;
import app.feed.Session;
import media.MediaInfo;
import ai.ObserverRegistry;
import app.ui3.ActionListener;
import app.ui3.AppContext;
import app.ui3.FeedLoadState;
import app.ui3.FeedRepository;
import app.ui3.FlagConfig;
import app.ui3.VideoCard;
import app.ui3.MarkerInterface;
import app.ui3.MediaItem2;
import app.ui3.MediaStreamHelper;
import app.ui3.MultiTaskHandler;
import app.ui3.NamedItemList;
import app.ui3.SessionCallback;
import app.ui3.VideoListLoader;
import app.ui3.PlaylistCard;
import app.ui3.VideoPlayerPresenter;
import com.rennolix.mp4mp3.app.ContextHolder;
import strings.StringDecoder;

public final class FeedPresenter implements ActionListener {
	public Session session;
	public final MultiAdapter view;
	/**
	 * Set to true when the bound request's page is 0. In that case full-video groups are added as
	 * bare MediaItem2 entries instead of being wrapped in VideoCard.
	 */
	public boolean simpleItems;
	public JsonObject pageInfo;
	public final FeedRepository eventBus;
	public final MultiTaskHandler model;
	public final MarkerInterface repository;
	/**
	 * Time of the last real build, in epoch milliseconds. It starts at 0, so the first rebuildList
	 * call passes the three-second gate.
	 */
	public long lastLoadTime;
	public final SessionCallback repositoryListener = new SessionCallback();
	public final NoOpCallbacks loadedCallback = new NoOpCallbacks(6);
	public final NoOpCallbacks hiddenCallback = new NoOpCallbacks(5);
	public String nextPageToken;
	public String prevPageToken;
	public HashMap groupedItems;

	public FeedPresenter(MultiAdapter view,
						 ObserverRegistry registry,
						 MultiTaskHandler model,
						 FlagConfig repository,
						 ContextHolder contextHolder,
						 VideoPlayerPresenter playerPresenter,
						 FeedRepository eventBus) {
		super();
		this.view = view;
		this.model = model;
		this.repository = repository;
		this.eventBus = eventBus;
	}

	@Override
	public final void bindData(PendingRequest bundle) {
		// A null bundle or an empty params map leaves the stored data and the list unchanged.
		if(bundle != null) {
			HashMap params = bundle.params;
			if(params != null && params.size() != 0) {
				this.groupedItems = bundle.params;
				this.pageInfo = bundle.callback;
				this.nextPageToken = bundle.url;
				this.prevPageToken = bundle.title;
				this.simpleItems = bundle.page == 0;
				this.rebuildList();
			}
		}
	}

	@Override
	public final void pause() {
		this.eventBus.listeners.remove(this.repositoryListener);
		((ArrayList) this.model.target).remove(this.hiddenCallback);
		NoOpCallbacks loaded = this.loadedCallback;
		((FlagConfig) this.repository).removeListener(loaded);
	}

	@Override
	public final void release() {
	}

	public final void rebuildList() {
		long now = System.currentTimeMillis();
		boolean hasContent = ContentState.hasContent();
		long diff = now - this.lastLoadTime;
		MultiAdapter view = this.view;
		// Builds only when at least 3000 ms have passed since the last build and ContentState
		// reports no content. Otherwise the view is asked to try again. Example: with lastLoadTime
		// 10000 and now 12500, diff is 2500, so the call defers.
		if(diff >= 3000L && !hasContent) {
			// During the first load, the first two eligible calls are deferred and counted in the
			// shared FeedLoadState.retryCount. Example: counts 0 and 1 defer; at 2 the build goes
			// ahead and both flags are cleared.
			if(AppContext.firstLoad && FeedLoadState.retryCount < 2) {
				view.postDeferred();
				FeedLoadState.retryCount++;
				return;
			}
			AppContext.firstLoad = false;
			FeedLoadState.retryCount = 0;
			// The time is stamped before the list is built, so even an empty result blocks
			// rebuilds for three seconds.
			this.lastLoadTime = now;
			ArrayList listItems = new ArrayList();
			HashMap groupedItems = this.groupedItems;
			if(groupedItems != null) {
				String[] keys = StringDecoder.keys;
				ArrayList listItems2 = new ArrayList();
				Set categoryKeys = groupedItems.keySet();
				Iterator categoryIterator = categoryKeys.iterator();
				while(categoryIterator.hasNext()) {
					CacheKey category = (CacheKey) categoryIterator.next();
					List group = (List) groupedItems.get(category);
					ArrayList mediaItems = MediaStreamHelper.toDownloadItems(group);
					if(category.kind == ResultKind.FULLVIDEO) {
						Iterator mediaIterator = mediaItems.iterator();
						while(mediaIterator.hasNext()) {
							MediaItem2 item = (MediaItem2) mediaIterator.next();
							if(!this.simpleItems) {
								listItems2.add(new VideoCard(item));
							}
							else {
								listItems2.add(item);
							}
						}
						continue;
					}
					// allPlaceholders: every entry is a placeholder; allShorts: every real entry ends with the suffix
					int allPlaceholders;
					int allShorts;
					// An empty group starts both flags at 0, so it never counts as all
					// placeholders. Unless its kind is a short list, it becomes a playlist card or
					// a named list.
					if(group.size() == 0) {
						allPlaceholders = 0;
						allShorts = 0;
					}
					else {
						allPlaceholders = 1;
						allShorts = 1;
					}
					for(Object entry : group) {
						MediaInfo shortItem = (MediaInfo) entry;
						// Placeholders are skipped, so a group made only of placeholders keeps
						// allShorts at 1 as well as allPlaceholders.
						if(shortItem.isPlaceholder()) {
							continue;
						}
						boolean endsWith = shortItem.url.endsWith(StringDecoder.decode(-2108379448675444L, keys));
						allPlaceholders = 0;
						if(!endsWith) {
							allShorts = 0;
							break;
						}
					}
					ResultKind categoryKind = category.kind;
					if(categoryKind == ResultKind.SHORT_LIST_GRID) {
						listItems2.add(new PathState(category.value, mediaItems, group));
					}
					else {
						// SHORT_LIST groups and groups holding only placeholders become a
						// LabeledList. Other groups become a playlist card or a named list.
						if(categoryKind != ResultKind.SHORT_LIST && allPlaceholders == 0) {
							MediaItem2 firstItem = mediaItems.size() == 0 ? null : ((MediaItem2) mediaItems.get(0));
							if(category.kind == ResultKind.PLAYLIST) {
								String thumbnailUrl = null;
								if(firstItem != null) {
									// The thumbnail URL puts the first converted item's title
									// between two decoded pieces. When the group has no items, the
									// URL stays null.
									thumbnailUrl = StringDecoder.decode(-2108512592661620L, keys) +
										((MediaItem2) mediaItems.get(0)).title +
										StringDecoder.decode(-2108615671876724L, keys);
								}
								listItems2.add(new PlaylistCard(category.flags, category.label, category.value, thumbnailUrl));
							}
							else {
								NamedItemList namedList = new NamedItemList(category.value, mediaItems);
								// Position 1 makes ItemAdapter show the row as a horizontal strip
								// without the more and shuffle buttons. It is set for playlist
								// lists and for groups whose real entries all end with the suffix.
								if(category.kind == ResultKind.PLAYLIST_LIST || allShorts != 0) {
									namedList.position = 1;
								}
								listItems2.add(namedList);
							}
						}
						else {
							listItems2.add(new LabeledList(category.value, mediaItems, group));
						}
					}
				}
				listItems.addAll(listItems2);
			}
			if(listItems.size() > 0) {
				VideoListLoader.submitFirstPage(((Inner) view.target).loader, listItems);
				AppContext.post(new HideViewRunnable(view, 0));
			}
			return;
		}
		view.postDeferred();
	}

	@Override
	public final void resume() {
		ArrayList callbackList = this.eventBus.listeners;
		SessionCallback listener = this.repositoryListener;
		// The contains check stops repeated resume calls from registering the session listener
		// twice.
		if(!callbackList.contains(listener)) {
			callbackList.add(listener);
		}
		this.model.addIfAbsent(this.hiddenCallback);
		NoOpCallbacks emptyCallback = this.loadedCallback;
		((FlagConfig) this.repository).addListener(emptyCallback);
		this.rebuildList();
	}
}
