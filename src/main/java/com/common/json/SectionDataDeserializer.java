/*
 * Turns a JSON object, optionally nested one level inside a wrapper member, into a SectionData
 * with an item list, a title and a header. ExtractorUtils builds the list with the context passed
 * along and extracts the title text. The header is delegated to the context as Settings2.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.extractor.ExtractorUtils;
import app.feed.SectionData;
import app.feed.Settings2;

import java.util.List;

import mapping.ActionCallback;

import strings.StringDecoder;

class SectionDataDeserializer implements JsonDeserializer {
   public SectionDataDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] table = StringDecoder.table;
      // Input that is not an object fails early with a JsonParseException, before any member is
      // read.
      if (!(element instanceof JsonObject)) {
         throw new JsonParseException(decode(-2716495278181492L, table));
      } else {
         JsonObject root = element.getAsJsonObject();
         // When the checked key is present, every later lookup reads from that child object
         // instead of the outer one.
         if (root.asMap().containsKey(decode(-2716649897004148L, table))) {
            root = root.getAsJsonObject(decode(-2716757271186548L, table));
         }

         List items = ExtractorUtils.toItemList(root.get(decode(-2716864645368948L, table)), context);
         String title = ExtractorUtils.extractText(root.get(decode(-2716933364845684L, table)));
         // The header member goes to the context as Settings2, and the three results are copied
         // unchanged into a new SectionData.
         Settings2 settings = (Settings2)context.deserialize(root.get(decode(-2717002084322420L, table)), Settings2.class);
         SectionData sectionData = new SectionData();
         sectionData.items = items;
         sectionData.title = title;
         sectionData.header = settings;
         return sectionData;
      }
   }
}
