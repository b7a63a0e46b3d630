/*
 * Builds a Session from an element that is either an array searched by one key or an object
 * holding the session under the first of three keys; anything else yields null. When the direct
 * label text is null or empty, the label falls back to two nested layouts, which also supply a
 * TextFlag. Label and flag are written into the SessionInfo and serialized with GsonHolder.GSON
 * into rawJson. A token is copied when present, and the model of the thread's last result is added
 * to extras.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.extractor.ThreadLocalHolder;
import app.feed.Session;
import app.feed.SessionInfo;
import app.feed.TextFlag;
import app.media2.GsonHolder;

import app.resolver.JsonPathUtils;

import java.util.Map;

import java.util.HashMap;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class SessionDeserializer implements JsonDeserializer {
   public SessionDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      String[] table = StringDecoder.table;
      Session session = null;
      TextFlag flag = null;
      JsonElement sessionElement;
      if (element instanceof JsonArray) {
         sessionElement = JsonPathUtils.find(element, StringDecoder.decode(-2725768112573556L, table));
      } else if (element instanceof JsonObject) {
         // The three keys are tried in order, and a later key is used only when every earlier one
         // gives null.
         sessionElement = element.getAsJsonObject().get(StringDecoder.decode(-2725858306886772L, table));
         if (sessionElement == null) {
            sessionElement = element.getAsJsonObject().get(StringDecoder.decode(-2725957091134580L, table));
         }

         if (sessionElement == null) {
            sessionElement = element.getAsJsonObject().get(StringDecoder.decode(-2726064465316980L, table));
         }
      } else {
         sessionElement = null;
      }

      // A found value that is not a JsonObject leaves session null, so the method returns null and
      // extras is never touched.
      if (sessionElement != null && sessionElement instanceof JsonObject) {
         JsonObject json = sessionElement.getAsJsonObject();
         Map members = json.asMap();
         session = new Session();
         String label = ExtractorUtils.extractText(json.get(StringDecoder.decode(-2726154659630196L, table)));
         // An empty label is treated the same as a missing one, so the fallback layouts can
         // replace it.
         if (label == null || label.isEmpty()) {
            if (members.containsKey(StringDecoder.decode(-2726210494205044L, table))) {
               JsonElement nested = json.get(StringDecoder.decode(-2726300688518260L, table));
               label = ExtractorUtils.extractText(JsonPathUtils.find(nested, StringDecoder.decode(-2726390882831476L, table), StringDecoder.decode(-2726476782177396L, table)));
               // The flag is set only on these fallback paths; when the label is read directly,
               // the payload stays null.
               flag = (TextFlag)context.fromJson(JsonPathUtils.find(nested, StringDecoder.decode(-2726502551981172L, table), StringDecoder.decode(-2726571271457908L, table)), TextFlag.class);
            } else if (members.containsKey(StringDecoder.decode(-2726652875836532L, table))) {
               label = ExtractorUtils.extractText(JsonPathUtils.find(json.get(StringDecoder.decode(-2726738775182452L, table)), StringDecoder.decode(-2726824674528372L, table)));
               flag = (TextFlag)context.fromJson(JsonPathUtils.find(json, StringDecoder.decode(-2726850444332148L, table), StringDecoder.decode(-2726919163808884L, table)), TextFlag.class);
            }
         }

         // rawJson is written from the info after the label is set and again after the payload is
         // set, so the second write decides its final content.
         SessionInfo info = session.getInfo();
         info.label = label;
         session.rawJson = GsonHolder.GSON.toJson(info);
         SessionInfo updatedInfo = session.getInfo();
         updatedInfo.payload = flag;
         session.rawJson = GsonHolder.GSON.toJson(updatedInfo);
         // The token is copied only when its key exists, and that member is read with getAsString.
         if (members.containsKey(StringDecoder.decode(-2727000768187508L, table))) {
            session.token = json.get(StringDecoder.decode(-2727086667533428L, table)).getAsString();
         }
      }

      if (session != null) {
         ThreadLocalHolder.current();
         // The model of the thread's last response is added to extras only when one was recorded;
         // extras is created on first use.
         if (ThreadLocalHolder.current().lastResult != null) {
            String key = StringDecoder.decode(-2727172566879348L, table);
            String value = ThreadLocalHolder.current().lastResult.model;
            if (session.extras == null) {
               session.extras = new HashMap<>();
            }

            session.extras.put(key, value);
         }
      }

      return session;
   }
}
