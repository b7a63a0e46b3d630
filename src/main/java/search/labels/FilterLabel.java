package search.labels;

import dl.RequestOptions;

/**
 * The labels of the search filters, one for each choice that the filter menus offer; a filter
 * request is built with the label of its choice.
 */
public final class FilterLabel extends RequestOptions {
    public static final FilterLabel SEARCH_FILTERS_ALL = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_LAST_HOUR = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_10_30_MIN = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_THIS_WEEK = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_THIS_MONTH = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_THIS_YEAR = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_UNDER_4_MIN = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_OVER_20_MIN = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_CHANNELS = new FilterLabel();
    public static final FilterLabel SEARCH_FILTERS_PLAYLISTS = new FilterLabel();

    private FilterLabel() {
    }
}
