/*
 * Turns a JSON object into an Info holding a name, a visibility flag, a text and a detail, and
 * rejects anything that is not an object.
 */
package com.common.json;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import codec.StringPool;

import app.feed.Info;

import app.extractor.ExtractorUtils;

import mapping.ActionCallback;

class InfoDeserializer implements JsonDeserializer {
    public InfoDeserializer() {}

    @Override
    public final Object deserialize(JsonElement json, ActionCallback callback) {
        String[] strings = StringPool.POOL;
        String exceptionMsg = StringPool.decode(-2714240420351092L, strings);
        // JsonNull, arrays and primitives fail here with a JsonParseException before any field is
        // read.
        if (!(json instanceof JsonObject)) {
            throw new JsonParseException(exceptionMsg);
        }
        JsonObject obj = json.getAsJsonObject();
        String nameKey = StringPool.decode(-2714377859304564L, strings);
        JsonElement elem = obj.get(nameKey);
        // name, visible and text are required: a missing key makes obj.get return null and the
        // getter call on it throws. detail, read through extractText, is passed a null element
        // instead.
        String name = elem.getAsString();
        String visibleKey = StringPool.decode(-2714412219042932L, strings);
        JsonElement elem2 = obj.get(visibleKey);
        Boolean visible = elem2.getAsBoolean();
        String textKey = StringPool.decode(-2714476643552372L, strings);
        JsonElement elem3 = obj.get(textKey);
        String text = elem3.getAsString();
        String detailKey = StringPool.decode(-2714532478127220L, strings);
        JsonElement elem4 = obj.get(detailKey);
        String detail = ExtractorUtils.extractText(elem4);
        Info info = new Info();
        info.name = name;
        info.text = text;
        info.visible = visible;
        info.detail = detail;
        return info;
    }
}
