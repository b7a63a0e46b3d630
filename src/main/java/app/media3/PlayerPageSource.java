/*
 * Turns a fetched player page into a VideoInfo. extract first looks for a value matched by one of
 * two patterns; if one is found, it builds a URI from a decoded prefix plus that value and hands
 * the work to the superclass fetch. Otherwise it reads a title and a content id from the HTML with
 * regex pairs, gets the embedded JSON through extractJson, and passes both to parseMediaFiles.
 * parseMediaFiles tries three layouts in turn: per-resource file entries, where candidate URLs are
 * probed over HTTP; a player config, which may point to a playlist; and a single fallback file.
 * Failures surface as ExtractException, and rethrow lets checked exceptions leave parseMediaFiles
 * undeclared.
 */
package app.media3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import app.model.VideoInfo;
import strings.StringDecoder;

public class PlayerPageSource extends HttpExtractor {
   /**
    * One shared comparator sorts the candidate media objects in parseMediaFiles before probing, so
    * it decides which candidate URL is tried first.
    */
   public static final MultiComparator bitrateComparator = new MultiComparator(2);
   /**
    * The page patterns are all read through group 1, and dataPattern and altDataPattern are also
    * read through group 2; any edit to a pattern has to keep those groups. jsonPattern is used
    * only in extractJson, and the rest are used in extract.
    */
   public static final Pattern playerPattern = Pattern.compile(StringDecoder.decode(-391427617393780L, StringDecoder.table));
   public static final Pattern fallbackUrlPattern = Pattern.compile(StringDecoder.decode(-392522834054260L, StringDecoder.table));
   public static final Pattern mediaUrlPattern = Pattern.compile(StringDecoder.decode(-392320970591348L, StringDecoder.table));
   public static final Pattern dataPattern = Pattern.compile(StringDecoder.decode(-391625185889396L, StringDecoder.table));
   public static final Pattern jsonPattern = Pattern.compile(StringDecoder.decode(-392028912815220L, StringDecoder.table));
   public static final Pattern altDataPattern = Pattern.compile(StringDecoder.decode(-391805574515828L, StringDecoder.table));
   public static final Pattern titlePattern = Pattern.compile(StringDecoder.decode(-392767647190132L, StringDecoder.table));

   public PlayerPageSource() {
      // The no-argument constructor passes a decoded name and three decoded host strings to
      // HttpExtractor.
      super(StringDecoder.decode(-389211414269044L, StringDecoder.table), new String[]{
         StringDecoder.decode(-389271543811188L, StringDecoder.table),
         StringDecoder.decode(-389318788451444L, StringDecoder.table),
         StringDecoder.decode(-389413277731956L, StringDecoder.table)
      });
   }

   /**
    * Prefers the first element matched by a selector and parses its whole inner HTML as the JSON
    * root. Without such an element, it applies jsonPattern to the full HTML and descends two
    * nested objects from group 1, so the two paths return objects from different depths. The
    * result is null only when neither the element nor the regex matches. Bad JSON or a missing key
    * throws ExtractException with the JSONException as its cause.
    */
   @Nullable
   public static JSONObject extractJson(@NonNull Document doc) throws ExtractException {
      String[] table = StringDecoder.table;
      Element script = doc.select(StringDecoder.decode(-389774054984820L, table)).first();
      if (script != null) {
         try {
            return new JSONObject(script.html());
         } catch (JSONException e) {
            throw new ExtractException(StringDecoder.decode(-389864249298036L, table), e);
         }
      } else {
         Matcher m = jsonPattern.matcher(doc.html());
         if (!m.find()) {
            return null;
         } else {
            try {
               return new JSONObject(m.group(1))
                  .getJSONObject(StringDecoder.decode(-389950148643956L, table))
                  .getJSONObject(StringDecoder.decode(-389975918447732L, table));
            } catch (JSONException e) {
               throw new ExtractException(StringDecoder.decode(-390053227859060L, table), e);
            }
         }
      }
   }

   /**
    * The media object is looked up under contentId inside a root object. The title is
    * titleOverride when that is non-empty, and a string from the media object otherwise. Up to
    * three strategies then run, each one only while payload is still null. If none yields a
    * payload, ExtractException is thrown. If the title ends up empty, the contentId is used as the
    * title.
    */
   @NonNull
   public static VideoInfo parseMediaFiles(
      @NonNull JSONObject json, @NonNull String requestUrl, String titleOverride, @NonNull String contentId
   ) {
      VideoInfo payload = null;
      String[] table = StringDecoder.table;

      try {
         // These lookups sit outside the strategy-level catches, so a missing root or media object
         // goes straight to the outer catch and leaves through rethrow as a JSONException, which
         // extract converts.
         JSONObject root = json.getJSONObject(StringDecoder.decode(-390864976678004L, table));
         JSONObject mediaObj = root.getJSONObject(contentId);
         String title = StringUtils.isEmpty(titleOverride) ? mediaObj.getString(StringDecoder.decode(-390886451514484L, table)) : titleOverride;

         // First strategy: an assets object keyed by an id read from the media object. Each
         // resource type adds at most one format. A JSONException anywhere in this block abandons
         // the whole strategy, and formats already collected are dropped, because payload is only
         // set after the loop.
         try {
            JSONObject assets = json.getJSONObject(StringDecoder.decode(-390139127204980L, table));
            JSONObject id2 = assets.getJSONObject(mediaObj.getString(StringDecoder.decode(-390182076877940L, table)));
            JSONArray resTypes = id2.getJSONArray(StringDecoder.decode(-390259386289268L, table));
            List<FormatInfo> list = new LinkedList<>();

            for (int i = 0; i < resTypes.length(); i++) {
               JSONObject resType = resTypes.getJSONObject(i);
               JSONArray files = resType.getJSONArray(StringDecoder.decode(-390285156093044L, table));
               // Only the first file entry is read. An empty files array throws here, which ends
               // the first strategy.
               JSONObject fileObj = files.getJSONObject(0);
               String url = null;
               // There are two entry shapes: a three-level path down to one URL string, or a map
               // of candidates handled below.
               if (fileObj.has(StringDecoder.decode(-390315220864116L, table))) {
                  JSONObject fileEntry = fileObj.getJSONObject(StringDecoder.decode(-390340990667892L, table));
                  JSONObject channel = fileEntry.getJSONObject(StringDecoder.decode(-390366760471668L, table));
                  JSONObject result = channel.getJSONObject(StringDecoder.decode(-390414005111924L, table));
                  url = result.getString(StringDecoder.decode(-390444069882996L, table));
               } else if (fileObj.has(StringDecoder.decode(-390461249752180L, table))) {
                  JSONObject data = fileObj.getJSONObject(StringDecoder.decode(-390487019555956L, table));
                  data = data.getJSONObject(StringDecoder.decode(-390512789359732L, table));
                  List<JSONObject> mediaList = new ArrayList<>();
                  if (data != null) {
                     // The loop body is empty on purpose; its update clause adds the value under
                     // every key of data to mediaList.
                     for (Iterator<String> it = data.keys(); it.hasNext(); mediaList.add(data.getJSONObject(it.next()))) {
                     }
                  }

                  Collections.sort(mediaList, bitrateComparator);

                  // Take the first candidate that answers with HTTP 200; the last one is used without probing
                  for (int j = 0; j < mediaList.size(); j++) {
                     // url is overwritten on each pass, so after the loop it holds the first
                     // candidate that answered 200, or else the last candidate. Example: with
                     // sorted candidates A, B and C, if A answers 404 and B answers 200, B is
                     // used; if A and B both fail, C is used unprobed. An empty map leaves url
                     // null.
                     url = mediaList.get(j).getString(StringDecoder.decode(-390542854130804L, table));
                     if (j == mediaList.size() - 1) {
                        break;
                     }

                     ThreadPoolExecutor executor = RequestHelper.executor;
                     HttpURLConnection conn = null;
                     int code = -1;

                     // A failure to connect leaves code at -1, which counts as not 200, so the
                     // next candidate is tried.
                     try {
                        URL url2 = new URL(url);
                        conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url2.openConnection());
                        code = conn.getResponseCode();
                     } catch (Exception ignored) {
                     } catch (Throwable t) {
                        t.printStackTrace();
                     } finally {
                        // This catch also absorbs the case where conn was never assigned because
                        // the connection could not be opened.
                        try {
                           conn.disconnect();
                        } catch (Exception ignored) {
                        }
                     }

                     if (code == 200) {
                        break;
                     }
                  }
               }

               // A resource type that yields no URL is skipped and does not fail the strategy. The
               // extension from the URL is passed both upper-cased and as it stands.
               if (!StringUtils.isEmpty(url)) {
                  String uri = RequestHelper.extractExtension(url);
                  FormatInfo formatInfo = HttpClient2.createFormat(uri.toUpperCase(), uri, requestUrl, url, 0L);
                  list.add(formatInfo);
               }
            }

            // An empty list leaves payload null, so the player-config strategy runs next.
            if (!list.isEmpty()) {
               payload = new VideoInfo();
               payload.setDownloadInfoList(list);
            }
         } catch (JSONException ignored) {
         }

         if (payload == null) {
            try {
               // Second strategy: the config is read from a fixed three-level optJSONObject path,
               // and findPlayerConfig searches for it when any link in that path is missing.
               JSONObject playerHost = mediaObj.optJSONObject(StringDecoder.decode(-390998120664180L, table));
               JSONObject stream;
               JSONObject config;
               if (playerHost != null && (stream = playerHost.optJSONObject(StringDecoder.decode(-391028185435252L, table))) != null) {
                  config = stream.optJSONObject(StringDecoder.decode(-391075430075508L, table));
               } else {
                  config = null;
               }

               if (config == null) {
                  config = findPlayerConfig(mediaObj);
               }

               // The config must hold all three fields. A missing one throws into the catch below,
               // which sets payload back to null, so a half-built VideoInfo never leaks out.
               if (config != null) {
                  String streamUrl = config.getString(StringDecoder.decode(-391255818701940L, table));
                  int duration = config.getInt(StringDecoder.decode(-391272998571124L, table));
                  String thumbnail = config.getString(StringDecoder.decode(-391311653276788L, table));
                  payload = new VideoInfo();
                  List<FormatInfo> formats = null;
                  if (HttpClient2.isPlaylistUrl(streamUrl)) {
                     try {
                        // An IOException from the playlist parse is rethrown, but the catch
                        // (Exception) below turns it into a null payload, and the third strategy
                        // runs. If formats come back null, payload stays non-null with no download
                        // list, and the third strategy is skipped.
                        formats = HttpClient2.parsePlaylist(streamUrl, null);
                     } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                     }

                     if (formats != null) {
                        payload.setDownloadInfoList(formats);
                     }
                  } else {
                     String uri = RequestHelper.extractExtension(streamUrl);
                     FormatInfo formatInfo = HttpClient2.createFormat(uri.toUpperCase(), uri, requestUrl, streamUrl, 0L);
                     formats = Collections.singletonList(formatInfo);
                     payload.setDownloadInfoList(formats);
                  }

                  // Integer division truncates, so 125500 becomes 125.
                  payload.setDuration(duration / 1000);
                  payload.setThumbnail(thumbnail);
               }
            } catch (Exception e) {
               payload = null;
            }

            if (payload == null) {
               try {
                  // Third strategy: a single URL at a fixed two-level path. Any missing key leaves
                  // payload null, which leads to the exception below.
                  JSONObject fallback = mediaObj.getJSONObject(StringDecoder.decode(-389705335508084L, table));
                  JSONObject fileRes = fallback.getJSONObject(StringDecoder.decode(-389735400279156L, table));
                  String url = fileRes.getString(StringDecoder.decode(-389756875115636L, table));
                  String uri = RequestHelper.extractExtension(url);
                  FormatInfo info = HttpClient2.createFormat(uri.toUpperCase(), uri, requestUrl, url, 0L);
                  VideoInfo infoPayload = new VideoInfo();
                  infoPayload.setDownloadInfoList(Collections.singletonList(info));
                  payload = infoPayload;
               } catch (JSONException e) {
                  payload = null;
               }
            }
         }

         if (payload == null) {
            throw new ExtractException(StringDecoder.decode(-390912221318260L, table));
         } else {
            payload.setTitle(StringUtils.isEmpty(title) ? contentId : title);
            return payload;
         }
      } catch (Throwable t) {
         // The ExtractException thrown above also passes through here and is rethrown unchanged.
         throw rethrow(t);
      }
   }

   /**
    * Walks a chain: an optional object, the first element of an array in it, the first element of
    * a nested array, a type object, a source object, and finally the object stored under the
    * decoded source name. Any link that is missing or of the wrong type returns null. An empty
    * array makes get(0) throw JSONException, which propagates to the caller.
    */
   @Nullable
   public static JSONObject findPlayerConfig(@NonNull JSONObject data) throws JSONException {
      String[] table = StringDecoder.table;
      JSONObject streamObj = data.optJSONObject(StringDecoder.decode(-391165624388724L, table));
      JSONObject streamListObj = null;
      if (streamObj != null) {
         Object sources = streamObj.opt(StringDecoder.decode(-391230048898164L, table));
         if (sources instanceof JSONArray) {
            Object source = ((JSONArray)sources).get(0);
            if (source instanceof JSONObject) {
               streamListObj = (JSONObject)source;
            }
         }
      }

      if (streamListObj != null) {
         Object cntDataSources = streamListObj.opt(StringDecoder.decode(-391105494846580L, table));
         if (cntDataSources instanceof JSONArray) {
            Object cntDataSource = ((JSONArray)cntDataSources).get(0);
            if (cntDataSource instanceof JSONObject) {
               streamListObj = (JSONObject)cntDataSource;
               String cntSourceName = StringDecoder.decode(-391135559617652L, table);
               String cntTypeName = StringDecoder.decode(-391354602949748L, table);
               JSONObject cntType = streamListObj.optJSONObject(cntTypeName);
               if (cntType != null) {
                  JSONObject cntSource = cntType.optJSONObject(StringDecoder.decode(-391380372753524L, table));
                  return cntSource != null ? cntSource.optJSONObject(cntSourceName) : null;
               }
            }
         }
      }

      return null;
   }

   @NonNull
   @Override
   public final VideoInfo extract(@NonNull Document document, Map options) throws IOException, JSONException {
      String[] table = StringDecoder.table;
      String htmlText = document.html();
      String title = null;
      String mediaHash = null;
      String dataContentId = null;

      // mediaUrlPattern takes priority over fallbackUrlPattern. A regex exception is swallowed and
      // only means that no value was found.
      try {
         Matcher m = mediaUrlPattern.matcher(htmlText);
         if (m.find()) {
            mediaHash = m.group(1);
         } else {
            m = fallbackUrlPattern.matcher(htmlText);
            if (m.find()) {
               mediaHash = m.group(1);
            }
         }
      } catch (Exception ignored) {
      }

      if (StringUtils.isNotBlank(mediaHash)) {
         try {
            // The value is appended to a decoded prefix as it stands, so characters not allowed in
            // a URI cause URISyntaxException, which becomes ExtractException.
            URI myUrl = new URI(StringDecoder.decode(-389486292175988L, table) + mediaHash);
            return super.fetch(myUrl, options);
         } catch (URISyntaxException e) {
            throw new ExtractException(StringDecoder.decode(-389619436162164L, table), e);
         }
      } else {
         String htmlTextCopy = document.html();

         try {
            // The title and the data content id come from groups 1 and 2 of dataPattern, or else
            // of altDataPattern.
            Matcher m = dataPattern.matcher(htmlTextCopy);
            if (m.find()) {
               title = m.group(1);
               dataContentId = m.group(2);
            } else {
               m = altDataPattern.matcher(htmlTextCopy);
               if (m.find()) {
                  title = m.group(1);
                  dataContentId = m.group(2);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The content id starts as the data content id. A match of titlePattern, or else of
         // playerPattern, replaces it, so those two patterns win over the data patterns. The title
         // from the data patterns is kept in either case.
         String contentId = dataContentId;

         try {
            Matcher m = titlePattern.matcher(htmlTextCopy);
            if (m.find()) {
               contentId = m.group(1);
            } else {
               m = playerPattern.matcher(htmlTextCopy);
               if (m.find()) {
                  contentId = m.group(1);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // This is reached only when none of the four id patterns matched.
         if (contentId == null) {
            throw new ExtractException(StringDecoder.decode(-390753307528308L, table));
         } else {
            try {
               JSONObject json = extractJson(document);
               if (json == null) {
                  // A missing embedded JSON gets the same decoded message that extractJson uses
                  // when the regex path fails to parse.
                  throw new ExtractException(StringDecoder.decode(-390053227859060L, table));
               }
               return parseMediaFiles(json, document.location(), title, contentId);
            } catch (Exception e) {
               // parseMediaFiles may rethrow a JSONException undeclared
               if (e instanceof JSONException) {
                  throw new ExtractException(StringDecoder.decode(-390667408182388L, table), e);
               }
               // Exceptions other than JSONException, including ExtractException, are rethrown
               // unchanged.
               throw e;
            }
         }
      }
   }

   /**
    * Lets a caller supply its own name and host list to HttpExtractor.
    */
   public PlayerPageSource(String name, String[] hosts) {
      super(name, hosts);
   }

   // Rethrows any throwable, checked or not, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure, the cast to T does nothing at runtime, so any Throwable is thrown as
      // it is. The RuntimeException return type lets callers write throw rethrow(t).
      throw (T) thrown;
   }
}
