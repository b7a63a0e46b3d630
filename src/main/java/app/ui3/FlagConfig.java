/*
 * Holds the program's flag defaults in three static maps, of booleans, longs and strings, each
 * keyed by names decoded through StringDecoder. The static initializer builds the maps once, when
 * the class loads, and picks one of two sets of defaults by AppConfig.debug, so every lookup sees
 * the same set for the life of the process. getBoolean reads only the boolean map, while the long
 * and string maps are read straight from their public fields. Each instance also owns a listener
 * list, kept free of duplicates by addListener, and a two-entry map of doubles set up by the
 * constructor.
 */
package app.ui3;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.common.AppConfig;
import app.common.Settings2;
import strings.StringDecoder;

public final class FlagConfig implements MarkerInterface {
    /**
     * Declared as Object but always assigned a map; getBoolean casts it to Map, so anything that
     * reassigns it must keep a Map or getBoolean throws ClassCastException.
     */
    public static Object boolFlags;
    /**
     * A copy-on-write list, so code that walks it sees a snapshot and is not disturbed by
     * addListener or removeListener running at the same time; each change copies the whole array.
     */
    public final CopyOnWriteArrayList listeners;
    /**
     * Values are Long, and which numbers it holds depends on the branch chosen in the static
     * initializer.
     */
    public static Object longFlags;
    /**
     * Set once by the constructor to a map from its two arguments to 0.0 each.
     */
    public final Object overrides;
    /**
     * Values are Strings; one entry in each branch takes Settings2.prefsName instead of a decoded
     * string.
     */
    public static Object stringFlags;

    static {
        // The key table is read once here and passed to every decode call below.
        String[] strings = StringDecoder.keys;

        // The branch is chosen once at class load, so changing AppConfig.debug later does not
        // change the maps.
        if (AppConfig.debug) {
            // Twenty-seven boolean defaults for the debug branch; a name missing from this map
            // reads as false through getBoolean.
            boolFlags = AppUtils2.mapOf(
                new Pair2(StringDecoder.decode(-1844539607682164L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1844573967420532L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1844646981864564L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1844754356046964L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1844861730229364L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1844981989313652L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845097953430644L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845209622580340L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845325586697332L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845432960879732L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845501680356468L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845578989767796L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845656299179124L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845737903557748L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845780853230708L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845823802903668L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1845853867674740L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845892522380404L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1845952651922548L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846004191530100L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846064321072244L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846124450614388L, strings), Boolean.FALSE),
                new Pair2(StringDecoder.decode(-1846206054993012L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846253299633268L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846304839240820L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846339198979188L, strings), Boolean.TRUE),
                new Pair2(StringDecoder.decode(-1846373558717556L, strings), Boolean.TRUE)
            );

            // Twelve long defaults for the debug branch, given as plain numbers rather than
            // computed from TimeUnit as in the other branch.
            longFlags = AppUtils2.mapOf(
                new Pair2(StringDecoder.decode(-1846403623488628L, strings), 8000L),
                new Pair2(StringDecoder.decode(-1846455163096180L, strings), 1600L),
                new Pair2(StringDecoder.decode(-1846506702703732L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846549652376692L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846592602049652L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846635551722612L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846678501395572L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846721451068532L, strings), -1L),
                new Pair2(StringDecoder.decode(-1846764400741492L, strings), 0L),
                new Pair2(StringDecoder.decode(-1846811645381748L, strings), 1L),
                new Pair2(StringDecoder.decode(-1846858890022004L, strings), 2L),
                new Pair2(StringDecoder.decode(-1846897544727668L, strings), -1L)
            );

            // Eight string defaults for the debug branch; the other branch defines eleven, so code
            // reading stringFlags must allow for a name that is absent here.
            stringFlags = AppUtils2.mapOf(
                new Pair2(StringDecoder.decode(-1846944789367924L, strings), StringDecoder.decode(-1846979149106292L, strings)),
                new Pair2(StringDecoder.decode(-1847000623942772L, strings), StringDecoder.decode(-1847017803811956L, strings)),
                new Pair2(StringDecoder.decode(-1847022098779252L, strings), StringDecoder.decode(-1847056458517620L, strings)),
                new Pair2(StringDecoder.decode(-1847060753484916L, strings), Settings2.prefsName),
                new Pair2(StringDecoder.decode(-1847086523288692L, strings), StringDecoder.decode(-1847155242765428L, strings)),
                new Pair2(StringDecoder.decode(-1847778013023348L, strings), StringDecoder.decode(-1847808077794420L, strings)),
                new Pair2(StringDecoder.decode(-1848074365766772L, strings), StringDecoder.decode(-1848121610407028L, strings)),
                new Pair2(StringDecoder.decode(-1848125905374324L, strings), StringDecoder.decode(-1848155970145396L, strings))
            );
        } else {
            // Twenty-seven boolean defaults for the non-debug branch, each decoded from a
            // different number than its debug counterpart.
            boolFlags = AppUtils2.mapOf(
                    new Pair2(StringDecoder.decode(-1848237574524020L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848271934262388L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848344948706420L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848452322888820L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848559697071220L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848679956155508L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848795920272500L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1848907589422196L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849023553539188L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849130927721588L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849199647198324L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849276956609652L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849354266020980L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849435870399604L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849478820072564L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849521769745524L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849551834516596L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849590489222260L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849650618764404L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849702158371956L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849762287914100L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849822417456244L, strings), Boolean.TRUE),
                    new Pair2(StringDecoder.decode(-1849904021834868L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1849951266475124L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1850002806082676L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1850037165821044L, strings), Boolean.FALSE),
                    new Pair2(StringDecoder.decode(-1850071525559412L, strings), Boolean.FALSE)
            );

            // Eleven string defaults for the non-debug branch; the maps do not depend on each
            // other, so building this one before the long map, unlike the debug branch, changes
            // nothing.
            stringFlags = AppUtils2.mapOf(
                    new Pair2(StringDecoder.decode(-1850101590330484L, strings), StringDecoder.decode(-1850135950068852L, strings)),
                    new Pair2(StringDecoder.decode(-1850157424905332L, strings), StringDecoder.decode(-1850191784643700L, strings)),
                    new Pair2(StringDecoder.decode(-1850196079610996L, strings), StringDecoder.decode(-1850243324251252L, strings)),
                    new Pair2(StringDecoder.decode(-1850247619218548L, strings), StringDecoder.decode(-1850277683989620L, strings)),
                    new Pair2(StringDecoder.decode(-1850281978956916L, strings), StringDecoder.decode(-1850312043727988L, strings)),
                    new Pair2(StringDecoder.decode(-1850316338695284L, strings), StringDecoder.decode(-1850346403466356L, strings)),
                    new Pair2(StringDecoder.decode(-1850350698433652L, strings), Settings2.prefsName),
                    new Pair2(StringDecoder.decode(-1850376468237428L, strings), StringDecoder.decode(-1850445187714164L, strings)),
                    new Pair2(StringDecoder.decode(-1851089432808564L, strings), StringDecoder.decode(-1851119497579636L, strings)),
                    new Pair2(StringDecoder.decode(-1851128087514228L, strings), StringDecoder.decode(-1851175332154484L, strings)),
                    new Pair2(StringDecoder.decode(-1851196806990964L, strings), StringDecoder.decode(-1851226871762036L, strings))
            );

            // The first two values are converted to minutes, 7 days giving 10080 and 2 days giving
            // 2880, and the other ten are -1.
            longFlags = AppUtils2.mapOf(
                    new Pair2(StringDecoder.decode(-1851239756663924L, strings), TimeUnit.DAYS.toMinutes(7L)),
                    new Pair2(StringDecoder.decode(-1851291296271476L, strings), TimeUnit.DAYS.toMinutes(2L)),
                    new Pair2(StringDecoder.decode(-1851342835879028L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851385785551988L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851428735224948L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851471684897908L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851514634570868L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851557584243828L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851600533916788L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851647778557044L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851695023197300L, strings), -1L),
                    new Pair2(StringDecoder.decode(-1851733677902964L, strings), -1L)
            );
        }
    }

    /**
     * Each instance starts with an empty listener list and a map that sets both given names to
     * 0.0.
     */
    public FlagConfig(String _cfg1, String _cfg2) {
        this.listeners = new CopyOnWriteArrayList();
        this.overrides = AppUtils2.mapOf(
                new Pair2(_cfg1, Double.valueOf(0.0d)),
                new Pair2(_cfg2, Double.valueOf(0.0d))
        );
    }

    /**
     * Static, so it needs no instance, and it reads the map chosen at class load.
     */
    public static boolean getBoolean(String flag) {
        Boolean value = (Boolean) ((Map) boolFlags).get(flag);
        // Map.get gives null for a name that is not a key, so, for example, an unknown flag comes
        // back as false instead of causing a NullPointerException when the result is unboxed.
        return value == null ? Boolean.FALSE : value;
    }

    /**
     * Does nothing if the listener was never added; since addListener stores at most one copy, a
     * single call removes it completely.
     */
    public final void removeListener(Marker2 listener) {
        this.listeners.remove(listener);
    }

    /**
     * Matching uses equals, so adding a listener that is already present leaves the list
     * unchanged.
     */
    public final void addListener(Marker2 listener) {
        CopyOnWriteArrayList list = this.listeners;
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }
}
