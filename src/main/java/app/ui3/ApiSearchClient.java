/*
 * Maps the search screen's upload date, length and result type options to request filter objects,
 * and performs GET requests. The three static mappers are plain lookups that pair a numeric id
 * with a filter label and an optional filter value. fetch lazily creates one shared NetworkClient
 * in the app container's network holder. It sends the request synchronously with a single header
 * that carries the app secret, and returns the body text or null.
 */
package app.ui3;

import com.lzy.okgo.db.DateFilter;
import com.lzy.okgo.db.LengthFilter;
import com.lzy.okgo.db.TypeFilter;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.feature.EnumRequest;
import app.feature.FilterableRequest;
import extractor.PageToken;
import search.labels.FilterLabel;
import strings.StringDecoder;
import app.wrap.PreferenceHolder;

public final class ApiSearchClient implements MarkerInterface2 {

    public static PageToken client;
    public static final HashMap cache = new HashMap<>();
    public final String appKey;
    public final String appSecret;

    /**
     * The services argument is not kept; only the key and the secret are stored.
     */
    public ApiSearchClient(AppServices app, String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static EnumRequest toDateFilter(UploadDateFilter dateOption) {
        // Options are compared by identity, so Default, a null option and any option not listed
        // all give id 17 with no date filter.
        if (dateOption == UploadDateFilter.Default) {
            return new EnumRequest(17, FilterLabel.SEARCH_FILTERS_ALL, null);
        } else if (dateOption == UploadDateFilter.LastHour) {
            return new EnumRequest(18, FilterLabel.SEARCH_FILTERS_LAST_HOUR, DateFilter.hour);
        } else if (dateOption == UploadDateFilter.LastDay) {
            FilterLabel label = FilterLabel.SEARCH_FILTERS_10_30_MIN;
            DateFilter hour = DateFilter.hour;
            return new EnumRequest(19, label, hour);
        } else if (dateOption == UploadDateFilter.LastWeek) {
            return new EnumRequest(20, FilterLabel.SEARCH_FILTERS_THIS_WEEK, DateFilter.week);
        } else if (dateOption == UploadDateFilter.LastMonth) {
            return new EnumRequest(21, FilterLabel.SEARCH_FILTERS_THIS_MONTH, DateFilter.month);
        } else if (dateOption == UploadDateFilter.LastYear) {
            return new EnumRequest(22, FilterLabel.SEARCH_FILTERS_THIS_YEAR, DateFilter.year);
        }
        return new EnumRequest(17, FilterLabel.SEARCH_FILTERS_ALL, null);
    }

    public static EnumRequest toLengthFilter(DurationFilter lengthOption) {
        // A null option throws NullPointerException here.
        int ordinal = lengthOption.ordinal();
        if (ordinal == 0) {
            return new EnumRequest(24, FilterLabel.SEARCH_FILTERS_ALL, null);
        }
        if (ordinal == 1) {
            return new EnumRequest(25, FilterLabel.SEARCH_FILTERS_UNDER_4_MIN, LengthFilter.duration_short);
        }
        if (ordinal == 2) {
            return new EnumRequest(27, FilterLabel.SEARCH_FILTERS_OVER_20_MIN, LengthFilter.duration_long);
        }
        // Any ordinal above 2 gives null, so callers have to check the result.
        return null;
    }

    public static FilterableRequest toTypeFilter(ResultTypeFilter typeOption) {
        int ordinal = typeOption.ordinal();
        // Ordinals 0 and 1, and any ordinal above 3, map to id 1 with no type filter; only 2 and 3
        // select channels or playlists.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                return new FilterableRequest(3, FilterLabel.SEARCH_FILTERS_CHANNELS, TypeFilter.channel);
            }
            if (ordinal == 3) {
                return new FilterableRequest(4, FilterLabel.SEARCH_FILTERS_PLAYLISTS, TypeFilter.playlist);
            }
            return new FilterableRequest(1, FilterLabel.SEARCH_FILTERS_ALL, null);
        }
        return new FilterableRequest(1, FilterLabel.SEARCH_FILTERS_ALL, null);
    }

    public final String fetch(String url) {
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder holder = container.networkHolder;
        // The client is built on first use and then reused from the holder for every later fetch.
        if (holder.value == null) {
            ((AppContainer) holder.target).getCache().getClass();
            holder.value = new NetworkClient(ConfigHolder.defaultConfig);
        }

        NetworkClient networkClient = (NetworkClient) holder.value;
        Map.Entry<String, String> header = new AbstractMap.SimpleImmutableEntry<>(StringDecoder.decode(-1992664439786612L, StringDecoder.table), this.appSecret);
        Map headerMap = Collections.singletonMap(header.getKey(), header.getValue());
        networkClient.getClass();
        // Request.Builder defaults to GET, and the header map holds exactly one entry.
        Request request = new Request.Builder().url(url).headers(Headers.of(headerMap)).build();
        int defaultMode = NetworkClient.defaultMode;

        try {
            // execute() runs synchronously and blocks the calling thread until the response
            // arrives, so fetch belongs off the Android main thread.
            Response response = networkClient.client.newCall(request).execute();
            try {
                ResponseBody body = response.body();
                if (body == null) {
                    AppUtils2.throwCleanException();
                    throw null;
                }
                try {
                    String content = body.string();
                    // The body and the response are closed on each exit path, including the
                    // success path before the text is returned.
                    AppUtils2.closeAllQuietly(body, response);
                    return content;
                } catch (IOException readError) {
                    AppUtils2.closeAllQuietly(body, response);
                    return null;
                } catch (Throwable readError) {
                    AppUtils2.closeAllQuietly(body, response);
                    throw readError;
                }
            } catch (Throwable responseError) {
                AppUtils2.closeAllQuietly(null, response);
                throw responseError;
            }
        } catch (IOException callError) {
            AppUtils2.closeAllQuietly(null, null);
        } catch (Throwable callError) {
            AppUtils2.closeAllQuietly(null, null);
        }

        return null;
    }
}
