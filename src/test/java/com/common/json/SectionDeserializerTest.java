package com.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.feed.PageKind;
import app.feed.Section;
import app.feed.Stats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import strings.StringDecoder;

/**
 * A feed section read from JSON as the app's Gson reads it: the section deserializer walks the tree
 * with JsonPathUtils, resolves its link, and hands its items to the Stats deserializer through the
 * context.
 */
public class SectionDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Section.class, new SectionDeserializer())
            .registerTypeAdapter(Stats.class, new StatsDeserializer())
            .create();

    private static String key(long id) {
        return StringDecoder.decode(id, StringDecoder.table);
    }

    /** The object that carries the section's link, under both keys the deserializer reads. */
    private static JsonObject link(String url) {
        JsonObject link = new JsonObject();
        link.addProperty(key(-2727456034720884L), true);
        link.addProperty(key(-2727795337137268L), url);
        return link;
    }

    @Test
    public void readsTheSectionAndItsStatsThroughTheWrapper() {
        JsonObject first = new JsonObject();
        first.addProperty(key(-2729886986210420L), "https://example.org/v/1");
        first.addProperty(key(-2729904166079604L), 5);
        first.addProperty(key(-2730011540262004L), 9); // total only under its second key
        JsonArray items = new JsonArray();
        items.add(first);
        items.add(new JsonObject());

        JsonObject root = new JsonObject();
        root.add(key(-2727374430342260L), link("/feed/trending"));
        root.addProperty(key(-2727812517006452L), "Trending");
        root.add(key(-2727838286810228L), items);
        root.addProperty(key(-2727885531450484L), "What is popular");
        root.addProperty(key(-2727971430796404L), "caption");

        Section section = gson.fromJson(root, Section.class);

        assertEquals("Trending", section.id);
        // a relative link is joined to the base
        assertEquals(key(-2727692257922164L) + "/feed/trending", section.title);
        assertEquals(PageKind.UNKNOWN, section.pageType);
        assertEquals("What is popular", section.description);
        assertEquals("caption", section.continuation);
        assertEquals(2, section.items.size());
        Stats stats = (Stats) section.items.get(0);
        assertEquals("https://example.org/v/1", stats.url);
        assertEquals(5, stats.count);
        assertEquals(9, stats.total);
        Stats empty = (Stats) section.items.get(1);
        assertNull(empty.url);
        assertEquals(0, empty.count);
        assertEquals(0, empty.total);
    }

    @Test
    public void fallsBackToTheNestedPathAndElseGivesNull() {
        JsonObject level3 = new JsonObject();
        level3.add(key(-2727610653543540L), link("https://example.org/channel/x"));
        JsonObject level2 = new JsonObject();
        level2.add(key(-2727529049164916L), level3);
        JsonObject level1 = new JsonObject();
        level1.add(key(-2727498984393844L), level2);
        JsonObject root = new JsonObject();
        root.add(key(-2727473214590068L), level1);

        Section section = gson.fromJson(root, Section.class);
        assertEquals("https://example.org/channel/x", section.title);
        assertNull(section.id);
        assertNull(section.items);

        // the nested path ends at a primitive: no object to read the link from
        level2.addProperty(key(-2727529049164916L), "none");
        assertNull(gson.fromJson(root, Section.class));
    }
}
