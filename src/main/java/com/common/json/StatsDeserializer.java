/*
 * Builds Stats (url, count, total) from one of two object layouts. When two marker keys are both
 * present, count and total are required integers and the url uses one base. Otherwise each number
 * is taken from the first of two keys that gives a value, with zero as the default, and the url
 * uses another base. In both layouts the url is null when its member is absent.
 */
package com.common.json;

import app.feed.Stats;

import app.resolver.JsonPathUtils;

import java.util.Map;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class StatsDeserializer implements JsonDeserializer {
   public StatsDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      // The boxed zero is the last-resort default passed to intOrDefault for both numbers.
      Integer zero = 0;
      JsonObject json = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      String firstKey = StringDecoder.decode(-2729676532812916L, table);
      Map members = json.asMap();
      boolean hasFirstKey = members.containsKey(firstKey);
      // Both keys must be present; either one alone takes the lenient layout below.
      if (hasFirstKey && members.containsKey(StringDecoder.decode(-2729728072420468L, table))) {
         String base = StringDecoder.decode(-2730067374836852L, table);
         JsonElement urlElement = json.get(StringDecoder.decode(-2730170454051956L, table));
         String url = urlElement != null ? JsonPathUtils.resolveUrl(base, urlElement.getAsString()) : null;
         // These members are read with getAsInt and no fallback, so this layout requires both.
         int count = json.get(StringDecoder.decode(-2730187633921140L, table)).getAsInt();
         int total = json.get(StringDecoder.decode(-2730239173528692L, table)).getAsInt();
         Stats stats = new Stats();
         stats.url = url;
         stats.count = count;
         stats.total = total;
         return stats;
      }
      String base = StringDecoder.decode(-2729783906995316L, table);
      JsonElement urlElement = json.get(StringDecoder.decode(-2729886986210420L, table));
      String url = urlElement != null ? JsonPathUtils.resolveUrl(base, urlElement.getAsString()) : null;
      // Each value falls back to a second key, then to zero.
      int count = JsonPathUtils.intOrDefault(json.get(StringDecoder.decode(-2729904166079604L, table)),
            JsonPathUtils.intOrDefault(json.get(StringDecoder.decode(-2729929935883380L, table)), zero));
      int total = JsonPathUtils.intOrDefault(json.get(StringDecoder.decode(-2729981475490932L, table)),
            JsonPathUtils.intOrDefault(json.get(StringDecoder.decode(-2730011540262004L, table)), zero));
      Stats stats = new Stats();
      stats.url = url;
      stats.count = count;
      stats.total = total;
      return stats;
   }
}
