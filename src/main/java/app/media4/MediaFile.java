/*
 * Describes one media stream (URL, headers, length, MIME type, size, expiry) and carries it
 * through JSON, Parcel and clone. fromUrl builds an instance from a raw URL, and setUrl derives
 * contentLength and the expiry from the URL's query, handing the expiry to setExpiresAt, which
 * turns it into a remaining ttl. getExtension and getMimeType each fall back on the other's field.
 * Headers are kept as a map from name to a list of values, the shape wrapHeaders produces and
 * toJson, clone and writeToParcel expect.
 */
package app.media4;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.parcel.MediaFileCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media3.MediaUrlChecks;
import strings.StringDecoder;
import app.media.mime.MediaTypes;

public final class MediaFile implements Cloneable, Parcelable {
	
	public String mediaId;
	public String path;
	public String mimeType;
	public long contentLength;
	public String url;
	public String codec;
	public String fileName;
	public int width;
	public int height;
	public String title;
	public Map headers;
	public long updatedAt;
	public int quality;
	public long durationMs;
	/**
	 * Absolute expiry in seconds since the epoch, or -1 when unknown; set it through setExpiresAt
	 * so that ttl follows it.
	 */
	public long expiresAt;
	public boolean streamable;
	/** Where this format's stream stands in the open video's streams (HomeActivity.getStream). */
	public int streamIndex;
	
	/**
	 * Android uses this to rebuild instances from a Parcel, so it has to read fields back in the
	 * order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<MediaFile> CREATOR = new MediaFileCreator(10);
	public long ttl;

	static {
		String defaultPath = StringDecoder.decode(-601421453397108L, StringDecoder.keys);
		MediaFile mediaFile = new MediaFile();
		mediaFile.mediaId = null;
		mediaFile.path = defaultPath;
		mediaFile.mimeType = null;
		mediaFile.contentLength = 0L;
		mediaFile.setUrl(null);
		mediaFile.width = 0;
		mediaFile.height = 0;
		mediaFile.fileName = null;
		mediaFile.headers = null;
		mediaFile.updatedAt = 0L;
		mediaFile.durationMs = 0L;
	}

	/**
	 * -1 in both expiry fields is the marker that setExpiresAt tests for.
	 */
	public MediaFile() {
		expiresAt = -1L;
		ttl = -1L;
		streamable = true;
	}

	/**
	 * Matches a decoded prefix case-insensitively, then swaps the first eight characters of the
	 * original string for another decoded prefix and keeps the rest in its original case; null,
	 * empty and non-matching input comes back unchanged.
	 */
	public static String normalizeUrl(String s) {
		String[] keys;
		String url;
		if (!TextUtils.isEmpty(s)) {
			url = s.toLowerCase();
			if (url.startsWith(StringDecoder.decode(-599359869095028L, keys = StringDecoder.keys)))
				s = StringDecoder.decode(-599398523800692L, keys) + s.substring(8);
		}
		return s;
	}

	// Wraps each single header value into a one-element list.
	public static HashMap wrapHeaders(Map map) {
		HashMap hashMap = new HashMap();
		if (map == null || map.isEmpty()) {
			return hashMap;
		}
		Object key;
		String value;
		// The put runs in the for-update clause after the body has read the entry, so each key
		// maps to a one-element list of its value; a non-String value makes the cast throw
		// ClassCastException.
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); hashMap.put(key, Arrays.asList(new String[] {value}))) {
			Map.Entry entry = (Map.Entry)iterator.next();
			key = entry.getKey();
			value = (String)entry.getValue();
		}
		return hashMap;
	}

	@SuppressWarnings("unchecked")
	public static MediaFile fromUrl(String url, String ua, String mediaId) {
		String[] keys = StringDecoder.keys;

		MediaFile mediaFile = new MediaFile();
		mediaFile.mediaId = mediaId;
		int end;
		int slash;
		int backslash;
		int dot;
		String extension;
		if (url == null || url.length() == 0) {
			extension = url;
		} else {
			end = url.indexOf('?');
			String pathPart;
			if (end >= 0) {
				pathPart = url.substring(0, end);
			} else {
				pathPart = url;
			}
			slash = pathPart.lastIndexOf('/');
			backslash = pathPart.lastIndexOf('\\');
			dot = pathPart.lastIndexOf('.');
			if ((dot < slash) || (dot < backslash)) {
				extension = StringDecoder.decode(-360606932077684L, keys);
			} else {
				extension = pathPart.substring(dot + 1);
			}
		}
		mediaFile.fileName = extension;
		mediaFile.setUrl(url);
		// With a null ua, headers stays null.
		if (ua != null) {
			HashMap<String, String> headers = new HashMap<>();
			headers.put(StringDecoder.decode(-600021294058612L, keys), ua);
			mediaFile.headers = wrapHeaders(headers);
		}
		return mediaFile;
	}

	/**
	 * Copies the headers map so that adding or removing entries on the clone leaves the original
	 * alone, but the value lists inside are still shared.
	 */
	@SuppressWarnings("unchecked")
	public final MediaFile clone()
		throws CloneNotSupportedException {
		MediaFile mediaFile;
		mediaFile = (MediaFile) super.clone();
		if (headers != null) {
			mediaFile.headers = new HashMap(headers);
		}
		return mediaFile;
	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * Falls back to MediaTypes on mimeType when fileName is empty; getMimeType does the reverse
	 * lookup through MimeTypeMap.
	 */
	public final String getExtension() {
		if (!TextUtils.isEmpty(fileName)) {
			return fileName;
		}
		return MediaTypes.getExtension(mimeType);
	}

	public final String getMimeType() {
		if (!TextUtils.isEmpty(mimeType)) {
			return mimeType;
		}
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName);
	}

	/**
	 * With the clock at 1,000,000 seconds, expiresAt 1,000,300 gives ttl 300, while 999,000 gives
	 * -1,000, which clamps to -1. Passing -1 leaves ttl at whatever it held before.
	 */
	public final void setExpiresAt(long expiresAt) {
		this.expiresAt = expiresAt;
		if (expiresAt != -1L) {
			long ttl = expiresAt - System.currentTimeMillis() / 1000L;
			this.ttl = ttl;
			this.ttl = ttl < 0L ? -1L : ttl;
		}
	}

	public final JSONObject toJson() {
		String keys[] = StringDecoder.keys;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(StringDecoder.decode(-600970481831028L, keys), mediaId);
			jsonObject.put(StringDecoder.decode(-600996251634804L, keys), path);
			jsonObject.put(StringDecoder.decode(-601013431503988L, keys), getMimeType());
			jsonObject.put(StringDecoder.decode(-601034906340468L, keys), contentLength);
			jsonObject.put(StringDecoder.decode(-601056381176948L, keys), title);
			jsonObject.put(StringDecoder.decode(-601090740915316L, keys), url);
			jsonObject.put(StringDecoder.decode(-601142280522868L, keys), width);
			jsonObject.put(StringDecoder.decode(-601176640261236L, keys), height);
			jsonObject.put(StringDecoder.decode(-601202410065012L, keys), getExtension());
			jsonObject.put(StringDecoder.decode(-601219589934196L, keys), durationMs);
			jsonObject.put(StringDecoder.decode(-601258244639860L, keys), quality);
			jsonObject.put(StringDecoder.decode(-601305489280116L, keys), codec);
			// Each header value has to be a List of Strings, which is written as a JSONArray under
			// its header name; if any put throws JSONException, the method returns null.
			if (headers != null) {
				JSONObject jsonObject2 = new JSONObject();
				Iterator itr = headers.entrySet().iterator();
				while (true) {
					if (!itr.hasNext()) {
						jsonObject.put(StringDecoder.decode(-601348438953076L, keys), jsonObject2);
						break;
					}
					Map.Entry entry = (Map.Entry) itr.next();
					JSONArray jSONArray = new JSONArray();
					for (Iterator itr2 = ((List) entry.getValue()).iterator(); itr2.hasNext(); jSONArray.put((String) itr2.next()));
					jsonObject2.put((String) entry.getKey(), jSONArray);
				}
			}
			jsonObject.put(StringDecoder.decode(-601382798691444L, keys), streamable);
			return jsonObject;
		} catch (JSONException jsonexception) {
		}
		return null;
	}

	/**
	 * The string fields are wrapped in single quotes, and headers prints through the map's own
	 * toString.
	 */
	public final String toString() {
		String[] keys = StringDecoder.keys;
		
		return StringDecoder.decode(-600077128633460L, keys)
				+ mediaId + "'"
				+ StringDecoder.decode(-600141553142900L, keys)
				+ path + "'"
				+ StringDecoder.decode(-600175912881268L, keys)
				+ quality
				+ StringDecoder.decode(-600231747456116L, keys)
				+ mimeType + "'"
				+ StringDecoder.decode(-600270402161780L, keys)
				+ contentLength
				+ StringDecoder.decode(-600304761900148L, keys)
				+ durationMs
				+ StringDecoder.decode(-600356301507700L, keys)
				+ title + "'"
				+ StringDecoder.decode(-600407841115252L, keys)
				+ url + "'"
				+ StringDecoder.decode(-600476560591988L, keys)
				+ expiresAt
				+ StringDecoder.decode(-600536690134132L, keys)
				+ ttl
				+ StringDecoder.decode(-600596819676276L, keys)
				+ width
				+ StringDecoder.decode(-600644064316532L, keys)
				+ height
				+ StringDecoder.decode(-600682719022196L, keys)
				+ fileName + "'"
				+ StringDecoder.decode(-600717078760564L, keys)
				+ headers
				+ StringDecoder.decode(-600764323400820L, keys)
				+ updatedAt
				+ StringDecoder.decode(-600854517714036L, keys)
				+ codec + "'"
				+ StringDecoder.decode(-600914647256180L, keys)
				+ streamable + "'"
				+ '}';
	}

	/**
	 * Stores the URL first, then reads its query twice, separately: once for the length and once
	 * for the expiry.
	 */
	public final void setUrl(String url) {
		String[] keys = StringDecoder.keys;
		long l = -1L;
		this.url = url;
		long parsedLength;
		String queryValue;
		// The length is derived only when none is known yet and isMediaUrl rejects the URL. A
		// query value of 1048576 gives 1048576, while an absent value or one that Long.parseLong
		// rejects gives -1.
		if (contentLength <= 0L && !MediaUrlChecks.isMediaUrl(url)) {
			parsedLength = -1L;
			if (!TextUtils.isEmpty(url)) {
				Uri uri = Uri.parse(url);
				// getQueryParameter throws UnsupportedOperationException on opaque URIs, so they
				// are skipped.
				if (!uri.isOpaque()) {
					queryValue = uri.getQueryParameter(StringDecoder.decode(-600055653796980L, keys));
					if (!TextUtils.isEmpty(queryValue)) {
						try {
							parsedLength = Long.parseLong(queryValue);
						} catch (NumberFormatException numberformatexception) {
							parsedLength = -1L;
						}
					}
				}
			}
			contentLength = parsedLength;
		}
		// The expiry is parsed whatever the length step did; a missing or unparseable value leaves
		// l at -1, so setExpiresAt records no expiry.
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			if (!uri.isOpaque()) {
				queryValue = uri.getQueryParameter(StringDecoder.decode(-599480128179316L, keys));
				if (!TextUtils.isEmpty(queryValue)) {
					try {
						l = Long.parseLong(queryValue);
					} catch (NumberFormatException numberformatexception) {
					}
				}
			}
		}
		setExpiresAt(l);
	}

	/**
	 * durationMs, expiresAt, ttl and streamIndex are not written.
	 */
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mediaId);
		dest.writeString(path);
		dest.writeString(mimeType);
		dest.writeLong(contentLength);
		dest.writeString(url);
		dest.writeString(title);
		dest.writeInt(width);
		dest.writeInt(height);
		dest.writeString(fileName);
		dest.writeInt(quality);
		// Headers go out as a count followed by key and string-list pairs, so a null map and an
		// empty map both write a count of 0.
		if (headers == null) {
			dest.writeInt(0);
		} else {
			dest.writeInt(headers.size());
			Iterator iterator = headers.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry next = (Map.Entry) iterator.next();
				dest.writeString((String) next.getKey());
				dest.writeStringList((List) next.getValue());
			}
		}
		dest.writeLong(updatedAt);
		dest.writeString(codec);
		dest.writeInt(streamable ? 1 : 0);
	}

	// Leaves all fields at their Java defaults.
	public MediaFile(int i) {
	}
}
