/*
 * Turns a JSON object into a Tag2 whose value is the text found at a path, first unwrapping one
 * level when a wrapper key is present. When the object holds both of two arrays, it instead hands
 * matching entries to the callback as Command and returns null. Non-object input also gives null.
 */
package com.common.json;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.resolver.JsonPathUtils;

import codec.StringPool;

import app.feed.Tag2;
import app.feed.Command;

import app.extractor.ExtractorUtils;

import mapping.ActionCallback;

class Tag2Deserializer implements JsonDeserializer {
    public Tag2Deserializer() {}

    @Override
    public final Object deserialize(JsonElement json, ActionCallback callback) {
        String[] strings = StringPool.POOL;
        if (json instanceof JsonObject) {
            JsonObject obj = json.getAsJsonObject();
            String key0 = StringPool.decode(-2713213923167348L, strings);
            boolean hasKey = obj.asMap().containsKey(key0);
            // Only one level is unwrapped, and the inner object replaces obj for every later read.
            if (hasKey) {
                String key1 = StringPool.decode(-2713317002382452L, strings);
                obj = obj.getAsJsonObject(key1);
            }
            String key2 = StringPool.decode(-2713420081597556L, strings);
            // getAsJsonArray gives null for an absent key, so a missing array leads to the Tag2
            // path below.
            JsonArray array = obj.getAsJsonArray(key2);
            String key3 = StringPool.decode(-2713510275910772L, strings);
            JsonArray array2 = obj.getAsJsonArray(key3);
            if (array != null && array2 != null) {
                int i = 0;
                // Stops at the first entry that carries key4, after converting it.
                for (int i2 = 0; i2 < array.asList().size(); i2++) {
                    JsonObject item = array.get(i2).getAsJsonObject();
                    String key4 = StringPool.decode(-2713630534995060L, strings);
                    boolean hasKey2 = item.asMap().containsKey(key4);
                    if (!hasKey2) continue;
                    Command command = (Command) callback.deserialize(item, Command.class);
                    break;
                }
                // Entries lacking key5 are skipped; the first one with it ends the loop,
                // converting the object at its two-key path when one exists.
                while (i < array2.asList().size()) {
                    JsonObject secondObj = array2.get(i).getAsJsonObject();
                    String key5 = StringPool.decode(-2713707844406388L, strings);
                    boolean hasKey3 = secondObj.asMap().containsKey(key5);
                    if (hasKey3) {
                        String pathKey = StringPool.decode(-2713802333686900L, strings);
                        String navKey = StringPool.decode(-2713862463229044L, strings);
                        JsonElement elem = JsonPathUtils.find(secondObj, pathKey, navKey);
                        JsonObject nav;
                        if (elem == null) {
                            nav = null;
                        } else {
                            nav = elem.getAsJsonObject();
                        }
                        if (nav != null) {
                            Command command = (Command) callback.deserialize(nav, Command.class);
                        }
                    } else {
                        ++i;
                        continue;
                    }
                    break;
                }
                // This branch never yields a Tag2.
                return null;
            }
            String key6 = StringPool.decode(-2713609060158580L, strings);
            // The value is the text at a one-key path inside the possibly unwrapped object.
            JsonElement elem = JsonPathUtils.find(obj, key6);
            String value = ExtractorUtils.extractText(elem);
            Tag2 tag = new Tag2();
            tag.value = value;
            return tag;
        }
        return null;
    }
}
