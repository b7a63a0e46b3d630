/*
 * Converts a JSON object, optionally unwrapped one level, into LinkData with a label, a second
 * text stored as url, and a Session icon. The label is read from a direct member, and a path found
 * by JsonPathUtils is tried when that text is empty. The Session element is taken directly or
 * searched for in the same way, then deserialized by the context.
 */
package com.common.json;

import static strings.StringDecoder.decode;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;

import app.extractor.ExtractorUtils;
import app.feed.LinkData;
import app.feed.Session;
import app.resolver.JsonPathUtils;

import mapping.ActionCallback;

import strings.StringDecoder;

class LinkDataDeserializer implements JsonDeserializer {
   public LinkDataDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject root = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      if (root.asMap().containsKey(decode(-2715657759558772L, table))) {
         root = root.getAsJsonObject(decode(-2715756543806580L, table));
      }

      String text = ExtractorUtils.extractText(root.get(decode(-2715855328054388L, table)));
      // A null text is replaced by a default string from the decoder, so the emptiness test below
      // never receives null.
      if (text == null) {
         text = decode(-2874627384085620L, table);
      }

      // The fallback path is searched only when the direct lookup gave an empty text, and its
      // result gets the same null default.
      if (TextUtils.isEmpty(text)) {
         JsonElement fallback = JsonPathUtils.findJsonValue(root, decode(-2715893982760052L, table), decode(-2715945522367604L, table), decode(-2716009946877044L, table));
         text = ExtractorUtils.extractText(fallback);
         if (text == null) {
            text = decode(-2874627384085620L, table);
         }
      }

      // A present direct member wins, and the tree is searched only when get returns null, so a
      // member stored as JSON null is kept as is.
      JsonElement directSession = root.get(decode(-2716031421713524L, table));
      JsonElement sessionElement = directSession;
      if (directSession == null) {
         sessionElement = JsonPathUtils.findJsonValue(root, decode(-2716091551255668L, table));
      }

      String subtitle = ExtractorUtils.extractText(root.get(decode(-2716198925438068L, table)));
      if (subtitle == null) {
         subtitle = decode(-2874627384085620L, table);
      }

      // The Session is deserialized last from whichever element was chosen, and that element is
      // null if neither lookup found one.
      Session session = (Session)context.deserialize(sessionElement, Session.class);
      LinkData link = new LinkData();
      link.label = text;
      link.url = subtitle;
      link.icon = session;
      return link;
   }
}
