/*
 * Maps an object to a Timestamped made of a required string id and a long time that defaults to 0
 * when its key is absent.
 */
package com.common.json;

import app.feed.Timestamped;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class TimestampedDeserializer implements JsonDeserializer {
   public TimestampedDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject json = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      // id is read with getAsString and no presence check, so the member must exist.
      String id = json.get(StringDecoder.decode(-2730295008103540L, table)).getAsString();
      String timeKey = StringDecoder.decode(-2730329367841908L, table);
      long time = json.asMap().containsKey(timeKey) ? json.get(StringDecoder.decode(-2730432447057012L, table)).getAsLong() : 0L;
      return new Timestamped(id, time);
   }
}
