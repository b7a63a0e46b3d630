/*
 * Builds the networking objects for a Last.fm client, one per kind, and resolves the earlier ones
 * from the Koin scope. Kind 1 makes a disk Cache, and kind 2 makes an OkHttpClient from the
 * scope's Context and Cache. Kind 3 builds a BaseExtractor that calls through that client, and
 * other kinds create a LastFMService from the CodecInfo in scope. Kind 0 only wraps the Context in
 * a ContextHolder.
 */
package app.init

import android.content.Context
import app.placeholder.AppHeaderInterceptor
import app.placeholder.OkHttpCallFactory
import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.network.LastFMService
import com.google.gson.GsonBuilder
import converter.GsonConverterFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import holder.ContextHolder
import java.io.File
import java.util.concurrent.TimeUnit
import net.BaseExtractor
import net.CodecInfo
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class ServiceDefinition(private val kind: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, params: ParametersHolder) = when (kind) {
        0 -> ContextHolder(scope.get(Context::class, null, null) as Context)
        1 -> {
            // App.appContext must be set before this runs, or the !! throws.
            val file = File(App.appContext!!.cacheDir.absolutePath, "/okhttp-lastfm/")

            // 10 MiB response cache, none if the folder cannot be created
            if (file.mkdirs() || file.isDirectory)
                // mkdirs returns false when the folder already exists, hence the isDirectory
                // check; the size works out to 10,485,760 bytes.
                Cache(file, 10 * 1024 * 1024L)
            else null
        }
        2 -> {
            val context = scope.get(Context::class, null, null) as Context
            val cache = scope.get(Cache::class, null, null) as Cache
            // Level NONE keeps the logging interceptor silent, and the connect and read steps each
            // time out after one second.
            OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .addInterceptor(AppHeaderInterceptor(context))
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.SECONDS)
                .cache(cache)
                .build()
        }
        3 -> {
            val okHttpClient = scope.get(OkHttpClient::class, null, null) as OkHttpClient
            val gson = GsonBuilder().apply { j = true }.create()
            val builder = BaseExtractor()
            builder.baseUrl("https://ws.audioscrobbler.com/2.0/")
            builder.converterFactories.add(GsonConverterFactory(gson))
            builder.callFactory = OkHttpCallFactory(okHttpClient)
            builder.build()
        }
        else -> {
            val retrofit = scope.get(CodecInfo::class, null, null) as CodecInfo
            retrofit.create(LastFMService::class.java) as LastFMService
        }
    }
}
