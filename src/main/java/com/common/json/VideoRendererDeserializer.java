/*
 * Builds a VideoRenderer from a JSON object, after first stepping into an optional child.
 * ExtractorUtils extracts the texts and builds the lists, and the deserialization context builds
 * the nested Section, Settings2 and Command values. A time is read as a number, with a text
 * fallback. A Snapshot and an optional menu Settings2 are assembled by hand with fixed defaults,
 * then everything is copied into the renderer.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.extractor.ExtractorUtils;
import app.feed.ActionSet;
import app.feed.Command;
import app.feed.Section;
import app.feed.Settings2;
import app.feed.Snapshot;
import app.feed.VideoRenderer;
import app.resolver.JsonPathUtils;

import java.util.List;

import mapping.ActionCallback;

import strings.StringDecoder;

class VideoRendererDeserializer implements JsonDeserializer {
   public VideoRendererDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] table = StringDecoder.table;
      if (!(element instanceof JsonObject)) {
         throw new JsonParseException(decode(-2715546090409076L, table));
      } else {
         JsonObject root = element.getAsJsonObject();
         // data is either the child object under the checked key or the root itself, and all later
         // lookups use it.
         JsonObject data = root.asMap().containsKey(decode(-2714553952963700L, table)) ? root.getAsJsonObject(decode(-2714622672440436L, table)) : root;
         String title = ExtractorUtils.extractText(data.get(decode(-2714691391917172L, table)));
         String subtitle = ExtractorUtils.extractText(data.get(decode(-2714734341590132L, table)));
         List items = ExtractorUtils.toItemList(data.get(decode(-2714785881197684L, table)), context);
         // getAsBoolean is called on the lookup result directly, so this member is expected to be
         // present as a boolean; the same holds for the flag read into edited.
         boolean highlighted = data.get(decode(-2714897550347380L, table)).getAsBoolean();

         // Read the time as a number, else parse it from its text form
         long timestamp;
         try {
            JsonElement timeValue = data.get(decode(-2717633444514932L, table));
            // The numeric member wins when present. The text member is used only when the numeric
            // one is absent, and 0 is used when neither exists.
            if (timeValue != null) {
               timestamp = timeValue.getAsLong();
            } else {
               JsonElement timeText = data.get(decode(-2717676394187892L, table));
               if (timeText != null) {
                  String text = ExtractorUtils.extractText(timeText);
                  // If the text contains the checked marker, regex matches are replaced and the
                  // parsed number is multiplied by 1000, so a parsed 2.5 becomes 2500; otherwise
                  // the text is parsed as is. Both results are truncated to long.
                  timestamp = (long)(text.contains(decode(-2717719343860852L, table))
                        ? Double.parseDouble(text.replaceAll(decode(-2717727933795444L, table), decode(-2717736523730036L, table))) * 1000.0
                        : Double.parseDouble(text));
               } else {
                  timestamp = 0L;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            timestamp = 0L;
         }

         boolean edited = data.get(decode(-2714987744660596L, table)).getAsBoolean();
         String label = ExtractorUtils.extractText(data.get(decode(-2715022104398964L, table)));
         // The member's string must exactly match an ActionSet constant name; valueOf throws
         // otherwise, and this call sits outside the try block.
         ActionSet actions = ActionSet.valueOf(data.get(decode(-2715099413810292L, table)).getAsString());
         String snapshotText = ExtractorUtils.extractText(data.get(decode(-2715146658450548L, table)));
         List snapshotItems = ExtractorUtils.toItemList(data.get(decode(-2715193903090804L, table)), context);
         Section section = (Section)context.deserialize(data.get(decode(-2715262622567540L, table)), Section.class);

         // The Snapshot takes only its text, item list and Section from the JSON, and its other
         // fields get fixed null, zero or false values.
         Snapshot snapshot = new Snapshot();
         snapshot.text = snapshotText;
         snapshot.items = snapshotItems;
         snapshot.parent = null;
         snapshot.count = 0L;
         snapshot.extra = null;
         snapshot.enabled = false;
         snapshot.metadata = null;
         snapshot.section = section;
         // The primary, secondary and menu values are all searched for under this one container
         // object through JsonPathUtils.
         JsonObject container = data.getAsJsonObject(decode(-2715327047076980L, table));
         Settings2 primary = (Settings2)context.deserialize(JsonPathUtils.findJsonValue(container, decode(-2715387176619124L, table)), Settings2.class);
         Settings2 secondary = (Settings2)context.deserialize(JsonPathUtils.findJsonValue(container, decode(-2715447306161268L, table)), Settings2.class);
         JsonElement menuElement = JsonPathUtils.findJsonValue(container, decode(-2715494550801524L, table));
         JsonObject menuObject;
         // A missing menu path gives a null menu instead of an error.
         if (menuElement == null) {
            menuObject = null;
         } else {
            menuObject = menuElement.getAsJsonObject();
         }

         Settings2 menu;
         // A menu Settings2 is built only when the menu object exists. It gets its text, Section
         // and Command from that object, and every other field is null or false.
         if (menuObject == null) {
            menu = null;
         } else {
            String menuText = ExtractorUtils.extractText(JsonPathUtils.findJsonValue(menuObject, decode(-2717298437065844L, table)));
            Section menuSection = (Section)context.deserialize(menuObject.get(decode(-2717319911902324L, table)), Section.class);
            // The Command is found along a three-step path inside the menu object and then
            // deserialized by the context.
            JsonElement commandElement = JsonPathUtils.findJsonValue(menuObject, decode(-2717431581052020L, table), decode(-2717513185430644L, table), decode(-2717564725038196L, table));
            Command menuCommand = (Command)context.deserialize(commandElement, Command.class);
            menu = new Settings2();
            menu.text = menuText;
            menu.children = null;
            menu.icon = null;
            menu.image = null;
            menu.tooltip = null;
            menu.subtitle = null;
            menu.description = null;
            menu.footer = null;
            menu.command = menuCommand;
            menu.section = menuSection;
            menu.header = null;
            menu.selected = false;
         }

         // The local names map to fields as follows: primary goes to thumbnail, secondary to
         // overlay, menu to header, the Snapshot to channel, highlighted to pinned, edited to live
         // and the time to durationMs.
         VideoRenderer renderer = new VideoRenderer();
         renderer.channel = snapshot;
         renderer.title = title;
         renderer.badges = items;
         renderer.pinned = highlighted;
         renderer.subtitle = subtitle;
         renderer.overlay = secondary;
         renderer.thumbnail = primary;
         renderer.header = menu;
         renderer.live = edited;
         renderer.durationMs = timestamp;
         renderer.videoId = label;
         renderer.actions = actions;
         return renderer;
      }
   }
}
