package com.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.feed.ActionType;
import app.feed.Command;
import app.feed.Group;
import app.feed.NavLink;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import org.junit.Test;

import strings.StringDecoder;

/**
 * The feed's JSON deserializers as a Gson with them registered reads a tree; the keys are the
 * tokens that the string stand-in gives for the ids the deserializers read.
 */
public class FeedDeserializersTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(NavLink.class, new NavLinkDeserializer())
            .registerTypeAdapter(Command.class, new CommandDeserializer())
            .registerTypeAdapter(Group.class, new GroupDeserializer())
            .create();

    private static String key(long id) {
        return StringDecoder.decode(id);
    }

    @Test
    public void readsANavigationLinkWithItsCommand() {
        JsonObject command = new JsonObject();
        command.addProperty(key(-2728005790534772L), "Subscribe");
        command.add(key(-2838644148079732L), new JsonObject());
        JsonObject link = new JsonObject();
        link.addProperty(key(-2727219811519604L), "Channel");
        link.addProperty(key(-2727241286356084L), "/channel/1");
        link.add(key(-2727305710865524L), command);

        NavLink parsed = gson.fromJson(link, NavLink.class);

        assertEquals("Channel", parsed.label);
        assertEquals("/channel/1", parsed.url);
        assertEquals("Subscribe", parsed.command.action);
        assertEquals(ActionType.SUBSCRIBE, parsed.command.params);
        assertEquals(command.toString(), parsed.command.target);
    }

    @Test
    public void aCommandWithoutMarkersIsOtherAndAGroupWithoutContentIsRejected() {
        Command plain = gson.fromJson("{}", Command.class);
        assertEquals(ActionType.OTHER, plain.params);
        assertNull(plain.action);

        assertThrows(JsonParseException.class, () -> gson.fromJson("{}", Group.class));
    }
}
