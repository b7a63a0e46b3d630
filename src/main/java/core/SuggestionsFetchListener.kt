package core

import app.ui3.AppContext

/**
 * The app's listener for fetched search suggestions, one per kind: BackgroundTask keeps kind 0 as
 * the overlay registry's view and kind 1 as the unavailable-content view.
 */
class SuggestionsFetchListener(@JvmField val app: AppContext, @JvmField val kind: Int)
