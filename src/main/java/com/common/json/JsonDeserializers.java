/*
 * Turns parts of a Gson JSON tree into feed model objects and registers the custom Gson
 * deserializers for those models. fetchFirstItem and fetchSecondItem look up one key in the given
 * element with JsonPathUtils.find, pass the found subtree to the ActionCallback for
 * deserialization as VideoItem or VideoDetails, and wrap the single result in a ResultPage whose
 * second argument is null. The register methods add one deserializer instance per model class to a
 * GsonBuilder, grouped by area, and they affect only Gson instances built from that builder
 * afterwards.
 */
package com.common.json;

import app.feed.Article;
import app.feed.ButtonData;
import app.feed.Command;
import app.feed.Group;
import app.feed.Info;
import app.feed.ItemWrapper;
import app.feed.LayoutStyle;
import app.feed.LinkData;
import app.feed.Metadata2;
import app.feed.NavLink;
import app.feed.OwnerType;
import app.feed.Preference2;
import app.feed.ResultPage;
import app.feed.Section;
import app.feed.SectionData;
import app.feed.Session;
import app.feed.Settings2;
import app.feed.Snapshot;
import app.feed.Stats;
import app.feed.Tag2;
import app.feed.Timestamped;
import app.feed.VideoDetails;
import app.feed.VideoItem;
import app.feed.VideoRenderer;
import app.resolver.JsonPathUtils;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import mapping.ActionCallback;

import com.google.gson.JsonElement;

public abstract class JsonDeserializers {
    /**
     * The key array has one entry, so the lookup goes one level deep. firstItems always holds
     * exactly one element, even when deserialize returns null, so the isEmpty check always passes
     * and the page lists a copy of that one item, which may itself be null.
     */
    public static ResultPage fetchFirstItem(
            JsonElement jsonElement, String str, ActionCallback actionCallback) {
        String[] keys = {str};
        LayoutStyle style = LayoutStyle.GRID;
        OwnerType type = OwnerType.CHANNEL;
        VideoItem item =
                (VideoItem) actionCallback.deserialize(
                        JsonPathUtils.find(jsonElement, keys), VideoItem.class);
        ArrayList firstItems = new ArrayList();
        firstItems.add(item);
        ArrayList arrayList = new ArrayList();
        if (!firstItems.isEmpty()) {
            arrayList = new ArrayList(firstItems);
        }
        return new ResultPage(arrayList, null);
    }

    /**
     * Follows the same steps as fetchFirstItem with VideoDetails as the target class, so this page
     * also always lists exactly one entry.
     */
    public static ResultPage fetchSecondItem(
            JsonElement jsonElement, String str, ActionCallback actionCallback) {
        String[] keys = {str};
        LayoutStyle style = LayoutStyle.GRID;
        OwnerType type = OwnerType.CHANNEL;
        VideoDetails item =
                (VideoDetails) actionCallback.deserialize(
                        JsonPathUtils.find(jsonElement, keys), VideoDetails.class);
        ArrayList firstItems = new ArrayList();
        firstItems.add(item);
        ArrayList arrayList = new ArrayList();
        if (!firstItems.isEmpty()) {
            arrayList = new ArrayList(firstItems);
        }
        return new ResultPage(arrayList, null);
    }

    /**
     * Each adapter is a fresh instance, so calling a register method on two builders gives them
     * separate deserializer objects.
     */
    public static void registerAuthorDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Snapshot.class, new SnapshotDeserializer());
        gsonBuilder.registerTypeAdapter(Tag2.class, new Tag2Deserializer());
        gsonBuilder.registerTypeAdapter(Article.class, new ArticleDeserializer());
    }

    public static void registerCaptionDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Info.class, new InfoDeserializer());
    }

    public static void registerCommentDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(ItemWrapper.class, new ItemWrapperDeserializer());
        gsonBuilder.registerTypeAdapter(LinkData.class, new LinkDataDeserializer());
        gsonBuilder.registerTypeAdapter(VideoRenderer.class, new VideoRendererDeserializer());
        gsonBuilder.registerTypeAdapter(SectionData.class, new SectionDataDeserializer());
        gsonBuilder.registerTypeAdapter(ButtonData.class, new ButtonDataDeserializer());
    }

    /**
     * Registers the adapters shared across areas, including the one for ResultPage itself, so a
     * ResultPage read by Gson goes through ResultPageDeserializer instead of the direct
     * construction used in the fetch methods above.
     */
    public static void registerCommonDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Stats.class, new StatsDeserializer());
        gsonBuilder.registerTypeAdapter(ResultPage.class, new ResultPageDeserializer());
        gsonBuilder.registerTypeAdapter(Session.class, new SessionDeserializer());
        gsonBuilder.registerTypeAdapter(Section.class, new SectionDeserializer());
        gsonBuilder.registerTypeAdapter(Group.class, new GroupDeserializer());
        gsonBuilder.registerTypeAdapter(Timestamped.class, new TimestampedDeserializer());
        gsonBuilder.registerTypeAdapter(Command.class, new CommandDeserializer());
        gsonBuilder.registerTypeAdapter(NavLink.class, new NavLinkDeserializer());
        gsonBuilder.registerTypeAdapter(Settings2.class, new Settings2Deserializer());
        gsonBuilder.registerTypeAdapter(Metadata2.class, new Metadata2Deserializer());
    }

    public static void registerSettingsDeserializers(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Preference2.class, new Preference2Deserializer());
    }
}
