/*
 * Fetches a media page or API response for an id, pulls a JSON config out of it, and turns its
 * stream-format entries into a SeekBlock with formats, duration, links, segments and redirect
 * URLs. The entry points search, fetchByKey and submitRequest each get a body: an HTML page
 * through fetchBody, or a JSON request sent with HttpClient2. That body goes through parseFromHtml
 * or tryPattern to buildResult, which feeds entry maps to mergeEntries. When formats carry
 * encrypted signatures, buildResult and resolveRedirect hand them to callService, which resolves
 * them through the parser field and appends the decrypted values to URLs. Failures surface as
 * ExtractionException with numeric codes, and sneakyThrow lets checked exceptions leave methods
 * that declare none.
 */
package app.response;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebSettings;

import app.network.ExtractionException;
import app.network.HttpStatusException;
import app.media3.Cookie2;
import app.media3.Event;
import app.media3.HttpClient2;
import app.media3.MediaFormatInfo;
import app.media3.MediaSource3;
import app.media3.PreferenceInitializer;
import app.media3.ResponseParser;
import app.media3.ResultList;
import media.SeekBlock;
import app.media3.SiteConfig;
import media.SubscriptionSet;
import app.media3.VersionFetcher;
import registry.ServiceRegistry;
import app.resolver.HttpResponse;
import text.StringBuilders;
import app.ui3.AppContext;
import app.text.MediaUtils;
import xml.ListingParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class SearchClient {

	/**
	 * Source of a default player URL for callService when it gets an empty search string; its
	 * version field stays null until its init task has run.
	 */
	public VersionFetcher requestQueue;
	/**
	 * Resolves encrypted signatures in callService; while null, every signature lookup fails with
	 * code 7.
	 */
	public MediaSource3 parser;
	/**
	 * Used to load stored cookies and to ask the WebView for the default user agent; search falls
	 * back to a fixed agent when this is null.
	 */
	public AppContext context;
	/** The player API client that the stream extractor looks up for it. */
	public SiteConfig siteConfig;

	/**
	 * Tried in order by parseFromHtml; group 1 of the first match must be the page's JSON config
	 * text.
	 */
	public static final Pattern[] primaryPatterns;
	/**
	 * Tried one at a time by fetchByKey through tryPattern, so a later pattern is used only when
	 * every earlier one fails to give a result.
	 */
	public static final Pattern[] fallbackPatterns;
	/**
	 * Group 1 of the first match is the player URL, made absolute by toAbsoluteUrl before it
	 * reaches buildResult.
	 */
	public static final Pattern[] urlPatterns;
	/**
	 * Used by reportError to lift an error message out of a failed page body.
	 */
	public static final Pattern[] errorPatterns;
	/**
	 * Matched case-insensitively as a last source for the result code when the JSON gives none.
	 */
	public static final Pattern[] idPatterns;

	static {
		// The table has to be filled before any pattern below is compiled, since every key in this
		// class is looked up in it.
		strings.StringDecoder.init(-1457962486271092L);
		String[] table = strings.StringDecoder.table;

		primaryPatterns = new Pattern[]{
				Pattern.compile(strings.StringDecoder.decode(-1457992551042164L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1458160054766708L, table))
		};

		fallbackPatterns = new Pattern[]{
				Pattern.compile(strings.StringDecoder.decode(-1458336148425844L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1458482177313908L, table))
		};

		urlPatterns = new Pattern[]{
				Pattern.compile(strings.StringDecoder.decode(-1458658270973044L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1458761350188148L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1458851544501364L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1458988983454836L, table))
		};

		errorPatterns = new Pattern[]{
				Pattern.compile(strings.StringDecoder.decode(-1459100652604532L, table)),
				Pattern.compile(strings.StringDecoder.decode(-1459229501623412L, table))
		};

		idPatterns = new Pattern[]{
				Pattern.compile(strings.StringDecoder.decode(-1459375530511476L, table), Pattern.CASE_INSENSITIVE)
		};
	}

	/**
	 * Flattens each object in src to a string map and appends the non-empty ones to out. When an
	 * object holds a query-string field, its parsed parameters are merged in with putAll, so they
	 * override same-named fields of the object. Every element must be a JSONObject; any other
	 * element throws ClassCastException and stops the loop, leaving earlier entries in out.
	 */
	public static void appendParamMaps(JSONArray src, ArrayList<Map<String, String>> out) throws JSONException {
		for (int i = 0; i < src.length(); i++) {
			JSONObject obj = (JSONObject) src.get(i);
			Map<String, String> entry = HttpClient2.toMap(obj);
			String[] table = strings.StringDecoder.table;
			if (obj.has(strings.StringDecoder.decode(-1445700354641012L, table))) {
				entry.putAll(HttpClient2.parseQuery(obj.getString(strings.StringDecoder.decode(-1445730419412084L, table))));
			}
			if (entry != null && entry.size() > 0) {
				out.add(entry);
			}
		}
	}

	/**
	 * Builds a request header map with at most two entries. Each value is added only when
	 * non-empty, so two empty arguments give an empty map, and fetchBody then sends no extra
	 * headers.
	 */
	public static HashMap buildParams(String referrer, String cookie) {
		String[] table = strings.StringDecoder.table;
		HashMap<String, String> params = new HashMap<>();
		if (!TextUtils.isEmpty(referrer)) {
			params.put(strings.StringDecoder.decode(-1445846383529076L, table), referrer);
		}
		if (!TextUtils.isEmpty(cookie)) {
			params.put(strings.StringDecoder.decode(-1445893628169332L, table), cookie);
		}
		return params;
	}

	/**
	 * Expands a packed descriptor string from the response into one SubscriptionSet per usable
	 * spec. The first token is a path template; each later token must split into exactly eight
	 * fields, and specs with any other count, or with field 5 equal to zero, are skipped. Any
	 * missing key or bad number throws inside the try and yields null rather than an empty list,
	 * which submitRequest takes as "keep the old segments".
	 */
	public static List parseSegments(JSONObject response) {
		String[] table = strings.StringDecoder.table;
		try {
			JSONObject metadata = response.getJSONObject(strings.StringDecoder.decode(-1446902945483892L, table));
			JSONObject geo;

			// One of two nested objects is chosen; the first key wins when both are present.
			if (metadata.has(strings.StringDecoder.decode(-1446954485091444L, table))) {
				geo = metadata.getJSONObject(strings.StringDecoder.decode(-1447096219012212L, table));
			} else {
				geo = metadata.getJSONObject(strings.StringDecoder.decode(-1447237952932980L, table));
			}

			if (geo == null) return Collections.EMPTY_LIST;

			String geofile = geo.getString(strings.StringDecoder.decode(-1447362506984564L, table));
			if (geofile == null) return Collections.EMPTY_LIST;

			String[] tokens = geofile.split(strings.StringDecoder.decode(-1447383981821044L, table));
			String segmentPath = tokens[0];
			ArrayList<SubscriptionSet> segment = new ArrayList<>(tokens.length - 1);

			for (int i = 1; i < tokens.length; i++) {
				String[] parts = tokens[i].split(strings.StringDecoder.decode(-1447396866722932L, table));
				if (parts.length != 8) continue;
				if (Integer.parseInt(parts[5]) == 0) continue;

				int cellId = Integer.parseInt(parts[0]);
				int threshold = Integer.parseInt(parts[1]);
				int zoomLevel = Integer.parseInt(parts[2]);
				int rowCount = Integer.parseInt(parts[3]);
				int colCount = Integer.parseInt(parts[4]);

				// The spec's position among the tokens, counted from zero, goes into the template,
				// so a skipped spec still uses up its index.
				String x = String.valueOf(i - 1);
				String template = segmentPath
						.replace(strings.StringDecoder.decode(-1447405456657524L, table), x)
						.replace(strings.StringDecoder.decode(-1447418341559412L, table), parts[6]);
				String tail = strings.StringDecoder.decode(-1447431226461300L, table) + parts[7];
				template += tail;

				ArrayList<String> filenames;
				// A template with a page placeholder becomes several file names. tileCount is
				// zoomLevel divided by rows times columns, rounded up: zoomLevel 100 with a 5 by 5
				// grid gives 25 per file and 4 names numbered 0 to 3, and zoomLevel 101 gives 5.
				if (template.contains(strings.StringDecoder.decode(-1447461291232372L, table))) {
					int filesPerTile = rowCount * colCount;
					int tileCount = (int) Math.ceil((double) zoomLevel / filesPerTile);
					filenames = new ArrayList<>(tileCount);
					for (int j = 0; j < tileCount; j++) {
						filenames.add(template.replace(strings.StringDecoder.decode(-1447474176134260L, table), String.valueOf(j)));
					}
				} else {
					filenames = new ArrayList<>(1);
					filenames.add(template);
				}

				int timeLimit = Integer.parseInt(parts[5]);
				SubscriptionSet rs = new SubscriptionSet();
				rs.fileNames = filenames;
				rs.zoomLevel = zoomLevel;
				rs.timeLimit = timeLimit;
				rs.cellId = cellId;
				rs.threshold = threshold;
				rs.rowCount = rowCount;
				rs.colCount = colCount;
				segment.add(rs);
			}

			// Drops unused capacity left by skipped specs, since the list was sized for every
			// token.
			segment.trimToSize();
			return segment;
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
	}

	/**
	 * Finds a start marker, then a second marker at or after it. The value begins a fixed 30
	 * characters past the second marker's start and runs to the next end marker, trimmed. If any
	 * of the three markers is missing the result is null; a null body throws NullPointerException.
	 */
	public static String extractToken(String body) {
		String[] table = strings.StringDecoder.table;
		int start = body.indexOf(strings.StringDecoder.decode(-1447594435218548L, table));
		if (start >= 0) {
			int subStart = body.indexOf(strings.StringDecoder.decode(-1447749054041204L, table), start);
			if (subStart >= 0) {
				int end = body.indexOf(strings.StringDecoder.decode(-1447882198027380L, table), subStart + 30);
				if (end >= 0) {
					return body.substring(subStart + 30, end).trim();
				}
			}
		}
		return null;
	}

	/**
	 * Tries the patterns in array order and returns group 1 of the first one that finds a match,
	 * or null when none match. Group 1 can itself be null if that group took no part in the match.
	 */
	public static String firstMatchGroup(String src, Pattern... patterns) {
		Matcher result = null;
		for (Pattern p : patterns) {
			Matcher m = p.matcher(src);
			if (m.find()) {
				result = m;
				break;
			}
		}
		return result != null ? result.group(1) : null;
	}

	/**
	 * Returns null for null or empty input, adds a fixed prefix when the URL starts with a fixed
	 * marker, and otherwise returns the input unchanged.
	 */
	public static String toAbsoluteUrl(String u) {
		if (TextUtils.isEmpty(u)) return null;
		String[] table = strings.StringDecoder.table;
		return u.startsWith(strings.StringDecoder.decode(-1447912262798452L, table))
				? strings.StringDecoder.decode(-1447925147700340L, table) + u
				: u;
	}

	/**
	 * Reads the player URL from a nested object. A missing or null key, or a value that is not an
	 * object, gives null; a missing string inside gives an empty string, which toAbsoluteUrl turns
	 * into null.
	 */
	public static String extractUrl(JSONObject result) {
		String[] table = strings.StringDecoder.table;
		if (!result.isNull(strings.StringDecoder.decode(-1447950917504116L, table))) {
			JSONObject player = result.optJSONObject(strings.StringDecoder.decode(-1447980982275188L, table));
			if (player != null) {
				return toAbsoluteUrl(player.optString(strings.StringDecoder.decode(-1448011047046260L, table)));
			}
		}
		return null;
	}

	/**
	 * Downloads a page as text and turns its failures into codes. An empty or null body raises
	 * code 5 with the URL. The ExtractionException thrown inside the try is caught by the same
	 * handler and goes through the same type checks.
	 */
	public static String fetchBody(String url, HashMap params) throws ExtractionException {
		String[] table = strings.StringDecoder.table;
		try {
			String html = HttpClient2.requestText(url, params, null);
			if (TextUtils.isEmpty(html)) {
				throw new ExtractionException(5, strings.StringDecoder.decode(-1455862247263348L, table) + url);
			}
			return html;
		} catch (Exception e) {
			// only I/O failures are wrapped; anything else passes through
			if (!(e instanceof IOException)) {
				// Exceptions that are not I/O failures are rethrown unchanged, checked ones
				// included, through sneakyThrow.
				throw sneakyThrow(e);
			}
			// Checked after the I/O test, so this branch is reached only when HttpStatusException
			// is an IOException. It yields code 18 with the status code and URL; every other I/O
			// failure yields code 4.
			if (e instanceof HttpStatusException) {
				HttpStatusException hse = (HttpStatusException) e;
				throw new ExtractionException(18, MediaUtils.appendTwo(
						new StringBuilder()
								.append(strings.StringDecoder.decode(-1455956736543860L, table))
								.append(hse.getStatusCode()),
						strings.StringDecoder.decode(-1456025456020596L, table), url), hse);
			}
			throw new ExtractionException(4, url, e);
		}
	}

	/**
	 * Attaches the page's own error text to the exception so the caller sees it when the exception
	 * is rethrown. A preference read happens first for every code except 7.
	 */
	public static void reportError(ExtractionException e, String query, String body) {
		String[] table = strings.StringDecoder.table;
		if (e.getCode() != 7) {
			PreferenceInitializer client = PreferenceInitializer.INSTANCE;
			e.toString();
			strings.StringDecoder.decode(-1449617364814964L, table);
			client.getClass();
			PreferenceInitializer.readPreference();
		}
		String tid = firstMatchGroup(body, errorPatterns);
		String pid = strings.StringDecoder.decode(-1445760484183156L, table);
		// The matched text is cut to 512 characters; with no match the exception is left without
		// an extra message.
		if (!TextUtils.isEmpty(tid)) {
			if (tid.length() > 512) {
				tid = tid.substring(0, 512);
			}
			e.setExtraMsg(tid);
		}
	}

	/**
	 * Parses a header-style cookie string into a map and reports whether either of two session
	 * keys has a non-empty value. Each item is trimmed and split at the first separator; items
	 * whose separator is missing or at position 0 are dropped, and a later duplicate key
	 * overwrites an earlier one. Null or empty input gives false, and any exception is printed and
	 * also gives false.
	 */
	public static boolean hasSessionToken(String headers) {
		String[] table = strings.StringDecoder.table;
		try {
			HashMap<String, String> headerMap = new HashMap<>();
			if (!TextUtils.isEmpty(headers)) {
				String[] items = headers.split(strings.StringDecoder.decode(-412017690610804L, table));
				if (items != null) {
					for (String item : items) {
						if (item != null) {
							String header = item.trim();
							int separatorPosition = header.indexOf(strings.StringDecoder.decode(-412026280545396L, table));
							if (separatorPosition > 0) {
								String key = header.substring(0, separatorPosition);
								String value = header.substring(separatorPosition + 1);
								headerMap.put(key, value);
							}
						}
					}
				}
			}

			String sessionId = headerMap.get(strings.StringDecoder.decode(-1449647429586036L, table));
			return !TextUtils.isEmpty(headerMap.get(strings.StringDecoder.decode(-1449673199389812L, table)))
					|| !TextUtils.isEmpty(sessionId);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Splits the text on a separator and parses each piece as a query string, one map per piece in
	 * order. Text with no separator yields a single map, and a null text throws
	 * NullPointerException; callers check for emptiness first.
	 */
	public static ArrayList splitToMaps(String text) {
		ArrayList<Map<String, String>> result = new ArrayList<Map<String, String>>();

		for (String chunk : text.split(strings.StringDecoder.decode(-1457893766794356L, strings.StringDecoder.table))) {
			result.add(HttpClient2.parseQuery(chunk));
		}

		return result;
	}

	/**
	 * Turns raw entry maps into MediaFormatInfo objects appended to out.formats and returns out,
	 * creating out and its list when null. Each map is changed in place as its fields are read. An
	 * entry is skipped when its tag is already among the existing formats, when no URL can be
	 * found, or when its tag maps to no known format. The tag set is built once and never updated,
	 * so two raw entries with the same new tag are both added.
	 */
	public static SeekBlock mergeEntries(AbstractList<Map<String, String>> raw, SeekBlock out, HashMap config) {
		String[] table = strings.StringDecoder.table;
		if (out == null) out = new SeekBlock();

		if (out.formats == null) out.formats = new ArrayList<MediaFormatInfo>();

		// formats already present are skipped
		HashSet<Object> existingCodecs = new HashSet<Object>();
		for (MediaFormatInfo entry : (ArrayList<MediaFormatInfo>) out.formats) {
			existingCodecs.add(entry.format.getTag());
		}

		for (Map<String, String> p : raw) {
			if (existingCodecs.contains(p.get(strings.StringDecoder.decode(-1456055520791668L, table)))) {
				continue;
			}
			// A rewrite applies only when a map field has one fixed value and the config has a key
			// whose value ends with a fixed suffix; config is null from one caller and empty from
			// another, and either way the rewrite is skipped.
			if (strings.StringDecoder.decode(-1456076995628148L, table).equals(p.get(strings.StringDecoder.decode(-1456089880530036L, table))) && config != null && config.containsKey(strings.StringDecoder.decode(-1456111355366516L, table))) {

				if (((String) config.get(strings.StringDecoder.decode(-1456124240268404L, table))).endsWith(strings.StringDecoder.decode(-1456137125170292L, table)))
					p.put(strings.StringDecoder.decode(-1456158600006772L, table),
							strings.StringDecoder.decode(-1456180074843252L, table));
			}

			// With no direct URL, the entry's packed cipher string is used. Each key=value part is
			// URL-decoded: one key gives the URL and the rest are copied into the map, which is
			// how the signature fields read below get into it. Parts that do not split into
			// exactly two pieces are skipped, and a decoding failure is printed and skips only
			// that part.
			String codecUrl = p.get(strings.StringDecoder.decode(-1450673926769780L, table));
			if (TextUtils.isEmpty(codecUrl)) {
				String fmtUrl = p.get(strings.StringDecoder.decode(-1450691106638964L, table));
				if (TextUtils.isEmpty(fmtUrl)) {
					fmtUrl = p.get(strings.StringDecoder.decode(-1450721171410036L, table));
				}
				if (TextUtils.isEmpty(fmtUrl)) {
					continue;
				}

				String signedUrl = null;
				String[] parts = fmtUrl.split(strings.StringDecoder.decode(-1450789890886772L, table));
				if (parts != null) {
					for (String part : parts) {
						String[] kv = part.split(strings.StringDecoder.decode(-1450798480821364L, table));
						if (kv == null || kv.length != 2) {
							continue;
						}
						try {
							String value = URLDecoder.decode(kv[1], strings.StringDecoder.decode(-1450807070755956L, table));
							if (TextUtils.equals(kv[0], strings.StringDecoder.decode(-1450832840559732L, table))) {
								signedUrl = value;
							} else {
								p.put(kv[0], value);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				codecUrl = signedUrl;
			}

			if (TextUtils.isEmpty(codecUrl)) {
				continue;
			}

			String tag = p.get(strings.StringDecoder.decode(-1450850020428916L, table));
			Codec fmt = null;
			MediaFormatInfo codec;
			try {
				fmt = MediaFormatInfo.findFormatByTag(tag);
				if (fmt != null) {
					codec = new MediaFormatInfo(fmt);
				} else {
					codec = null;
				}
			} catch (Exception ignored) {
				codec = null;
			}

			if (codec == null) {
				continue;
			}

			codec.url = codecUrl;

			// The signature comes from one of two keys, the first taking priority. signatureParam
			// is set only when the entry gives one, so otherwise the format keeps the value it was
			// created with.
			String signature = p.get(strings.StringDecoder.decode(-1450871495265396L, table));
			if (TextUtils.isEmpty(signature)) {
				signature = p.get(strings.StringDecoder.decode(-1450880085199988L, table));
			}
			String signatureParam = p.get(strings.StringDecoder.decode(-1450897265069172L, table));
			if (!TextUtils.isEmpty(signatureParam)) {
				codec.signatureParam = signatureParam;
			}
			codec.encryptedSignature = signature;
			codec.category = p.get(strings.StringDecoder.decode(-1450910149971060L, table));
			codec.status = p.get(strings.StringDecoder.decode(-1450931624807540L, table));

			// Only the first entry that carries a duration sets it, and only while out.duration is
			// still 0. The value is in milliseconds and is rounded up to seconds: 125000 gives 125
			// and 125001 gives 126. A non-numeric value throws NumberFormatException out of this
			// method.
			if (out.duration == 0 && p.containsKey(strings.StringDecoder.decode(-1456201549679732L, table))) {
				long duration = Long.parseLong(p.get(strings.StringDecoder.decode(-1456274564123764L, table)));
				// milliseconds to seconds, rounding any remainder up
				duration = duration / 1000 + (duration % 1000 != 0 ? 1 : 0);
				out.duration = duration;
			}
			out.formats.add(codec);
		}
		return out;
	}

	/**
	 * Collects parameter maps from two optional arrays of a data container, the first array before
	 * the second. On a JSONException the maps appended before the failure are kept and the message
	 * goes into error; on success error is null. A missing container therefore gives an empty list
	 * together with an error text.
	 */
	public static ResultList parseSections(JSONObject rootObj) {
		ArrayList<Map<String, String>> internal = new ArrayList<>();
		String feedbackTokens = null;
		try {
			String[] table = strings.StringDecoder.table;
			JSONObject dataContainer = rootObj.getJSONObject(strings.StringDecoder.decode(-1457245226732660L, table));
			JSONArray formats = dataContainer.optJSONArray(strings.StringDecoder.decode(-1457305356274804L, table));
			JSONArray videos = dataContainer.optJSONArray(strings.StringDecoder.decode(-1457339716013172L, table));
			if (formats != null) {
				appendParamMaps(formats, internal);
			}
			if (videos != null) {
				appendParamMaps(videos, internal);
			}
			feedbackTokens = null;
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			feedbackTokens = jsonException.getMessage();
		}
		ResultList res = new ResultList();
		res.items = internal;
		res.error = feedbackTokens;
		return res;
	}

	/**
	 * Builds Cookie2 link entries from an array, or returns null when the array is null or empty.
	 * A missing required key throws JSONException to the caller. The URL gets two regex
	 * replacements and a fixed suffix. The label comes from a string key, else from the first
	 * element of an array key, else from a fixed default.
	 */
	public static ArrayList parseLinks(JSONArray metaData) throws JSONException {
		if (metaData == null || metaData.length() == 0) return null;

		ArrayList<Cookie2> lBase = new ArrayList<Cookie2>(metaData.length());
		Cookie2 lFallback = null;

		for (int i = 0; i < metaData.length(); i++) {
			JSONObject lPeer = metaData.getJSONObject(i);
			Cookie2 lMeta = null;

			if (lPeer != null) {
				lMeta = new Cookie2();
				String[] table = strings.StringDecoder.table;
				lMeta.url = StringBuilders.create(
						lPeer.getString(strings.StringDecoder.decode(-356273310076020L, table))
						.replaceAll(strings.StringDecoder.decode(-356118691253364L, table), strings.StringDecoder.decode(-356165935893620L, table))
						.replaceAll(strings.StringDecoder.decode(-356170230860916L, table), strings.StringDecoder.decode(-356226065435764L, table)))
						.append(strings.StringDecoder.decode(-356230360403060L, table)).toString();

				JSONObject lRel = lPeer.getJSONObject(strings.StringDecoder.decode(-356307669814388L, table));
				lMeta.label = lRel.has(strings.StringDecoder.decode(-355955482496116L, table))
						? lRel.getString(strings.StringDecoder.decode(-356002727136372L, table))
						: (lRel.has(strings.StringDecoder.decode(-356049971776628L, table))
						   ? lRel.getJSONArray(strings.StringDecoder.decode(-356071446613108L, table)).getJSONObject(0).getString(strings.StringDecoder.decode(-356092921449588L, table))
						   : strings.StringDecoder.decode(-356114396286068L, table));

				lMeta.code = lPeer.getString(strings.StringDecoder.decode(-356329144650868L, table));
				lMeta.fallback = lPeer.getString(strings.StringDecoder.decode(-356384979225716L, table)).startsWith(strings.StringDecoder.decode(-356410749029492L, table));
				lMeta.kind = lPeer.optString(strings.StringDecoder.decode(-356423633931380L, table));
			}

			// the first fallback entry is moved to the end of the list
			if (lMeta != null) {
				if (lMeta.fallback && lFallback == null) {
					lFallback = lMeta;
				} else {
					lBase.add(lMeta);
				}
			}
		}

		if (lFallback != null) {
			lBase.add(lFallback);
		}
		return lBase;
	}

	/**
	 * Sends encrypted signatures to the parser and returns the signed pairs it resolves. An empty
	 * search string is replaced by the fetcher's version or, failing that, by a stored preference
	 * or a fixed default. Failures are thrown unchecked through sneakyThrow, though the method
	 * declares no exceptions.
	 */
	public final ArrayList<SignedParams> callService(String search, List<String> mediaSources) {
		try {
			String[] table = strings.StringDecoder.table;
			if (TextUtils.isEmpty(search)) {
				VersionFetcher fetcher = this.requestQueue;
				if (fetcher.version != null) {
					search = fetcher.version;
				} else {
					if (fetcher.version == null) {
						// Posting the init task only schedules it on the fetcher's handler, so
						// this call goes on with the stored or default value and does not wait for
						// the version.
						fetcher.handler.post(fetcher.initTask);
					}
					((Event) ((ServiceRegistry) HttpClient2.services.registry).get(Event.class)).getClass();
					Context appContext = AppContext.instance;
					String stored = null;
					if (appContext != null) {
						stored = appContext.getSharedPreferences(strings.StringDecoder.decode(-356707101772916L, table), 0)
								.getString(strings.StringDecoder.decode(-356861720595572L, table), null);
					}
					if (stored != null) {
						search = stored;
					} else {
						search = strings.StringDecoder.decode(-597938234920052L, table);
					}
				}
			}
			MediaSource3 source = this.parser;
			if (source == null) {
				throw new ExtractionException(7, strings.StringDecoder.decode(-1446353189670004L, table));
			}
			try {
				ResultList body = source.resolve(search, mediaSources);
				// An empty or missing result is code 7 and includes the search string. Other
				// ExtractionExceptions pass through unchanged, and any other exception is wrapped
				// as code 3.
				if (!ResultList.hasItems(body)) {
					throw new ExtractionException(7, strings.StringDecoder.decode(-1446245815487604L, table) + search);
				}
				return body.items;
			} catch (ExtractionException ee) {
				throw ee;
			} catch (Exception e) {
				throw new ExtractionException(3, e);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Loads the cookie stored for a fixed URL and normalises it, or returns null when none is
	 * stored. When the first marker is absent a suffix is appended; when the second is absent a
	 * regex replacement is made. Only when both are present is the string split, the parts with a
	 * given prefix rewritten, and the parts joined again with the separator between them but not
	 * after the last. Every call loads the cookie again, so callers that call it twice read it
	 * twice.
	 */
	public final String loadStoredValue() {
		String[] table = strings.StringDecoder.table;
		String value = HttpClient2.loadCookie(strings.StringDecoder.decode(-1448951644884084L, table), this.context);
		if (value == null) return null;
		if (!value.contains(strings.StringDecoder.decode(-1449054724099188L, table)))
			return value.concat(strings.StringDecoder.decode(-1449080493902964L, table));
		if (!value.contains(strings.StringDecoder.decode(-1449162098281588L, table)))
			return value.replaceAll(strings.StringDecoder.decode(-1449183573118068L, table), strings.StringDecoder.decode(-1449209342921844L, table));
		String[] parts = value.split(strings.StringDecoder.decode(-1449286652333172L, table));
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.startsWith(strings.StringDecoder.decode(-1449299537235060L, table))) {
				if (part.contains(strings.StringDecoder.decode(-1449325307038836L, table))) {
					part = part.replaceFirst(strings.StringDecoder.decode(-1449346781875316L, table), strings.StringDecoder.decode(-1449441271155828L, table));
				} else {
					part = part.replace(strings.StringDecoder.decode(-1449484220828788L, table), strings.StringDecoder.decode(-1449509990632564L, table));
				}
			}
			builder.append(part);
			if (i != parts.length - 1) {
				builder.append(strings.StringDecoder.decode(-1449587300043892L, table));
			}
		}
		return builder.toString();
	}

	/**
	 * Builds a SeekBlock from the config JSON, which comes in one of two layouts, then signs the
	 * format URLs, adds a redirect URL and drops filtered formats. Both branches end in
	 * mergeEntries, so result.formats is never null by the signature step.
	 */
	public final SeekBlock buildResult(String id, String playerUrl, JSONObject rootObj) throws ExtractionException {
		String[] table = strings.StringDecoder.table;
		SeekBlock result;
		JSONObject embedded = rootObj.optJSONObject(strings.StringDecoder.decode(-1449720444030068L, table));
		if (embedded != null) {
			Map<String, String> info = HttpClient2.toMap(embedded);
			result = new SeekBlock();
			result.id = id;
			// When the plain label field is empty, the label is read from a nested JSON string; a
			// parse failure is printed and leaves the label null or empty.
			String label = info.get(strings.StringDecoder.decode(-1452323194211444L, table));
			if (TextUtils.isEmpty(label)) {
				String labelJson = info.get(strings.StringDecoder.decode(-1452348964015220L, table));
				if (!TextUtils.isEmpty(labelJson)) {
					try {
						label = new JSONObject(labelJson)
								.getJSONObject(strings.StringDecoder.decode(-1452417683491956L, table))
								.getString(strings.StringDecoder.decode(-1452473518066804L, table));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			result.label = label;
			try {
				// A missing or non-numeric duration is ignored here, leaving 0, so mergeEntries
				// may still fill it in from an entry.
				result.duration = Long.valueOf(info.get(strings.StringDecoder.decode(-1449741918866548L, table)));
			} catch (Exception ignored) {
			}
			result.pageUrl = strings.StringDecoder.decode(-1449806343375988L, table) + id + strings.StringDecoder.decode(-1449913717558388L, table);
			// Entries come from up to three sources, always in the same order: two query-string
			// lists, then the sections JSON. A malformed sections string adds nothing.
			ArrayList<Map<String, String>> entries = new ArrayList<Map<String, String>>();
			String encoded = info.get(strings.StringDecoder.decode(-1450248725007476L, table));
			if (!TextUtils.isEmpty(encoded)) {
				entries.addAll(splitToMaps(encoded));
			}
			String adaptive = info.get(strings.StringDecoder.decode(-1450364689124468L, table));
			if (!TextUtils.isEmpty(adaptive)) {
				entries.addAll(splitToMaps(adaptive));
			}
			String sectionsJson = info.get(strings.StringDecoder.decode(-1450424818666612L, table));
			if (!TextUtils.isEmpty(sectionsJson)) {
				ArrayList<Map<String, String>> sectionEntries = new ArrayList<Map<String, String>>();
				try {
					sectionEntries = parseSections(new JSONObject(sectionsJson)).items;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				entries.addAll(sectionEntries);
			}
			// With no entries at all the result is code 11, carrying the response's own reason
			// when it has one.
			if (entries.size() == 0) {
				String reason = info.get(strings.StringDecoder.decode(-1450016796773492L, table));
				String message = TextUtils.isEmpty(reason) ? strings.StringDecoder.decode(-1450046861544564L, table) : reason;
				throw new ExtractionException(11, message);
			}
			// The config string is split into pairs, and each pair is kept only when it splits
			// into exactly two pieces, with both trimmed.
			String config = info.get(strings.StringDecoder.decode(-1449978142067828L, table));
			HashMap<String, String> configMap = new HashMap<>();
			if (config != null && !config.isEmpty()) {
				String[] pairs = config.split(strings.StringDecoder.decode(-1450231545138292L, table));
				for (String pair : pairs) {
					String[] kv = pair.split(strings.StringDecoder.decode(-1450240135072884L, table));
					if (kv.length == 2) configMap.put(kv[0].trim(), kv[1].trim());
				}
			}
			mergeEntries(entries, result, configMap);
			// playerUrl is reassigned here, so the signature lookup below uses this fallback URL
			// as well.
			if (TextUtils.isEmpty(playerUrl)) {
				playerUrl = extractUrl(rootObj);
			}
			result.playerUrl = playerUrl;
		} else {
			ResultList sections = parseSections(rootObj);
			ArrayList items = sections.items;
			if (items.isEmpty()) {
				// The error text is concatenated as it is, so a null error appears as the word
				// null.
				throw new ExtractionException(11, strings.StringDecoder.decode(-1451511445392500L, table) + sections.error);
			}
			result = new SeekBlock();
			// Every step in this block shares one handler that catches Throwable, so the first
			// failure skips the rest: a non-numeric duration leaves links unset, although the
			// label was already set.
			try {
				JSONObject details = rootObj.getJSONObject(strings.StringDecoder.decode(-1451773438397556L, table));
				if (details != null) {
					result.label = details.optString(strings.StringDecoder.decode(-1451829272972404L, table));
					result.duration = Long.valueOf(details.optString(strings.StringDecoder.decode(-1451855042776180L, table)));
				}
				result.links = parseLinks(rootObj.getJSONObject(strings.StringDecoder.decode(-1451915172318324L, table))
						.getJSONObject(strings.StringDecoder.decode(-1451953827023988L, table))
						.getJSONArray(strings.StringDecoder.decode(-1452091265977460L, table)));
			} catch (Throwable t) {
				t.printStackTrace();
			}
			result.id = id;
			result.playerUrl = playerUrl;
			result.pageUrl = strings.StringDecoder.decode(-1452151395519604L, table) + id + strings.StringDecoder.decode(-1452258769702004L, table);
			mergeEntries(items, result, null);
		}

		try {
			// The code is the integer field as text, or null when it is missing or not an integer.
			result.code = String.valueOf(rootObj.getInt(strings.StringDecoder.decode(-1448023931948148L, table)));
		} catch (JSONException e) {
			result.code = null;
		}

		// Duplicate signatures are kept, so callService may be asked for the same value more than
		// once.
		ArrayList<String> signatures = new ArrayList<String>();
		for (MediaFormatInfo format : (ArrayList<MediaFormatInfo>) result.formats) {
			if (!TextUtils.isEmpty(format.encryptedSignature)) signatures.add(format.encryptedSignature);
		}

		if (signatures.size() == 0) {
			result.signed = false;
		} else {
			result.signed = true;
			// Each resolved pair is matched by its encrypted value, and every format that matches
			// gets two query parameters appended: its signatureParam, with the decrypted signature
			// as the value.
			for (SignedParams params : callService(playerUrl, signatures)) {
				for (MediaFormatInfo format : (ArrayList<MediaFormatInfo>) result.formats) {
					if (format.encryptedSignature != null && format.encryptedSignature.equals(params.getSignEncrypted())) {
						format.url = format.url + strings.StringDecoder.decode(-1446031067122804L, table) + format.signatureParam
								+ strings.StringDecoder.decode(-1446039657057396L, table) + params.getSignDecrypted();
					}
				}
			}
		}

		try {
			// A redirect failure does not fail the result. A missing proxy object, which is code 6
			// in resolveRedirect, is printed and leaves redirectUrls as it was.
			String redirect = resolveRedirect(rootObj);
			if (!TextUtils.isEmpty(redirect)) {
				if (result.redirectUrls == null) result.redirectUrls = new HashSet<String>();
				result.redirectUrls.add(redirect);
			}
		} catch (ExtractionException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Formats with one status value or one category value are removed. Removal goes through
		// the iterator so the list can change while it is being walked.
		for (Iterator<MediaFormatInfo> it = ((ArrayList<MediaFormatInfo>) result.formats).iterator(); it.hasNext(); ) {
			MediaFormatInfo format = it.next();
			String status = format.status;
			if ((status != null && status.equals(strings.StringDecoder.decode(-1447487061036148L, table)))
					|| strings.StringDecoder.decode(-1447495650970740L, table).equals(format.category)) {
				it.remove();
			}
		}
		return result;
	}

	/**
	 * Loads the page for an id with the stored cookie and a user agent, and parses it through
	 * parseFromHtml. The default WebView agent is used when it can be obtained, else a fixed
	 * string. details are parsed from the body before the config, so they are ready to attach once
	 * parsing succeeds.
	 */
	public final SeekBlock search(String id) throws ExtractionException {
		String[] table = strings.StringDecoder.table;
		String url = strings.StringDecoder.decode(-404329699150964L, table) + id + strings.StringDecoder.decode(-404462843137140L, table);
		HashMap<String, String> headers = new HashMap<String, String>();
		String cookie = HttpClient2.loadCookie(url, this.context);
		AppContext appContext = this.context;
		String userAgent = null;
		if (appContext != null) {
			try {
				userAgent = WebSettings.getDefaultUserAgent(appContext);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (cookie != null) headers.put(strings.StringDecoder.decode(-1453328216558708L, table), cookie);
		String agent = userAgent == null ? strings.StringDecoder.decode(-1453358281329780L, table) : userAgent;
		headers.put(strings.StringDecoder.decode(-1453933806947444L, table), agent);
		String body = fetchBody(url, headers);
		String details = ResponseParser.parseByType(body, strings.StringDecoder.decode(-1453981051587700L, table));
		try {
			SeekBlock result = parseFromHtml(url, id, body);
			strings.StringDecoder.decode(-1454079835835508L, table);
			if (result.signed && TextUtils.isEmpty((String) result.playerUrl) && !TextUtils.isEmpty(body)) {
				PreferenceInitializer.INSTANCE.getClass();
				PreferenceInitializer.readPreference();
			}
			result.details = details;
			return result;
		} catch (ExtractionException e) {
			reportError(e, url, body);
			throw e;
		}
	}

	/**
	 * Resolves a key to an id, loads that page, and parses it with each fallback pattern in turn.
	 * An empty id is code 1. The stored cookie is sent only when it holds a session token.
	 */
	public final SeekBlock fetchByKey(String key) {
		try {
			String[] table = strings.StringDecoder.table;
			String id = HttpClient2.fetchPageSource(key);
			if (TextUtils.isEmpty(id)) {
				throw new ExtractionException(1, MediaUtils.appendTwo(new StringBuilder(),
						strings.StringDecoder.decode(-1454470677859444L, table), key));
			}
			String url = strings.StringDecoder.decode(-1448041111817332L, table) + id + strings.StringDecoder.decode(-1448182845738100L, table);
			String referrer = strings.StringDecoder.decode(-1448324579658868L, table);
			boolean hasSession = hasSessionToken(loadStoredValue());
			SeekBlock result = null;
			String body = fetchBody(url, buildParams(referrer, hasSession ? loadStoredValue() : null));
			try {
				ExtractionException lastError = null;
				for (Pattern pattern : fallbackPatterns) {
					try {
						result = tryPattern(body, pattern, id);
						break;
					} catch (ExtractionException e) {
						lastError = e;
					}
				}
				// result stays null only when every pattern threw, so lastError is non-null here
				// and the last pattern's error is the one reported.
				if (result == null) {
					throw lastError;
				}
				// The caller's key is recorded, together with the page token and, when the JSON
				// has no code, a code matched in the page.
				result.key = key;
				result.token = extractToken(body);
				if (TextUtils.isEmpty((String) result.code)) {
					result.code = firstMatchGroup(body, idPatterns);
				}
				strings.StringDecoder.decode(-1454243044592756L, table);
				if (result.signed && TextUtils.isEmpty((String) result.playerUrl) && !TextUtils.isEmpty(body)) {
					PreferenceInitializer.INSTANCE.getClass();
					PreferenceInitializer.readPreference();
				}
				result.details = ResponseParser.parseByType(body, strings.StringDecoder.decode(-1454389073480820L, table));
				return result;
			} catch (ExtractionException e) {
				if (hasSessionToken(loadStoredValue())) {
					loadStoredValue();
				}
				reportError(e, key, body);
				throw e;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Sends a JSON request to an API path from config and builds the result from the JSON reply.
	 * The body names the client and the id. Headers start with a fixed referrer, an optional
	 * session cookie and one fixed header; config.headers are added last, so they override any of
	 * those with the same name.
	 */
	public final SeekBlock submitRequest(SiteConfig config, String id, String playerUrl, boolean withSegments) {
		try {
			String[] table = strings.StringDecoder.table;
			boolean hasSession = hasSessionToken(loadStoredValue());
			String details = null;
			String cookie = hasSession ? loadStoredValue() : null;
			String requestUrl = Uri.parse(strings.StringDecoder.decode(-1454560872172660L, table) + config.path
					+ strings.StringDecoder.decode(-1454599526878324L, table)).buildUpon()
					.appendQueryParameter(strings.StringDecoder.decode(-1454685426224244L, table), config.key).build().toString();
			JSONObject body = new JSONObject();
			JSONObject contextObj = new JSONObject();
			JSONObject clientObj = new JSONObject();
			try {
				clientObj.put(strings.StringDecoder.decode(-1454702606093428L, table), config.clientName);
				clientObj.put(strings.StringDecoder.decode(-1454749850733684L, table), config.clientVersion);
				contextObj.put(strings.StringDecoder.decode(-1454809980275828L, table), clientObj);
				body.put(strings.StringDecoder.decode(-1454840045046900L, table), contextObj);
				body.put(strings.StringDecoder.decode(-1454874404785268L, table), id);
				HashMap headers = buildParams(strings.StringDecoder.decode(-1454908764523636L, table), cookie);
				headers.put(strings.StringDecoder.decode(-1455548714650740L, table), strings.StringDecoder.decode(-1455604549225588L, table));
				Map extraHeaders = config.headers;
				if (extraHeaders != null) {
					headers.putAll(extraHeaders);
				}
				try {
					HttpResponse response = HttpClient2.sendRequest(requestUrl, strings.StringDecoder.decode(-1455677563669620L, table),
							headers, body.toString(), null);
					// A null response, or one whose body is not valid JSON, gives a null result
					// rather than an exception.
					JSONObject json = null;
					SeekBlock result = null;
					if (response != null) {
						try {
							json = new JSONObject((String) response.body);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						if (json != null) {
							try {
								result = buildResult(id, playerUrl, json);
							} catch (ExtractionException e) {
								e.printStackTrace();
								strings.StringDecoder.decode(-1457670428494964L, table);
								throw e;
							}
							// Segments are attached only when asked for, and a null from
							// parseSegments keeps whatever segments the result already had.
							if (withSegments) {
								List segments = parseSegments(json);
								if (segments != null) {
									result.segments = segments;
								}
							}
						}
					}
					// A non-null result implies the reply parsed as JSON. A missing details field
					// is ignored and leaves details null.
					if (result != null) {
						try {
							details = json.getJSONObject(strings.StringDecoder.decode(-1455776347917428L, table))
									.getString(strings.StringDecoder.decode(-1455832182492276L, table));
						} catch (Throwable ignored) {
						}
						result.details = details;
					}
					return result;
				} catch (Exception e) {
					// only I/O failures are wrapped; anything else passes through
					if (!(e instanceof IOException)) {
						throw e;
					}
					throw new ExtractionException(14, e);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				throw new ExtractionException(9, e);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Builds a redirect URL from a proxy object, signing it when needed. A missing proxy object is
	 * code 6, and a missing encoded field gives null. The field is URL-decoded; if the pattern
	 * finds no encrypted signature, the decoded string is returned as it is.
	 */
	public final String resolveRedirect(JSONObject rsl) throws UnsupportedEncodingException, ExtractionException {
		String playerUrl = extractUrl(rsl);
		String[] table = strings.StringDecoder.table;
		JSONObject proxy = rsl.optJSONObject(strings.StringDecoder.decode(-1450137055857780L, table));

		if (proxy == null) {
			throw new ExtractionException(6, strings.StringDecoder.decode(-1450158530694260L, table));
		}

		String encoded = (String) HttpClient2.toMap(proxy).get(strings.StringDecoder.decode(-1457902356728948L, table));
		if (encoded == null) {
			return null;
		}

		String decoded = URLDecoder.decode(encoded, strings.StringDecoder.decode(-1457936716467316L, table));
		Matcher matcher = Pattern.compile(strings.StringDecoder.decode(-1457408435489908L, table)).matcher(decoded);
		if (!matcher.find()) return decoded;

		String signEncrypted = matcher.group(1);
		// Exactly one resolved pair is required, else code 7. String.replace swaps every
		// occurrence of the marked encrypted value for the marked decrypted one.
		ArrayList<SignedParams> list = callService(playerUrl, Collections.singletonList(signEncrypted));
		if (list.size() != 1) {
			throw new ExtractionException(7, strings.StringDecoder.decode(-1457563054312564L, table));
		}

		return decoded.replace(
				MediaUtils.appendTwo(new StringBuilder(), strings.StringDecoder.decode(-1457494334835828L, table), signEncrypted),
				strings.StringDecoder.decode(-1457511514705012L, table) + list.get(0).getSignDecrypted());
	}

	/**
	 * Fetches and parses a listing document and merges its matching entries into target. An empty
	 * url is code 1, and a listing with no entries returns null without touching target. Only
	 * entries whose type contains a fixed marker are turned into three-field maps. mergeEntries
	 * gets an empty config, so its rewrite is skipped and tags already in target are not added
	 * again. Parse and I/O failures of the listing become code 6.
	 */
	public final SeekBlock loadListings(SeekBlock target, String url) throws ExtractionException {
		String[] table = strings.StringDecoder.table;
		if (TextUtils.isEmpty(url)) {
			throw new ExtractionException(1, strings.StringDecoder.decode(-1457099197844596L, table));
		}
		try {
			LinkedList entries = ListingParser.parse(fetchBody(url,
					buildParams(strings.StringDecoder.decode(-1456347578567796L, table), hasSessionToken(loadStoredValue()) ? loadStoredValue() : null)));
			if (entries.size() == 0) {
				return null;
			}
			LinkedList matching = new LinkedList<>();
			for (ListingEntry entry : (LinkedList<ListingEntry>) entries) {
				if (entry.type.contains(strings.StringDecoder.decode(-1456871564577908L, table))) {
					HashMap<String, String> map = new HashMap<>();
					map.put(strings.StringDecoder.decode(-1456901629348980L, table), entry.name);
					map.put(strings.StringDecoder.decode(-1456923104185460L, table), entry.value);
					map.put(strings.StringDecoder.decode(-1456944579021940L, table), entry.type);
					matching.add(map);
				}
			}
			return mergeEntries(matching, target, new HashMap<>());
		} catch (IOException | XmlPullParserException e) {
			throw new ExtractionException(6, strings.StringDecoder.decode(-1456961758891124L, table));
		}
	}

	/**
	 * Parses the config JSON from one pattern and builds the result from it. No match is code 5
	 * with the pattern text.
	 */
	public final SeekBlock tryPattern(String html, Pattern pattern, String id) throws JSONException, ExtractionException {
		Pattern[] candidates = new Pattern[]{pattern};
		Matcher matcher = candidates[0].matcher(html);
		boolean found = matcher.find();
		Pair<Integer, Integer> bounds = null;
		if (!found) {
			matcher = null;
		}
		if (matcher == null) {
			throw new ExtractionException(5, strings.StringDecoder.decode(-1450493538143348L, strings.StringDecoder.table) + pattern.toString());
		}
		JSONObject json;
		try {
			json = new JSONObject(matcher.group(1));
		} catch (JSONException e) {
			// fall back to the first balanced {...} block after the match start
			int start = matcher.start();
			if (html != null && start < html.length()) {
				Stack<Character> braces = new Stack<>();
				int length = html.length();
				int open = -1;
				int end = -1;
				for (int pos = start; pos < length; pos++) {
					char ch = html.charAt(pos);
					if (ch == '{') {
						if (open == -1) {
							open = pos;
						}
						braces.push(ch);
					} else if (ch == '}' && open != -1) {
						braces.pop();
						if (braces.empty()) {
							end = pos;
							break;
						}
					}
				}
				if (open != -1 && end != -1 && end > open) {
					bounds = new Pair<>(open, end);
				}
			}
			// Without a balanced block there is nothing else to try, so the original parse error
			// is rethrown wrapped as code 9, as is an error parsing the block.
			if (bounds == null) throw new ExtractionException(9, e);
			try {
				json = new JSONObject(html.substring(bounds.first, bounds.second + 1));
			} catch (JSONException blockError) {
				throw new ExtractionException(9, blockError);
			}
		} catch (Exception e) {
			throw new ExtractionException(9, e);
		}
		// The player URL comes from the whole page through urlPatterns, not from the matched JSON.
		return buildResult(id, toAbsoluteUrl(firstMatchGroup(html, urlPatterns)), json);
	}

	/**
	 * Parses the config JSON found by the primary patterns; no match or empty text is code 6, and
	 * invalid JSON is code 9. After buildResult it records key, which search passes as the page
	 * URL, and the page token, and takes the code from idPatterns when the JSON has none. Both
	 * return paths give the same object.
	 */
	public final SeekBlock parseFromHtml(String key, String id, String html) throws ExtractionException {
		String jsonText = firstMatchGroup(html, primaryPatterns);
		if (TextUtils.isEmpty(jsonText)) {
			throw new ExtractionException(6, strings.StringDecoder.decode(-1451365416504436L, strings.StringDecoder.table));
		}
		try {
			JSONObject root = new JSONObject(jsonText);
			SeekBlock result = buildResult(id, toAbsoluteUrl(firstMatchGroup(html, urlPatterns)), root);
			result.key = key;
			result.token = extractToken(html);
			if (TextUtils.isEmpty((String) result.code)) {
				result.code = firstMatchGroup(html, idPatterns);
				return result;
			}
			return result;
		} catch (JSONException e) {
			throw new ExtractionException(9, e);
		} catch (ExtractionException e) {
			throw e;
		}
	}

	/**
	 * Throws any Throwable unchecked: T is inferred as RuntimeException at each call site, so the
	 * compiler needs no throws clause. It never returns, and the return type lets callers write
	 * throw sneakyThrow(t) so the compiler sees that the path ends there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
