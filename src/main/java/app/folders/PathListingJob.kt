/*
 * Passes the given paths unchanged to the callback from a suspend function.
 */
package app.folders

internal suspend fun PathListingJob(doOnPathListed: (Array<String>) -> Unit, paths: Array<String>) = doOnPathListed(paths)
