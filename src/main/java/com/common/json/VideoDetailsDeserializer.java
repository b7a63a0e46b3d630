/*
 * Builds a VideoDetails from one JSON object by reading many keys, several with a fallback key or
 * path, and handing nested parts back to the ActionCallback context to deserialize as Section or
 * Snapshot. Tags are collected into a set first because the live flag decided near the end depends
 * on them. Renderer lists come from VideoJsonParsers with nulls removed, and the method ends by
 * copying the collected values into a new VideoDetails.
 */
package com.common.json;

import jsontree.JsonDeserializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;

import app.extractor.ExtractorUtils;
import app.feed.PageKind;
import app.feed.Section;
import app.feed.Snapshot;
import app.feed.VideoDetails;
import app.resolver.JsonPathUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mapping.ActionCallback;

class VideoDetailsDeserializer implements JsonDeserializer {
    public VideoDetailsDeserializer() {}

    @Override
    public final Object deserialize(JsonElement element, ActionCallback context) {
        // There is no type check here: getAsJsonObject throws IllegalStateException when the
        // element is not a JSON object.
        JsonObject root = element.getAsJsonObject();
        // Every key read below is produced by decode with this one table.
        String[] s = strings.StringDecoder.table;

        JsonArray tagsArr = root.getAsJsonArray(strings.StringDecoder.decode(-2734886328142964L, s));
        HashSet<String> tagSet = new HashSet<>();
        // The null check sits in the loop condition, so a missing array leaves the set empty. Each
        // element adds its nested value as a string, and repeated tags collapse into one entry in
        // the HashSet.
        for (int i = 0; tagsArr != null && i < tagsArr.asList().size(); i++) {
            JsonElement tElem = tagsArr.get(i);
            JsonElement tVal = JsonPathUtils.find(tElem, strings.StringDecoder.decode(-2734916392914036L, s));
            if (tVal != null) {
                tagSet.add(tVal.getAsString());
            }
        }

        JsonElement vidElem = root.get(strings.StringDecoder.decode(-2734942162717812L, s));
        String videoId = ExtractorUtils.extractText(vidElem);

        JsonElement statElem = root.get(strings.StringDecoder.decode(-2734976522456180L, s));
        Section cursorSec;
        if (statElem != null) {
            // A present stats element is deserialized by the context. If the result has another
            // page kind, a copy is built with WATCH and the id, title, items, description and
            // continuation passed through unchanged.
            Section sec = context.deserialize(statElem, Section.class);
            if (sec.pageType != PageKind.WATCH) {
                sec = new Section(sec.id, sec.title, PageKind.WATCH, sec.items, sec.description, sec.continuation);
            }
            cursorSec = sec;
        } else {
            // Without stats, a WATCH section is built whose title slot holds a URL made from a
            // decoded base and a decoded prefix followed by the video id.
            String watchUrl = JsonPathUtils.buildUrl(
                    strings.StringDecoder.decode(-2735058126834804L, s),
                    strings.StringDecoder.decode(-2735161206049908L, s) + videoId);
            Section sec0 = new Section(null, watchUrl, PageKind.WATCH, null, null, null);
            cursorSec = sec0;
        }

        JsonElement durElem = JsonPathUtils.find(root,
                strings.StringDecoder.decode(-2735204155722868L, s),
                strings.StringDecoder.decode(-2735281465134196L, s));
        String title = ExtractorUtils.extractText(durElem);

        JsonElement authElem = JsonPathUtils.find(root, strings.StringDecoder.decode(-2735431788989556L, s));
        String author = null;
        if (authElem != null) {
            JsonObject authObj = authElem.getAsJsonObject();
            JsonElement auth2Elem = authObj.get(strings.StringDecoder.decode(-2735582112844916L, s));
            author = ExtractorUtils.extractText(auth2Elem);
        }

        JsonElement chanElem = JsonPathUtils.find(root, strings.StringDecoder.decode(-2735607882648692L, s));
        String channelId = ExtractorUtils.extractText(chanElem);

        JsonElement viewsElem = JsonPathUtils.find(root, strings.StringDecoder.decode(-2735668012190836L, s));
        String viewsText = ExtractorUtils.extractText(viewsElem);

        JsonElement countElem = JsonPathUtils.find(root, strings.StringDecoder.decode(-2735749616569460L, s));
        JsonElement badgeElem = countElem;
        // The badge element prefers the single-key lookup and only tries the two-step path when
        // that returns null. The result, possibly null, is later deserialized as the owner
        // Snapshot.
        if (badgeElem == null) {
            badgeElem = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2735831220948084L, s),
                    strings.StringDecoder.decode(-2735899940424820L, s));
        }

        // subtitle fallback
        JsonElement subElem = root.get(strings.StringDecoder.decode(-2735921415261300L, s));
        String subTitle = ExtractorUtils.extractText(subElem);
        // TextUtils.isEmpty treats null and empty text alike, so an empty string under the first
        // key also falls through to the alternate key.
        if (TextUtils.isEmpty(subTitle)) {
            JsonElement alt = root.get(strings.StringDecoder.decode(-2735947185065076L, s));
            subTitle = ExtractorUtils.extractText(alt);
        }

        ArrayList relatedBadges = ExtractorUtils.removeNulls(
                VideoJsonParsers.parsePlaylistRenderer(
                        root.get(strings.StringDecoder.decode(-2735985839770740L, s)),
                        context));
        ArrayList meta = ExtractorUtils.removeNulls(
                VideoJsonParsers.parseVideoRenderer(
                        root.get(strings.StringDecoder.decode(-2736007314607220L, s)),
                        context));
        ArrayList related = ExtractorUtils.removeNulls(
                VideoJsonParsers.parseVideoRenderer(
                        root.get(strings.StringDecoder.decode(-2736028789443700L, s)),
                        context));
        List itemList = ExtractorUtils.toItemList(
                root.getAsJsonObject(strings.StringDecoder.decode(-2736106098855028L, s)),
                context);

        JsonElement icoElem = JsonPathUtils.find(root,
                strings.StringDecoder.decode(-2736149048527988L, s),
                strings.StringDecoder.decode(-2736209178070132L, s));
        List iconList = ExtractorUtils.toItemList(icoElem, context);

        // Live is set when the tag set holds one decoded tag. Otherwise it is set when the author
        // text exactly equals one of VideoJsonParsers.lookupKeys, stopping at the first match; a
        // null or empty author skips that check.
        boolean live = tagSet.contains(strings.StringDecoder.decode(-2736256422710388L, s));
        if (!live && author != null && !author.isEmpty()) {
            for (String kw : VideoJsonParsers.lookupKeys) {
                if (kw.equals(author)) {
                    live = true;
                    break;
                }
            }
        }

        // The text from the channel path is parsed as a count. The title text is split on a
        // decoded separator and each numeric part is folded in base 60: parts 1, 2, 3 give
        // (1*60+2)*60+3 = 3723. A part that fails Integer.parseInt is skipped without resetting
        // the total, so 1, x, 3 gives 1*60+3 = 63.
        long viewsCount = ExtractorUtils.parseCount(channelId);
        long duration = 0;
        if (title != null) {
            String[] parts = title.split(strings.StringDecoder.decode(-2874739053235316L, s));
            for (int idx = 0; idx < parts.length; idx++) {
                try {
                    duration = duration * 60 + Integer.parseInt(parts[idx]);
                } catch (NumberFormatException ignored) {}
            }
        }

        JsonElement descElem = root.get(strings.StringDecoder.decode(-2736368091860084L, s));
        String description = ExtractorUtils.extractText(descElem);

        Snapshot checkSnap = context.deserialize(badgeElem, Snapshot.class);

        JsonElement merchElem = root.get(strings.StringDecoder.decode(-2736445401271412L, s));
        ArrayList merch = VideoJsonParsers.parseChannelRenderer(merchElem, context);

        // VideoDetails field names do not match the local names. The parsed count goes to
        // durationMs, the views text to url, the channel text to channel and the base-60 total to
        // timestamp, so match each assignment by its value when changing either side.
        VideoDetails vd = new VideoDetails();
        vd.videoId = videoId;
        vd.subtitle = subTitle;
        vd.stats = cursorSec;
        vd.durationMs = viewsCount;
        vd.url = viewsText;
        vd.channel = channelId;
        vd.timestamp = duration;
        vd.title = title;
        vd.owner = checkSnap;
        vd.live = live;
        vd.description = description;
        vd.badges = itemList;
        vd.actions = iconList;
        vd.tags = relatedBadges;
        vd.thumbnails = related;
        vd.menu = meta;
        vd.comments = merch;
        return vd;
    }
}
