package ui

/**
 * The screen that shows the search suggestions and is told which one the user picked.
 */
interface SuggestionHost {
    fun onSuggestionSelected(suggestion: Suggestion)
}
