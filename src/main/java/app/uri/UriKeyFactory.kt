package app.uri

import requests.Request

/**
 * Makes the cache key of a loaded uri for one request.
 */
interface UriKeyFactory {
    fun getKey(uri: Any, request: Request): String
}
