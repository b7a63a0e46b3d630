/*
 * Builds a Snapshot from JSON in one of two shapes, or returns null. From an array, the first
 * element whose path leads to a non-null Section gives a Snapshot carrying only that section and
 * the element's title. From an object, it gathers items, title, url, an owning Section, a Tag2 and
 * extras, with each nested value converted back through the callback, and returns null when no
 * section is found. Any other element type yields null.
 */
package com.common.json;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;

import app.resolver.JsonPathUtils;

import java.util.List;

import codec.StringPool;

import app.feed.Section;
import app.feed.Snapshot;
import app.feed.Tag2;

import app.extractor.ExtractorUtils;

import mapping.ActionCallback;

class SnapshotDeserializer implements JsonDeserializer {
    public SnapshotDeserializer() {}

    @Override
    public final Object deserialize(JsonElement json, ActionCallback callback) {
        String[] strings = StringPool.POOL;
        if (json instanceof JsonArray) {
            JsonArray array = json.getAsJsonArray();
            // Elements whose section converts to null are skipped; if none converts, the loop ends
            // and the method returns null.
            for (int i = 0; i < array.asList().size(); i++) {
                JsonObject obj = array.get(i).getAsJsonObject();
                String path = StringPool.decode(-2712591152909428L, strings);
                JsonElement elem = JsonPathUtils.find(obj, path);
                Object owner = callback.deserialize(elem, Section.class);
                Section section = (Section)owner;
                if (section == null) continue;
                String key = StringPool.decode(-2712672757288052L, strings);
                // The title must be present: getAsString on a missing key throws.
                String title = obj.get(key).getAsString();
                Snapshot snapshot = new Snapshot();
                snapshot.title = title;
                snapshot.items = null;
                snapshot.extras = null;
                snapshot.updatedAt = 0L;
                snapshot.url = null;
                snapshot.enabled = false;
                snapshot.tag = null;
                snapshot.owner = section;
                return snapshot;
            }
        } else if (json instanceof JsonObject) {
            JsonObject obj = json.getAsJsonObject();
            String key1 = StringPool.decode(-2712694232124532L, strings);
            JsonElement elem1 = obj.get(key1);
            List tracks = ExtractorUtils.toItemList(elem1, callback);
            // The second key is tried only when the first yields no list.
            if (tracks == null) {
                String key2 = StringPool.decode(-2712737181797492L, strings);
                JsonElement elem2 = obj.get(key2);
                tracks = ExtractorUtils.toItemList(elem2, callback);
            }
            String key3 = StringPool.decode(-2712767246568564L, strings);
            JsonElement elem3 = obj.get(key3);
            String title = ExtractorUtils.extractText(elem3);
            String key4 = StringPool.decode(-2712793016372340L, strings);
            JsonElement elem4 = obj.get(key4);
            String url = ExtractorUtils.extractText(elem4);
            String key5 = StringPool.decode(-2712878915718260L, strings);
            String key6 = StringPool.decode(-2712904685522036L, strings);
            // The owner is first sought along a two-key path, then under a direct key.
            JsonElement elem5 = JsonPathUtils.find(obj, key5, key6);
            Object owner = callback.deserialize(elem5, Section.class);
            Section section = (Section)owner;
            if (section == null) {
                String key7 = StringPool.decode(-2712986289900660L, strings);
                JsonElement elem6 = obj.get(key7);
                section = (Section) callback.deserialize(elem6, Section.class);
            }
            String key8 = StringPool.decode(-2713067894279284L, strings);
            JsonElement elem7 = obj.get(key8);
            // This cast throws if the value is present but not a JSON object.
            JsonObject tagObj = (JsonObject) elem7;
            if (tagObj != null) {
                String key9 = StringPool.decode(-2713136613756020L, strings);
                JsonElement elem8 = JsonPathUtils.find(tagObj, key9);
                JsonObject unused = (JsonObject)elem8;
            }
            if (section != null) {
                // tagObj is passed even when it is null.
                Object tagOwner = callback.deserialize(tagObj, Tag2.class);
                Tag2 tag2 = (Tag2)tagOwner;
                // An empty url falls back to the tag's value. Example: url missing and tag value v
                // give url v.
                if (TextUtils.isEmpty(url) && tag2 != null) {
                    url = tag2.value;
                }
                String key10 = StringPool.decode(-2713183858396276L, strings);
                JsonElement elem9 = obj.get(key10);
                List extras = ExtractorUtils.toItemList(elem9, callback);
                // The count is parsed from the url after that fallback.
                long updatedAt = ExtractorUtils.parseCount(url);
                Snapshot snapshot = new Snapshot();
                snapshot.title = title;
                snapshot.items = tracks;
                snapshot.extras = extras;
                snapshot.updatedAt = updatedAt;
                snapshot.url = url;
                // enabled is false in both shapes.
                snapshot.enabled = false;
                snapshot.tag = tag2;
                snapshot.owner = section;
                return snapshot;
            }
        }
        return null;
    }
}
