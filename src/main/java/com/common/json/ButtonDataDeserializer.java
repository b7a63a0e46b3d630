/*
 * Turns one JSON object into a ButtonData. It reads a text through ExtractorUtils and a boolean
 * flag, and it passes a nested member to the deserialization context to be built as a Session.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import app.extractor.ExtractorUtils;
import app.feed.ButtonData;
import app.feed.Session;

import mapping.ActionCallback;

import strings.StringDecoder;

class ButtonDataDeserializer implements JsonDeserializer {
   public ButtonDataDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] table = StringDecoder.table;
      // Input that is not a JSON object is rejected at once with a JsonParseException, so the
      // member lookups below only ever run on an object.
      if (!(element instanceof JsonObject)) {
         throw new JsonParseException(decode(-2717057918897268L, table));
      } else {
         JsonObject root = element.getAsJsonObject();
         String text = ExtractorUtils.extractText(root.get(decode(-2717178177981556L, table)));
         // The flag member is cast straight to JsonPrimitive, and its boolean becomes the button's
         // selected state.
         boolean enabled = ((JsonPrimitive)root.asMap().get(decode(-2717203947785332L, table))).getAsBoolean();
         // The Session is not built here; the context deserializes it with Session.class as the
         // target type.
         Session session = (Session)context.deserialize(root.get(decode(-2717242602490996L, table)), Session.class);
         ButtonData button = new ButtonData();
         button.label = text;
         button.selected = enabled;
         button.icon = session;
         return button;
      }
   }
}
