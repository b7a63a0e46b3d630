package app.resolver;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

/**
 * Static helpers that walk a JSON tree by key path and resolve the URLs found in it, with the small
 * checks, preference and view helpers the app shares; an instance is a sink that values are printed
 * to.
 */
public abstract class JsonPathUtils {

    /** The listener that is told when content is unavailable, set at start-up. */
    public static Object unavailableContentView;

    /** Prints the value and returns this sink, so calls can be chained. */
    public abstract JsonPathUtils print(Serializable value);

    /**
     * Follows the keys from the element one object level at a time; a missing key, a JSON null or a
     * level that is not an object gives null.
     */
    public static JsonElement find(JsonElement element, String... keys) {
        for (String key : keys) {
            if (!(element instanceof JsonObject)) {
                return null;
            }
            element = ((JsonObject) element).get(key);
        }
        return element == null || element.isJsonNull() ? null : element;
    }

    public static JsonElement findJsonValue(JsonElement element, String... keys) {
        return find(element, keys);
    }

    /** The path is one string of keys joined by dots. */
    public static JsonElement resolvePath(JsonElement element, String path) {
        return find(element, path.split("\\."));
    }

    /** A missing or null element gives the default. */
    public static Integer intOrDefault(JsonElement element, Integer defaultValue) {
        return element == null || element.isJsonNull() ? defaultValue : Integer.valueOf(element.getAsInt());
    }

    /** An absolute url is kept; a relative one is resolved against the base. */
    public static String resolveUrl(String base, String url) {
        try {
            if (new URI(url).isAbsolute()) {
                return url;
            }
            URI baseUri = new URI(base);
            if (baseUri.isAbsolute()) {
                return baseUri.resolve(url).toString();
            }
        } catch (URISyntaxException e) {
            // not a URI: joined as text below
        }
        return base + url;
    }

    public static String buildUrl(String base, String path) {
        return resolveUrl(base, path);
    }

    /** Drops whatever stands before the JSON text, such as a guard prefix. */
    public static String normalize(String text) {
        int object = text.indexOf('{');
        int array = text.indexOf('[');
        int start = object < 0 ? array : array < 0 ? object : Math.min(object, array);
        return start <= 0 ? text : text.substring(start);
    }

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean matches(String first, String second) {
        return Objects.equals(first, second);
    }

    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The accent colour of the context's theme. */
    public static int getAccentColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return value.data;
    }

    /** True when the destination or one of the graphs holding it has the id. */
    public static boolean matchesDestination(int id, NavDestination destination) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /** Binds a toggle row: a tap on the row or on its label flips the switch. */
    public static void bind(TextView label, SwitchCompat toggle, FrameLayout container, Object holder, Fragment owner) {
        container.setOnClickListener(v -> toggle.toggle());
        label.setOnClickListener(v -> toggle.toggle());
    }

    public static void bindToggle(TextView label, SwitchCompat toggle, FrameLayout container, Object holder, Fragment owner) {
        bind(label, toggle, container, holder, owner);
    }

    public static void bindSwitch(TextView label, SwitchCompat toggle, FrameLayout container, Object holder, Fragment owner) {
        bind(label, toggle, container, holder, owner);
    }
}
