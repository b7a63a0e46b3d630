/*
 * Packs many unrelated one-argument conversions into a single java.util.function.Function, with
 * the kind fixed at construction selecting the branch that apply runs. Each branch casts arg to
 * the type it expects, so a mismatched argument throws ClassCastException. compose and andThen
 * keep the default interface behaviour for every kind. MediaSourceItem and PlaceholderItem use
 * kind 0 inside Optional.map.
 */
package app.media.mapping;

import queue.QueueItem;

import media.source.SessionAwareSource;

import com.grack.nanojson.JsonObject;

import app.filter.StoreConverter;

import ps.b_2;
import ps.k;
import ps.q_2;

import cache.DiskCache;

import provider.ItemProvider;

import strings.StringDecoder;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.codec.language.bm.Rule;

@SuppressWarnings("ALL")
public final class MappingFunction
        implements Function
{
    public final int kind;

    public MappingFunction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Function compose(Function before)
    {
        return switch (kind)
        {
            default -> Function.super.compose(before);
        };
    }

    @Override
    public Function andThen(Function after)
    {
        return switch (kind)
        {
            default -> Function.super.andThen(after);
        };
    }

    @Override
    public Object apply(Object arg)
    {
        return switch (kind)
        {
            case 28 -> // VideoStream resolution
            {
                q_2 _this = (q_2) arg;

                yield _this.resolution;
            }

            case 27 -> // Path::toFile
            {
                Path _this = (Path) arg;

                yield _this.toFile();
            }

            case 24 -> // value of the provider's item
            {
                ItemProvider _this = (ItemProvider) arg;

                yield _this.getItem().getValue();
            }

            // Locale.getLanguage and getCountry return empty strings rather than null when unset,
            // so DiskCache receives non-null strings for any non-null Locale.
            case 23 -> // DiskCache from a Locale's language and country
            {
                Locale language = (Locale) arg;

                yield new DiskCache(language.getLanguage(), language.getCountry());
            }

            case 21 -> // Rule.Phoneme::getPhonemeText
            {
                Rule.Phoneme _this = (Rule.Phoneme) arg;

                yield _this.getPhonemeText();
            }

            // Looks up one fixed key, built at run time by StringDecoder, and yields whatever is
            // stored under it, or null when it is absent.
            case 20 ->
            {
                JsonObject _this = (JsonObject) arg;

                yield _this.get(StringDecoder.decode(-3017267542953076L, StringDecoder.table));
            }

            case 19 -> // first element of an array field
            {
                JsonObject _this = (JsonObject) arg;

                yield _this.getArray(StringDecoder.decode(-2974326459927668L, StringDecoder.table)).get(0);
            }

            // Same map lookup as kind 20, with a different fixed key.
            case 18 ->
            {
                JsonObject _this = (JsonObject) arg;

                yield _this.get(StringDecoder.decode(-2974365114633332L, StringDecoder.table));
            }

            case 17 -> // item at the index, or null when out of range
            {
                IndexedList _this = (IndexedList) arg;
                int index = _this.index;

                // Out-of-range indexes give null instead of throwing. With three items, index 3 or
                // -1 yields null and index 2 yields the last item.
                yield index >= 0 && index < _this.items.size() ? _this.items.get(index) : null;
            }

            case 15 ->
            {
                JsonObject _this = (JsonObject) arg;

                // getOrDefault with a null default behaves like get and yields null when the key
                // is absent.
                yield _this.getOrDefault(StringDecoder.decode(-3064752701377652L, StringDecoder.table), null);
            }

            case 14 -> // StoreConverter::convert
            {
                JsonObject jsonObject = (JsonObject) arg;

                yield StoreConverter.extractUrl(jsonObject);
            }

            case 13 -> // JsonObject cast
            {
                // Class.cast passes null through and throws ClassCastException for any other
                // non-JsonObject value.
                yield JsonObject.class.cast(arg);
            }

            case 12 ->
            {
                String value = (String) arg;

                // Kinds 12, 11 and 10 cast the argument to String only as a type check. Each
                // returns an immutable one-element list holding its own fixed decoded string.
                yield Collections.singletonList(StringDecoder.decode(-3064537953012852L, StringDecoder.table));
            }

            case 11 ->
            {
                String value = (String) arg;

                yield Collections.singletonList(StringDecoder.decode(-3064546542947444L, StringDecoder.table));
            }

            case 10 ->
            {
                String value = (String) arg;

                yield Collections.singletonList(StringDecoder.decode(-3064649622162548L, StringDecoder.table));
            }

            case 9 -> // System::getProperty
            {
                String key = (String) arg;

                // Yields null for an unset property. System.getProperty throws
                // NullPointerException for a null key and IllegalArgumentException for an empty
                // one.
                yield System.getProperty(key);
            }

            case 7 -> // System::getenv
            {
                String key = (String) arg;

                // Yields null when the variable is not defined, and throws NullPointerException
                // for a null name.
                yield System.getenv(key);
            }

            case 4 -> // QueueItem::new
            {
                k info = (k) arg;

                // Builds a fresh QueueItem from the argument on every call.
                yield new QueueItem(info);
            }

            case 3 -> // PlayableItem::getOptionalSource
            {
                PlayableItem consumer = (PlayableItem) arg;

                // For MediaSourceItem and PlaceholderItem, this call in turn maps their stored
                // source through kind 0.
                yield consumer.getOptionalSource();
            }

            case 2 -> // Method::toString
            {
                Method _this = (Method) arg;

                yield _this.toString();
            }

            case 1 -> // Map.Entry::getKey
            {
                Map.Entry mapEntry = (Map.Entry) arg;

                // Only the key is returned; the entry's value is dropped.
                yield mapEntry.getKey();
            }

            case 0 -> // SessionAwareSource cast
            {
                // Inside Optional.map this branch never sees null, so it either returns the same
                // source or throws ClassCastException for one that is not a SessionAwareSource.
                yield SessionAwareSource.class.cast(arg);
            }

            default -> // AudioSettings audio locale
            {
                b_2 _this = (b_2) arg;

                // Reached for every kind without its own case, for example 5, 6, 8, 16, 22, 25,
                // 26, anything above 28, or a negative kind. The argument must then be a b_2.
                yield _this.audioLocale;
            }
        };
    }
}
