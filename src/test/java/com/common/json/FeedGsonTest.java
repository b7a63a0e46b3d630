package com.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.extractor.SessionInfo;
import app.extractor.ThreadLocalHolder;
import app.feed.PageKind;
import app.feed.ResultPage;
import app.feed.Session;
import app.feed.VideoDetails;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import strings.StringDecoder;

/**
 * The feed's Gson with every deserializer of the part registered, as JsonDeserializers and
 * VideoJsonParsers register them; the keys are the tokens that the string stand-in gives for the
 * ids the deserializers read.
 */
public class FeedGsonTest {
    private final Gson gson = feedGson();

    private static Gson feedGson() {
        GsonBuilder builder = new GsonBuilder();
        JsonDeserializers.registerAuthorDeserializers(builder);
        JsonDeserializers.registerCaptionDeserializers(builder);
        JsonDeserializers.registerCommentDeserializers(builder);
        JsonDeserializers.registerCommonDeserializers(builder);
        JsonDeserializers.registerSettingsDeserializers(builder);
        VideoJsonParsers.registerVideoDeserializers(builder);
        return builder.create();
    }

    private static String key(long id) {
        return StringDecoder.decode(id);
    }

    @Test
    public void readsAVideosLengthBase60SkippingNonNumbersAndLiveFromItsTags() {
        String separator = key(-2874739053235316L);
        JsonObject length = new JsonObject();
        length.addProperty(key(-2735281465134196L), "1" + separator + "02" + separator + "x" + separator + "03");
        JsonObject tag = new JsonObject();
        tag.addProperty(key(-2734916392914036L), key(-2736256422710388L));
        JsonArray tags = new JsonArray();
        tags.add(tag);
        JsonObject root = new JsonObject();
        root.add(key(-2735204155722868L), length);
        root.add(key(-2734886328142964L), tags);
        root.addProperty(key(-2734942162717812L), "abc");

        VideoDetails details = gson.fromJson(root, VideoDetails.class);

        assertEquals(3723L, details.timestamp);
        assertTrue(details.live);
        assertEquals("abc", details.videoId);
        assertEquals(PageKind.WATCH, details.stats.pageType);
        assertTrue(details.stats.title.endsWith("abc"));
    }

    @Test
    public void aSessionCarriesTheThreadsLastResponseModelOnlyWhenOneWasRecorded() {
        JsonObject root = new JsonObject();
        root.add(key(-2725858306886772L), new JsonObject());
        ThreadLocalHolder.reset();
        assertNull(gson.fromJson(root, Session.class).extras);

        SessionInfo last = new SessionInfo();
        last.model = "visitor-1";
        ThreadLocalHolder.current().lastResult = last;
        try {
            Session session = gson.fromJson(root, Session.class);
            assertEquals("visitor-1", session.extras.get(key(-2727172566879348L)));
        } finally {
            ThreadLocalHolder.reset();
        }
    }

    @Test
    public void aResultPageWhoseItemsArrayStartsWithAWrappedEntryIsRead() {
        JsonObject entry = new JsonObject();
        entry.add(key(-2722959203961972L), new JsonObject());
        JsonArray items = new JsonArray();
        items.add(entry);
        JsonObject content = new JsonObject();
        content.add(key(-2722705800891508L), items);
        JsonObject root = new JsonObject();
        root.add(key(-2720949159267444L), content);

        assertNotNull(gson.fromJson(root, ResultPage.class));
    }
}
