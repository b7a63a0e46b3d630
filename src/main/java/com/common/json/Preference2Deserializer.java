/*
 * Reads a name and value pair from a JSON object into a Preference2. The value's JSON type selects
 * the constructor slot: a boolean, string or number fills one of the first three arguments and
 * leaves the other two null. The name always goes in the last argument.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import app.feed.Preference2;

import java.util.Map;

import mapping.ActionCallback;

import strings.StringDecoder;

class Preference2Deserializer implements JsonDeserializer {
   public Preference2Deserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject root = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      Map members = root.asMap();
      JsonPrimitive nameElement = (JsonPrimitive)members.get(decode(-2731570613390452L, table));
      JsonPrimitive valueElement = (JsonPrimitive)members.get(decode(-2731592088226932L, table));
      // Types are checked in the order boolean, string, number; for example, a value of true gives
      // Preference2(true, null, null, name).
      if (valueElement.isBoolean()) {
         Boolean flag = valueElement.getAsBoolean();
         String name = nameElement.getAsString();
         return new Preference2(flag, null, null, name);
      } else if (valueElement.isString()) {
         String text = valueElement.getAsString();
         String name = nameElement.getAsString();
         return new Preference2(null, text, null, name);
      } else {
         // A value that is neither boolean, string nor number ends in a JsonParseException whose
         // message has the value's JSON form appended.
         if (!valueElement.isNumber()) {
            throw new JsonParseException(decode(-2731617858030708L, table) + valueElement.toString());
         }

         // Numbers are read as long, so a fractional value such as 2.7 is stored as 2.
         Long number = valueElement.getAsLong();
         String name = nameElement.getAsString();
         return new Preference2(null, null, number, name);
      }
   }
}
