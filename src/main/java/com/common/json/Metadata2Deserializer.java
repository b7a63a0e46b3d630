/*
 * Maps an object to a Metadata2 made of four strings. These are a direct text field, the
 * concatenated text of an array of parts, and two texts read through two-step paths. Any input
 * that is not a JsonObject, including null, yields null.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.feed.Metadata2;

import app.resolver.JsonPathUtils;

import java.util.Iterator;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class Metadata2Deserializer implements JsonDeserializer {
   public Metadata2Deserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] table = StringDecoder.table;
      if (!(element instanceof JsonObject)) {
         return null;
      } else {
         JsonObject json = element.getAsJsonObject();
         String joined = null;
         // joined stays null when the parts key is absent. An empty parts array gives an empty
         // string instead.
         if (json.asMap().containsKey(StringDecoder.decode(-2725454579960948L, table))) {
            // Concatenate the text of every part.
            StringBuilder builder = new StringBuilder();
            Iterator parts = json.getAsJsonArray(StringDecoder.decode(-2725519004470388L, table)).asList().iterator();

            while(parts.hasNext()) {
               // Parts are appended with no separator, so parts whose texts are "a" and "b" join
               // to "ab".
               builder.append(ExtractorUtils.extractText((JsonElement)parts.next()));
            }

            joined = builder.toString();
         }

         String text = ExtractorUtils.extractText(json.get(StringDecoder.decode(-2725583428979828L, table)));
         String primaryText = ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2725609198783604L, table), StringDecoder.decode(-2725669328325748L, table)));
         String secondaryText = ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2725690803162228L, table), StringDecoder.decode(-2725746637737076L, table)));
         // Constructor argument order: direct text, joined parts, primary text, secondary text.
         Metadata2 metadata = new Metadata2(text, joined, primaryText, secondaryText);
         return metadata;
      }
   }
}
