/*
 * Static helpers for the UI. They format counts and times, read locale choices from preferences,
 * convert between JSON and string lists, build small lists and maps, show a text-input dialog and
 * set window flags for a floating player. Most literal text comes from StringDecoder.decode with
 * the shared StringDecoder.table. parseStreamInfo is the largest path: it splits a delimited text,
 * trims it with takeFirst and reads JSON from chosen segments through replaceRegex,
 * parseLocalizedNumber and equalsSafe. The only mutable state these methods touch is the static
 * cachedPayload, filled lazily by loadDecodedValue, and shared fields on HomeActivity and
 * ItemParser.
 */
package app.ui3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Base64;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import async.TextInputListener;
import timeformat.CacheSource;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import app.ui.PlaceholderItem;
import androidx.appcompat.app.AlertDialog;
import dialogs.AlertBuilder;
import dialogs.AlertParams;
import androidx.appcompat.app.AppCompatActivity;
import helpers.SharedHelper;
import cache.DiskCache;
import cache.MemoryCache;
import strings.StringDecoder;
import app.text.MediaUtils;
import text2.TextBuilder;

import java.io.Closeable;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.TypeCastException;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils2 {
    /**
     * Process-wide result of loadDecodedValue; it is null or blank until the first successful fill
     * and is then reused by every later call.
     */
    public static String cachedPayload;
    public static CommentsController settingsCache;
    public static VideoPlayerPresenter cipherHelper;
    public static CacheSource sessionStore;
    public static int sequenceNumber;
    /**
     * A TypedArray obtained with this array is indexed in the same order, so index 0 is
     * csb_barBufferColor and index 4 is csb_mode.
     */
    public static final int[] customSeekBarAttrs = {R.attr.csb_barBufferColor, R.attr.csb_barColor, R.attr.csb_barOverColor, R.attr.csb_barWidth, R.attr.csb_mode, R.attr.csb_thumbColor, R.attr.csb_thumbShadowColor};
    public static final int[] foregroundAttrs = {android.R.attr.foreground};
    /**
     * Indexed in declaration order when passed to obtainStyledAttributes: height is 0, width is 1
     * and the width reference is 2.
     */
    public static final int[] thumbnailRatioAttrs = {R.attr.on_boarding_thumbnail_ratio_height, R.attr.on_boarding_thumbnail_ratio_width, R.attr.on_boarding_thumbnail_ratio_width_reference};

    /**
     * Every exception is swallowed, so a failure here leaves sharedHelper as it was and does not
     * stop the caller.
     */
    public static void initSession() {
        String[] table = StringDecoder.table;
        try {
            StartupConfig app = StartupConfig.getInstance();
            StringDecoder.decode(-1835507291458676L, table).equals(AppUtils.getPref(StringDecoder.decode(-1835524471327860L, table), StringDecoder.decode(-1835550241131636L, table)));
            app.getClass();
            // Lazily creates the shared helper only once; a later call leaves the existing
            // instance in place.
            if (HomeActivity.sharedHelper == null) {
                StringDecoder.decode(-1804566347058292L, table);
                HomeActivity.sharedHelper = new SharedHelper(27);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The result holds each item's title in list order. Each element must be a MediaItem2, or the
     * cast throws ClassCastException.
     */
    public static ArrayList extractNames(List list) {
        // Only the initial capacity depends on sizeOrDefault; the list still grows if needed.
        ArrayList arrayList = new ArrayList(sizeOrDefault(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((MediaItem2) it.next()).title);
        }
        return arrayList;
    }

    /**
     * Values are truncated, not rounded: 999 gives "999", 1500 gives "1" plus the thousands
     * suffix, and 2,750,000 gives "2" plus the millions suffix. Negative values fall into the
     * first branch unchanged.
     */
    public static String formatCount(long j) {
        String[] table = StringDecoder.table;
        if (j < 1000) {
            return String.valueOf(j);
        }
        if (j < 1000000) {
            return String.valueOf(j / 1000) + StringDecoder.decode(-1912052198607988L, table);
        }
        return String.valueOf(j / 1000000) + StringDecoder.decode(-1912060788542580L, table);
    }

    /**
     * Cleans a count text and parses it to a long. Recognised empty markers give 0, and anything
     * left that is not a plain integer makes Long.parseLong throw NumberFormatException, which
     * parseStreamInfo catches.
     */
    public static final long parseLocalizedNumber(String str) {
        String[] table;
        // Six literal-pattern replacements run innermost first, then one Regex replace and a final
        // replaceRegex. Because replaceRegex uses String.replaceAll, each pattern is a regular
        // expression.
        String replaceRegex = replaceRegex(new Regex(StringDecoder.decode(-1927982232308852L, table = StringDecoder.table)).replace(replaceRegex(replaceRegex(replaceRegex(replaceRegex(replaceRegex(replaceRegex(str, StringDecoder.decode(-1927995117210740L, table), StringDecoder.decode(-1928016592047220L, table)), StringDecoder.decode(-1928020887014516L, table), StringDecoder.decode(-1928046656818292L, table)), StringDecoder.decode(-1928050951785588L, table), StringDecoder.decode(-1928068131654772L, table)), StringDecoder.decode(-1928072426622068L, table), StringDecoder.decode(-1928093901458548L, table)), StringDecoder.decode(-1928098196425844L, table), StringDecoder.decode(-1928106786360436L, table)), StringDecoder.decode(-1928111081327732L, table), StringDecoder.decode(-1928123966229620L, table)), StringDecoder.decode(-1928128261196916L, table)), StringDecoder.decode(-1928132556164212L, table), StringDecoder.decode(-1928141146098804L, table));
        // Either of these two exact texts means there is no number, and the method gives 0.
        if (!StringDecoder.decode(-1928145441066100L, table).equals(replaceRegex)) {
            String decode2 = StringDecoder.decode(-1928158325967988L, table);
            if (!decode2.equals(replaceRegex)) {
                if (replaceRegex != null) {
                    String str2 = StringDecoder.decode(-1928420318973044L, table);
                    int length = replaceRegex.length() - 1;
                    int i = 0;
                    boolean z = false;
                    // Hand-rolled trim that also drops Unicode space characters such as no-break
                    // spaces via isSpaceChar. For "  12 ", i moves to 2, then the end index falls
                    // from 4 to 3, and the kept range is "12".
                    while (i <= length) {
                        char charAt = replaceRegex.charAt(!z ? i : length);
                        boolean z2 = Character.isWhitespace(charAt) || Character.isSpaceChar(charAt);
                        if (z) {
                            if (!z2) {
                                break;
                            }
                            length--;
                        } else if (z2) {
                            i++;
                        } else {
                            z = true;
                        }
                    }
                    // A result that is empty or a marker after trimming gives 0 before any
                    // parsing.
                    if (!str2.equals(replaceRegex.subSequence(i, length + 1).toString())) {
                        String lowerCase = replaceRegex.toLowerCase();
                        String str3 = StringDecoder.decode(-1928424613940340L, table);
                        // Lowercases first so the regex removal needs no case-insensitive flag.
                        String replace = new Regex(str3).replace(lowerCase, StringDecoder.decode(-1928454678711412L, table));
                        int length2 = replace.length() - 1;
                        int i2 = 0;
                        boolean z3 = false;
                        // Second trim, like String.trim: any character at or below ' ' is dropped
                        // from both ends.
                        while (i2 <= length2) {
                            boolean z4 = replace.charAt(!z3 ? i2 : length2) <= ' ';
                            if (z3) {
                                if (!z4) {
                                    break;
                                }
                                length2--;
                            } else if (z4) {
                                i2++;
                            } else {
                                z3 = true;
                            }
                        }
                        String obj = replace.subSequence(i2, length2 + 1).toString();
                        String decode3 = StringDecoder.decode(-1928458973678708L, table);
                        if (decode3.equals(obj)) {
                            return 0L;
                        }
                        return Long.parseLong(obj);
                    }
                    return 0L;
                }
                throw new TypeCastException(StringDecoder.decode(-1928188390739060L, table));
            }
        }
        return 0L;
    }

    /**
     * Returns a fresh mutable list of eight PlaceholderItem entries, each built with null.
     */
    public static ArrayList createPlaceholders() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        arrayList.add(new PlaceholderItem(null));
        return arrayList;
    }

    /**
     * The expensive part runs only when cachedPayload is null or blank. Each call then replaces
     * every match of a fixed pattern in the cached text with str.
     */
    public static String loadDecodedValue(Context context, String str) {
        String replaceRegex;
        String[] table = StringDecoder.table;
        if (cachedPayload == null || cachedPayload.trim().isEmpty()) {
            // The preference file and key are opened in private mode (0). A missing key gives the
            // decoded default.
            String string = context.getSharedPreferences(StringDecoder.decode(-2011953137912948L, table), 0).getString(StringDecoder.decode(-2012039037258868L, table), StringDecoder.decode(-2012056217128052L, table));
            String str2 = StringDecoder.decode(-2012060512095348L, table);
            // ItemParser.lastError is shared scratch state: it first holds a decoded text and is
            // then overwritten with the decrypted result.
            ItemParser.lastError = str2;
            decoding:
            {
                try {
                    String str3 = StringDecoder.decode(-2045874789616756L, table);
                    // Only when the stored preference equals this value is the scratch text
                    // decrypted. Otherwise control drops to the built-in hex text below.
                    if (str3.equals(string)) {
                        try {
                            // A failed decryption is only logged. lastError then keeps its earlier
                            // text and still goes through the prefix check.
                            ItemParser.lastError = new String(new VideoPlayerPresenter(3).decryptHex(ItemParser.lastError));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (ItemParser.lastError != null) {
                            String str4 = StringDecoder.decode(-2045879084584052L, table);
                            // The decrypted text is Base64-decoded only when it starts with the
                            // expected prefix; otherwise the built-in fallback below is used.
                            if (ItemParser.lastError.startsWith(str4)) {
                                replaceRegex = new String(Base64.decode(ItemParser.lastError, 0));
                                break decoding;
                            }
                        }
                    }
                    // Fallback path: decrypt a built-in hex text, then Base64-decode it with
                    // DEFAULT flags. Any exception here is caught below.
                    replaceRegex = new String(Base64.decode(new String(new VideoPlayerPresenter(3).decryptHex(StringDecoder.decode(-2045986458766452L, table))), 0));
                } catch (Exception unused) {
                    String str5 = StringDecoder.decode(-2079895225568372L, table);
                    // On failure the user sees a short toast, and a fixed decoded text is cached
                    // in place of the payload.
                    Toast.makeText(context, str5, 0).show();
                    replaceRegex = StringDecoder.decode(-2080191578311796L, table);
                }
            }
            // This text is cached even after a failure, so the toast path is not retried while
            // cachedPayload stays non-blank.
            cachedPayload = replaceRegex;
        }
        String str7 = cachedPayload;
        // str is used as a replaceAll replacement, so '$' and '\' inside it are treated as group
        // references and escapes, not as plain text.
        return replaceRegex(str7, StringDecoder.decode(-1830198711880820L, table), str);
    }

    /**
     * Tries two ways to pull a JSON object out of str. The first segment with the expected prefix
     * wins and throws TypeCastException if it is not valid JSON. Failing that, a slice between two
     * markers is parsed, and null is returned if that is not valid JSON.
     */
    public static JSONObject parseJsonObject(String str) {
        ArrayList arrayList = new ArrayList();
        String[] table = StringDecoder.table;
        String decode = StringDecoder.decode(-1990516956138612L, table);
        // The separator is quoted so String.split treats it literally, not as a regex.
        String quote = Pattern.quote(decode);
        for (String str2 : str.split(quote)) {
            arrayList.add(str2);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str4 = (String) it.next();
            String str5 = StringDecoder.decode(-1990555610844276L, table);
            if (str4.startsWith(str5)) {
                String decode2 = StringDecoder.decode(-1990615740386420L, table);
                String decode3 = StringDecoder.decode(-1990701639732340L, table);
                String replaceRegex = replaceRegex(str4, decode2, decode3);
                // Cuts at the last ';' (char 59). A segment with no ';' makes substring throw
                // StringIndexOutOfBoundsException.
                String str3 = replaceRegex.substring(0, replaceRegex.lastIndexOf(59));
                try {
                    return new JSONObject(str3);
                } catch (JSONException e) {
                    e.printStackTrace();
                    String str6 = StringDecoder.decode(-1990705934699636L, table);
                    throw new TypeCastException(str6);
                }
            }
        }
        String str7 = StringDecoder.decode(-1991556338224244L, table);
        int indexOf = str.indexOf(str7);
        String decode4 = StringDecoder.decode(-1991642237570164L, table);
        // The start index skips a second decoded text's length past the found marker. If the
        // marker is absent, indexOf is -1 and the slice begins one before that length.
        int length = decode4.length() + indexOf;
        String str3 = str.substring(length);
        String str8 = StringDecoder.decode(-1991728136916084L, table);
        // If this closing text is not found, lastIndexOf is -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException instead of returning null.
        int lastIndexOf2 = str3.lastIndexOf(str8);
        str3 = str3.substring(0, lastIndexOf2);
        try {
            return new JSONObject(str3);
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Jumps straight to the top and fades the list only when the user was deep in it. The test is
     * the last visible position at 50 or more, so 49 jumps with no fade.
     */
    public static void scrollToTopWithFade(RecyclerView recyclerView) {
        int i;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            i = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // Layout managers other than LinearLayoutManager give -1, which never reaches the fade
            // threshold.
            i = -1;
        }
        int i2 = 0;
        if (i >= 50) {
            i2 = 1;
        }
        // The jump happens before the animation starts, so the fade plays over content already at
        // the top.
        recyclerView.scrollToPosition(0);
        if (i2 != 0) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnimation.setDuration(600L);
            // fillAfter keeps the view at alpha 0 after the 600 ms fade ends.
            alphaAnimation.setFillAfter(true);
            recyclerView.startAnimation(alphaAnimation);
            // ActionTask with code 12 is posted 500 ms later, which falls before the 600 ms fade
            // finishes.
            recyclerView.postDelayed(new ActionTask(recyclerView, 12), 500L);
        }
    }

    /**
     * Null-tolerant equality: two nulls are equal, one null is not, and otherwise obj's own equals
     * decides.
     */
    public static boolean equalsSafe(Object obj, Object obj2) {
        if (obj == null) {
            if (obj2 == null) {
                return true;
            }
            return false;
        }
        return obj.equals(obj2);
    }

    public static Locale getAppLocale(Context context) {
        // An unset preference defaults to "en". The default localization key means the system
        // locale.
        String string = AppContext.getPrefs().getString(context.getString(R.string.app_language_key), "en");
        if (string.equals(context.getString(R.string.default_localization_key))) {
            return Locale.getDefault();
        }
        // Any tag containing '-' is split and only the first two parts are used: "pt-BR" gives
        // Locale("pt", "BR"), and "a-b-c" drops "c". "pt-" splits to one part, so split[1] throws
        // ArrayIndexOutOfBoundsException.
        if (string.matches(".*-.*")) {
            String[] split = string.split("-");
            String str = split[0];
            return new Locale(str, split[1]);
        }
        return new Locale(string);
    }

    /**
     * Wraps a country code in MemoryCache. The default key maps to the system locale's country,
     * which can be an empty string.
     */
    public static MemoryCache getContentCountry(Context context) {
        String string = AppContext.getPrefs().getString(context.getString(R.string.content_country_key), context.getString(R.string.default_localization_key));
        if (string.equals(context.getString(R.string.default_localization_key))) {
            return new MemoryCache(Locale.getDefault().getCountry());
        }
        return new MemoryCache(string);
    }

    /**
     * Accepts '-' or '_' as separator, with '-' checked first. Only language and country reach
     * DiskCache, so a variant in a third part is dropped. Locale normalises case: "EN_us" gives
     * ("en", "US").
     */
    public static DiskCache getContentLanguage(Context context) {
        String string = AppContext.prefs.getString(context.getString(R.string.content_language_key), context.getString(R.string.default_localization_key));
        if (!string.equals(context.getString(R.string.default_localization_key))) {
            Locale forLanguageTag = null;
            if (string.contains("-")) {
                // A limit of -1 keeps trailing empty parts, so "en-" gives ["en", ""] and a Locale
                // with an empty country.
                String[] split = string.split("-", -1);
                if (split.length > 2) {
                    forLanguageTag = new Locale(split[0], split[1], split[2]);
                } else if (split.length > 1) {
                    forLanguageTag = new Locale(split[0], split[1]);
                } else if (split.length == 1) {
                    forLanguageTag = new Locale(split[0]);
                }
            } else if (string.contains("_")) {
                String[] split2 = string.split("_", -1);
                if (split2.length > 2) {
                    forLanguageTag = new Locale(split2[0], split2[1], split2[2]);
                } else if (split2.length > 1) {
                    forLanguageTag = new Locale(split2[0], split2[1]);
                } else if (split2.length == 1) {
                    forLanguageTag = new Locale(split2[0]);
                }
            } else {
                forLanguageTag = new Locale(string);
            }
            if (forLanguageTag != null) {
                return new DiskCache(forLanguageTag.getLanguage(), forLanguageTag.getCountry());
            }
            throw new IllegalArgumentException(MediaUtils.concat3("Can not parse language tag: [", string, "]"));
        }
        // The default key resolves to the system locale's language and country at call time.
        Locale locale = Locale.getDefault();
        return new DiskCache(locale.getLanguage(), locale.getCountry());
    }

    /**
     * Closes each non-null argument in order. A Throwable from one close is swallowed and the rest
     * are still closed.
     */
    public static final void closeQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * The dialog is skipped silently when the context is an activity whose decor view is not on
     * screen. Non-activity contexts always proceed. Any exception while building or showing it is
     * only logged.
     */
    public static void showTextInputDialog(Context context, String str, String str2, String str3, ResultCallback resultCallback, String str4) {
        if ((context instanceof AppCompatActivity) && !((AppCompatActivity) context).getWindow().getDecorView().isShown()) {
            return;
        }
        try {
            AlertBuilder alertBuilder = new AlertBuilder(context);
            AlertParams alertParams = alertBuilder.params;
            alertBuilder.setTitle(str);
            // A null message leaves the builder's message unset, so only the title shows.
            if (str2 != null) {
                alertParams.message = str2;
            }
            EditText editText = new EditText(context);
            // The input grows to six lines before it scrolls.
            editText.setMaxLines(6);
            editText.setImeOptions(268435456);
            // The entered text reaches resultCallback through TextInputListener, which holds the
            // EditText.
            alertBuilder.setPositiveButton(str3, new TextInputListener(resultCallback, editText));
            alertBuilder.setNegativeButton(str4, new DialogClickListener3(0));
            alertBuilder.setOnDismissListener(new DialogDismissListener());
            AlertDialog create = alertBuilder.create();
            // The custom view and its padding are set after create() and before show(), so they
            // take effect when the dialog is laid out.
            create.setView(editText, 0, 38, 20, 38);
            create.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws NullPointerException with a fixed decoded message when obj is null, and returns
     * normally otherwise.
     */
    public static void requireNonNullArg(Object obj) {
        Objects.requireNonNull(obj, StringDecoder.decode(-1488418099367028L, StringDecoder.table));
    }

    /**
     * Invalid JSON gives an empty mutable list instead of an exception.
     */
    public static ArrayList parseItems(String str) {
        try {
            return toStringList(new JSONArray(str));
        } catch (JSONException unused) {
            return new ArrayList();
        }
    }

    /**
     * On a JSONException, items added so far are kept and the rest are dropped, so a bad element
     * cuts the list short.
     */
    public static ArrayList toStringList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        try {
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(jSONArray.getString(i));
            }
        } catch (JSONException unused) {
        }
        return arrayList;
    }

    /**
     * The elements are serialised by JSONArray, so a list of strings becomes a JSON array of
     * strings.
     */
    public static String toJsonArray(List list) {
        return new JSONArray((Collection) list).toString();
    }

    public static Drawable getSelectableBackground(Context context) {
        // The TypedArray must be recycled after reading. The drawable is read first so it stays
        // valid after recycle().
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        return drawable;
    }

    /**
     * Splits seconds into hours, minutes within the hour and seconds within the minute. For 125,
     * minutes is 2 and seconds is 5. For 3725, hours is 1, minutes is 2 and seconds is 5. Negative
     * input returns the initial decoded text.
     */
    public static String formatDuration(long j) {
        String[] table = StringDecoder.table;
        String str = StringDecoder.decode(-1815535693532276L, table);
        if (j < 0) {
            return str;
        }
        int i = (int) (j / 60) % 60;
        int i2 = (int) (j % 60);
        if (j < 3600) {
            String decode = StringDecoder.decode(-1815539988499572L, table);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i);
            sb2.append(decode);
            // Seconds under 10 get a separate pad text. Otherwise str, the same text returned for
            // negative input, is passed as the pad.
            if (i2 < 10) {
                str = StringDecoder.decode(-1815548578434164L, table);
            }
            return TextBuilder.padNumber(sb2, i2, str);
        }
        int i3 = (int) (j / 3600);
        // Hours branch: the minutes get their own pad when under 10, and the seconds follow with a
        // pad chosen the same way.
        return TextBuilder.padNumber(new StringBuilder().append(i3).append(StringDecoder.decode(-1815557168368756L, table)).append(i < 10 ? StringDecoder.decode(-1815565758303348L, table) : str).append(i).append(StringDecoder.decode(-1815574348237940L, table)), i2, i2 < 10 ? StringDecoder.decode(-1815582938172532L, table) : str);
    }

    /**
     * z picks flag base 2 versus 8 and landscape versus unspecified orientation. z2 adds bits 16
     * and 32 to the fixed flag set, since 16778428 minus 16778380 is 48. The player's system UI
     * state is saved on entry and restored on exit.
     */
    public static void applyFullscreen(FloatingPlayerView floatingPlayerView, WindowManager.LayoutParams layoutParams, boolean z, boolean z2) {
        int i;
        int i2;
        if (z) {
            i = 2;
        } else {
            i = 8;
        }
        // 8388659 is Gravity.TOP | Gravity.START, so window x and y count from the top-left
        // corner.
        layoutParams.gravity = 8388659;
        layoutParams.dimAmount = 0.0f;
        layoutParams.flags = i | 16778380;
        if (z2) {
            // This assignment replaces the line above and keeps the same base bits, with 16 and 32
            // added.
            layoutParams.flags = 16778428 | i;
        }
        if (z) {
            layoutParams.flags |= 256;
            // Orientation 6 is sensor landscape; the -1 below is unspecified and hands orientation
            // back to the system.
            layoutParams.screenOrientation = 6;
            // Saves the current system UI visibility so the exit path can restore it. Calling with
            // z true twice in a row overwrites the saved value with the fullscreen one.
            floatingPlayerView.pendingPosition = floatingPlayerView.getSystemUiVisibility();
            // 5894 combines immersive-sticky, fullscreen, hide-navigation and the layout-stable
            // flags, so the bars stay hidden until swiped in.
            i2 = 5894;
        } else {
            layoutParams.flags |= 65536;
            layoutParams.screenOrientation = -1;
            Integer num = floatingPlayerView.pendingPosition;
            if (num != null) {
                i2 = num.intValue();
            } else {
                // Nothing was saved, so visibility is left unchanged; the flags and orientation
                // above are still applied to layoutParams.
                return;
            }
        }
        floatingPlayerView.setSystemUiVisibility(i2);
    }

    /**
     * Builds one MediaItem2 for id str from the delimited text str2. Segments with one prefix give
     * the title and a numeric count, and segments with another give two text fields. Returns null
     * when no segment survives trimming, when a matching first-kind segment cannot be parsed, or
     * when the title was never set.
     */
    public static final MediaItem2 parseStreamInfo(String str, String str2) {
        List str3;
        String[] table = StringDecoder.table;
        String decode = Pattern.quote(StringDecoder.decode(-1926680857218164L, table));
        // Kotlin Regex.split with limit 0 keeps trailing empty parts, which the loop below
        // removes.
        List<String> split = new Regex(decode).split(str2, 0);
        if (split.isEmpty()) {
            return null;
        }
        // drop trailing empty segments
        ListIterator<String> listIterator = split.listIterator(split.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                return null;
            }
            if (listIterator.previous().length() != 0) {
                // nextIndex() after previous() is the index of the last non-empty part, so +1 is
                // the count to keep: ["a", "b", "", ""] keeps 2.
                str3 = takeFirst(listIterator.nextIndex() + 1, split);
                break;
            }
        }
        Object[] array = str3.toArray(new String[0]);
        if (array == null) {
            throw new TypeCastException(StringDecoder.decode(-1927767483944052L, table));
        }
        String[] strArr2 = (String[]) array;
        long j = -1;
        // The title, the two text fields and the count start as defaults. Only matching segments
        // overwrite them, and a later matching segment overwrites an earlier one.
        String decode2 = StringDecoder.decode(-1926719511923828L, table);
        String str7 = decode2;
        String str8 = str7;
        for (String str9 : strArr2) {
            String str10 = StringDecoder.decode(-1926723806891124L, table);
            if (str9.startsWith(str10)) {
                String replaceRegex = replaceRegex(str9, StringDecoder.decode(-1926783936433268L, table), StringDecoder.decode(-1926869835779188L, table));
                // Cuts at the last ';' (59); a segment with no ';' throws
                // StringIndexOutOfBoundsException, which is not caught here.
                String substring = replaceRegex.substring(0, replaceRegex.lastIndexOf(59));
                MediaItem2 parseStreamInfo = null;
                try {
                    // Walks a fixed chain of nested objects and takes the first element of one
                    // array. A missing key throws JSONException, and the catch below turns that
                    // into a null result.
                    JSONObject jSONObject = new JSONObject(substring).getJSONObject(StringDecoder.decode(-1925727374478452L, table)).getJSONObject(StringDecoder.decode(-1925766029184116L, table)).getJSONObject(StringDecoder.decode(-1925877698333812L, table)).getJSONObject(StringDecoder.decode(-1925912058072180L, table)).getJSONArray(StringDecoder.decode(-1925946417810548L, table)).getJSONObject(0).getJSONObject(StringDecoder.decode(-1925985072516212L, table));
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = jSONObject.getJSONObject(StringDecoder.decode(-1926092446698612L, table));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    String string;
                    try {
                        // If the object lookup above failed, jsonObject is null and this read
                        // throws. The array fallback then throws too, and string ends up null.
                        string = jsonObject.getString(StringDecoder.decode(-1926118216502388L, table));
                    } catch (Exception e) {
                        // fall back to the first entry of the array form
                        try {
                            string = ((JSONObject) jsonObject.getJSONArray(StringDecoder.decode(-1926165461142644L, table)).get(0)).getString(StringDecoder.decode(-1926186935979124L, table));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            string = null;
                        }
                        e.printStackTrace();
                    }
                    String str4 = jSONObject.getJSONObject(StringDecoder.decode(-1926208410815604L, table)).getJSONObject(StringDecoder.decode(-1926251360488564L, table)).getJSONObject(StringDecoder.decode(-1926350144736372L, table)).getString(StringDecoder.decode(-1926393094409332L, table));
                    try {
                        String str12 = StringDecoder.decode(-1926440339049588L, table);
                        String decode3 = StringDecoder.decode(-1926444634016884L, table);
                        String decode4 = StringDecoder.decode(-1926448928984180L, table);
                        // A count text that will not parse throws here, and the catch leaves
                        // parseStreamInfo null, so the whole method returns null.
                        long parseLocalizedNumber = parseLocalizedNumber(str4);
                        String decode5 = StringDecoder.decode(-1926453223951476L, table);
                        parseStreamInfo = new MediaItem2(parseLocalizedNumber, str, string, str12, decode3, decode4, decode5, false);
                    } catch (Exception e4) {
                        // unparsable count: the block counts as missing
                    }
                } catch (JSONException e3) {
                    // block without the expected fields: counts as missing
                }
                if (parseStreamInfo == null) {
                    return null;
                }
                // Only the subtitle and duration of this temporary item are kept; its other fields
                // are dropped.
                decode2 = parseStreamInfo.subtitle;
                j = parseStreamInfo.duration;
            } else {
                String str13 = StringDecoder.decode(-1927106058980468L, table);
                if (str9.startsWith(str13)) {
                    String replaceRegex2 = replaceRegex(str9, StringDecoder.decode(-1927209138195572L, table), StringDecoder.decode(-1927342282181748L, table));
                    String decode6 = StringDecoder.decode(-1927346577149044L, table);
                    int indexOf = replaceRegex2.indexOf(decode6);
                    // A second-kind segment without the end marker is skipped, not treated as an
                    // error.
                    if (indexOf < 0) {
                        continue;
                    }
                    String substring2 = replaceRegex2.substring(0, indexOf);
                    MediaItem2 mediaItem2 = null;
                    try {
                        JSONObject jSONObject2 = new JSONObject(substring2).getJSONObject(StringDecoder.decode(-1926457518918772L, table));
                        String string2 = jSONObject2.getString(StringDecoder.decode(-1926513353493620L, table));
                        String string3 = jSONObject2.getString(StringDecoder.decode(-1926573483035764L, table));
                        // The value is split into whole minutes and remaining seconds: 125 gives
                        // "2", a separator, then 5 padded by the text chosen for values under 10.
                        int parseInt = Integer.parseInt(string2);
                        int i = parseInt % 60;
                        StringBuilder sb = new StringBuilder().append(String.valueOf(parseInt / 60));
                        String padNumber = TextBuilder.padNumber(sb.append(StringDecoder.decode(-1926659382381684L, table)), i, i < 10 ? StringDecoder.decode(-1926667972316276L, table) : StringDecoder.decode(-1926676562250868L, table));
                        String str14 = StringDecoder.decode(-1926646497479796L, table);
                        String decode8 = StringDecoder.decode(-1926650792447092L, table);
                        String decode9 = StringDecoder.decode(-1926655087414388L, table);
                        mediaItem2 = new MediaItem2(-1L, str, str14, decode8, padNumber, decode9, string3, false);
                    } catch (JSONException e4) {
                        // block without the expected fields: keep the defaults
                    }
                    // A JSON failure leaves mediaItem2 null, so the two fields keep their earlier
                    // values and parsing goes on with the next segment.
                    if (mediaItem2 != null) {
                        str8 = mediaItem2.artist;
                        str7 = mediaItem2.path;
                    }
                }
            }
        }
        // Unlike a bad second-kind segment, a title still equal to this text makes the method
        // return null.
        if (equalsSafe(decode2, StringDecoder.decode(-1927591390284916L, table))) {
            return null;
        }
        String decode10 = StringDecoder.decode(-1927595685252212L, table);
        // The item's link-like field is built as a decoded prefix, then str, then a decoded
        // suffix.
        String sb3 = new StringBuilder().append(decode10).append(str).append(StringDecoder.decode(-1927698764467316L, table)).toString();
        String str16 = StringDecoder.decode(-1927763188976756L, table);
        return new MediaItem2(j, str, decode2, sb3, str8, str16, str7, false);
    }

    /**
     * Same arithmetic as formatDuration with its own decoded texts: 3725 gives hours 1, minutes 2
     * and seconds 5, and negative input returns the initial text.
     */
    public static String formatTimestamp(long j) {
        String[] table = StringDecoder.table;
        String str = StringDecoder.decode(-1685329464986740L, table);
        if (j < 0) {
            return str;
        }
        int i = (int) (j / 60) % 60;
        int i2 = (int) (j % 60);
        if (j < 3600) {
            String decode = StringDecoder.decode(-1685333759954036L, table);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i);
            sb2.append(decode);
            if (i2 < 10) {
                str = StringDecoder.decode(-1685342349888628L, table);
            }
            return TextBuilder.padNumber(sb2, i2, str);
        }
        int i3 = (int) (j / 3600);
        return TextBuilder.padNumber(new StringBuilder().append(i3).append(StringDecoder.decode(-1685350939823220L, table)).append(i < 10 ? StringDecoder.decode(-1685359529757812L, table) : str).append(i).append(StringDecoder.decode(-1685368119692404L, table)), i2, i2 < 10 ? StringDecoder.decode(-1685376709626996L, table) : str);
    }

    /**
     * mediaStreamHelper.source must be a Handler, or the cast throws ClassCastException. The
     * runnable runs later on that handler's thread.
     */
    public static void postToHandler(MediaStreamHelper mediaStreamHelper, Runnable runnable) {
        ((Handler) mediaStreamHelper.source).post(runnable);
    }

    /**
     * Closes each non-null argument in order, ignoring any Throwable, so one failing close does
     * not stop the others.
     */
    public static void closeAllQuietly(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable unused) {
                }
            }
        }
    }

    /**
     * Hashes str with the algorithm named by the decoded text and returns hex from
     * NoOpListener.hexDigest. If the algorithm is unavailable, str itself is returned unchanged.
     * The noOpListener argument is not read.
     */
    public static String hashString(NoOpListener noOpListener, String str) {
        String[] table = StringDecoder.table;
        try {
            return NoOpListener.hexDigest(StringDecoder.decode(-1715037753773172L, table), str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Always throws a NullPointerException whose stack trace starts after the last frame from this
     * class.
     */
    public static void throwCleanException() {
        NullPointerException nullPointerException = new NullPointerException();
        String name = AppUtils2.class.getName();
        StackTraceElement[] stackTrace = nullPointerException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        // Keeps the index of the last matching frame, not the first, so nested frames from this
        // class are all removed.
        for (int i2 = 0; i2 < length; i2++) {
            if (name.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        // drop this class's frames so the trace starts at the caller
        nullPointerException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        throw nullPointerException;
    }

    /**
     * str2 is a regex and str3 a replaceAll replacement. Any exception, such as a bad pattern, is
     * reported through AppUtils.reportError and returns a fixed decoded text instead of throwing.
     */
    public static String replaceRegex(String str, String str2, String str3) {
        try {
            return str.replaceAll(str2, str3);
        } catch (Exception e) {
            String decode = StringDecoder.decode(-1900434312072308L, StringDecoder.table);
            AppUtils.reportError(decode, e);
            return StringDecoder.decode(-1900460081876084L, StringDecoder.table);
        }
    }

    /**
     * Builds an insertion-ordered map from the pairs. A repeated key keeps its first position but
     * takes the later value. No pairs gives the shared EmptyMap.
     */
    public static Map mapOf(Pair2... pair2Arr) {
        if (pair2Arr.length > 0) {
            int length = pair2Arr.length;
            if (length >= 0) {
                // Capacity sizing: fewer than 3 pairs gives n + 1, so 2 gives 3. Otherwise it is n
                // / 0.75 + 1 truncated, so 4 gives 6. This avoids a rehash at the default load
                // factor.
                if (length >= 3) {
                    if (length < 1073741824) {
                        length = (int) ((length / 0.75f) + 1.0f);
                    } else {
                        length = Integer.MAX_VALUE;
                    }
                } else {
                    length++;
                }
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(length);
            for (Pair2 pair2 : pair2Arr) {
                linkedHashMap.put(pair2.getFirst(), pair2.getSecond());
            }
            return linkedHashMap;
        }
        return EmptyMap.INSTANCE;
    }

    /**
     * A non-empty input gives a new mutable list. An empty input gives the shared
     * EmptyList.
     */
    public static List listOf(Object... objArr) {
        // Copies the arguments in order into a new list.
        if (objArr.length > 0) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : objArr) {
                arrayList.add(obj);
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * A non-null list always returns its size. Only null falls through to the default capacity of
     * 10.
     */
    public static int sizeOrDefault(List list) {
        if (list instanceof Collection) {
            return ((Collection) list).size();
        }
        return 10;
    }

    /**
     * Returns the first i elements. Negative i throws IllegalArgumentException with i in the
     * message. Zero returns EmptyList, one returns an immutable singleton, and i at or beyond the
     * size returns a copy of the whole list.
     */
    public static List takeFirst(int i, List list) {
        String[] table = StringDecoder.table;
        if (i >= 0) {
            List playerItem = EmptyList.INSTANCE;
            if (i == 0) {
                return playerItem;
            }
            if (list instanceof Collection) {
                // Requesting at least the full size delegates to toListSafe, which copies instead
                // of iterating.
                if (i >= ((Collection) list).size()) {
                    return toListSafe((Collection) list);
                }
                if (i == 1) {
                    Object first;
                    if (list instanceof List) {
                        List list2 = (List) list;
                        if (list2.isEmpty()) {
                            throw new NoSuchElementException(StringDecoder.decode(-1697991028575348L, table));
                        }
                        first = list2.get(0);
                    } else {
                        Iterator it = list.iterator();
                        if (!it.hasNext()) {
                            throw new NoSuchElementException(StringDecoder.decode(-1698055453084788L, table));
                        }
                        first = it.next();
                    }
                    return Collections.singletonList(first);
                }
            }
            // General case: copy elements until i have been taken or the source runs out.
            ArrayList arrayList = new ArrayList(i);
            Iterator it = list.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                arrayList.add(it.next());
                i2++;
                if (i2 == i) {
                    break;
                }
            }
            int size = arrayList.size();
            if (size == 0) {
                return playerItem;
            }
            if (size != 1) {
                return arrayList;
            }
            // A single collected element is returned as an immutable singleton, the same shape as
            // the i == 1 branch.
            return Collections.singletonList(arrayList.get(0));
        }
        String decode = StringDecoder.decode(-1697797755047028L, table);
        String decode2 = StringDecoder.decode(-1697905129229428L, table);
        throw new IllegalArgumentException((decode + i + decode2).toString());
    }

    /**
     * Size 0 gives the shared EmptyList, size 1 an immutable singleton, and anything larger a new
     * mutable ArrayList. Callers must not add to results of size 0 or 1.
     */
    public static List toListSafe(Collection collection) {
        if (!(collection instanceof Collection)) {
            ArrayList arrayList = toArrayList(collection);
            int size = arrayList.size();
            if (size == 0) {
                return EmptyList.INSTANCE;
            }
            if (size != 1) {
                return arrayList;
            }
            return Collections.singletonList(arrayList.get(0));
        }
        Collection collection2 = (Collection) collection;
        int size2 = collection2.size();
        if (size2 == 0) {
            return EmptyList.INSTANCE;
        }
        if (size2 != 1) {
            return new ArrayList(collection2);
        }
        // Lists read index 0 directly. Other collections take their iterator's first element.
        return Collections.singletonList(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
    }

    /**
     * Collections use the ArrayList copy constructor in one step; other iterables are copied
     * element by element in iteration order.
     */
    public static final ArrayList toArrayList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
