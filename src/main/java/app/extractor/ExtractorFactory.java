/*
 * Builds the shared BaseDialog from an optional OkHttp client and a name. It wraps the client's
 * cookie jar in a HostCookieJar and adds a 20 MiB disk cache under a per-name directory in the app
 * cache. It then creates four HTTP APIs that share one ConfigState, and routes ConfigSource calls
 * to them through a dynamic proxy. AppConfig.appContext must be set before create runs, since its
 * cache directory is read and it is passed to AppInitializer. Each call overwrites
 * BaseDialog.instance, MainServerApi.instance and WebHttpApi.instance with the new objects.
 */
package app.extractor;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.LinkedList;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import com.common.json.JsonDeserializers;
import com.common.json.VideoJsonParsers;
import com.google.gson.GsonBuilder;

import app.util.AppConfig;
import app.util.AppInitializer;
import network.MainServerApi;
import network.MobileHttpApi;
import network.PostConvertingApi;
import network.WebHttpApi;
import strings.StringDecoder;
import app.text.MediaUtils;
import async.ExtractorRegistry;

public abstract class ExtractorFactory {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        StringDecoder.preload(-2876426975382644L);
        StringDecoder.preload(-2876457040153716L);
        StringDecoder.preload(-2876487104924788L);
    }

    public static BaseDialog create(OkHttpClient okHttpClient, String str) {
        // When MediaUtils.isNotNull rejects the given client, a default OkHttpClient is used, so
        // cookieJar() below is read from a real client.
        if (!MediaUtils.isNotNull(okHttpClient)) {
            okHttpClient = new OkHttpClient();
        }
        Object shared = HostCookieJar.shared;
        CookieJar cookieJar = okHttpClient.cookieJar();
        HostCookieJar hostCookieJar = new HostCookieJar();
        // The client's existing cookie jar becomes the delegate, and the wrapper is installed on
        // the final client further down.
        hostCookieJar.delegate = cookieJar;
        ConfigState configState = new ConfigState();
        configState.cookieJar = hostCookieJar;
        configState.settings = null;
        configState.session = null;
        Context appContext = AppConfig.appContext;
        File cacheDir = appContext.getCacheDir();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        String[] table = StringDecoder.table;
        // The directory name comes from MediaUtils.appendTwo with a fixed prefix and str, so
        // different str values get separate cache directories and a repeated str reuses one.
        String dirName = MediaUtils.appendTwo(nameBuilder, StringDecoder.decode(-2876336781069428L, table), str);
        File dir = new File(cacheDir, dirName);
        String subDirName = StringDecoder.decode(-2876396910611572L, table);
        File cacheFile = new File(dir, subDirName);
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB cache limit.
        OkHttpClient cachedClient = builder.cache(new Cache(cacheFile, 20971520L)).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        JsonDeserializers.registerAuthorDeserializers(gsonBuilder);
        JsonDeserializers.registerCaptionDeserializers(gsonBuilder);
        JsonDeserializers.registerCommentDeserializers(gsonBuilder);
        VideoJsonParsers.registerVideoDeserializers(gsonBuilder);
        JsonDeserializers.registerCommonDeserializers(gsonBuilder);
        JsonDeserializers.registerSettingsDeserializers(gsonBuilder);
        gsonBuilder.create();
        // The HostCookieJar replaces the client's jar here, so every API built below shares it and
        // the same ConfigState.
        OkHttpClient httpClient = (cachedClient == null ? new OkHttpClient.Builder().build() : cachedClient).newBuilder()
                .cookieJar(hostCookieJar).build();
        LinkedList handlers = new LinkedList();
        // List order is the order ExtractorInvocationHandler receives the APIs. Only MainServerApi
        // and WebHttpApi are also published through static instance fields.
        handlers.add(MainServerApi.instance = new MainServerApi(httpClient, configState));
        handlers.add(new PostConvertingApi(httpClient, configState));
        handlers.add(WebHttpApi.instance = new WebHttpApi(httpClient, configState));
        handlers.add(new MobileHttpApi(httpClient, configState));
        // ConfigSource calls are dispatched by the handler over the APIs listed above
        ClassLoader classLoader = ExtractorRegistry.class.getClassLoader();
        Class[] interfaces = {ConfigSource.class};
        ExtractorInvocationHandler invocationHandler = new ExtractorInvocationHandler();
        invocationHandler.handlers = handlers;
        // Calls on the returned ConfigSource go to invocationHandler, which holds the handler list
        // assigned just above.
        ConfigSource configSource = (ConfigSource) Proxy.newProxyInstance(classLoader, interfaces, invocationHandler);
        AppInitializer.init(appContext);
        BaseDialog baseDialog = new BaseDialog(httpClient, configState);
        baseDialog.configSource = configSource;
        // A later create call replaces this global, so holders of an older instance keep the
        // previous client and cache.
        BaseDialog.instance = baseDialog;
        return baseDialog;
    }
}
