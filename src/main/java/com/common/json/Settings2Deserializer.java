package com.common.json;

import app.extractor.ExtractorUtils;
import app.feed.ActionType2;
import app.feed.Command;
import app.feed.Metadata2;
import app.feed.Section;
import app.feed.Settings2;

import app.resolver.JsonPathUtils;

import java.util.Map;

import java.util.regex.Pattern;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class Settings2Deserializer implements JsonDeserializer {
   public Settings2Deserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      if (!(element instanceof JsonObject)) {
         return null;
      }
      JsonObject json = element.getAsJsonObject();
      Map members = json.asMap();
      String[] table = StringDecoder.table;
      boolean alternateLayout;
      // Only the first wrapper key sets alternateLayout to false. The other two keys, or no
      // wrapper at all, set it to true.
      if (members.containsKey(StringDecoder.decode(-2718591222221940L, table))) {
         json = json.getAsJsonObject(StringDecoder.decode(-2718655646731380L, table));
         alternateLayout = false;
      } else {
         if (members.containsKey(StringDecoder.decode(-2718720071240820L, table))) {
            json = json.getAsJsonObject(StringDecoder.decode(-2718810265554036L, table));
         } else if (members.containsKey(StringDecoder.decode(-2718900459867252L, table))) {
            json = json.getAsJsonObject(StringDecoder.decode(-2719059373657204L, table));
         }
         alternateLayout = true;
      }
      String[] commandKeys = {StringDecoder.decode(-2719218287447156L, table), StringDecoder.decode(-2719317071694964L, table),
            StringDecoder.decode(-2719424445877364L, table)};
      Pattern numberPattern = ExtractorUtils.COUNT_PATTERN;
      JsonElement commandElement;
      // The first present key supplies the navigation command.
      found: {
         if (json != null) {
            // The bound 3 matches the length of commandKeys. When no key holds a value,
            // commandElement is null and fromJson receives null.
            for (int i = 0; i < 3; i++) {
               commandElement = json.get(commandKeys[i]);
               if (commandElement != null) {
                  break found;
               }
            }
         }
         commandElement = null;
      }
      Command navigationCommand = (Command) context.fromJson(commandElement, Command.class);
      // Metadata is read from its path whether or not a navigation command is present.
      Metadata2 metadata = (Metadata2) context.fromJson(JsonPathUtils.find(json, StringDecoder.decode(-2719493165354100L, table)), Metadata2.class);
      // The plain command comes from one separate key, independent of the navigation keys.
      JsonElement commandJson = json.get(StringDecoder.decode(-2719587654634612L, table));
      // innerMembers views the unwrapped object, unlike members, which was taken from the outer
      // object before unwrapping.
      Map innerMembers = json.asMap();
      Command command = (Command) context.fromJson(commandJson, Command.class);
      Section section = (Section) context.fromJson(json.get(StringDecoder.decode(-2719686438882420L, table)), Section.class);
      String[] actionKeys = {StringDecoder.decode(-2719798108032116L, table), StringDecoder.decode(-2719849647639668L, table),
            StringDecoder.decode(-2719909777181812L, table)};
      int i = 0;
      JsonElement actionElement;
      // The same first-present-key scan over three action keys; actionElement stays null when none
      // of them holds a value.
      while (true) {
         if (i >= 3) {
            actionElement = null;
            break;
         }
         actionElement = json.get(actionKeys[i]);
         if (actionElement != null) {
            break;
         }
         i++;
      }
      ActionType2 actionType;
      if (actionElement == null) {
         actionType = ActionType2.NONE;
      } else if (actionElement instanceof JsonObject) {
         String typeName = ExtractorUtils.extractText(actionElement.getAsJsonObject().get(StringDecoder.decode(-2874747643169908L, table)));
         // The type name comes from one text field, or from a second field when the first is null.
         // Upper-casing makes the comparison case-insensitive.
         String upperName = (typeName == null
               ? ExtractorUtils.extractText(actionElement.getAsJsonObject().get(StringDecoder.decode(-2874799182777460L, table)))
               : typeName).toUpperCase();
         // index starts at 0 for the first name and at 65535 otherwise, and each later equality
         // test can overwrite it. An unmatched name keeps 65535 and ends as UNKNOWN.
         int index;
         if (upperName.equals(StringDecoder.decode(-2874837837483124L, table))) {
            index = 0;
         } else {
            index = 65535;
         }
         if (upperName.equals(StringDecoder.decode(-2874872197221492L, table))) {
            index = 1;
         }
         if (upperName.equals(StringDecoder.decode(-2874915146894452L, table))) {
            index = 2;
         }
         if (upperName.equals(StringDecoder.decode(-2874966686502004L, table))) {
            index = 3;
         }
         if (upperName.equals(StringDecoder.decode(-2874988161338484L, table))) {
            index = 4;
         }
         if (upperName.equals(StringDecoder.decode(-2875022521076852L, table))) {
            index = 5;
         }
         // Indexes 0 to 5 map in order to six ActionType2 values.
         if (index == 0) {
            actionType = ActionType2.DISLIKE;
         } else if (index == 1) {
            actionType = ActionType2.DISMISSAL;
         } else if (index == 2) {
            actionType = ActionType2.WATCH_LATER;
         } else if (index == 3) {
            actionType = ActionType2.LIKE;
         } else if (index == 4) {
            actionType = ActionType2.UPLOADS;
         } else if (index == 5) {
            actionType = ActionType2.WATCH_HISTORY;
         } else {
            actionType = ActionType2.UNKNOWN;
         }
      } else {
         // A non-object action value, such as a plain string, gives UNKNOWN; NONE is used only
         // when no action key is present.
         actionType = ActionType2.UNKNOWN;
      }
      // The title is read directly when its key exists; otherwise it comes from a two-step path.
      String title = innerMembers.containsKey(StringDecoder.decode(-2719931252018292L, table))
            ? ExtractorUtils.extractText(json.get(StringDecoder.decode(-2719952726854772L, table)))
            : ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2719974201691252L, table), StringDecoder.decode(-2720025741298804L, table)));
      String subtitle = ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2720051511102580L, table), StringDecoder.decode(-2720103050710132L, table)));
      String description = ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2720150295350388L, table), StringDecoder.decode(-2720201834957940L, table)));
      String caption = ExtractorUtils.extractText(JsonPathUtils.find(json, StringDecoder.decode(-2720227604761716L, table), StringDecoder.decode(-2720279144369268L, table)));
      // The Boolean wrappers keep an absent member as null, distinct from false; present members
      // go through getAsBoolean.
      Boolean toggled = innerMembers.containsKey(StringDecoder.decode(-2720326389009524L, table))
            ? Boolean.valueOf(json.get(StringDecoder.decode(-2720369338682484L, table)).getAsBoolean()) : null;
      Boolean disabled = innerMembers.containsKey(StringDecoder.decode(-2720412288355444L, table))
            ? Boolean.valueOf(json.get(StringDecoder.decode(-2720459532995700L, table)).getAsBoolean()) : null;
      Settings2 settings = new Settings2();
      settings.title = title;
      settings.description = description;
      settings.subtitle = subtitle;
      settings.caption = caption;
      settings.toggled = toggled;
      settings.disabled = disabled;
      settings.actionType = actionType;
      settings.command = command;
      settings.navigationCommand = navigationCommand;
      settings.section = section;
      settings.metadata = metadata;
      settings.alternateLayout = alternateLayout;
      return settings;
   }
}
