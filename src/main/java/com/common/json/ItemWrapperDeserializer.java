/*
 * Builds an ItemWrapper from a JSON object, after an optional step into a child object. Two of its
 * members are handed to the deserialization context, one as a VideoRenderer and one as LinkData.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.feed.ItemWrapper;
import app.feed.LinkData;
import app.feed.VideoRenderer;

import mapping.ActionCallback;

import strings.StringDecoder;

class ItemWrapperDeserializer implements JsonDeserializer {
   public ItemWrapperDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject root = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      // If the checked key is present, root is replaced by a child object, and both later lookups
      // read from that child.
      if (root.asMap().containsKey(decode(-2716237580143732L, table))) {
         root = root.getAsJsonObject(decode(-2716332069424244L, table));
      }

      // Both nested values are delegated to the context by target class; this method only copies
      // the results into the wrapper.
      VideoRenderer renderer = (VideoRenderer)context.deserialize(root.get(decode(-2716426558704756L, table)), VideoRenderer.class);
      LinkData link = (LinkData)context.deserialize(root.get(decode(-2716460918443124L, table)), LinkData.class);
      ItemWrapper wrapper = new ItemWrapper();
      wrapper.renderer = renderer;
      wrapper.info = link;
      return wrapper;
   }
}
