/*
 * Maps an object to a NavLink. The link gets a text label, a url read as a string, and a Command
 * that the callback builds from a nested member.
 */
package com.common.json;

import app.extractor.ExtractorUtils;
import app.feed.Command;
import app.feed.NavLink;

import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mapping.ActionCallback;

import strings.StringDecoder;

class NavLinkDeserializer implements JsonDeserializer {
   public NavLinkDeserializer() {}

   @Override
   public final Object deserialize(JsonElement element, ActionCallback context) {
      JsonObject json = element.getAsJsonObject();
      String[] table = StringDecoder.table;
      String text = ExtractorUtils.extractText(json.get(StringDecoder.decode(-2727219811519604L, table)));
      // The url member is read with getAsString and no presence check, so it must exist and be a
      // primitive.
      String value = element.getAsJsonObject().get(StringDecoder.decode(-2727241286356084L, table)).getAsString();
      // The nested command goes through the callback's fromJson mapping for Command.
      Command command = (Command)context.fromJson(element.getAsJsonObject().get(StringDecoder.decode(-2727305710865524L, table)), Command.class);
      NavLink link = new NavLink();
      link.label = text;
      link.command = command;
      link.url = value;
      return link;
   }
}
