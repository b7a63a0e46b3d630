/*
 * Finds a resource's length in bytes with one HTTP request per attempt, following redirects by
 * hand. fetchLength opens each connection, sets optional per-host properties, then
 * applyRequestHeaders, and reads the response code. A 200 parses a header directly through
 * parseLength. A 206 first pulls capture group 1 out of a header with lengthPattern. Redirect
 * codes resolve the next URL against the current one and loop again, and every failure becomes an
 * HttpErrorException with a numeric code, rethrown unchecked through sneakyThrow. The url and
 * headers fields are fixed at construction and reused on every attempt.
 */
package app.media2;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class ContentLengthFetcher {
  /**
   * Matched against the header read on a 206 response, and its group 1 must hold the digits that
   * parseLength accepts.
   */
  public static final Pattern lengthPattern =
      Pattern.compile(
          StringDecoder.decode(-2379288805837940L, StringDecoder.table));

  public final String url;

  /**
   * May be null, in which case applyRequestHeaders adds no caller headers; each list value is sent
   * as a separate value of its key.
   */
  public final Map<String, List<String>> headers;

  public ContentLengthFetcher(String url, Map<String, List<String>> headers) {
    this.url = url;
    this.headers = headers;
  }

  /**
   * A non-numeric header value is turned into a HttpErrorException with status 491 that carries the
   * raw text.
   */
  public static long parseLength(String str) throws HttpErrorException {
    try {
      // Only an optionally signed decimal that fits in a long passes, so surrounding spaces or a
      // value above Long.MAX_VALUE also end in the 491 exception.
      return Long.valueOf(str);
    } catch (NumberFormatException e) {
      StringBuilder sb =
          new StringBuilder(
              StringDecoder.decode(-2377390430293108L, StringDecoder.table));
      sb.append(str);
      throw new HttpErrorException(491, sb.toString());
    }
  }

  /**
   * The method string is passed unchanged to setRequestMethod for every attempt, and z only
   * decides whether applyRequestHeaders sets its final extra property.
   */
  public final long fetchLength(String method, boolean z) {
    try {
      String[] strArr = StringDecoder.table;
      try {
        URL url = new URL(this.url);
        // Follows at most five redirects
        for (int i = 0; i < 5; i++) {
          HttpURLConnection httpURLConnection;
          try {
            httpURLConnection =
                (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
          } catch (IOException e) {
            throw new HttpErrorException(498, StringDecoder.decode(-2378150639504500L, strArr));
          }
          try {
            // Only for URLs containing the decoded marker, three properties are set: one to the
            // URL's host, one to the cookies CookieManager holds for a fixed decoded URL, and one
            // fixed value, all before the common headers are applied.
            if (url.toString().contains(StringDecoder.decode(-2377557934017652L, strArr))) {
              httpURLConnection.setRequestProperty(
                  StringDecoder.decode(-2377609473625204L, strArr), url.getHost());
              httpURLConnection.setRequestProperty(
                  StringDecoder.decode(-2377630948461684L, strArr),
                  CookieManager.getInstance()
                      .getCookie(StringDecoder.decode(-2377661013232756L, strArr)));
              httpURLConnection.setRequestProperty(
                  StringDecoder.decode(-2377742617611380L, strArr),
                  StringDecoder.decode(-2377776977349748L, strArr));
            }
            // Automatic redirects are turned off so that the loop sees 301/302/303/307 itself and
            // can cap the number of attempts.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setRequestMethod(method);
            // This runs after the per-host properties, so its setRequestProperty calls replace any
            // value those set under the same key.
            applyRequestHeaders(httpURLConnection, z);
            int responseCode = httpURLConnection.getResponseCode();
            // A missing or empty header yields 0 rather than an error; for example, a header of
            // "1048576" returns 1048576.
            if (responseCode == 200) {
              long length = 0L;
              String headerField2 =
                  httpURLConnection.getHeaderField(
                      StringDecoder.decode(-2377326005783668L, strArr));
              if (!TextUtils.isEmpty(headerField2)) {
                length = parseLength(headerField2);
              }
              return length;
            }
            // If the header is absent or the pattern finds no match, the result is 0.
            if (responseCode == 206) {
              long length = 0L;
              String headerField =
                  httpURLConnection.getHeaderField(
                      StringDecoder.decode(-2377497804475508L, strArr));
              if (!TextUtils.isEmpty(headerField)) {
                Matcher matcher = lengthPattern.matcher(headerField);
                if (matcher.find()) {
                  length = parseLength(matcher.group(1));
                }
              }
              return length;
            }
            // The next URL is resolved relative to the current one, so a relative redirect target
            // keeps the current scheme and host.
            if (responseCode == 307
                || responseCode == 302
                || responseCode == 301
                || responseCode == 303) {
              url =
                  new URL(
                      url,
                      httpURLConnection.getHeaderField(
                          StringDecoder.decode(-2377978840812660L, strArr)));
              continue;
            }
            // If throwForStatus returns without throwing, the loop runs again on the same URL and
            // uses up one of the five attempts.
            try {
              HttpErrorException.throwForStatus(
                  responseCode, httpURLConnection.getResponseMessage());
            } catch (IOException e2) {
              // A ProtocolException whose message starts with the decoded prefix is reported as
              // 494, and any other IOException from throwForStatus is reported as 495.
              if ((e2 instanceof ProtocolException)
                  && e2.getMessage()
                      .startsWith(StringDecoder.decode(-2377880056564852L, strArr))) {
                throw new HttpErrorException(e2, 494);
              }
              throw new HttpErrorException(e2, 495);
            }
          } catch (IOException e) {
            // A MalformedURLException from a bad redirect target is an IOException, so it also
            // lands here as 498 rather than 400.
            throw new HttpErrorException(498, StringDecoder.decode(-2378017495518324L, strArr));
          } finally {
            // Runs on every exit from an attempt, including the return on 200/206 and the continue
            // after a redirect, so no connection is left open.
            httpURLConnection.disconnect();
          }
        }
        // Reached when the fifth request still answers with a redirect, meaning at most four
        // redirect targets are actually fetched.
        throw new HttpErrorException(497, StringDecoder.decode(-2378283783490676L, strArr));
      } catch (MalformedURLException e4) {
        // Only the initial URL parse can reach this handler, because later URL parses sit inside
        // the IOException handler above.
        throw new HttpErrorException(e4, 400);
      }
    } catch (Throwable thrown) {
      // Lets HttpErrorException and other checked exceptions leave this method without a throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Order matters: one fixed property is added first, then every caller header value, then a
   * setRequestProperty that replaces all earlier values for its key, including caller-supplied
   * ones.
   */
  public final void applyRequestHeaders(
      HttpURLConnection httpURLConnection, boolean z) {
    httpURLConnection.addRequestProperty(
        StringDecoder.decode(-2378365387869300L, StringDecoder.table),
        StringDecoder.decode(-2378412632509556L, StringDecoder.table));
    Map<String, List<String>> map = this.headers;
    if (map != null) {
      for (Map.Entry<String, List<String>> entry : map.entrySet()) {
        for (String value : entry.getValue()) {
          httpURLConnection.addRequestProperty(entry.getKey(), value);
        }
      }
    }
    httpURLConnection.setRequestProperty(
        StringDecoder.decode(-2379035402767476L, StringDecoder.table),
        StringDecoder.decode(-2379104122244212L, StringDecoder.table));
    if (!TextUtils.isEmpty(null)) {
      httpURLConnection.addRequestProperty(
          StringDecoder.decode(-2379142776949876L, StringDecoder.table),
          null);
    }
    if (z) {
      httpURLConnection.setRequestProperty(
          StringDecoder.decode(-2379181431655540L, StringDecoder.table),
          StringDecoder.decode(-2379207201459316L, StringDecoder.table));
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
