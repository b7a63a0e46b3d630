package app.uri

import android.net.Uri
import requests.Request

class UriCacheKeyFactory : UriKeyFactory {

    // Resource uris also carry the night mode bits of the current configuration.
    override fun getKey(uri: Any, request: Request): String =
        with(uri as Uri) {
            // Night mode bits from uiMode are appended so day and night variants of a resource
            // cache under different keys.
            if (scheme == "android.resource") {
                "$this-" + (request.context.resources.configuration.uiMode and 0x30)
            } else {
                "$this"
            }
        }
}
