/*
 * Appends client-info query parameters to any request whose URL ends with one of a configured list
 * of suffixes. A SecurityException from the chain becomes an IOException that records whether a
 * permission is granted. The version name, version code and one config value live in static fields
 * on ConfigLoader and AppInitializer; they are filled on the first matching request and reused
 * afterwards. Other parameters are read from the package-named preferences and the app key on
 * every match. Requests that match no suffix go through untouched.
 */
package app.extractor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import strings.StringDecoder;
import app.util.AppConfig;
import app.util.AppInfo;
import app.util.AppInitializer;
import app.util.BackgroundExecutor;

public final class QueryParamInterceptor implements Interceptor {
    /**
     * Built once at class load, from a single decoded entry.
     */
    public static final String[] suffixes;
    /**
     * Set lazily on the first intercept to a fixed-size list view over suffixes; it has no lock,
     * so concurrent first calls may each assign an equal list.
     */
    public static List<String> cachedSuffixes;
    public final Context context;

    static {
        StringDecoder.init(-2840048602385524L);
        String[] getData = new String[]{StringDecoder.decode(-2840104436960372L, StringDecoder.keys)};
        suffixes = getData;
    }

    public QueryParamInterceptor(Context context) {
        // The application context is kept so the interceptor does not retain a shorter-lived one;
        // this field is read only by the permission check in the failure path.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // An empty URL string skips suffix matching and goes straight to proceed.
        if (!TextUtils.isEmpty(url)) {
            // The inner check repeats the outer null test; either way, cachedSuffixes ends up as
            // the list view of suffixes.
            if (cachedSuffixes == null) {
                if (cachedSuffixes == null || cachedSuffixes.isEmpty()) {
                    cachedSuffixes = Arrays.asList(suffixes);
                }
                cachedSuffixes = cachedSuffixes;
            }
            Iterator<String> it = cachedSuffixes.iterator();
            while (true) {
                if (it.hasNext()) {
                    String next = it.next();
                    // The first matching suffix gets the client info query parameters appended once.
                    if (url.endsWith(next)) {
                        Request.Builder newBuilder = request.newBuilder();
                        HttpUrl url2 = request.url();
                        HttpUrl httpUrl = null;
                        if (url2 == null) {
                            String A = ConfigLoader.settingValueA;
                        } else {
                            // The version name, the version code and settingValueA are resolved
                            // together, and only while either version field is still null, so once
                            // both are set these lookups are skipped on later requests.
                            if (ConfigLoader.settingKeyE == null || ConfigLoader.settingKeyD == null) {
                                Context context = AppConfig.appContext;
                                // The version name is cached on AppInitializer; if the
                                // package-manager lookup fails with NameNotFoundException or a
                                // RuntimeException, a decoded default string is stored instead.
                                if (AppInitializer.cachedVersionName == null) {
                                    String packageName = context.getPackageName();
                                    PackageInfo packageInfo;
                                    try {
                                        packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                        packageInfo = null;
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                        packageInfo = null;
                                    }
                                    if (packageInfo != null) {
                                        AppInitializer.cachedVersionName = packageInfo.versionName;
                                    } else {
                                        AppInitializer.cachedVersionName = StringDecoder.decode(-2351040805932148L, StringDecoder.keys);
                                    }
                                }
                                ConfigLoader.settingKeyE = AppInitializer.cachedVersionName;
                                // The version code is stored as its decimal text, so 42 becomes
                                // "42".
                                ConfigLoader.settingKeyD = String.valueOf(AppInitializer.getVersionCode(context));
                                String valueB;
                                // Both blocks lock the same ConfigLoader class monitor; Java
                                // monitors are reentrant, so the inner block takes no new lock and
                                // cannot deadlock against the outer one.
                                synchronized (ConfigLoader.class) {
                                    synchronized (ConfigLoader.class) {
                                        // settingValueB is loaded only while it is empty. A
                                        // missing or empty stored value falls back to a line read
                                        // from assets, which is then saved with apply(), so later
                                        // launches find it in preferences.
                                        if (TextUtils.isEmpty(ConfigLoader.settingValueB)) {
                                            Context context2 = AppConfig.appContext;
                                            SharedPreferences sharedPreferences = context2.getSharedPreferences(AppInfo.packageName, 0);
                                            String string = sharedPreferences.getString(StringDecoder.decode(-2857378795424884L, StringDecoder.keys), StringDecoder.decode(-2857438924967028L, StringDecoder.keys));
                                            ConfigLoader.settingValueB = string;
                                            if (TextUtils.isEmpty(string)) {
                                                String readAssetLine = ConfigLoader.readAssetLine(context2);
                                                ConfigLoader.settingValueB = readAssetLine;
                                                ExecutorService executorService = BackgroundExecutor.executor;
                                                sharedPreferences.edit().putString(StringDecoder.decode(-2857443219934324L, StringDecoder.keys), readAssetLine).apply();
                                            }
                                        }
                                        valueB = ConfigLoader.settingValueB;
                                    }
                                }
                                // From here settingValueA holds the same value as settingValueB.
                                ConfigLoader.settingValueA = valueB;
                            }
                            // This local context is the global app context, not this.context.
                            Context context = AppConfig.appContext;
                            HttpUrl.Builder newBuilder2 = url2.newBuilder();
                            // HttpUrl.Builder.addQueryParameter encodes and appends each pair, so
                            // any existing parameter with the same name is kept alongside the new
                            // one rather than replaced.
                            HttpUrl.Builder addQueryParameter = newBuilder2.addQueryParameter(StringDecoder.decode(-2856979363466356L, StringDecoder.keys), ConfigLoader.settingKeyE).addQueryParameter(StringDecoder.decode(-2856987953400948L, StringDecoder.keys), ConfigLoader.settingKeyD).addQueryParameter(StringDecoder.decode(-2857000838302836L, StringDecoder.keys), ConfigLoader.settingValueA).addQueryParameter(StringDecoder.decode(-2857013723204724L, StringDecoder.keys), context.getPackageName());
                            SharedPreferences sharedPreferences2 = context.getSharedPreferences(AppInfo.packageName, 0);
                            String string2 = sharedPreferences2.getString(StringDecoder.decode(-2857297191046260L, StringDecoder.keys), StringDecoder.decode(-2857374500457588L, StringDecoder.keys));
                            // A non-empty stored preference wins for this parameter; when it is
                            // missing or empty the app key is used, so this parameter and the next
                            // can carry the same value.
                            HttpUrl.Builder addQueryParameter2 = addQueryParameter.addQueryParameter(StringDecoder.decode(-2857026608106612L, StringDecoder.keys), TextUtils.isEmpty(string2) ? AppInitializer.getAppKey(context) : string2);
                            // These are read fresh on every match: the app key, the default Locale
                            // as text (for example en_US), a decoded constant,
                            // ConfigLoader.getRandomBucket(), a boolean preference written as
                            // "true" or "false", and the SDK level as text such as "33".
                            HttpUrl.Builder addQueryParameter3 = addQueryParameter2.addQueryParameter(StringDecoder.decode(-2857056672877684L, StringDecoder.keys), AppInitializer.getAppKey(context)).addQueryParameter(StringDecoder.decode(-2857133982289012L, StringDecoder.keys), Locale.getDefault().toString()).addQueryParameter(StringDecoder.decode(-2857164047060084L, StringDecoder.keys), StringDecoder.decode(-2857211291700340L, StringDecoder.keys)).addQueryParameter(StringDecoder.decode(-2857224176602228L, StringDecoder.keys), String.valueOf(ConfigLoader.getRandomBucket())).addQueryParameter(StringDecoder.decode(-2857267126275188L, StringDecoder.keys), String.valueOf(context.getSharedPreferences(AppInfo.packageName, 0).getBoolean(StringDecoder.decode(-2857623608560756L, StringDecoder.keys), false))).addQueryParameter(StringDecoder.decode(-2857284306144372L, StringDecoder.keys), String.valueOf(Build.VERSION.SDK_INT));
                            httpUrl = addQueryParameter3.build();
                        }
                        // The request is rebuilt with the new URL, and the break right after it
                        // leaves the suffix loop.
                        newBuilder.url(httpUrl);
                        request = newBuilder.build();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        try {
            // Exceptions other than SecurityException propagate unchanged.
            return chain.proceed(request);
        } catch (SecurityException e4) {
            boolean z3 = true;
            // Below API 23 permissions are granted at install, so the flag stays true; from 23 on
            // it follows checkSelfPermission, where 0 means granted.
            if (Build.VERSION.SDK_INT >= 23 && this.context.checkSelfPermission(StringDecoder.decode(-2839765134543988L, StringDecoder.keys)) != 0) {
                z3 = false;
            }
            StringBuilder sb = new StringBuilder();
            String[] strArr = StringDecoder.keys;
            // The message joins a decoded prefix, the permission flag, a decoded separator and the
            // request URL.
            sb.append(StringDecoder.decode(-2839885393628276L, strArr)).append(z3);
            sb.append(StringDecoder.decode(-2840014242647156L, strArr));
            sb.append(request.url() != null ? request.url().toString() : null);
            // The SecurityException is kept as the cause, and rethrowing it as an IOException fits
            // the checked exception that intercept declares.
            IOException iOException = new IOException(sb.toString(), e4);
            iOException.printStackTrace();
            throw iOException;
        }
    }
}
