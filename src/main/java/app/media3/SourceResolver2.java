/*
 * Builds a VideoInfo with title, thumbnail and downloadable formats, either from strings passed in
 * an options map or from JSON embedded in a parsed HTML page. Both routes end in parseSources,
 * which walks a JSON array of source entries and may resolve each link through an extra page
 * fetch. It hands each link to the FormatHandler registered for its UrlKeys key, probes content
 * length for formats without a size, and returns the first entry that yields formats. params, set
 * by extract and resolveFromParams, is read later by buildHeaders for the user agent and an
 * optional auth header.
 */
package app.media3;

import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.jsbridge.HandlerRegistry;
import app.jsbridge.LogLevel;
import app.model.FormatInfo;
import app.model.FormatPart;
import app.model.VideoInfo;
import strings.StringDecoder;
import app.text.MediaUtils;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SourceResolver2 extends HttpExtractor {
   public static final Pattern jsonPattern;
   public static final Pattern linkPattern;
   public static final Pattern dotAllPattern;
   /**
    * Options map of the latest extract or resolveFromParams call. It stays null until one of them
    * runs, and until then buildHeaders falls back to its default.
    */
   public Map params;
   /**
    * Maps a UrlKeys key to the FormatHandler that parses links of that kind. The constructor fills
    * it once.
    */
   public final HandlerRegistry handlers;

   /**
    * Tries the patterns in array order and returns group 1 of the first pattern that finds a
    * match. An empty array or no match throws ExtractException, whose message includes name, label
    * and the whole page.
    */
   public static String matchFirstGroup(String name, String label, String page, Pattern[] patterns) throws ExtractException {
      boolean found = false;
      Matcher matcher = null;

      for (Pattern pattern : patterns) {
         matcher = pattern.matcher(page);
         if (matcher.find()) {
            found = true;
            break;
         }
      }

      if (!found) {
         throw new ExtractException(MediaUtils.appendTwo(new StringBuilder().append(StringDecoder.decode(-587063377726580L, StringDecoder.table)).append(name).append(StringDecoder.decode(-587127802236020L, StringDecoder.table)).append(label), StringDecoder.decode(-587140687137908L, StringDecoder.table), page));
      } else {
         return matcher.group(1);
      }
   }

   /**
    * Tries the options-map route first and returns its result once numberTracks succeeds on it.
    * The superclass fetch is used instead in two cases: resolveFromParams throws ExtractException,
    * or numberTracks throws and the first superclass attempt also throws ExtractException. In both
    * cases the message is kept in diag.
    */
   @Override
   public final VideoInfo fetch(URI uri, Map options) throws IOException, JSONException {
      String[] table = StringDecoder.table;
      HashMap errors = new HashMap();
      String diag;
      VideoInfo direct;
      fallback: {
         Throwable failure;
         resolveFailed: {
            VideoInfo resolved;
            try {
               resolved = this.resolveFromParams(errors, options);
            } catch (ExtractException e) {
               failure = e;
               break resolveFailed;
            }

            try {
               this.numberTracks(resolved);
               return resolved;
            } catch (Exception ex) {
               try {
                  diag = StringDecoder.decode(-585873671785588L, table) + ex.getMessage();
                  ex.printStackTrace();
                  options.get(StringDecoder.decode(-585886556687476L, table));
                  direct = super.fetch(uri, options);
                  break fallback;
               } catch (ExtractException e) {
                  failure = e;
               }
            }
         }

         diag = StringDecoder.decode(-586019700673652L, table) + failure.getMessage();
         failure.printStackTrace();
         options.get(StringDecoder.decode(-586032585575540L, table));
         direct = super.fetch(uri, options);
      }

      // Exceptions from this call are printed and swallowed, so direct keeps the value from the
      // fallback above when it fails.
      try {
         direct = super.fetch(uri, options);
      } catch (Exception ex) {
         new StringBuilder()
            .append(StringDecoder.decode(-586075535248500L, table))
            .append(ex.getMessage())
            .append(StringDecoder.decode(-586088420150388L, table))
            .append(diag);
         ex.printStackTrace();
      }

      return direct;
   }

   /**
    * Records opts as params and reads the title and thumbnail with defaults. It then parses group
    * 1 of jsonPattern in the page HTML as JSON. Handler failures are not collected, because
    * parseSources gets a null map. Links expire after 30 minutes (1800 seconds), and a flag is
    * stored in opts on success.
    */
   @Override
   public final VideoInfo extract(Document request, Map opts) throws ExtractException, JSONException {
      this.params = opts;
      VideoInfo info = new VideoInfo();
      info.setTitle(
         HttpClient2.queryOrDefault(
            request, StringDecoder.decode(-585598793878644L, StringDecoder.table), StringDecoder.decode(-585701873093748L, StringDecoder.table)
         )
      );
      info.setThumbnail(
         HttpClient2.valueOrDefault(
            request.select(StringDecoder.decode(-585736232832116L, StringDecoder.table)).val(),
            StringDecoder.decode(-585839312047220L, StringDecoder.table)
         )
      );
      String html = request.html();
      Matcher m = jsonPattern.matcher(html);
      if (m.find()) {
         String jsonStr = m.group(1);
         JSONObject root = new JSONObject(jsonStr);
         LinkedList<FormatInfo> links = this.parseSources(root, null);
         info.setDownloadInfoList(links);
         info.setExpires((int)TimeUnit.MINUTES.toSeconds(30L));
         opts.put(StringDecoder.decode(-384452590505076L, StringDecoder.table), true);
         return info;
      } else {
         // Without embedded JSON, the whole page HTML is attached to the error through the
         // ErrorResponse headers map.
         ErrorResponse error = new ErrorResponse();
         LinkedHashMap details = new LinkedHashMap();
         details.put(StringDecoder.decode(-587355435502708L, StringDecoder.table), html);
         error.headers = details;
         throw new ExtractException(StringDecoder.decode(-587376910339188L, StringDecoder.table), error);
      }
   }

   /**
    * Passes a name and three decoded strings to HttpExtractor and registers seven handlers.
    * ScriptLinkExtractor and StreamUrlParser each appear with two modes, and two keys get their
    * own StreamUrlParser in mode 0.
    */
   public SourceResolver2() {
      super(StringDecoder.decode(-585302441135220L, StringDecoder.table), new String[]{
         StringDecoder.decode(-585358275710068L, StringDecoder.table),
         StringDecoder.decode(-585435585121396L, StringDecoder.table),
         StringDecoder.decode(-585504304598132L, StringDecoder.table)
      });
      HandlerRegistry registry = new HandlerRegistry();
      HashMap<String, FormatHandler> m = new HashMap<>();
      // The map is attached to the registry before it is filled, so the entries put below land in
      // registry.handlersByName.
      registry.handlersByName = m;
      m.put(StringDecoder.decode(-579972386720884L, StringDecoder.table), new ScriptLinkExtractor(this, 1));
      m.put(StringDecoder.decode(-580036811230324L, StringDecoder.table), new StreamUrlParser(this, 1));
      m.put(StringDecoder.decode(-580096940772468L, StringDecoder.table), new StreamUrlParser(this, 0));
      m.put(StringDecoder.decode(-580165660249204L, StringDecoder.table), new StreamUrlParser(this, 0));
      m.put(StringDecoder.decode(-580234379725940L, StringDecoder.table), new ScriptLinkExtractor(this, 0));
      m.put(StringDecoder.decode(-580315984104564L, StringDecoder.table), new XmlFeedParser());
      m.put(StringDecoder.decode(-580341753908340L, StringDecoder.table), new JsonListParser());
      this.handlers = registry;
   }

   /**
    * The user agent comes from params when present and otherwise from a fixed default. The auth
    * header is added only when StringUtils.isNotBlank accepts the stored value.
    */
   public final ArrayList<Header> buildHeaders(String url) {
      String[] table = StringDecoder.table;
      String userAgent = null;
      if (this.params != null) {
         userAgent = (String)this.params.get(StringDecoder.decode(-586200089300084L, table));
      }
      if (userAgent == null) {
         userAgent = StringDecoder.decode(-586243038973044L, table);
      }
      ArrayList hdrs = RequestHelper.buildHeaders(url, userAgent);
      String auth = null;
      if (this.params != null) {
         auth = (String)this.params.get(StringDecoder.decode(-585568729107572L, table));
      }
      if (StringUtils.isNotBlank(auth)) {
         hdrs.add(new Header(StringDecoder.decode(-586170024529012L, table), auth));
      }
      return hdrs;
   }

   /**
    * Headers are built from a fixed decoded string instead of url, and the page is requested
    * through RequestHelper.postForBody.
    */
   public final String fetchPage(String url) {
      ArrayList<Header> hdrs = this.buildHeaders(StringDecoder.decode(-586844334394484L, StringDecoder.table));
      return RequestHelper.postForBody(url, hdrs);
   }

   static {
      // Patterns are compiled once at class load. Flag 32 is Pattern.DOTALL, so '.' in
      // dotAllPattern also matches line breaks.
      String[] table = StringDecoder.table;
      jsonPattern = Pattern.compile(StringDecoder.decode(-588188659158132L, table));
      Pattern.compile(StringDecoder.decode(-588308918242420L, table));
      linkPattern = Pattern.compile(StringDecoder.decode(-588369047784564L, table));
      Pattern.compile(StringDecoder.decode(-588489306868852L, table));
      dotAllPattern = Pattern.compile(StringDecoder.decode(-588648220658804L, table), 32);
   }

   /**
    * Returns the formats of the first source entry that yields at least one format with a known
    * size. It throws ExtractException carrying the root JSON when no entry does. Per-key handler
    * failures go into out when it is non-null, and a later failure with the same key replaces the
    * earlier one.
    */
   public final LinkedList<FormatInfo> parseSources(JSONObject root, HashMap<String, Exception> out) throws ExtractException, JSONException {
      String[] table = StringDecoder.table;
      JSONArray items = root.getJSONArray(StringDecoder.decode(-587153572039796L, table));

      for (int i = 0; i < items.length(); i++) {
         // getString throws JSONException when an entry lacks the field, and that exception leaves
         // the method.
         String raw = items.getJSONObject(i).getString(StringDecoder.decode(-587170751908980L, table));
         if (raw != null
            && raw.length() > 0
            && raw.startsWith(StringDecoder.decode(-587192226745460L, table))) {
            // Links containing the marker are resolved through another page fetch. If that fetch
            // fails, the original link is kept.
            if (raw.contains(StringDecoder.decode(-587497169423476L, table))) {
               try {
                  String resolved = this.extractUrl(raw);
                  raw = resolved;
               } catch (Exception ignored) {
               }
            }

            HandlerRegistry registry = this.handlers;
            String key = UrlKeys.keyFor(raw);
            HashMap byName = registry.handlersByName;
            LinkedList<FormatInfo> formats = null;
            LinkedList<FormatInfo> parsed;
            // Links whose key has no registered handler are skipped.
            if (byName.containsKey(key)) {
               try {
                  FormatHandler handler = (FormatHandler)byName.get(key);
                  parsed = new LinkedList<>();
                  handler.handleFormats(raw, parsed);
               } catch (ExtractException ex) {
                  if (out != null) {
                     out.put(key, ex);
                  }
                  parsed = null;
               } catch (Throwable t) {
                  // Any other failure, including runtime errors, is logged and wrapped, so out
                  // still gets an ExtractException for the key.
                  HttpClient2.log(LogLevel.WARN, StringDecoder.decode(-580401883450484L, table), new Object[]{raw});
                  if (out != null) {
                     out.put(key,
                        new ExtractException(StringDecoder.decode(-580552207305844L, table) + raw + StringDecoder.decode(-580633811684468L, table)
                           + t.getMessage(), t));
                  }
                  parsed = null;
               }
            } else {
               parsed = null;
            }

            if (parsed != null && !parsed.isEmpty()) {
               Iterator<FormatInfo> itr = parsed.iterator();

               while (itr.hasNext()) {
                  FormatInfo fmt = (FormatInfo)itr.next();
                  // Only formats without a positive size are probed, using the first URL of their
                  // first part. The first probe uses headers merged from that part, and on
                  // IOException a second probe uses this resolver's own headers.
                  if (fmt.getSize() <= 0L) {
                     FormatPart part = (FormatPart)fmt.getPartList().get(0);
                     String segUrl = (String)part.getUrlList().get(0);
                     Long len = 0L;

                     try {
                        len = RequestHelper.sendAndGetLength(segUrl, false, HeaderBuilder.mergeHeaders(part));
                     } catch (IOException e) {
                        try {
                           len = RequestHelper.sendAndGetLength(segUrl, false, this.buildHeaders(StringDecoder.decode(-586934528707700L, table)));
                        } catch (IOException e1) {
                           HttpClient2.log(
                              LogLevel.WARN,
                              StringDecoder.decode(-586938823674996L, table) + (String)part.getUrlList().get(0),
                              new Object[]{e}
                           );
                        }
                     }

                     // A length of 0, which includes the case where both probes failed, drops the
                     // format. Otherwise the size is stored on the part, not on the format.
                     if (len == 0L) {
                        itr.remove();
                     } else {
                        part.setSize(len);
                     }
                  }
               }

               formats = parsed;
            }

            // An entry whose formats were all dropped falls through to the next entry.
            if (formats != null && !formats.isEmpty()) {
               return formats;
            }
         }
      }

      ErrorResponse error = new ErrorResponse();
      LinkedHashMap details = new LinkedHashMap();
      details.put(StringDecoder.decode(-587213701581940L, table), root.toString());
      error.headers = details;
      throw new ExtractException(StringDecoder.decode(-587235176418420L, table), error);
   }

   /**
    * Needs title, thumbnail and JSON as String values in opts. Any other type, or a missing value,
    * throws with all three values in the message. Failures inside, including those from
    * parseSources, are rewrapped as ExtractException with the same message.
    */
   public final VideoInfo resolveFromParams(HashMap<String, Exception> errors, Map<String, Object> opts) throws ExtractException {
      String[] table = StringDecoder.table;
      Object title = opts.get(StringDecoder.decode(-587561593932916L, table));
      Object thumb = opts.get(StringDecoder.decode(-587587363736692L, table));
      Object json = opts.get(StringDecoder.decode(-587613133540468L, table));
      if (!(title instanceof String) || !(thumb instanceof String) || !(json instanceof String)) {
         throw new ExtractException(StringDecoder.decode(-587643198311540L, table) + title + StringDecoder.decode(-587707622820980L, table) + thumb + StringDecoder.decode(-587720507722868L, table) + json);
      } else {
         try {
            this.params = opts;
            VideoInfo info = new VideoInfo();
            info.setTitle((String)title);
            info.setThumbnail((String)thumb);
            JSONObject root = new JSONObject((String)json);
            LinkedList<FormatInfo> links = this.parseSources(root, errors);
            info.setDownloadInfoList(links);
            info.setExpires((int)TimeUnit.MINUTES.toSeconds(30L));
            opts.put(StringDecoder.decode(-384452590505076L, table), true);
            return info;
         } catch (Exception e) {
            throw new ExtractException(e.getMessage(), e);
         }
      }
   }

   /**
    * Fetches url and returns group 1 of the first matching pattern, using url as the label. Any
    * failure, including no match, is rewrapped with name and url in the message.
    */
   public final String matchPage(String name, String url, Pattern[] patterns) throws ExtractException {
      try {
         String page = this.fetchPage(url);
         String result = matchFirstGroup(name, url, page, patterns);
         return result;
      } catch (Exception e) {
         throw new ExtractException(StringDecoder.decode(-587733392624756L, StringDecoder.table) + name + StringDecoder.decode(-587802112101492L, StringDecoder.table) + url + StringDecoder.decode(-587814997003380L, StringDecoder.table) + e.getMessage(), e);
      }
   }

   /**
    * Prefers dotAllPattern over linkPattern and returns group 1 of the first pattern that finds a
    * match. When neither matches, the page text goes into the error.
    */
   public final String extractUrl(String url) throws ExtractException {
      String page = this.fetchPage(url);
      Matcher m = dotAllPattern.matcher(page);
      if (m.find()) {
         return m.group(1);
      } else {
         m = linkPattern.matcher(page);
         if (!m.find()) {
            throw new ExtractException(MediaUtils.appendTwo(new StringBuilder(), StringDecoder.decode(-587827881905268L, StringDecoder.table), page));
         } else {
            return m.group(1);
         }
      }
   }
}
