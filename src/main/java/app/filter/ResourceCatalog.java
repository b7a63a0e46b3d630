/*
 * Builds a CacheStore-based catalog from caller-supplied caches and provides two fixed cache lists
 * plus a shared ClientRegistry. The lists are filled by private builders during class
 * initialization and then wrapped read-only, so their contents never change afterwards. items
 * holds one in-memory cache per decoded name, and singleItems holds one disk cache. getInstance
 * creates the registry on its first call and returns that same object on later calls.
 */
package app.filter;

import app.resolver.CacheStore;

import app.feature.ClientSettings;

import cache.MemoryCache;
import cache.DiskCache;

import url.ClientRegistry;

import nr.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResourceCatalog extends CacheStore {

	/**
	 * Filled once by caches() when the class loads. The unmodifiable wrapper makes add or remove
	 * throw UnsupportedOperationException, and the backing ArrayList is never exposed.
	 */
	public static final List items = Collections.unmodifiableList(caches());
	/**
	 * Always has exactly one element, the DiskCache built by localItems().
	 */
	public static final List singleItems = Collections.unmodifiableList(localItems());

	// Lazily creates the shared registry
	public static ClientRegistry getInstance() {
		ClientRegistry registry;
		// The null check and the creation run under one lock. Two threads racing on the first call
		// through this method therefore cannot each build a registry.
		synchronized (ClientRegistry.class) {
			if (ClientRegistry.instance == null) {
				// A new ClientSettings is used only for the first registry. Later calls get the
				// existing instance and ignore settings.
				ClientRegistry.instance = new ClientRegistry(new ClientSettings());
			}
			// Reading the instance inside the block lets every caller see the object stored by
			// whichever thread created it.
			registry = ClientRegistry.instance;
		}
		return registry;
	}

	private static List caches() {
		// Reads the table once and reuses it for all 107 decode calls below.
		String[] table = StringDecoder.table;
		ArrayList caches = new ArrayList();
		// The array order becomes the list order. Entry k of items is the cache built from the
		// k-th decoded name.
		for (String keyName : new String[] {
			StringDecoder.decode(-3069013308935284L, table),
			StringDecoder.decode(-3069026193837172L, table),
			StringDecoder.decode(-3069039078739060L, table),
			StringDecoder.decode(-3069051963640948L, table),
			StringDecoder.decode(-3069064848542836L, table),
			StringDecoder.decode(-3069077733444724L, table),
			StringDecoder.decode(-3069090618346612L, table),
			StringDecoder.decode(-3069103503248500L, table),
			StringDecoder.decode(-3069116388150388L, table),
			StringDecoder.decode(-3069129273052276L, table),
			StringDecoder.decode(-3069142157954164L, table),
			StringDecoder.decode(-3069155042856052L, table),
			StringDecoder.decode(-3069167927757940L, table),
			StringDecoder.decode(-3069180812659828L, table),
			StringDecoder.decode(-3069193697561716L, table),
			StringDecoder.decode(-3069206582463604L, table),
			StringDecoder.decode(-3069219467365492L, table),
			StringDecoder.decode(-3069232352267380L, table),
			StringDecoder.decode(-3069245237169268L, table),
			StringDecoder.decode(-3069258122071156L, table),
			StringDecoder.decode(-3069271006973044L, table),
			StringDecoder.decode(-3069283891874932L, table),
			StringDecoder.decode(-3069296776776820L, table),
			StringDecoder.decode(-3069309661678708L, table),
			StringDecoder.decode(-3069322546580596L, table),
			StringDecoder.decode(-3069335431482484L, table),
			StringDecoder.decode(-3069348316384372L, table),
			StringDecoder.decode(-3069361201286260L, table),
			StringDecoder.decode(-3069374086188148L, table),
			StringDecoder.decode(-3069386971090036L, table),
			StringDecoder.decode(-3069399855991924L, table),
			StringDecoder.decode(-3069412740893812L, table),
			StringDecoder.decode(-3069425625795700L, table),
			StringDecoder.decode(-3069438510697588L, table),
			StringDecoder.decode(-3069451395599476L, table),
			StringDecoder.decode(-3069464280501364L, table),
			StringDecoder.decode(-3069477165403252L, table),
			StringDecoder.decode(-3069490050305140L, table),
			StringDecoder.decode(-3069502935207028L, table),
			StringDecoder.decode(-3069515820108916L, table),
			StringDecoder.decode(-3069528705010804L, table),
			StringDecoder.decode(-3069541589912692L, table),
			StringDecoder.decode(-3069554474814580L, table),
			StringDecoder.decode(-3069567359716468L, table),
			StringDecoder.decode(-3069580244618356L, table),
			StringDecoder.decode(-3069593129520244L, table),
			StringDecoder.decode(-3069606014422132L, table),
			StringDecoder.decode(-3069618899324020L, table),
			StringDecoder.decode(-3069631784225908L, table),
			StringDecoder.decode(-3069644669127796L, table),
			StringDecoder.decode(-3069657554029684L, table),
			StringDecoder.decode(-3069670438931572L, table),
			StringDecoder.decode(-3069683323833460L, table),
			StringDecoder.decode(-3069696208735348L, table),
			StringDecoder.decode(-3069709093637236L, table),
			StringDecoder.decode(-3069721978539124L, table),
			StringDecoder.decode(-3069734863441012L, table),
			StringDecoder.decode(-3069747748342900L, table),
			StringDecoder.decode(-3069760633244788L, table),
			StringDecoder.decode(-3069773518146676L, table),
			StringDecoder.decode(-3069786403048564L, table),
			StringDecoder.decode(-3069799287950452L, table),
			StringDecoder.decode(-3069812172852340L, table),
			StringDecoder.decode(-3069825057754228L, table),
			StringDecoder.decode(-3069837942656116L, table),
			StringDecoder.decode(-3069850827558004L, table),
			StringDecoder.decode(-3069863712459892L, table),
			StringDecoder.decode(-3069876597361780L, table),
			StringDecoder.decode(-3069889482263668L, table),
			StringDecoder.decode(-3069902367165556L, table),
			StringDecoder.decode(-3069915252067444L, table),
			StringDecoder.decode(-3069928136969332L, table),
			StringDecoder.decode(-3069941021871220L, table),
			StringDecoder.decode(-3069953906773108L, table),
			StringDecoder.decode(-3069966791674996L, table),
			StringDecoder.decode(-3069979676576884L, table),
			StringDecoder.decode(-3069992561478772L, table),
			StringDecoder.decode(-3070005446380660L, table),
			StringDecoder.decode(-3070018331282548L, table),
			StringDecoder.decode(-3070031216184436L, table),
			StringDecoder.decode(-3070044101086324L, table),
			StringDecoder.decode(-3070056985988212L, table),
			StringDecoder.decode(-3070069870890100L, table),
			StringDecoder.decode(-3070082755791988L, table),
			StringDecoder.decode(-3070095640693876L, table),
			StringDecoder.decode(-3070108525595764L, table),
			StringDecoder.decode(-3070121410497652L, table),
			StringDecoder.decode(-3070134295399540L, table),
			StringDecoder.decode(-3070147180301428L, table),
			StringDecoder.decode(-3070160065203316L, table),
			StringDecoder.decode(-3070172950105204L, table),
			StringDecoder.decode(-3070185835007092L, table),
			StringDecoder.decode(-3070198719908980L, table),
			StringDecoder.decode(-3070211604810868L, table),
			StringDecoder.decode(-3070224489712756L, table),
			StringDecoder.decode(-3070237374614644L, table),
			StringDecoder.decode(-3070250259516532L, table),
			StringDecoder.decode(-3070263144418420L, table),
			StringDecoder.decode(-3070276029320308L, table),
			StringDecoder.decode(-3070288914222196L, table),
			StringDecoder.decode(-3070301799124084L, table),
			StringDecoder.decode(-3070314684025972L, table),
			StringDecoder.decode(-3070327568927860L, table),
			StringDecoder.decode(-3070340453829748L, table),
			StringDecoder.decode(-3070353338731636L, table),
			StringDecoder.decode(-3070366223633524L, table),
			StringDecoder.decode(-3070379108535412L, table)}) {
			// Names are not deduplicated, so two equal decoded names would produce two separate
			// MemoryCache objects.
			caches.add(new MemoryCache(keyName));
		}
		return caches;
	}

	private static List localItems() {
		ArrayList caches = new ArrayList();
		// The disk cache comes from the DiskCache factory rather than a constructor, using one
		// decoded name.
		caches.add(DiskCache.of(
			    StringDecoder.decode(-3068987539131508L, StringDecoder.table)));
		return caches;
	}	
	
	/**
	 * Passes the provider name and chosen cache list straight to CacheStore. Callers may pass
	 * items, singleItems or their own list.
	 */
	public ResourceCatalog(
			final String providerName, 
			final List caches) {
		super(providerName, caches);
	}

}
