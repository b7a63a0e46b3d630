/*
 * Turns one renderer element into a ResultPage. It tests for known keys in a fixed order and
 * follows the first shape that matches. A single VideoItem, a single VideoDetails or an Article
 * becomes a one-item page. Several list shapes go to JsonDeserializers.fetchFirstItem or
 * fetchSecondItem. Contents held as an object is read for header items and at most one item.
 * Unsupported shapes report an error through ThreadLocalHolder and return null, and several other
 * paths also end in null. All nested mapping goes through the callback's fromJson.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.extractor.ThreadLocalHolder;
import app.feed.Article;
import app.feed.ContainerType;
import app.feed.LayoutStyle;
import app.feed.ResultPage;
import app.feed.Section;
import app.feed.Session;
import app.feed.VideoDetails;
import app.feed.VideoItem;

import app.resolver.JsonPathUtils;

import java.util.Map;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import mapping.ActionCallback;

import strings.StringDecoder;

class ResultPageDeserializer implements JsonDeserializer {
   public ResultPageDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      // One-element key path used for the first shape test.
      String[] keys = new String[1];
      String[] table = StringDecoder.table;
      keys[0] = StringDecoder.decode(-2720506777635956L, table);
      JsonElement itemMarker = JsonPathUtils.find(element, keys);
      ArrayList results = null;
      // The item marker is checked before every other shape. When it is present, the page holds
      // only the VideoItem found under a separate key, with no header items.
      if (itemMarker != null) {
         LayoutStyle layoutStyle = LayoutStyle.GRID;
         ContainerType containerType = ContainerType.CHANNEL;
         VideoItem videoItem = (VideoItem) context.fromJson(JsonPathUtils.find(element, StringDecoder.decode(-2730892008557684L, table)), VideoItem.class);
         ArrayList items = new ArrayList<>();
         items.add(videoItem);
         // The ternary always builds a new list; with the one item added above, the copy holds
         // exactly that item.
         ArrayList copy = items.size() != 0 ? new ArrayList<>(items) : new ArrayList<>();
         return new ResultPage(copy, null);
      }
      // If either of these two keys is present, the whole block is skipped and control reaches the
      // Article branch at the end.
      if (JsonPathUtils.find(element, StringDecoder.decode(-2720622741752948L, table)) == null
            && JsonPathUtils.find(element, StringDecoder.decode(-2720764475673716L, table)) == null) {
         // A third key being present sends control to the trailing lookup calls and the null
         // return.
         if (JsonPathUtils.find(element, StringDecoder.decode(-2720889029725300L, table)) == null) {
            JsonElement contents = JsonPathUtils.find(element, StringDecoder.decode(-2720949159267444L, table));
            // With no contents member, only the lookup calls run and null is returned.
            if (contents != null) {
               String nestedKey = StringDecoder.decode(-2721004993842292L, table);
               // Contents that is not an object (an array or a primitive) is handled by testing
               // list keys. The order of these tests decides which helper runs when several keys
               // exist.
               if (!(contents instanceof JsonObject)) {
                  String[] listKeys = new String[1];
                  String listKey = listKeys[0] = StringDecoder.decode(-2721078008286324L, table);
                  String itemKey = StringDecoder.decode(-2721168202599540L, table);
                  // listKeys is a one-element path holding the same key that is passed to
                  // fetchFirstItem, so the helper gets the key that matched.
                  if (JsonPathUtils.find(element, listKeys) != null) {
                     return JsonDeserializers.fetchFirstItem(element, listKey, context);
                  }
                  // The single-item key uses fetchSecondItem, and its test comes after the list
                  // key.
                  if (JsonPathUtils.find(element, itemKey) != null) {
                     return JsonDeserializers.fetchSecondItem(element, itemKey, context);
                  }
                  // Details shape: one VideoDetails, found under a separate key, becomes a
                  // one-item page with no header items.
                  if (JsonPathUtils.find(element, StringDecoder.decode(-2721271281814644L, table)) != null) {
                     LayoutStyle layoutStyle = LayoutStyle.GRID;
                     ContainerType containerType = ContainerType.CHANNEL;
                     VideoDetails details = (VideoDetails) context.fromJson(JsonPathUtils.find(element, StringDecoder.decode(-2730801814244468L, table)), VideoDetails.class);
                     ArrayList items = new ArrayList<>();
                     items.add(details);
                     ArrayList copy = items.size() != 0 ? new ArrayList<>(items) : new ArrayList<>();
                     return new ResultPage(copy, null);
                  }
                  // The next two list keys also go to fetchFirstItem, each with its own key for
                  // the helper.
                  if (JsonPathUtils.find(element, StringDecoder.decode(-2721361476127860L, table)) != null) {
                     return JsonDeserializers.fetchFirstItem(element, StringDecoder.decode(-2721455965408372L, table), context);
                  }
                  if (JsonPathUtils.find(element, StringDecoder.decode(-2721550454688884L, table)) != null) {
                     return JsonDeserializers.fetchFirstItem(element, StringDecoder.decode(-2721627764100212L, table), context);
                  }
                  // The last key in this chain goes to fetchSecondItem.
                  if (JsonPathUtils.find(element, StringDecoder.decode(-2721705073511540L, table)) != null) {
                     return JsonDeserializers.fetchSecondItem(element, StringDecoder.decode(-2721795267824756L, table), context);
                  }
                  // Unsupported layout.
                  StringDecoder.decode(-2721885462137972L, table);
                  contents.toString();
                  // The failure is recorded on the thread's holder, and the exception below is
                  // only printed, never thrown. Callers therefore get null for this shape and must
                  // handle it.
                  ThreadLocalHolder.reportError();
                  new JsonParseException(StringDecoder.decode(-2721988541353076L, table)).printStackTrace();
                  return null;
               }
               // Object contents: the grid, second-grid and entry keys are fixed here for the
               // items scan below.
               JsonObject content = contents.getAsJsonObject();
               String gridKey = StringDecoder.decode(-2722134570241140L, table);
               String secondGridKey = StringDecoder.decode(-2722250534358132L, table);
               String entryKey = StringDecoder.decode(-2722340728671348L, table);
               ExtractorUtils.extractText(content.get(StringDecoder.decode(-2722443807886452L, table)));
               LayoutStyle layoutStyle = LayoutStyle.GRID;
               // Header items are built by ExtractorUtils.toItemList with the callback and become
               // the second argument of the returned ResultPage.
               List headerItems = ExtractorUtils.toItemList(content.get(StringDecoder.decode(-2722469577690228L, table)), context);
               JsonElement sectionElement = JsonPathUtils.find(element, StringDecoder.decode(-2722512527363188L, table), StringDecoder.decode(-2722551182068852L, table));
               if (sectionElement != null) {
                  Section section = (Section) context.fromJson(sectionElement, Section.class);
               }
               // items may be a single object or an array, and the two cases take separate
               // branches.
               JsonElement itemsElement = JsonPathUtils.find(content, StringDecoder.decode(-2722705800891508L, table));
               JsonElement sessionElement = JsonPathUtils.find(content, StringDecoder.decode(-2722791700237428L, table));
               if (sessionElement != null) {
                  Session session = (Session) context.fromJson(sessionElement, Session.class);
               }
               if (itemsElement != null) {
                  String videoKey = StringDecoder.decode(-2722851829779572L, table);
                  String wrapperKey = StringDecoder.decode(-2722959203961972L, table);
                  // Single-object items: keys are tested in order, and only the first key present
                  // chooses which nested object is read.
                  if (!(itemsElement instanceof JsonArray)) {
                     JsonObject item = itemsElement.getAsJsonObject();
                     Map members = item.asMap();
                     if (members.containsKey(StringDecoder.decode(-2723019333504116L, table))) {
                        item.getAsJsonObject(StringDecoder.decode(-2723096642915444L, table));
                     } else if (members.containsKey(wrapperKey)) {
                        item.getAsJsonObject(wrapperKey);
                     } else {
                        JsonObject detailsObject;
                        JsonObject videoObject;
                        // Three keys lead to a VideoItem object and one leads to a VideoDetails
                        // object. Each branch sets one of the two and clears the other, or clears
                        // both when no key is present.
                        if (members.containsKey(StringDecoder.decode(-2723173952326772L, table))) {
                           detailsObject = item.getAsJsonObject(StringDecoder.decode(-2723234081868916L, table));
                           videoObject = null;
                        } else if (members.containsKey(StringDecoder.decode(-2723294211411060L, table))) {
                           videoObject = item.getAsJsonObject(StringDecoder.decode(-2723388700691572L, table));
                           detailsObject = null;
                        } else if (members.containsKey(videoKey)) {
                           videoObject = item.getAsJsonObject(videoKey);
                           detailsObject = null;
                        } else if (!members.containsKey(StringDecoder.decode(-2723483189972084L, table))) {
                           videoObject = null;
                           detailsObject = null;
                        } else {
                           videoObject = item.getAsJsonObject(StringDecoder.decode(-2723577679252596L, table));
                           detailsObject = null;
                        }
                        // A VideoItem starts a fresh results list.
                        if (videoObject != null) {
                           Object video = context.fromJson(videoObject, VideoItem.class);
                           results = new ArrayList<>();
                           results.add(video);
                           ContainerType containerType = ContainerType.CHANNEL;
                        }
                        // VideoDetails is appended, and the list is created when no video came
                        // first. Since the branches above set at most one of the two objects,
                        // results holds at most one item.
                        if (detailsObject != null) {
                           Object details = context.fromJson(detailsObject, VideoDetails.class);
                           if (results == null) {
                              results = new ArrayList<>();
                           }
                           results.add(details);
                           ContainerType containerType = ContainerType.CHANNEL;
                        }
                     }
                  } else {
                     // Array items are read by index. The saved variables copy the key variables
                     // at the end of a pass and restore them at the start of the next branch.
                     JsonArray entries = itemsElement.getAsJsonArray();
                     String savedVideoKey = null;
                     JsonArray savedEntries = entries;
                     String savedNestedKey = null;
                     String savedWrapperKey = null;
                     JsonElement nestedElement = null;
                     int i = 0;
                     // entries is only ever reassigned from savedEntries, which starts as the same
                     // array, so the loop bound stays the original array's size.
                     while (i < entries.asList().size()) {
                        // Each entry must be an object; getAsJsonObject throws on any other
                        // element.
                        JsonObject entry = entries.get(i).getAsJsonObject();
                        Map members = entry.asMap();
                        // Keys are tested in a fixed order, and only the branch of the first key
                        // present runs.
                        if (members.containsKey(StringDecoder.decode(-2723672168533108L, table))) {
                           entry.getAsJsonObject(StringDecoder.decode(-2723749477944436L, table));
                        } else if (members.containsKey(wrapperKey)) {
                           entry.getAsJsonObject(wrapperKey);
                        } else {
                           if (members.containsKey(StringDecoder.decode(-2723826787355764L, table))) {
                              entry.getAsJsonObject(StringDecoder.decode(-2723916981668980L, table));
                           } else if (members.containsKey(entryKey)) {
                              entry.getAsJsonObject(entryKey);
                           } else {
                              if (members.containsKey(StringDecoder.decode(-2724007175982196L, table))) {
                                 entry.getAsJsonObject(StringDecoder.decode(-2724093075328116L, table));
                              } else if (members.containsKey(StringDecoder.decode(-2724178974674036L, table))) {
                                 entry.getAsJsonObject(StringDecoder.decode(-2724247694150772L, table));
                                 LayoutStyle entryLayoutStyle = LayoutStyle.GRID;
                              } else if (members.containsKey(StringDecoder.decode(-2724316413627508L, table))) {
                                 entry.getAsJsonObject(StringDecoder.decode(-2724415197875316L, table));
                              } else {
                                 if (members.containsKey(secondGridKey)) {
                                    LayoutStyle entryLayoutStyle = LayoutStyle.GRID;
                                    entry.getAsJsonObject(secondGridKey);
                                    entries = savedEntries;
                                    nestedKey = savedNestedKey;
                                 } else if (!members.containsKey(gridKey)) {
                                    if (members.containsKey(nestedKey)) {
                                       nestedElement = JsonPathUtils.find(entry, wrapperKey);
                                    } else {
                                       if (!members.containsKey(StringDecoder.decode(-2724513982123124L, table))) {
                                          if (JsonPathUtils.find(entry, wrapperKey) != null) {
                                             nestedElement = JsonPathUtils.find(entry, wrapperKey);
                                             videoKey = savedVideoKey;
                                             wrapperKey = savedWrapperKey;
                                          } else if (!members.containsKey(videoKey)) {
                                             if (members.containsKey(StringDecoder.decode(-2724711550618740L, table))) {
                                                // The cast expects an object under this key; the
                                                // Session is mapped only when the value is not null.
                                                JsonObject settingsObject = (JsonObject) entry.get(StringDecoder.decode(-2724818924801140L, table));
                                                if (settingsObject != null) {
                                                   Session session = (Session) context.fromJson(settingsObject, Session.class);
                                                }
                                                i++;
                                             } else {
                                                videoKey = savedVideoKey;
                                             }
                                          } else {
                                             nestedElement = entry.getAsJsonObject(videoKey);
                                             videoKey = savedVideoKey;
                                             wrapperKey = savedWrapperKey;
                                          }
                                       } else {
                                          entry.getAsJsonObject(StringDecoder.decode(-2724612766370932L, table));
                                          videoKey = savedVideoKey;
                                       }
                                       i++;
                                       savedVideoKey = videoKey;
                                    }
                                    JsonObject nestedObject = (JsonObject) nestedElement;
                                    i++;
                                 } else {
                                    entry.getAsJsonObject(gridKey);
                                    LayoutStyle entryLayoutStyle = LayoutStyle.GRID;
                                    entries = savedEntries;
                                    nestedKey = savedNestedKey;
                                 }
                                 videoKey = savedVideoKey;
                                 i++;
                              }
                              i++;
                           }
                           i++;
                           savedEntries = entries;
                           savedNestedKey = nestedKey;
                           savedVideoKey = videoKey;
                        }
                        savedWrapperKey = wrapperKey;
                        // This increment runs on every pass, and the nested branches add more on
                        // the way out. A pass adds 1 to i for the first two keys, 2 for the next
                        // two, 4 for either grid key, and 7 for a settings entry.
                        i++;
                        videoKey = savedVideoKey;
                        entries = savedEntries;
                        nestedKey = savedNestedKey;
                        wrapperKey = savedWrapperKey;
                        results = null;
                     }
                  }
               }
               // results is non-null only when the single-object branch produced an item, because
               // the array branch ends every pass with results null. In the other cases the page
               // gets an empty list along with its header items.
               ArrayList copy = (results == null ? 0 : results.size()) != 0 ? new ArrayList<>(results) : new ArrayList<>();
               return new ResultPage(copy, headerItems);
            }
            // The paths that fall through here call StringDecoder.lookup with fixed arguments and
            // then return null; the first two calls depend on further keys.
            if (JsonPathUtils.find(element, StringDecoder.decode(-2724926298983540L, table)) == null) {
               if (JsonPathUtils.find(element, StringDecoder.decode(-2725003608394868L, table)) != null) {
                  StringDecoder.lookup(-2725076622838900L);
               } else if (JsonPathUtils.find(element, StringDecoder.decode(-2725149637282932L, table)) != null) {
                  StringDecoder.lookup(-2725235536628852L);
               }
            }
            StringDecoder.lookup(-2725308551072884L);
         }
         StringDecoder.lookup(-2725381565516916L);
         return null;
      }
      // Article branch, reached when either of the first two keys exists. The article comes from
      // one path, or from a second path when the first gives null, and it is the page's only item.
      JsonElement primary = JsonPathUtils.find(element, StringDecoder.decode(-2730535526272116L, table));
      Article article = (Article) context.fromJson(primary == null ? JsonPathUtils.find(element, StringDecoder.decode(-2730677260192884L, table)) : primary, Article.class);
      ArrayList items = new ArrayList<>();
      items.add(article);
      LayoutStyle layoutStyle = LayoutStyle.GRID;
      ContainerType containerType = ContainerType.CHANNEL;
      ArrayList copy = items.size() != 0 ? new ArrayList<>(items) : new ArrayList<>();
      return new ResultPage(copy, null);
   }
}
