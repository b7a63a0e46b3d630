/*
 * Keeps one process-wide instance, built from the app context during class loading after the
 * StringDecoder.init calls. The constructor builds an OkHttpClient with a disk cache and
 * QueryParamInterceptor, then picks a decoded string based on a stored preference.
 */
package app.extractor;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import strings.StringDecoder;
import app.util.AppConfig;
import app.util.AppInfo;

public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE;
    public final Context context;
    public final HashMap entries = new HashMap();

    static {
        StringDecoder.init(-2855239901711476L);
        StringDecoder.init(-2855407405436020L);
        StringDecoder.init(-2855622153800820L);
        StringDecoder.init(-2855669398441076L);
        StringDecoder.init(-2855699463212148L);
        StringDecoder.init(-2855785362558068L);
        StringDecoder.init(-2855909916609652L);
        StringDecoder.init(-2855948571315316L);
        StringDecoder.init(-2855970046151796L);
        StringDecoder.init(-2856004405890164L);
        StringDecoder.init(-2856025880726644L);
        StringDecoder.init(-2856051650530420L);
        StringDecoder.init(-2856090305236084L);
        StringDecoder.init(-2856197679418484L);
        // INSTANCE is built after the init calls in this block, so they have run before the
        // constructor decodes any strings.
        INSTANCE = new HttpClientHolder(AppConfig.appContext);
    }

    public HttpClientHolder(Context context) {
        // The application context is kept instead of the given one, so the holder does not retain
        // a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        String[] strArr = StringDecoder.keys;
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cache in a subdirectory of the app cache
        // dir; every request through this client passes QueryParamInterceptor.
        new OkHttpClient.Builder().cache(new Cache(new File(this.context.getCacheDir(), StringDecoder.decode(-2853740958125172L, strArr)), 20971520L)).addInterceptor(new QueryParamInterceptor(AppConfig.appContext)).build();
        // Chooses one of two encoded constants by whether a string in the package-named
        // preferences equals a decoded value; a missing entry falls back to a decoded default.
        String decode = StringDecoder.decode(TextUtils.equals(StringDecoder.decode(-2853788202765428L, strArr), this.context.getSharedPreferences(AppInfo.packageName, 0).getString(StringDecoder.decode(-2853818267536500L, strArr), StringDecoder.decode(-2853835447405684L, strArr))) ? -2853053763357812L : -2853221267082356L, strArr);
        StringDecoder.decode(-2853436015447156L, strArr);
        decode.concat(StringDecoder.decode(-2853543389629556L, strArr));
    }
}
