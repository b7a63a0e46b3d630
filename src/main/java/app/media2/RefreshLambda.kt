/*
 * Reloads the fragment's main presenter. It first marks the current work cancelled. While a
 * session is active it only shows the loading state. Otherwise it uses extras cached under the
 * current url, or starts a new session. It always returns null.
 */
package app.media2

import app.database.DatabaseMigrations
import app.resolver.DefaultSource
import com.common.helper.ext.AllViewsFragment

internal class RefreshLambda(
    private val fragment: AllViewsFragment
) : (() -> Any?) {
    override fun invoke(): Any? {
        fragment.mainPresenter.run {
            // The flag is set before any branch, so it stays set even when url is null and nothing
            // else happens.
            cancelled = true
            if (session?.active == true) {
                emptyState.setValue(LoadState.LOADING)
            } else {
                val currentUrl = url
                if (currentUrl != null) {
                    val info = DefaultSource.INSTANCE.get(currentUrl)?.extras
                    // On a cache hit the download restarts from the cached extras and the data is
                    // published at once, with no new session started.
                    if (info != null) {
                        downloader = DatabaseMigrations.restartDownload(info, downloader, dataState)
                        applyResult(info)
                        emptyState.setValue(LoadState.GONE)
                        dataState.setValue(info)
                        return null
                    }
                    session = DatabaseMigrations.startSession(url, session, retryAction)
                    emptyState.setValue(LoadState.LOADING)
                }
            }
        }
        return null
    }
}
