/*
 * Maps each PageKind to an ordered list of compiled regular expressions, filled once at class load
 * from decoded pattern strings. Because the map is a LinkedHashMap, iterating it visits kinds in
 * the order they were first added: HOME, WATCH, WATCH_VIDEOS, the CHANNEL family, the USER family,
 * then the remaining single-pattern kinds, ending with LOGIN. Within a kind, patterns keep the
 * order of their addPatterns calls.
 */
package app.extractor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.feed.PageKind;
import strings.StringDecoder;

public abstract class UrlPatternRegistry {
    /**
     * A raw map from PageKind to a List of Pattern; it is public and mutable, so later addPatterns
     * calls append to the same lists.
     */
    public static final LinkedHashMap patterns = new LinkedHashMap();

    static {
        // Each addPatterns call compiles its strings at once, so an invalid pattern throws
        // PatternSyntaxException here, and class initialization fails with
        // ExceptionInInitializerError.
        PageKind pageKind = PageKind.HOME;
        String decode = StringDecoder.decode(-2850592747097204L, StringDecoder.keys);
        addPatterns(pageKind, decode);
        addPatterns(PageKind.WATCH, StringDecoder.decode(-2850601337031796L, StringDecoder.keys));
        addPatterns(PageKind.WATCH_VIDEOS, StringDecoder.decode(-2850631401802868L, StringDecoder.keys));
        // CHANNEL gets eight separate calls, and all eight patterns land in one list in call
        // order, because addPatterns reuses the list a kind already has.
        PageKind pageKind2 = PageKind.CHANNEL;
        addPatterns(pageKind2, StringDecoder.decode(-2850691531345012L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2850755955854452L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2850794610560116L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2850897689775220L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2850974999186548L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2851043718663284L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2851129618009204L, StringDecoder.keys));
        addPatterns(pageKind2, StringDecoder.decode(-2851189747551348L, StringDecoder.keys));
        // CHANNEL_VIDEOS, CHANNEL_PLAYLISTS, CHANNEL_CHANNELS and CHANNEL_ABOUT each get three
        // patterns, and USER gets two.
        PageKind pageKind3 = PageKind.CHANNEL_VIDEOS;
        addPatterns(pageKind3, StringDecoder.decode(-2851241287158900L, StringDecoder.keys));
        addPatterns(pageKind3, StringDecoder.decode(-2851335776439412L, StringDecoder.keys));
        addPatterns(pageKind3, StringDecoder.decode(-2851404495916148L, StringDecoder.keys));
        PageKind pageKind4 = PageKind.CHANNEL_PLAYLISTS;
        addPatterns(pageKind4, StringDecoder.decode(-2851464625458292L, StringDecoder.keys));
        addPatterns(pageKind4, StringDecoder.decode(-2851571999640692L, StringDecoder.keys));
        addPatterns(pageKind4, StringDecoder.decode(-2851653604019316L, StringDecoder.keys));
        PageKind pageKind5 = PageKind.CHANNEL_CHANNELS;
        addPatterns(pageKind5, StringDecoder.decode(-2851726618463348L, StringDecoder.keys));
        addPatterns(pageKind5, StringDecoder.decode(-2851829697678452L, StringDecoder.keys));
        addPatterns(pageKind5, StringDecoder.decode(-2851907007089780L, StringDecoder.keys));
        PageKind pageKind6 = PageKind.CHANNEL_ABOUT;
        addPatterns(pageKind6, StringDecoder.decode(-2851975726566516L, StringDecoder.keys));
        addPatterns(pageKind6, StringDecoder.decode(-2852065920879732L, StringDecoder.keys));
        addPatterns(pageKind6, StringDecoder.decode(-2852130345389172L, StringDecoder.keys));
        PageKind pageKind7 = PageKind.USER;
        addPatterns(pageKind7, StringDecoder.decode(-2852186179964020L, StringDecoder.keys));
        addPatterns(pageKind7, StringDecoder.decode(-2852237719571572L, StringDecoder.keys));
        // From here on, each kind gets a single pattern.
        addPatterns(PageKind.USER_VIDEOS, StringDecoder.decode(-2852327913884788L, StringDecoder.keys));
        addPatterns(PageKind.USER_PLAYLISTS, StringDecoder.decode(-2852409518263412L, StringDecoder.keys));
        addPatterns(PageKind.USER_CHANNELS, StringDecoder.decode(-2852504007543924L, StringDecoder.keys));
        addPatterns(PageKind.USER_ABOUT, StringDecoder.decode(-2852594201857140L, StringDecoder.keys));
        addPatterns(PageKind.PLAYLIST, StringDecoder.decode(-2852671511268468L, StringDecoder.keys));
        addPatterns(PageKind.TRENDING, StringDecoder.decode(-2852714460941428L, StringDecoder.keys));
        addPatterns(PageKind.CREATE_CHANNEL, StringDecoder.decode(-2852778885450868L, StringDecoder.keys));
        addPatterns(PageKind.HISTORY, StringDecoder.decode(-2852847604927604L, StringDecoder.keys));
        addPatterns(PageKind.SUBSCRIPTION_VIDEOS, StringDecoder.decode(-2852907734469748L, StringDecoder.keys));
        addPatterns(PageKind.LOGIN, StringDecoder.decode(-2852993633815668L, StringDecoder.keys));
    }

    /**
     * Creates a kind's list on first use and appends to it afterwards, so repeated calls for a
     * kind accumulate patterns rather than replace them. An empty varargs call still creates an
     * empty list. Duplicate strings compile into separate Pattern objects, and both are kept.
     */
    public static void addPatterns(PageKind pageKind, String... strArr) {
        LinkedHashMap linkedHashMap = patterns;
        List list = (List) linkedHashMap.get(pageKind);
        if (list == null) {
            list = new ArrayList();
            linkedHashMap.put(pageKind, list);
        }
        for (String str : strArr) {
            // Patterns compile with default flags, so matching is case-sensitive.
            list.add(Pattern.compile(str));
        }
    }
}
