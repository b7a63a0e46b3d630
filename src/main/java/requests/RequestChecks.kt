package requests

import request.RequestSpec

/** Checks on an image request. */
object RequestChecks {
    /** Whether a bitmap of another size than the one asked for may answer the request. */
    @JvmStatic
    fun allowsInexactSize(request: RequestSpec): Boolean = request.allowInexactSize
}
