/*
 * Static access point for the app's SharedPreferences-backed settings. Class initialization runs a
 * long series of StringDecoder.load calls, builds the decodedStrings array, and then captures the
 * application Context from AppContext, which every accessor depends on. getPrefs and
 * getSettingsPrefs each open a preferences file whose name is decoded, and wrap it in a new
 * PreferenceStore. The three string getters try an AppUtils value first and fall back to getPrefs.
 * The three feature flags take their default from an AppUtils value and let a boolean stored
 * through getSettingsPrefs override it. getDefaultPrefs opens the file named by
 * AppInfo.packageName under the class lock.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.media3.PreferenceInitializer;

import app.common.Settings2;

import app.ui3.AppContext;

import app.ui3.AppUtils;

import app.ui3.PreferenceStore;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never as an instance; all of its state is set up once, when the class is first initialized.
 */
public abstract class AppConfig {

    /**
     * Filled once in the static block with 23 entries in a fixed order. Entries at indices 1, 2, 3
     * and 14 combine Settings2.prefsName with a decoded part, and the others are decoded alone.
     * The array reference is final but its elements are not, so any code can overwrite an entry
     * for the rest of the process.
     */
    public static final String[] decodedStrings;
    /**
     * Read from AppContext.context during class initialization and never reassigned, so a later
     * change to AppContext.context is not seen here. If it was null at that moment, every
     * preferences accessor below fails with a NullPointerException.
     */
    public static final Context appContext;
    /**
     * Set to null at the end of class initialization. It is public and non-final, so any code may
     * assign it, and all readers share that one value with no synchronization.
     */
    public static PreferenceInitializer cachedSettings;
    /** Parts that the web screen appends to its start page's url; the first commit sets none. */
    public static String extraA, extraB, extraC;

    static {
        // Static blocks and field initializers run once, top to bottom, the first time the class
        // is used, so this run of load calls finishes before decodedStrings is built. If any call
        // throws, initialization fails with ExceptionInInitializerError, and later uses of
        // AppConfig throw NoClassDefFoundError.
        strings.StringDecoder.load(-2301962214640756L);
        strings.StringDecoder.load(-2302172668038260L);
        strings.StringDecoder.load(-2302280042220660L);
        strings.StringDecoder.load(-2302305812024436L);
        strings.StringDecoder.load(-2302421776141428L);
        strings.StringDecoder.load(-2302507675487348L);
        strings.StringDecoder.load(-2302670884244596L);
        strings.StringDecoder.load(-2302765373525108L);
        strings.StringDecoder.load(-2302885632609396L);
        strings.StringDecoder.load(-2302967236988020L);
        strings.StringDecoder.load(-2303074611170420L);
        strings.StringDecoder.load(-2303169100450932L);
        strings.StringDecoder.load(-2303285064567924L);
        strings.StringDecoder.load(-2303396733717620L);
        strings.StringDecoder.load(-2303508402867316L);
        strings.StringDecoder.load(-2303641546853492L);
        strings.StringDecoder.load(-2303787575741556L);
        strings.StringDecoder.load(-2303946489531508L);
        strings.StringDecoder.load(-2304092518419572L);
        strings.StringDecoder.load(-2304238547307636L);
        strings.StringDecoder.load(-2304388871162996L);
        strings.StringDecoder.load(-2304543489985652L);
        strings.StringDecoder.load(-2304685223906420L);
        strings.StringDecoder.load(-2304835547761780L);
        strings.StringDecoder.load(-2304994461551732L);
        strings.StringDecoder.load(-2305166260243572L);
        strings.StringDecoder.load(-2305333763968116L);
        strings.StringDecoder.load(-2305475497888884L);
        strings.StringDecoder.load(-2305612936842356L);
        strings.StringDecoder.load(-2305771850632308L);
        strings.StringDecoder.load(-2305892109716596L);
        strings.StringDecoder.load(-2306012368800884L);
        strings.StringDecoder.load(-2306149807754356L);
        strings.StringDecoder.load(-2306270066838644L);
        strings.StringDecoder.load(-2306416095726708L);
        strings.StringDecoder.load(-2306583599451252L);
        strings.StringDecoder.load(-2306751103175796L);
        strings.StringDecoder.load(-2306931491802228L);
        strings.StringDecoder.load(-2307047455919220L);
        strings.StringDecoder.load(-2307206369709172L);
        strings.StringDecoder.load(-2307305153956980L);
        strings.StringDecoder.load(-2307408233172084L);
        strings.StringDecoder.load(-2307515607354484L);
        strings.StringDecoder.load(-2307631571471476L);
        strings.StringDecoder.load(-2307730355719284L);
        strings.StringDecoder.load(-2307863499705460L);
        strings.StringDecoder.load(-2307983758789748L);
        strings.StringDecoder.load(-2308104017874036L);
        strings.StringDecoder.load(-2308185622252660L);
        strings.StringDecoder.load(-2308361715911796L);
        strings.StringDecoder.load(-2308524924669044L);
        strings.StringDecoder.load(-2308701018328180L);
        strings.StringDecoder.load(-2308855637150836L);
        strings.StringDecoder.load(-2309048910679156L);
        strings.StringDecoder.load(-2309199234534516L);
        strings.StringDecoder.load(-2309383918128244L);
        strings.StringDecoder.load(-2309486997343348L);
        strings.StringDecoder.load(-2309675975904372L);
        strings.StringDecoder.load(-2309826299759732L);
        strings.StringDecoder.load(-2309950853811316L);
        strings.StringDecoder.load(-2310088292764788L);
        strings.StringDecoder.load(-2310234321652852L);
        strings.StringDecoder.load(-2310363170671732L);
        strings.StringDecoder.load(-2310470544854132L);
        strings.StringDecoder.load(-2310650933480564L);
        strings.StringDecoder.load(-2310749717728372L);
        strings.StringDecoder.load(-2310788372434036L);
        strings.StringDecoder.load(-2310900041583732L);
        strings.StringDecoder.load(-2311093315112052L);
        strings.StringDecoder.load(-2311204984261748L);
        strings.StringDecoder.load(-2311338128247924L);
        strings.StringDecoder.load(-2311445502430324L);
        strings.StringDecoder.load(-2311570056481908L);
        strings.StringDecoder.load(-2311737560206452L);
        strings.StringDecoder.load(-2311896473996404L);
        strings.StringDecoder.load(-2312008143146100L);
        strings.StringDecoder.load(-2312128402230388L);
        strings.StringDecoder.load(-2312227186478196L);
        strings.StringDecoder.load(-2312407575104628L);
        strings.StringDecoder.load(-2312562193927284L);
        strings.StringDecoder.load(-2312742582553716L);
        strings.StringDecoder.load(-2312828481899636L);
        strings.StringDecoder.load(-2312957330918516L);
        strings.StringDecoder.load(-2313133424577652L);
        strings.StringDecoder.load(-2313257978629236L);
        strings.StringDecoder.load(-2313416892419188L);
        strings.StringDecoder.load(-2313524266601588L);
        strings.StringDecoder.load(-2313644525685876L);
        strings.StringDecoder.load(-2313807734443124L);
        strings.StringDecoder.load(-2313915108625524L);
        strings.StringDecoder.load(-2314052547578996L);
        strings.StringDecoder.load(-2314112677121140L);
        strings.StringDecoder.load(-2314237231172724L);
        strings.StringDecoder.load(-2314370375158900L);
        strings.StringDecoder.load(-2314516404046964L);
        strings.StringDecoder.load(-2314666727902324L);
        strings.StringDecoder.load(-2314782692019316L);
        strings.StringDecoder.load(-2314868591365236L);
        strings.StringDecoder.load(-2314993145416820L);
        strings.StringDecoder.load(-2315121994435700L);
        strings.StringDecoder.load(-2315293793127540L);
        strings.StringDecoder.load(-2315439822015604L);
        strings.StringDecoder.load(-2315555786132596L);
        strings.StringDecoder.load(-2315615915674740L);
        strings.StringDecoder.load(-2315706109987956L);
        strings.StringDecoder.load(-2315856433843316L);
        strings.StringDecoder.load(-2315950923123828L);
        strings.StringDecoder.load(-2316105541946484L);
        strings.StringDecoder.load(-2316242980899956L);
        strings.StringDecoder.load(-2316376124886132L);
        strings.StringDecoder.load(-2316517858806900L);
        strings.StringDecoder.load(-2316633822923892L);
        strings.StringDecoder.load(-2316741197106292L);
        strings.StringDecoder.load(-2316844276321396L);
        strings.StringDecoder.load(-2316981715274868L);
        strings.StringDecoder.load(-2317123449195636L);
        strings.StringDecoder.load(-2317243708279924L);
        strings.StringDecoder.load(-2317342492527732L);
        strings.StringDecoder.load(-2317454161677428L);
        strings.StringDecoder.load(-2317518586186868L);
        strings.StringDecoder.load(-2317613075467380L);
        strings.StringDecoder.load(-2317698974813300L);
        strings.StringDecoder.load(-2317797759061108L);
        strings.StringDecoder.load(-2317909428210804L);
        strings.StringDecoder.load(-2318046867164276L);
        strings.StringDecoder.load(-2318227255790708L);
        strings.StringDecoder.load(-2318343219907700L);
        strings.StringDecoder.load(-2318450594090100L);
        strings.StringDecoder.load(-2318588033043572L);
        strings.StringDecoder.load(-2318721177029748L);
        strings.StringDecoder.load(-2318850026048628L);
        strings.StringDecoder.load(-2319008939838580L);
        strings.StringDecoder.load(-2319215098268788L);
        strings.StringDecoder.load(-2319378307026036L);
        strings.StringDecoder.load(-2319520040946804L);
        strings.StringDecoder.load(-2319648889965684L);
        strings.StringDecoder.load(-2319803508788340L);
        strings.StringDecoder.load(-2319953832643700L);
        strings.StringDecoder.load(-2320095566564468L);
        strings.StringDecoder.load(-2320267365256308L);
        strings.StringDecoder.load(-2320400509242484L);
        strings.StringDecoder.load(-2320520768326772L);
        strings.StringDecoder.load(-2320628142509172L);
        strings.StringDecoder.load(-2320756991528052L);
        strings.StringDecoder.load(-2320907315383412L);
        strings.StringDecoder.load(-2321036164402292L);
        strings.StringDecoder.load(-2321195078192244L);
        strings.StringDecoder.load(-2321323927211124L);
        strings.StringDecoder.load(-2321435596360820L);
        strings.StringDecoder.load(-2321603100085364L);
        strings.StringDecoder.load(-2321736244071540L);
        strings.StringDecoder.load(-2321873683025012L);
        strings.StringDecoder.load(-2322045481716852L);
        strings.StringDecoder.load(-2322195805572212L);
        strings.StringDecoder.load(-2322371899231348L);
        strings.StringDecoder.load(-2322526518054004L);
        strings.StringDecoder.load(-2322659662040180L);
        strings.StringDecoder.load(-2322822870797428L);
        strings.StringDecoder.load(-2322994669489268L);
        strings.StringDecoder.load(-2323222302755956L);
        strings.StringDecoder.load(-2323437051120756L);
        strings.StringDecoder.load(-2323535835368564L);
        strings.StringDecoder.load(-2323668979354740L);
        strings.StringDecoder.load(-2323746288766068L);
        strings.StringDecoder.load(-2323857957915764L);
        strings.StringDecoder.load(-2324008281771124L);
        strings.StringDecoder.load(-2324167195561076L);
        strings.StringDecoder.load(-2324321814383732L);
        strings.StringDecoder.load(-2324454958369908L);
        strings.StringDecoder.load(-2324553742617716L);
        strings.StringDecoder.load(-2324704066473076L);
        strings.StringDecoder.load(-2324824325557364L);
        strings.StringDecoder.load(-2324953174576244L);
        strings.StringDecoder.load(-2325086318562420L);
        strings.StringDecoder.load(-2325193692744820L);
        strings.StringDecoder.load(-2325288182025332L);
        strings.StringDecoder.load(-2325382671305844L);
        strings.StringDecoder.load(-2325481455553652L);
        strings.StringDecoder.load(-2325593124703348L);
        strings.StringDecoder.load(-2325743448558708L);
        strings.StringDecoder.load(-2325953901956212L);
        strings.StringDecoder.load(-2326044096269428L);
        strings.StringDecoder.load(-2326190125157492L);
        strings.StringDecoder.load(-2326318974176372L);
        strings.StringDecoder.load(-2326456413129844L);
        strings.StringDecoder.load(-2326623916854388L);
        strings.StringDecoder.load(-2326718406134900L);
        strings.StringDecoder.load(-2326808600448116L);
        strings.StringDecoder.load(-2327027643780212L);
        strings.StringDecoder.load(-2327255277046900L);
        strings.StringDecoder.load(-2327354061294708L);
        strings.StringDecoder.load(-2327448550575220L);
        strings.StringDecoder.load(-2327568809659508L);
        strings.StringDecoder.load(-2327744903318644L);
        strings.StringDecoder.load(-2327869457370228L);
        strings.StringDecoder.load(-2327976831552628L);
        strings.StringDecoder.load(-2328140040309876L);
        strings.StringDecoder.load(-2328238824557684L);
        strings.StringDecoder.load(-2328380558478452L);
        strings.StringDecoder.load(-2328522292399220L);
        strings.StringDecoder.load(-2328586716908660L);
        strings.StringDecoder.load(-2328737040764020L);
        strings.StringDecoder.load(-2328870184750196L);
        strings.StringDecoder.load(-2329003328736372L);
        strings.StringDecoder.load(-2329188012330100L);
        strings.StringDecoder.load(-2329286796577908L);
        strings.StringDecoder.load(-2329368400956532L);
        strings.StringDecoder.load(-2329458595269748L);
        strings.StringDecoder.load(-2329540199648372L);
        strings.StringDecoder.load(-2329699113438324L);
        strings.StringDecoder.load(-2329823667489908L);
        strings.StringDecoder.load(-2329982581279860L);
        strings.StringDecoder.load(-2330128610167924L);
        strings.StringDecoder.load(-2330235984350324L);
        strings.StringDecoder.load(-2330403488074868L);
        strings.StringDecoder.load(-2330532337093748L);
        strings.StringDecoder.load(-2330631121341556L);
        strings.StringDecoder.load(-2330811509967988L);
        strings.StringDecoder.load(-2330970423757940L);
        strings.StringDecoder.load(-2331112157678708L);
        strings.StringDecoder.load(-2331331201010804L);
        strings.StringDecoder.load(-2331502999702644L);
        strings.StringDecoder.load(-2331717748067444L);
        strings.StringDecoder.load(-2331876661857396L);
        strings.StringDecoder.load(-2331966856170612L);
        strings.StringDecoder.load(-2332112885058676L);
        strings.StringDecoder.load(-2332297568652404L);
        strings.StringDecoder.load(-2332435007605876L);
        strings.StringDecoder.load(-2332581036493940L);
        strings.StringDecoder.load(-2332727065382004L);
        strings.StringDecoder.load(-2332924633877620L);
        strings.StringDecoder.load(-2333044892961908L);
        strings.StringDecoder.load(-2333165152046196L);
        strings.StringDecoder.load(-2333319770868852L);
        strings.StringDecoder.load(-2333448619887732L);
        strings.StringDecoder.load(-2333577468906612L);
        strings.StringDecoder.load(-2333719202827380L);
        strings.StringDecoder.load(-2333809397140596L);
        strings.StringDecoder.load(-2333946836094068L);
        strings.StringDecoder.load(-2334092864982132L);
        strings.StringDecoder.load(-2334273253608564L);
        strings.StringDecoder.load(-2334449347267700L);
        strings.StringDecoder.load(-2334642620796020L);
        strings.StringDecoder.load(-2334814419487860L);
        strings.StringDecoder.load(-2334994808114292L);
        strings.StringDecoder.load(-2335162311838836L);
        strings.StringDecoder.load(-2335321225628788L);
        strings.StringDecoder.load(-2335471549484148L);
        strings.StringDecoder.load(-2335578923666548L);
        strings.StringDecoder.load(-2335682002881652L);
        strings.StringDecoder.load(-2335810851900532L);
        strings.StringDecoder.load(-2335943995886708L);
        strings.StringDecoder.load(-2336107204643956L);
        strings.StringDecoder.load(-2336291888237684L);
        strings.StringDecoder.load(-2336433622158452L);
        strings.StringDecoder.load(-2336489456733300L);
        strings.StringDecoder.load(-2336622600719476L);
        strings.StringDecoder.load(-2336768629607540L);
        strings.StringDecoder.load(-2336918953462900L);
        strings.StringDecoder.load(-2337052097449076L);
        strings.StringDecoder.load(-2337155176664180L);
        strings.StringDecoder.load(-2337284025683060L);
        strings.StringDecoder.load(-2337421464636532L);
        strings.StringDecoder.load(-2337507363982452L);
        strings.StringDecoder.load(-2337588968361076L);
        strings.StringDecoder.load(-2337661982805108L);
        strings.StringDecoder.load(-2337846666398836L);
        strings.StringDecoder.load(-2337941155679348L);
        strings.StringDecoder.load(-2338061414763636L);
        strings.StringDecoder.load(-2338194558749812L);
        strings.StringDecoder.load(-2338340587637876L);
        strings.StringDecoder.load(-2338490911493236L);
        strings.StringDecoder.load(-2338624055479412L);
        strings.StringDecoder.load(-2338782969269364L);
        strings.StringDecoder.load(-2338916113255540L);
        strings.StringDecoder.load(-2339062142143604L);
        strings.StringDecoder.load(-2339156631424116L);
        strings.StringDecoder.load(-2339319840181364L);
        strings.StringDecoder.load(-2339414329461876L);
        strings.StringDecoder.load(-2339590423121012L);
        strings.StringDecoder.load(-2339749336910964L);
        strings.StringDecoder.load(-2339895365799028L);
        strings.StringDecoder.load(-2340062869523572L);
        strings.StringDecoder.load(-2340230373248116L);
        strings.StringDecoder.load(-2340380697103476L);
        strings.StringDecoder.load(-2340539610893428L);
        strings.StringDecoder.load(-2340685639781492L);
        strings.StringDecoder.load(-2340840258604148L);
        strings.StringDecoder.load(-2340947632786548L);
        strings.StringDecoder.load(-2341136611347572L);
        strings.StringDecoder.load(-2341304115072116L);
        strings.StringDecoder.load(-2341420079189108L);
        strings.StringDecoder.load(-2341523158404212L);
        strings.StringDecoder.load(-2341712136965236L);
        strings.StringDecoder.load(-2341828101082228L);
        strings.StringDecoder.load(-2341905410493556L);
        strings.StringDecoder.load(-2341978424937588L);
        strings.StringDecoder.load(-2342064324283508L);
        strings.StringDecoder.load(-2342171698465908L);
        strings.StringDecoder.load(-2342279072648308L);
        strings.StringDecoder.load(-2342339202190452L);
        strings.StringDecoder.load(-2342429396503668L);
        strings.StringDecoder.load(-2342468051209332L);
        // Elements are evaluated left to right, so reading Settings2.prefsName for the second
        // element initializes Settings2 here if it is not ready yet. Any AppConfig field read
        // during that nested setup is still null, because AppConfig's own initialization has not
        // finished.
        decodedStrings = new String[]{strings.StringDecoder.decode(-2342635554933876L, strings.StringDecoder.table), Settings2.prefsName + strings.StringDecoder.decode(-2342674209639540L, strings.StringDecoder.table), text.StringBuilders.of(Settings2.prefsName).append(strings.StringDecoder.decode(-2342704274410612L, strings.StringDecoder.table)).toString(), text.StringBuilders.of(Settings2.prefsName).append(strings.StringDecoder.decode(-2342734339181684L, strings.StringDecoder.table)).toString(), strings.StringDecoder.decode(-2342764403952756L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342781583821940L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342798763691124L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342841713364084L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342871778135156L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342906137873524L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342927612710004L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342949087546484L, strings.StringDecoder.table), strings.StringDecoder.decode(-2342983447284852L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343017807023220L, strings.StringDecoder.table), text.StringBuilders.of(Settings2.prefsName).append(strings.StringDecoder.decode(-2343039281859700L, strings.StringDecoder.table)).toString(), strings.StringDecoder.decode(-2343069346630772L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343099411401844L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343129476172916L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343163835911284L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343206785584244L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343228260420724L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343245440289908L, strings.StringDecoder.table), strings.StringDecoder.decode(-2343271210093684L, strings.StringDecoder.table)};
        // This load still runs before appContext is assigned, so anything it reaches that reads
        // AppConfig.appContext sees null.
        strings.StringDecoder.load(-2343296979897460L);
        appContext = AppContext.context;
        // Runs last, so the field is null when initialization completes, even if an earlier step
        // in this block assigned it.
        cachedSettings = null;
    }

    /**
     * A static synchronized method locks the AppConfig class object, so concurrent callers enter
     * one at a time. The first call also initializes AppInfo through AppInfo.packageName. Mode 0
     * is Context.MODE_PRIVATE.
     */
    public static synchronized SharedPreferences getDefaultPrefs() {
        SharedPreferences sharedPreferences;
        // Takes the same AppConfig.class monitor the method already holds; Java monitors are
        // reentrant, so this nests without blocking.
        synchronized (AppConfig.class) {
            // Android returns one SharedPreferences instance per file name within a process, so
            // every caller of this method shares the same in-memory copy.
            sharedPreferences = appContext.getSharedPreferences(AppInfo.packageName, 0);
        }
        return sharedPreferences;
    }

    /**
     * Decodes the file name on every call and wraps the opened preferences in a new
     * PreferenceStore. The string getters read through its prefs field. Because Android keeps one
     * SharedPreferences per name, values written under this name are seen by later calls.
     */
    public static PreferenceStore getPrefs() {
        String[] table = strings.StringDecoder.table;
        SharedPreferences appSettings = appContext.getSharedPreferences(strings.StringDecoder.decode(-2274195251072116L, table), 0);
        return new PreferenceStore(appSettings);
    }

    /**
     * Same pattern as getPrefs with a different decoded file name. The three feature flags read
     * their stored booleans through this method, while the string getters use getPrefs.
     */
    public static PreferenceStore getSettingsPrefs() {
        String[] table = strings.StringDecoder.table;
        SharedPreferences appSettings = appContext.getSharedPreferences(strings.StringDecoder.decode(-2274285445385332L, table), 0);
        return new PreferenceStore(appSettings);
    }

    // A non-empty value from AppUtils takes precedence over the stored preference.
    public static String getPrimaryString() {
        // The AppUtils value is looked up with a decoded key and a decoded second argument.
        // TextUtils.isEmpty then treats both null and a zero-length result as missing.
        String selected2Pref = AppUtils.getPref(strings.StringDecoder.decode(-2292715150052468L, strings.StringDecoder.table), strings.StringDecoder.decode(-2292736624888948L, strings.StringDecoder.table));
        if (TextUtils.isEmpty(selected2Pref)) {
            // Fallback: the string stored under a decoded key through getPrefs, or a decoded
            // default if that key was never written. Example: if AppUtils returns null and the key
            // holds "b", the result is "b"; if the key is absent, the decoded default is returned
            // instead.
            return getPrefs().prefs.getString(strings.StringDecoder.decode(-2292740919856244L, strings.StringDecoder.table), strings.StringDecoder.decode(-2292929898417268L, strings.StringDecoder.table));
        }
        // On this path the value is returned unchanged and the getPrefs file is never opened.
        return selected2Pref;
    }

    /**
     * Same two-step lookup as getPrimaryString with its own decoded keys and defaults: the
     * AppUtils value when it is non-empty, otherwise the stored string or its decoded default.
     */
    public static String getSecondaryString() {
        String selectedOtherPref = AppUtils.getPref(strings.StringDecoder.decode(-2292955668221044L, strings.StringDecoder.table), strings.StringDecoder.decode(-2292977143057524L, strings.StringDecoder.table));
        if (TextUtils.isEmpty(selectedOtherPref)) {
            // Each fallback call builds a new PreferenceStore through getPrefs, so calling this in
            // a loop allocates one per iteration.
            return getPrefs().prefs.getString(strings.StringDecoder.decode(-2292981438024820L, strings.StringDecoder.table), strings.StringDecoder.decode(-2293148941749364L, strings.StringDecoder.table));
        }
        return selectedOtherPref;
    }

    /**
     * Third variant of the same lookup. Its keys differ from the other two, so the three getters
     * can return different values even when all of them fall back to the same file.
     */
    public static String getTertiaryString() {
        String selectedOther2Pref = AppUtils.getPref(strings.StringDecoder.decode(-2293264905866356L, strings.StringDecoder.table), strings.StringDecoder.decode(-2293286380702836L, strings.StringDecoder.table));
        if (TextUtils.isEmpty(selectedOther2Pref)) {
            return getPrefs().prefs.getString(strings.StringDecoder.decode(-2293290675670132L, strings.StringDecoder.table), strings.StringDecoder.decode(-2293406639787124L, strings.StringDecoder.table));
        }
        return selectedOther2Pref;
    }

    /**
     * Turns an AppUtils value into the default for a boolean stored through getSettingsPrefs: a
     * non-empty value makes the default true, and a null or empty one makes it false. Once the
     * boolean key has been written, the stored value wins. Example: AppUtils returns "abc" and the
     * key is unset, giving true; with the same input and the key stored as false, the result is
     * false.
     */
    public static boolean isFeatureOne() {
        String[] table = strings.StringDecoder.table;
        // The negated TextUtils.isEmpty makes null count the same as empty, so both give false.
        boolean defaultValue = !TextUtils.isEmpty(AppUtils.getPref(strings.StringDecoder.decode(-2293492539133044L, table), strings.StringDecoder.decode(-2293514013969524L, table)));
        // getBoolean returns defaultValue only when the key is absent. A value stored under this
        // key with another type makes getBoolean throw ClassCastException.
        return getSettingsPrefs().prefs.getBoolean(strings.StringDecoder.decode(-2293518308936820L, table), defaultValue);
    }

    /**
     * Same derivation as isFeatureOne, with its own decoded AppUtils key and stored key, so each
     * flag is read independently of the others.
     */
    public static boolean isFeatureTwo() {
        String[] table = strings.StringDecoder.table;
        boolean defaultValue = !TextUtils.isEmpty(AppUtils.getPref(strings.StringDecoder.decode(-2293690107628660L, table), strings.StringDecoder.decode(-2293715877432436L, table)));
        return getSettingsPrefs().prefs.getBoolean(strings.StringDecoder.decode(-2293720172399732L, table), defaultValue);
    }

    /**
     * Third flag of the same form. AppUtils is queried on every call, even when the stored key
     * exists, because the default is computed before getBoolean runs.
     */
    public static boolean isFeatureThree() {
        String[] table = strings.StringDecoder.table;
        boolean defaultValue = !TextUtils.isEmpty(AppUtils.getPref(strings.StringDecoder.decode(-2293947805666420L, table), strings.StringDecoder.decode(-2293973575470196L, table)));
        return getSettingsPrefs().prefs.getBoolean(strings.StringDecoder.decode(-2293977870437492L, table), defaultValue);
    }
}
