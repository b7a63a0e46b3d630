package com.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.feed.Preference2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.Test;

import strings.StringDecoder;

/**
 * A settings entry read from JSON through Gson with the app's tree deserializer registered: the
 * value's JSON type picks the one slot of Preference2 that is filled.
 */
public class SettingsDeserializerTest {

    private static final String NAME_KEY = StringDecoder.decode(-2731570613390452L, StringDecoder.table);
    private static final String VALUE_KEY = StringDecoder.decode(-2731592088226932L, StringDecoder.table);

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Preference2.class, new Preference2Deserializer()).create();

    private Preference2 read(String valueJson) {
        JsonObject entry = new JsonObject();
        entry.addProperty(NAME_KEY, "autoplay");
        entry.add(VALUE_KEY, gson.fromJson(valueJson, com.google.gson.JsonElement.class));
        return gson.fromJson(entry.toString(), Preference2.class);
    }

    @Test
    public void fillsTheSlotOfTheValuesType() {
        Preference2 flag = read("true");
        assertEquals(Boolean.TRUE, flag.enabled);
        assertNull(flag.name);
        assertNull(flag.count);
        assertEquals("autoplay", flag.value);

        Preference2 text = read("\"fast\"");
        assertNull(text.enabled);
        assertEquals("fast", text.name);
        assertNull(text.count);

        // a number is narrowed to a long, losing its fraction
        Preference2 number = read("7.9");
        assertEquals(Long.valueOf(7), number.count);
        assertNull(number.enabled);
        assertNull(number.name);
    }

    @Test(expected = ClassCastException.class)
    public void rejectsANestedValue() {
        read("{\"a\":1}");
    }
}
