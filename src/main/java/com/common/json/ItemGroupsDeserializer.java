/*
 * Turns a JSON object into an ItemGroups by running the same element through both the
 * playlist-renderer and video-renderer parsers, dropping null results, and storing them as groups
 * and items.
 */
package com.common.json;

import jsontree.JsonDeserializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.extractor.ExtractorUtils;
import app.feed.ItemGroups;

import mapping.ActionCallback;

class ItemGroupsDeserializer implements JsonDeserializer {
    public ItemGroupsDeserializer() {}

    @Override
    public final Object deserialize(JsonElement element, ActionCallback context) {
        // Arrays, primitives and JSON null return null rather than an empty ItemGroups, so callers
        // must handle a missing result.
        if (!(element instanceof JsonObject)) {
            return null;
        }
        ArrayList playlists = ExtractorUtils.removeNulls(
                VideoJsonParsers.parsePlaylistRenderer(element, context)
        );
        ArrayList videos = ExtractorUtils.removeNulls(
                VideoJsonParsers.parseVideoRenderer(element, context)
        );

        ItemGroups groups = new ItemGroups();
        groups.groups = playlists;
        groups.items = videos;
        return groups;
    }
}
