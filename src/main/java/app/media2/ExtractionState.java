/*
 * Five extraction states: normal, loading, failed, gone and a 429 error.
 */
package app.media2;

public enum ExtractionState
{
	NORMAL,
	LOADING,
	FAILED,
	GONE,
	EXTRACT_429_ERROR
}
