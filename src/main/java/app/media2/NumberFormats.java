/*
 * Turns byte counts into scaled strings using a per-thread DecimalFormat, and builds DecimalFormat
 * instances whose symbols follow a locale chosen from preferences. formatBytes relies on
 * defaultNf, and that ThreadLocalFactory in turn calls newDecimalFormat on each thread's first
 * use.
 */
package app.media2;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import app.util.AppConfig;
import strings.StringDecoder;

public abstract class NumberFormats {
  /**
   * Each thread gets its own DecimalFormat, because DecimalFormat instances are not thread-safe;
   * the locale is fixed at a thread's first use, so later preference changes do not reach threads
   * that have already formatted.
   */
  public static final ThreadLocalFactory defaultNf;

  public static String formatBytes(double d) {
    Object obj = defaultNf.get();
    if (obj == null) {
      obj = defaultNf.get();
    }
    DecimalFormat decimalFormat = (DecimalFormat) obj;
    StringBuilder sb = new StringBuilder();
    // Zero, negative values and NaN comparisons that fail all fall through to the other branches
    // except d <= 0, which returns the decoded constant alone.
    if (d <= 0.0) {
      return sb.append(StringDecoder.decode(-2389244540030068L, StringDecoder.table)).toString();
    }
    // The thresholds are strict, so exactly 1024 takes the integer branch, while 1536 divides to
    // 1.5 and is formatted by defaultNf's pattern.
    if (d > 1073741824) {
      sb.append(decimalFormat.format(d / 1073741824.0));
      return sb.append(StringDecoder.decode(-2389261719899252L, StringDecoder.table)).toString();
    }
    if (d > 1048576) {
      sb.append(decimalFormat.format(d / 1048576.0));
      return sb.append(StringDecoder.decode(-2389274604801140L, StringDecoder.table)).toString();
    }
    if (d > 1024) {
      sb.append(decimalFormat.format(d / 1024.0));
      sb.append(StringDecoder.decode(-2389287489703028L, StringDecoder.table));
    } else {
      // Values at or below 1024 are truncated, so 999.9 prints as 999.
      sb.append((int) d);
      sb.append(StringDecoder.decode(-2389300374604916L, StringDecoder.table));
    }
    return sb.toString();
  }

  public static DecimalFormat newDecimalFormat(String str) {
    Locale locale;
    Locale locale2 = LocaleUtils.defaultLocale;
    String str2;
    // When the boolean preference (default false) is set, one string preference is used, falling
    // back to a second; otherwise a third is used. The fallback chain ends with resolveLocale's
    // language.
    if (AppConfig.getDefaultPrefs()
        .getBoolean(StringDecoder.decode(-2281359256521844L, StringDecoder.table), false)) {
      str2 =
          AppConfig.getDefaultPrefs()
              .getString(
                  StringDecoder.decode(-2281436565933172L, StringDecoder.table),
                  StringDecoder.decode(-2281539645148276L, StringDecoder.table));
      if (TextUtils.isEmpty(str2)) {
        str2 =
            AppConfig.getDefaultPrefs()
                .getString(
                    StringDecoder.decode(-2281543940115572L, StringDecoder.table),
                    LocaleUtils.resolveLocale().getLanguage());
      }
    } else {
      str2 =
          AppConfig.getDefaultPrefs()
              .getString(
                  StringDecoder.decode(-2269917463645300L, StringDecoder.table),
                  LocaleUtils.resolveLocale().getLanguage());
    }
    if (TextUtils.isEmpty(str2)) {
      str2 = Locale.getDefault().getLanguage();
    }
    // A Locale is built only from a value with exactly two parts around the separator and a
    // non-empty first part. A plain language code, or a value with nothing after the separator
    // (split drops the trailing empty part), uses Locale.getDefault().
    if (TextUtils.isEmpty(str2)) {
      locale = Locale.getDefault();
    } else if (str2.contains(StringDecoder.decode(-2379366115249268L, StringDecoder.table))) {
      String[] strArrSplit =
          str2.split(StringDecoder.decode(-2379374705183860L, StringDecoder.table));
      if (strArrSplit.length != 2 || TextUtils.isEmpty(strArrSplit[0])) {
        locale = Locale.getDefault();
      } else {
        String str3 = strArrSplit[0];
        String str4 = strArrSplit[1];
        locale = new Locale(str3, str4);
      }
    } else {
      locale = Locale.getDefault();
    }
    return new DecimalFormat(str, new DecimalFormatSymbols(locale));
  }

  static {
    new ThreadLocalFactory(0);
    defaultNf = new ThreadLocalFactory(1);
    new ThreadLocalFactory(2);
    for (int i = 0; i < 10; i++) {
      StringDecoder.decode(-2388604589902964L, StringDecoder.table);
    }
    new HashMap<>();
  }
}
