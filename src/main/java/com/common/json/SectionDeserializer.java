/*
 * Builds a Section from an element that may be unwrapped by one key. The resulting object must
 * carry a url member directly or at a four-step nested path; otherwise null is returned. The url
 * is resolved against a fixed base, and its raw path is matched against
 * UrlPatternRegistry.patterns to choose a PageKind. Label, items, description and caption are read
 * from the original element, not from the unwrapped object.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.extractor.UrlPatternRegistry;
import app.feed.PageKind;
import app.feed.Section;

import app.resolver.JsonPathUtils;

import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class SectionDeserializer implements JsonDeserializer {
   public SectionDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] keys = new String[1];
      String[] table = StringDecoder.table;
      keys[0] = StringDecoder.decode(-2727374430342260L, table);
      JsonElement wrapper = JsonPathUtils.find(element, keys);
      JsonObject json;
      if (wrapper == null) {
         json = element.getAsJsonObject();
      } else {
         json = wrapper.getAsJsonObject();
      }

      String urlKey = StringDecoder.decode(-2727456034720884L, table);
      // The four-step fallback path is searched from the original element, not from the unwrapped
      // object.
      if (!json.asMap().containsKey(urlKey)) {
         JsonElement nested = JsonPathUtils.find(element, StringDecoder.decode(-2727473214590068L, table), StringDecoder.decode(-2727498984393844L, table),
               StringDecoder.decode(-2727529049164916L, table), StringDecoder.decode(-2727610653543540L, table));
         if (nested == null) {
            json = null;
         } else {
            json = nested.getAsJsonObject();
         }
      }

      if (json == null) {
         return null;
      }
      // This member is read with getAsString and no check, so the object found above must hold it
      // as a string; resolveUrl joins it to the fixed base.
      String url = JsonPathUtils.resolveUrl(StringDecoder.decode(-2727692257922164L, table), json.get(StringDecoder.decode(-2727795337137268L, table)).getAsString());
      String label = ExtractorUtils.extractText(JsonPathUtils.find(element, StringDecoder.decode(-2727812517006452L, table)));
      List items = ExtractorUtils.toItemList(JsonPathUtils.find(element, StringDecoder.decode(-2727838286810228L, table)), context);
      String description = ExtractorUtils.extractText(JsonPathUtils.find(element, StringDecoder.decode(-2727885531450484L, table)));
      LinkedHashMap registered = UrlPatternRegistry.patterns;
      // URI.create throws IllegalArgumentException when the resolved url is not a valid URI.
      String rawPath = URI.create(url).getRawPath();
      // LinkedHashMap iterates in insertion order, so kinds registered earlier take priority; each
      // kind maps to a list of Patterns.
      Iterator entries = UrlPatternRegistry.patterns.entrySet().iterator();

      // The first kind with a pattern matching the path wins.
      PageKind kind = PageKind.UNKNOWN;
      search:
      while (entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         Iterator patterns = ((List)entry.getValue()).iterator();
         while (patterns.hasNext()) {
            // matches() requires the whole raw path to match, not a substring. When no pattern
            // matches, kind stays UNKNOWN.
            if (((Pattern)patterns.next()).matcher(rawPath).matches()) {
               kind = (PageKind)entry.getKey();
               break search;
            }
         }
      }

      String caption = ExtractorUtils.extractText(JsonPathUtils.find(element, StringDecoder.decode(-2727971430796404L, table)));
      // Constructor order: label, url, kind, items, description, caption.
      return new Section(label, url, kind, items, description, caption);
   }
}
