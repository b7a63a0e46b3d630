/*
 * A format handler with two modes, chosen by kind at construction. In kind 0, handleFormats posts
 * to the source URL, takes the first matching link from the response as a format, and then posts
 * to each further link URL found in that response, unless it contains a decoded marker followed by
 * a value taken from the source URL. In the other mode, it fetches the page through the parser,
 * pulls a URL and a second value with matchFirstGroup, cleans the URL with four literal
 * replacements, adds a decoded prefix, and adds one format or throws ExtractException.
 */
package app.media3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;
import app.jsbridge.ExtractException;
import app.model.FormatInfo;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import strings.StringDecoder;
import text2.TextBuilder;
import textutil.TextJoiner;

public final class ScriptLinkExtractor extends FormatHandler {
   public final SourceResolver2 parser;
   public final int kind;
   /**
    * The two pattern fields are typed Serializable so that each can hold either one Pattern or a
    * Pattern array. handleFormats casts them according to kind, so the constructor and
    * handleFormats must agree on which kind stores which shape.
    */
   public final Serializable endPattern;
   public final Serializable startPattern;

   public ScriptLinkExtractor(SourceResolver2 extractor, int type) {
      super();
      this.kind = type;
      // Kind 1 stores single-element Pattern arrays for matchFirstGroup. Every other kind stores
      // single Patterns, which the kind 0 branch of handleFormats expects.
      switch(this.kind) {
         default:
            this.parser = extractor;
            String[] table = StringDecoder.table;
            this.startPattern = Pattern.compile(StringDecoder.decode(-583588749184116L, table));
            this.endPattern = Pattern.compile(StringDecoder.decode(-583803497548916L, table));
            break;
         case 1:
            this.parser = extractor;
            String[] table2 = StringDecoder.table;
            this.startPattern = new Pattern[]{Pattern.compile(StringDecoder.decode(-584666785975412L, table2))};
            this.endPattern = new Pattern[]{Pattern.compile(StringDecoder.decode(-584799929961588L, table2))};
            break;
      }
   }

   @Override
   public void handleFormats(String sourceUrl, LinkedList result) throws ExtractException {
      switch(this.kind) {
         case 0:
            // The source page itself is handled first. Its HTML is returned for scanning even when
            // it held no matching link.
            String html = this.extractLinks(sourceUrl, result);
            // The end pattern is applied to the source URL, not to the HTML, to get the value in
            // group 1.
            Matcher matcher = ((Pattern)this.endPattern).matcher(sourceUrl);
            if (matcher.find()) {
               String hash = matcher.group(1);
               if (hash != null) {
                  Matcher linksMatcher = ((Pattern)this.startPattern).matcher(html);

                  while(linksMatcher.find()) {
                     String linksUrl = linksMatcher.group(1);
                     // Skips links that contain the decoded marker followed by that value. Each
                     // other match is posted to and may add one more format. The HTML of these
                     // follow-up pages is not scanned, so links are followed only one level deep.
                     if (!linksUrl.contains(StringDecoder.decode(-583842152254580L, StringDecoder.table).concat(hash))) {
                        this.extractLinks(linksUrl, result);
                     }
                  }
               }
            }
            break;
         default:
            String responseBody = this.parser.fetchPage(sourceUrl);
            String[] table = StringDecoder.table;
            String rawUrl = SourceResolver2.matchFirstGroup(StringDecoder.decode(-584928778980468L, table), sourceUrl, responseBody, (Pattern[])this.startPattern);
            String title = SourceResolver2.matchFirstGroup(StringDecoder.decode(-584993203489908L, table), sourceUrl, responseBody, (Pattern[])this.endPattern);
            // Both values must be found. Otherwise control falls past the break to the exception
            // below.
            if (rawUrl != null && title != null) {
               // The four replacements run in order, each on the result of the previous one, so
               // reordering them can change the output when the pairs overlap.
               String cleanUrl = rawUrl.replace(StringDecoder.decode(-585250901527668L, table), StringDecoder.decode(-585259491462260L, table))
                  .replace(StringDecoder.decode(-585263786429556L, table), StringDecoder.decode(-585272376364148L, table))
                  .replace(StringDecoder.decode(-585276671331444L, table), StringDecoder.decode(-585285261266036L, table))
                  .replace(StringDecoder.decode(-585289556233332L, table), StringDecoder.decode(-585298146167924L, table));
               // The decoded prefix is chosen by how the cleaned URL starts. It is then combined
               // with the cleaned URL and the second matched value.
               String fullUrl = cleanUrl.startsWith(StringDecoder.decode(-585134937410676L, table))
                  ? TextJoiner.joinParts(new StringBuilder(), StringDecoder.decode(-585147822312564L, table), cleanUrl, title)
                  : TextJoiner.joinParts(new StringBuilder(), StringDecoder.decode(-585177887083636L, table), cleanUrl, title);
               result.add(HttpClient2.createFormat(StringDecoder.decode(-585216541789300L, table), StringDecoder.decode(-585233721658484L, table), null, fullUrl, 0L));
               break;
            }

            throw new ExtractException(TextBuilder.appendParts(new StringBuilder(), StringDecoder.decode(-585057627999348L, table), sourceUrl));
      }
   }

   /**
    * Posts to the page with headers that the parser builds from a decoded key, then parses the
    * body with an empty base URI, so href values are read exactly as written. Only the first
    * matching element becomes a format, labelled by a decoded prefix plus another of its
    * attributes. The HTML is always returned so that callers can scan it further.
    */
   public String extractLinks(String pageUrl, LinkedList<FormatInfo> result) {
      String[] table = StringDecoder.table;
      String key = StringDecoder.decode(-583859332123764L, table);
      ArrayList<Header> headers = this.parser.buildHeaders(key);
      String html = RequestHelper.postForBody(pageUrl, headers);
      Elements links = Jsoup.parse(html, "").select(StringDecoder.decode(-583876511992948L, table));
      if (links.isEmpty()) {
         return html;
      } else {
         Element link = links.get(0);
         String href = link.attr(StringDecoder.decode(-583953821404276L, table));
         String text = link.attr(StringDecoder.decode(-583971001273460L, table));
         String label = TextBuilder.appendParts(new StringBuilder(), StringDecoder.decode(-583996771077236L, table), text);
         String fileName = RequestHelper.extractExtension(href);
         result.add(HttpClient2.createFormat(label, fileName, pageUrl, href, 0L));
         return html;
      }
   }
}
