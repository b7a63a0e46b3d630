/*
 * Builds a Group from an object that holds its content under one of two keys, and throws
 * JsonParseException when neither key is present. The content is first gathered into a mutable
 * Editor. If a marker member is present, the Editor gets a label, an optional selected flag and a
 * Section; if not, it gets only the selected flag. Pages come from one of two nested paths. Only
 * array entries that carry one of eight renderer keys are mapped to ResultPage through the
 * callback, and the Editor's fields are then copied into a new Group.
 */
package com.common.json;

import app.feed.Group;
import app.feed.ResultPage;
import app.feed.Section;

import app.resolver.JsonPathUtils;

import builders.Editor;

import java.util.Map;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import mapping.ActionCallback;

import strings.StringDecoder;

class GroupDeserializer implements JsonDeserializer {
   public GroupDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject json = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      String contentKey = StringDecoder.decode(-2728173294259316L, table);
      Map members = json.asMap();
      JsonObject content;
      // When both keys are present, the first key wins.
      if (members.containsKey(contentKey)) {
         content = json.getAsJsonObject(StringDecoder.decode(-2728224833866868L, table));
      } else {
         if (!members.containsKey(StringDecoder.decode(-2728276373474420L, table))) {
            // The message is the element's JSON text followed by a fixed suffix, so the failing
            // input appears in the error.
            String message = element + StringDecoder.decode(-2728465352035444L, table);
            throw new JsonParseException(message);
         }

         content = json.getAsJsonObject(StringDecoder.decode(-2728370862754932L, table));
      }

      JsonElement marker = content.get(StringDecoder.decode(-2728525481577588L, table));
      int i = 0;
      Editor editor;
      // Without the marker, selected is read as a required boolean, while label and section stay
      // unset on the Editor.
      if (marker == null) {
         editor = new Editor();
         editor.selected = content.get(StringDecoder.decode(-2728564136283252L, table)).getAsBoolean();
      } else {
         JsonElement selectedElement = content.get(StringDecoder.decode(-2728602790988916L, table));
         editor = new Editor();
         editor.label = content.get(StringDecoder.decode(-2728641445694580L, table)).getAsString();
         // In the marker layout, a missing selected member defaults to false.
         editor.selected = selectedElement != null ? selectedElement.getAsBoolean() : false;
         editor.section = (Section)context.fromJson(content.get(StringDecoder.decode(-2728667215498356L, table)), Section.class);
      }

      // Pages are found by a two-step path; a second two-step path is tried only when the first
      // gives null.
      JsonElement pagesElement = JsonPathUtils.find(content, StringDecoder.decode(-2728705870204020L, table), StringDecoder.decode(-2728791769549940L, table));
      JsonArray pages;
      if (pagesElement == null) {
         pages = null;
      } else {
         pages = pagesElement.getAsJsonArray();
      }

      if (pages == null) {
         JsonElement fallbackElement = JsonPathUtils.find(content, StringDecoder.decode(-2728830424255604L, table), StringDecoder.decode(-2728903438699636L, table));
         pages = fallbackElement != null ? fallbackElement.getAsJsonArray() : null;
      }

      // When neither path exists, editor.pages is never assigned, so the Group gets whatever the
      // Editor holds by default.
      if (pages != null) {
         ArrayList list = new ArrayList<>();
         // Only entries that carry one of the known renderer keys become pages.
         for (; i < pages.asList().size(); i++) {
            if (JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2728942093405300L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729002222947444L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729058057522292L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729199791443060L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729315755560052L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729393064971380L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729478964317300L, table)) != null
                  || JsonPathUtils.find(pages.get(i), StringDecoder.decode(-2729551978761332L, table)) != null) {
               // Matching entries keep their array order. For an array of four entries where only
               // entries 1 and 3 carry a listed key, list ends up with two pages.
               list.add((ResultPage)context.fromJson(pages.get(i), ResultPage.class));
            }
         }

         editor.pages = list;
      }

      // The casts expect the Editor fields to hold these types.
      String label = (String)editor.label;
      Section section = (Section)editor.section;
      boolean selected = editor.selected;
      ArrayList pageList = (ArrayList)editor.pages;
      Group group = new Group();
      group.label = label;
      group.section = section;
      group.selected = selected;
      group.pages = pageList;
      return group;
   }
}
