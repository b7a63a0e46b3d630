/*
 * Implements one Predicate whose check is picked by an integer code fixed at construction. Most
 * codes test key presence or field values on nanojson JsonObject inputs; others test string
 * emptiness, content type, a list index, a delete option or nonzero integers. Each case casts the
 * input to the type it expects, so the wrong kind of input throws ClassCastException. Any code not
 * listed, including negative ones, falls to the default check.
 */
package app.filter;

import java.util.List;
import java.util.function.Predicate;

import ks.ItemChecks;
import com.grack.nanojson.JsonObject;
import nr.StringDecoder;
import app.playable.IndexedList;
import errors.ExtractorException;
import app.parcel.CacheHolder;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;

import ps.ContentType;
import ps.h_2;

import app.media3.StringUtils;

public final class JsonPredicate implements Predicate {

	/**
	 * Chooses the branch in test. It is final, so one instance always applies the same check.
	 */
	public final int type;

	public JsonPredicate(int type) {
		this.type = type;
	}

	public final boolean test(Object input) {
		switch (type) {
		case 0:
			return input instanceof JsonObject;
		case 1:
			return !StringUtils.isEmpty(((String) input));
		case 2:
			// The key is decoded from the shared table at each call rather than stored in a field.
			return ((JsonObject) input).containsKey(StringDecoder.decode(-2974214790777972L, StringDecoder.table));
		case 3:
			return !((JsonObject) input).isEmpty();
		case 4:
			return ((JsonObject) input).containsKey(StringDecoder.decode(-3017417866808436L, StringDecoder.table));
		case 5:
			// Accepts only enabled entries whose content type is not TORRENT. Case 6 applies the
			// same content-type filter without the enabled check.
			return ((h_2) input).isEnabled()
					&& ((h_2) input).getContentType() != ContentType.TORRENT;
		case 6:
			return ((h_2) input).getContentType() != ContentType.TORRENT;
		case 7:
			return (List) input != null;
		case 8:
			// Unboxing a null Integer throws NullPointerException. Zero gives false and any other
			// value gives true.
			return (Integer) input != 0;
		case 9:
			// Wraps the single option in an array so the commons-io helper can report whether it
			// is OVERRIDE_READ_ONLY. Case 10 is the same test.
			return StandardDeleteOption.overrideReadOnly(new DeleteOption[] {(DeleteOption) input});
		case 10:
			return StandardDeleteOption.overrideReadOnly(new DeleteOption[] {(DeleteOption) input});
		case 11:
			return ((JsonObject) input).containsKey("topicChannelDetailsRenderer");
		case 12:
			return ((JsonObject) input).containsKey("channelAgeGateRenderer");
		case 13:
			return ((JsonObject) input).containsKey("topicChannelDetailsRenderer");
		case 14:
			// The instanceof guard makes this case return false for non-object input instead of
			// throwing.
			return input instanceof JsonObject && ((JsonObject) input).containsKey("singleActionEmergencySupportRenderer");
		case 15:
			return ItemChecks.isValid((JsonObject) input);
		case 16:
			// The null default makes a missing url count as empty, so it is rejected.
			return !StringUtils.isEmpty(((JsonObject) input).getString("url", null));
		case 17:
			return !StringUtils.isEmpty(((String) input));
		case 18:
			String imageName = ((JsonObject) input).getObject("clientResource")
					.getString("imageName", null);
			// A missing imageName leaves null, and each constant-first equals then returns false
			// rather than throwing.
			return "CHECK_CIRCLE_FILLED".equals(imageName) || "AUDIO_BADGE".equals(imageName) || "MUSIC_FILLED".equals(imageName);
		case 19:
			IndexedList list = (IndexedList) input;
			// Bounds check on the list's cursor. With three items, index 0 to 2 passes, while -1
			// or 3 fails.
			return list.index >= 0 && list.index < list.items.size();
		case 20:
		    return ((JsonObject) input).getBoolean("selected");
		case 21:
		    return ((JsonObject) input).containsKey("content");
		case 22:
		    return input != null;
		case 23:
		    JsonObject obj = (JsonObject) input;
		    // The empty-string default keeps a missing title from throwing. The match is exact and
		    // case-sensitive, so "videos" fails.
		    return obj.containsKey("tabRenderer") && obj.getObject("tabRenderer").getString("title", "").equals("Videos");
		case 24:
		    return (JsonObject) input != null;
		case 25:
		    try {
				// Resolves the dotted path through nested objects. A resolution failure becomes a
				// non-match rather than escaping the predicate.
				return "comments-section".equals(CacheHolder.resolve((JsonObject) input, "itemSectionRenderer.targetId", String.class));
			} catch (ExtractorException e) {
				return false;
			}
		case 26:
		    return ((JsonObject) input).containsKey("thumbnailOverlayBadgeViewModel");
		case 27:
		    return ((JsonObject) input).containsKey("thumbnailBadgeViewModel");
		case 28:
		    return ((JsonObject) input).getObject("playlistSidebarSecondaryInfoRenderer").getObject("videoOwner").containsKey("videoOwnerRenderer");
		default:
			// Accepts an object holding any one of the three list-renderer keys.
			return ((JsonObject) input).containsKey("playlistVideoListRenderer")
					|| ((JsonObject) input).containsKey("playlistSegmentRenderer")
					|| ((JsonObject) input).containsKey("richGridRenderer");
		}
	}
	
}
