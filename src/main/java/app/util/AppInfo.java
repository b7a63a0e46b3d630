/*
 * Reads the app's package name from AppContext once, when the class is initialized, and exposes it
 * under two static names.
 */
package app.util;

import app.ui3.AppContext;

public abstract class AppInfo {

    static {
        strings.StringDecoder.load(-2347909774773364L);
        strings.StringDecoder.load(-2348051508694132L);
        strings.StringDecoder.load(-2348236192287860L);
        strings.StringDecoder.load(-2348382221175924L);
        strings.StringDecoder.load(-2348489595358324L);
        strings.StringDecoder.load(-2348506775227508L);
        strings.StringDecoder.load(-2348596969540724L);
        strings.StringDecoder.load(-2348627034311796L);
    }

    /**
     * Runs after the first static block, because initializers run in textual order.
     * AppContext.get() must already return a usable Context here, or AppInfo fails to initialize.
     */
    public static final String packageName = AppContext.get().getPackageName();
    /** The preferences file that holds the install's bucket (ConfigLoader opens it by packageName). */
    public static final String prefsName = packageName;

    static {
        strings.StringDecoder.decode(-2348661394050164L, strings.StringDecoder.table);
        strings.StringDecoder.load(-2348695753788532L);
    }
}
