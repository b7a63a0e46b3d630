/*
 * Turns one action object into a Command. It reads a label, maps a TextFlag through the callback
 * and keeps the whole element as JSON text. It then sorts the action into an ActionType by testing
 * for keys in a fixed order, where the first key present decides. Nested action lists and
 * like-status strings refine that choice, and anything unmatched becomes OTHER.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.feed.ActionType;
import app.feed.Command;
import app.feed.TextFlag;

import app.resolver.JsonPathUtils;

import java.util.Map;

import java.util.Iterator;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class CommandDeserializer implements JsonDeserializer {
   public CommandDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject json = element.getAsJsonObject();
      // One-element key path for JsonPathUtils.find; the flag lookup below searches the object
      // with it.
      String[] keys = new String[1];
      String[] table = StringDecoder.table;
      String label = ExtractorUtils.extractText(json.get(StringDecoder.decode(-2728005790534772L, table)));
      keys[0] = StringDecoder.decode(-2728091689880692L, table);
      // The found element goes straight to fromJson, so a missing path hands fromJson whatever
      // find returned for it.
      TextFlag flag = (TextFlag)context.fromJson(JsonPathUtils.find(json, keys), TextFlag.class);
      // Keeping the unparsed text in target lets later code reread members this method does not
      // extract.
      String rawJson = element.toString();
      String subscribeKey = StringDecoder.decode(-2838644148079732L, table);
      Map members = json.asMap();
      ActionType actionType;
      // The labeled block lets the action loop leave with break resolved once a watch-later match
      // is found, which skips the OTHER assignment that follows the loop.
      resolved: {
         if (members.containsKey(subscribeKey)) {
            actionType = ActionType.SUBSCRIBE;
         } else if (members.containsKey(StringDecoder.decode(-2838721457491060L, table))) {
            actionType = ActionType.UNSUBSCRIBE;
         } else if (members.containsKey(StringDecoder.decode(-2838807356836980L, table))) {
            // The cast expects an object under this key; any other JSON value there throws
            // ClassCastException.
            JsonObject playlistAction = (JsonObject)json.get(StringDecoder.decode(-2838897551150196L, table));
            // The action list is scanned only when this nested object's text field equals a fixed
            // string; otherwise the result falls through to OTHER.
            if (StringDecoder.decode(-2839309868010612L, table).equals(ExtractorUtils.extractText(playlistAction.get(StringDecoder.decode(-2839322752912500L, table))))) {
               String actionsKey = StringDecoder.decode(-2839369997552756L, table);
               if (playlistAction.asMap().containsKey(actionsKey)) {
                  Iterator actions = playlistAction.getAsJsonArray(StringDecoder.decode(-2839404357291124L, table)).asList().iterator();
                  while (actions.hasNext()) {
                     // Each list entry must be an object; its text field is compared to fixed
                     // strings, and the first entry that matches decides.
                     String action = ExtractorUtils.extractText(((JsonElement)actions.next()).getAsJsonObject().get(StringDecoder.decode(-2839438717029492L, table)));
                     if (StringDecoder.decode(-2839468781800564L, table).equals(action)) {
                        actionType = ActionType.ADD_TO_WATCH_LATER;
                        break resolved;
                     }
                     // Either of two distinct strings counts as removal.
                     if (StringDecoder.decode(-2839541796244596L, table).equals(action) || StringDecoder.decode(-2839679235198068L, table).equals(action)) {
                        actionType = ActionType.REMOVE_FROM_WATCH_LATER;
                        break resolved;
                     }
                  }
               }
            }
            // Reached when the text check fails, when the actions key is absent, or when no entry
            // in the list matched.
            actionType = ActionType.OTHER;
         } else if (members.containsKey(StringDecoder.decode(-2838987745463412L, table))) {
            // The status string picks one of three like states; any other value leads to OTHER.
            String status = ((JsonObject)json.get(StringDecoder.decode(-2839043580038260L, table))).get(StringDecoder.decode(-2839172429057140L, table)).getAsString();
            if (status != null) {
               if (status.equals(StringDecoder.decode(-2839202493828212L, table))) {
                  actionType = ActionType.LIKE_DISLIKE;
               } else if (status.equals(StringDecoder.decode(-2839236853566580L, table))) {
                  actionType = ActionType.LIKE_INDIFFERENT;
               } else if (status.equals(StringDecoder.decode(-2839288393174132L, table))) {
                  actionType = ActionType.LIKE_LIKE;
               } else {
                  actionType = ActionType.OTHER;
               }
            } else {
               actionType = ActionType.OTHER;
            }
         } else {
            // Last check: one more key marks FEEDBACK, and its absence leaves OTHER.
            actionType = members.containsKey(StringDecoder.decode(-2839099414613108L, table)) ? ActionType.FEEDBACK : ActionType.OTHER;
         }
      }

      // Field mapping: action takes the label, params the ActionType, context the TextFlag and
      // target the raw JSON.
      Command command = new Command();
      command.action = label;
      command.params = actionType;
      command.context = flag;
      command.target = rawJson;
      return command;
   }
}
