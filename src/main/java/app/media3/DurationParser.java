/*
 * Converts a duration text into a whole number of seconds by trying a fixed series of suffix
 * checks and compiled patterns in order. The first check that applies decides the result. The
 * patterns are compiled once when the class loads and are shared by all calls.
 */
package app.media3;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public abstract class DurationParser {
   public static final Pattern plainSeconds;
   public static final Pattern minutesPattern;
   public static final Pattern hmsPattern;
   public static final Pattern minutesSuffixPattern;
   public static final Pattern minutesOnlyPattern;

   /**
    * Input that StringUtils.isEmpty reports as empty yields 0 without being trimmed. A numeric
    * group too large for an int makes Integer.valueOf throw NumberFormatException, which is not
    * caught here.
    */
   public static int parseDuration(String raw) {
      int seconds = 0;
      if (StringUtils.isEmpty(raw)) {
         return 0;
      }

      // Trimming happens before any match, so leading or trailing spaces never block a suffix
      // check or a whole-text pattern.
      String duration = raw.trim();
      String[] table = StringDecoder.table;
      long total = 0L;
      if (duration.endsWith(StringDecoder.decode(-541072867921012L, table))) {
         Matcher match = hmsPattern.matcher(duration);
         if (match.find()) {
            // The numbers are only parsed here; this form counts as zero.
            Integer.valueOf(match.group(1));
            TimeUnit.HOURS.toSeconds(1L);
            Integer.valueOf(match.group(2));
            TimeUnit.MINUTES.toSeconds(1L);
         }
         return 0;
      }

      Matcher m = minutesOnlyPattern.matcher(duration);
      // matches requires the whole trimmed text to fit. Group 1 is minutes, so a captured 5 gives
      // 300 seconds. This check runs before the second suffix test, so such input never reaches
      // that test.
      if (m.matches()) {
         return Integer.valueOf(m.group(1)) * 60;
      }

      if (duration.endsWith(StringDecoder.decode(-541090047790196L, table))) {
         Matcher suffixMatcher = minutesSuffixPattern.matcher(duration);
         if (suffixMatcher.find()) {
            // The numbers are only parsed here; this form counts as zero.
            Integer.valueOf(suffixMatcher.group(1));
            TimeUnit.HOURS.toSeconds(1L);
            Integer.valueOf(suffixMatcher.group(2));
            TimeUnit.MINUTES.toSeconds(1L);
         }
         return 0;
      }

      // Two alternative shapes share the same hours, minutes and seconds arithmetic: captured 1, 2
      // and 3 give 3600 + 120 + 3 = 3723 seconds.
      if (duration.matches(StringDecoder.decode(-541111522626676L, table))) {
         Matcher full = Pattern.compile(StringDecoder.decode(-541236076678260L, table)).matcher(duration);
         if (full.find()) {
            long hours = Integer.valueOf(full.group(1)).intValue();
            long hourSeconds = TimeUnit.HOURS.toSeconds(1L) * hours;
            long minutes = Integer.valueOf(full.group(2)).intValue();
            total = hourSeconds + TimeUnit.MINUTES.toSeconds(1L) * minutes;
            seconds = Integer.valueOf(full.group(3));
         }
      } else if (duration.matches(StringDecoder.decode(-541360630729844L, table))) {
         Matcher full = Pattern.compile(StringDecoder.decode(-541515249552500L, table)).matcher(duration);
         if (full.find()) {
            long hours = Integer.valueOf(full.group(1)).intValue();
            long hourSeconds = TimeUnit.HOURS.toSeconds(1L) * hours;
            long minutes = Integer.valueOf(full.group(2)).intValue();
            total = hourSeconds + TimeUnit.MINUTES.toSeconds(1L) * minutes;
            seconds = Integer.valueOf(full.group(3));
         }
      } else {
         // find accepts a match anywhere in the text. Captured 4 and 5 give 4 * 60 + 5 = 245
         // seconds.
         m = minutesPattern.matcher(duration);
         if (m.find()) {
            long minutes = Integer.valueOf(m.group(1)).intValue();
            return (int)(TimeUnit.MINUTES.toSeconds(1L) * minutes + Integer.valueOf(m.group(2)).intValue());
         }

         m = plainSeconds.matcher(duration);
         if (m.matches()) {
            Integer.valueOf(m.group(1));
         }
      }

      // total stays 0 unless a three-group branch matched, and the cast narrows the long sum to an
      // int.
      return (int)(total + seconds);
   }

   static {
      String[] table = StringDecoder.table;
      plainSeconds = Pattern.compile(StringDecoder.decode(-541669868375156L, table));
      Pattern.compile(StringDecoder.decode(-541721407982708L, table));
      minutesPattern = Pattern.compile(StringDecoder.decode(-541798717394036L, table));
      hmsPattern = Pattern.compile(StringDecoder.decode(-541880321772660L, table));
      minutesSuffixPattern = Pattern.compile(StringDecoder.decode(-541987695955060L, table));
      minutesOnlyPattern = Pattern.compile(StringDecoder.decode(-542129429875828L, table));
   }
}
