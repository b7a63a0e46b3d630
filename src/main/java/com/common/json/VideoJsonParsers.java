/*
 * Pulls lists of feed objects out of JSON trees and registers the Gson deserializers for the video
 * models. Each parse method reaches a JSON array, either through a member object and then an array
 * member or through a key path with JsonPathUtils.find. It hands that array, a target class and
 * the ActionCallback to ExtractorUtils.convertList. Member names come from StringDecoder, which
 * the static initializer sets up with init before it fills lookupKeys. A missing member or an
 * unexpected shape yields null, not an empty list.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.feed.ItemGroups;
import app.feed.NavLink;
import app.feed.Settings2;
import app.feed.Stats;
import app.feed.VideoDetails;
import app.feed.VideoItem;
import app.resolver.JsonPathUtils;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import mapping.ActionCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import strings.StringDecoder;

public abstract class VideoJsonParsers {
    /**
     * Holds two key strings, decoded once when the class loads, after StringDecoder.init has been
     * called.
     */
    public static final String[] lookupKeys;

    static {
        StringDecoder.init(-2738485510737012L);
        String[] strArr = new String[2];
        String[] strArr2 = StringDecoder.table;
        strArr[0] = StringDecoder.decode(-2738597179886708L, strArr2);
        strArr[1] = StringDecoder.decode(-2738618654723188L, strArr2);
        lookupKeys = strArr;
    }

    /**
     * Accepts either shape. An object is unwrapped through a named member object and then its
     * named array member, while an array is converted directly; both become Settings2 lists. A
     * null, a JsonNull or a primitive falls through to null.
     */
    public static ArrayList parseVideoRenderer(
            JsonElement jsonElement, ActionCallback actionCallback) {
        if (jsonElement == null) {
            return null;
        }
        if (jsonElement instanceof JsonObject) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            String[] strArr = StringDecoder.table;
            // Gson's getAsJsonObject(String) yields null for an absent member, which is handled
            // below, but throws ClassCastException if the member exists with another type.
            JsonObject object =
                    asJsonObject.getAsJsonObject(
                            StringDecoder.decode(-2736956502379636L, strArr));
            if (object != null) {
                JsonArray array =
                        object.getAsJsonArray(
                                StringDecoder.decode(-2737012336954484L, strArr));
                if (array == null) {
                    return null;
                }
                return ExtractorUtils.convertList(
                        actionCallback, array, null, Settings2.class);
            }
            return null;
        }
        if (jsonElement instanceof JsonArray) {
            return ExtractorUtils.convertList(
                    actionCallback, jsonElement.getAsJsonArray(), null, Settings2.class);
        }
        return null;
    }

    /**
     * Follows a three-key path. A missing path returns null, while an element that is present but
     * not an array makes getAsJsonArray throw IllegalStateException.
     */
    public static ArrayList parseChannelRenderer(
            JsonElement jsonElement, ActionCallback actionCallback) {
        String[] strArr = new String[3];
        String[] strArr2 = StringDecoder.table;
        strArr[0] = StringDecoder.decode(-2737081056431220L, strArr2);
        strArr[1] = StringDecoder.decode(-2737222790351988L, strArr2);
        strArr[2] = StringDecoder.decode(-2737265740024948L, strArr2);
        JsonElement find = JsonPathUtils.find(jsonElement, strArr);
        JsonArray asJsonArray = find == null ? null : find.getAsJsonArray();
        if (asJsonArray == null) {
            return null;
        }
        return ExtractorUtils.convertList(actionCallback, asJsonArray, null, Stats.class);
    }

    /**
     * Unlike parseVideoRenderer, this handles only an object input, so an array input returns
     * null. It targets NavLink and passes a decoded string as the third convertList argument where
     * the other parsers pass null.
     */
    public static ArrayList parsePlaylistRenderer(
            JsonElement jsonElement, ActionCallback actionCallback) {
        if (jsonElement == null) {
            return null;
        }
        if (jsonElement instanceof JsonObject) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            String[] strArr = StringDecoder.table;
            JsonObject object =
                    asJsonObject.getAsJsonObject(
                            StringDecoder.decode(-2737312984665204L, strArr));
            if (object != null) {
                JsonArray array =
                        object.getAsJsonArray(
                                StringDecoder.decode(-2737368819240052L, strArr));
                if (array == null) {
                    return null;
                }
                return ExtractorUtils.convertList(
                        actionCallback,
                        array,
                        StringDecoder.decode(-2737394589043828L, strArr),
                        NavLink.class);
            }
            return null;
        }
        return null;
    }

    public static void registerVideoDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(VideoDetails.class, new VideoDetailsDeserializer());
        gsonBuilder.registerTypeAdapter(VideoItem.class, new VideoItemDeserializer());
        gsonBuilder.registerTypeAdapter(ItemGroups.class, new ItemGroupsDeserializer());
    }
}
