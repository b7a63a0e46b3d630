/*
 * Converts one JSON object into a VideoItem by probing for three shapes and taking the first that
 * matches: a large wrapper found by a two-key path, then a small wrapper, and otherwise a flat
 * object that must carry one key or yields null. Each branch reads texts with
 * ExtractorUtils.extractText and numbers with parseCount, and passes nested values to the
 * ActionCallback context as Snapshot, Section, Session or VideoDetails. Every VideoItem field is
 * set explicitly, with unused ones null or zero, and each branch builds its ResultPage2 navigation
 * in its own way.
 */
package com.common.json;

import jsontree.JsonDeserializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;


import app.extractor.ExtractorUtils;
import app.extractor.YoutubeUrls;

import app.feed.PageKind;
import app.feed.ResultPage2;
import app.feed.Section;
import app.feed.Session;
import app.feed.Snapshot;
import app.feed.VideoDetails;
import app.feed.VideoItem;

import app.resolver.JsonPathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mapping.ActionCallback;

import app.text.MediaUtils;

class VideoItemDeserializer implements JsonDeserializer {
    public VideoItemDeserializer() {}

    @Override
    public final Object deserialize(JsonElement element, ActionCallback context) {
        // getAsJsonObject throws IllegalStateException for non-object input, so callers must pass
        // a JSON object.
        JsonObject root = element.getAsJsonObject();

        // All three wrappers are looked up before any branch is chosen. The medium one is only
        // read inside the large branch, where it supplies the video id and the author.
        JsonElement bigElement = JsonPathUtils.find(root,
                strings.StringDecoder.decode(-2731699462409332L, strings.StringDecoder.table),
                strings.StringDecoder.decode(-2731733822147700L, strings.StringDecoder.table));
        JsonObject bigObj = (bigElement == null ? null : bigElement.getAsJsonObject());

        JsonElement mediumElement = JsonPathUtils.find(root,
                strings.StringDecoder.decode(-2731884146003060L, strings.StringDecoder.table),
                strings.StringDecoder.decode(-2731918505741428L, strings.StringDecoder.table));
        JsonObject mediumObj = (mediumElement == null ? null : mediumElement.getAsJsonObject());

        JsonElement smallElement = JsonPathUtils.find(root,
                strings.StringDecoder.decode(-2732077419531380L, strings.StringDecoder.table),
                strings.StringDecoder.decode(-2732107484302452L, strings.StringDecoder.table));
        JsonObject smallObj = (smallElement == null ? null : smallElement.getAsJsonObject());

        // The large branch is taken even when the small wrapper is also present, and it returns
        // without reaching the other paths.
        if (bigObj != null) {
            JsonElement statElement = JsonPathUtils.find(bigObj,
                    strings.StringDecoder.decode(-2732206268550260L, strings.StringDecoder.table));
            JsonArray statArr = (statElement == null ? null : statElement.getAsJsonArray());

            // The author Snapshot is later deserialized from this object found inside the medium
            // wrapper. It stays null when nothing is found.
            JsonElement extraElement = JsonPathUtils.find(mediumObj,
                    strings.StringDecoder.decode(-2732232038354036L, strings.StringDecoder.table));
            JsonObject extraObj = (extraElement == null ? null : extraElement.getAsJsonObject());

            JsonElement commentElement = bigObj.get(strings.StringDecoder.decode(-2732313642732660L, strings.StringDecoder.table));
            String subtitle = ExtractorUtils.extractText(commentElement);
            // An empty subtitle counts as missing and triggers a three-step fallback path inside
            // the large wrapper.
            if (subtitle == null || subtitle.length() == 0) {
                JsonElement fallback = JsonPathUtils.find(bigObj,
                        strings.StringDecoder.decode(-2732339412536436L, strings.StringDecoder.table),
                        strings.StringDecoder.decode(-2732382362209396L, strings.StringDecoder.table),
                        strings.StringDecoder.decode(-2732463966588020L, strings.StringDecoder.table));
                JsonObject fallbackObj = (fallback == null ? null : fallback.getAsJsonObject());
                subtitle = ExtractorUtils.extractText(fallbackObj);
            }

            JsonElement tagElement = JsonPathUtils.find(bigObj,
                    strings.StringDecoder.decode(-2732524096130164L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2732601405541492L, strings.StringDecoder.table));
            List badges = ExtractorUtils.toItemList(tagElement, context);

            // With no medium wrapper the id element is null, and the video id is whatever
            // extractText yields for null.
            JsonElement idElement = (mediumObj != null ? mediumObj.get(strings.StringDecoder.decode(-2732644355214452L, strings.StringDecoder.table)) : null);
            String videoId = ExtractorUtils.extractText(idElement);

            JsonElement authorElement = extraObj;
            Snapshot author = context.deserialize(authorElement, Snapshot.class);

            int duration = 0;
            long publishedMs = 0L;
            String durationText = null;
            String durationAlt = null;
            String channelId = null;
            // The stats array is read by position, and only when it has exactly 2 or 3 entries.
            // With 3, entries 0, 1 and 2 give the duration text, a second text parsed as
            // publishedMs, and the channel text. With 2, entry 1 is the channel text and no second
            // text exists. Any other size leaves duration at 0, publishedMs at 0 and all three
            // texts null.
            if (statArr != null) {
                List<JsonElement> arr = statArr.asList();
                int size = arr.size();
                if (size == 3) {
                    JsonElement durElem = statArr.get(0);
                    durationText = ExtractorUtils.extractText(durElem);
                    // parseCount returns a boxed number, which is narrowed to int with intValue.
                    duration = ExtractorUtils.parseCount(durationText).intValue();

                    JsonElement pubElem = statArr.get(1);
                    durationAlt = ExtractorUtils.extractText(pubElem);
                    publishedMs = ExtractorUtils.parseCount(durationAlt);

                    JsonElement chElem = statArr.get(2);
                    channelId = ExtractorUtils.extractText(chElem);
                } else if (size == 2) {
                    JsonElement durElem = statArr.get(0);
                    String durText = ExtractorUtils.extractText(durElem);
                    durationText = durText;
                    duration = ExtractorUtils.parseCount(durText).intValue();

                    JsonElement chElem = statArr.get(1);
                    channelId = ExtractorUtils.extractText(chElem);
                    durationAlt = null;
                }
            }

            // Navigation is looked up on the root, not inside the large wrapper.
            JsonElement navElement = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2732695894822004L, strings.StringDecoder.table));
            JsonObject nav = (navElement == null ? null : navElement.getAsJsonObject());

            ResultPage2 page2 = null;
            // When nav is absent, page2 stays null. When nav exists but lacks the item-array key,
            // page2 is an empty ResultPage2 and the session read just above is not used.
            if (nav != null) {
                JsonElement sessElement = nav.get(strings.StringDecoder.decode(-2875323168787572L, strings.StringDecoder.table));
                Session session = context.deserialize(sessElement, Session.class);
                if (!nav.asMap().containsKey(strings.StringDecoder.decode(-2875383298329716L, strings.StringDecoder.table))) {
                    page2 = new ResultPage2();
                } else {
                    JsonArray jsonItems = nav.getAsJsonArray(strings.StringDecoder.decode(-2875421953035380L, strings.StringDecoder.table));
                    ArrayList<JsonElement> candidates = new ArrayList<>();
                    // Each array entry must be an object, since getAsJsonObject throws otherwise.
                    // The entry to keep is picked in order: the entry itself when it has the first
                    // marker key, else its first object-valued member holding the renderer key,
                    // else a compact object on a two-step path, else a poster item reached through
                    // an endpoint.
                    for (int i = 0; i < jsonItems.asList().size(); i++) {
                        JsonElement elem = jsonItems.get(i);
                        JsonObject obj = elem.getAsJsonObject();
                        Map<String, JsonElement> map = obj.asMap();
                        JsonElement selected = null;
                        if (map.containsKey(strings.StringDecoder.decode(-2874197887356020L, strings.StringDecoder.table))) {
                            selected = obj;
                        } else {
                            // first nested object that carries the renderer key
                            for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                                // The entry's members are visited in map order, so when several
                                // members carry the renderer key, the first one met is chosen.
                                JsonElement value = (JsonElement) entry.getValue();
                                if (value instanceof JsonObject) {
                                    JsonObject innerObj = ((JsonElement) entry.getValue()).getAsJsonObject();
                                    String innerRendererKey = strings.StringDecoder.decode(-2874232247094388L, strings.StringDecoder.table);
                                    Map<String, JsonElement> innerMap = innerObj.asMap();
                                    if (innerMap.containsKey(innerRendererKey)) {
                                        selected = (JsonElement) entry.getValue();
                                        break;
                                    }
                                }
                            }
                        }
                        if (selected == null) {
                            JsonElement fallbackElem = JsonPathUtils.find(obj,
                                    strings.StringDecoder.decode(-2875567981923444L, strings.StringDecoder.table),
                                    strings.StringDecoder.decode(-2875653881269364L, strings.StringDecoder.table));
                            JsonObject compactObj = (fallbackElem == null ? null : fallbackElem.getAsJsonObject());
                            selected = compactObj;
                            if (compactObj == null) {
                                JsonElement endpointElem = JsonPathUtils.find(obj,
                                        strings.StringDecoder.decode(-2875761255451764L, strings.StringDecoder.table));
                                JsonObject endpointObj = (endpointElem == null ? null : endpointElem.getAsJsonObject());
                                JsonElement cmdElem = JsonPathUtils.find(endpointObj,
                                        strings.StringDecoder.decode(-2875821384993908L, strings.StringDecoder.table));
                                JsonObject posterItem = (cmdElem == null ? null : cmdElem.getAsJsonObject());
                                // The poster item is rewritten in place. A new endpoint object is
                                // built from one value found in the poster plus a core object. The
                                // core object is the first element of a nested array when that
                                // array exists, otherwise an object member of the endpoint. The
                                // new endpoint is then attached back onto the poster under a
                                // decoded key, changing the parsed JSON tree.
                                if (posterItem != null && endpointObj != null) {
                                    JsonObject newEndpoint = new JsonObject();
                                    JsonElement coreElem = JsonPathUtils.find(posterItem,
                                            strings.StringDecoder.decode(-2875881514536052L, strings.StringDecoder.table),
                                            strings.StringDecoder.decode(-2875924464209012L, strings.StringDecoder.table));
                                    JsonArray coreArr = (coreElem == null ? null : coreElem.getAsJsonArray());
                                    JsonObject coreObj = coreArr == null
                                            ? (JsonObject) endpointObj.get(strings.StringDecoder.decode(-2875945939045492L, strings.StringDecoder.table))
                                            : coreArr.get(0).getAsJsonObject();
                                    newEndpoint.add(strings.StringDecoder.decode(-2875971708849268L, strings.StringDecoder.table),
                                            JsonPathUtils.find(posterItem, strings.StringDecoder.decode(-2876014658522228L, strings.StringDecoder.table)));
                                    newEndpoint.add(strings.StringDecoder.decode(-2876087672966260L, strings.StringDecoder.table), coreObj);
                                    posterItem.add(strings.StringDecoder.decode(-2876113442770036L, strings.StringDecoder.table), newEndpoint);
                                }
                                // selected becomes posterItem even when the rewrite did not
                                // happen. A null posterItem is dropped by the check below.
                                selected = posterItem;
                            }
                        }
                        if (selected != null) {
                            candidates.add(selected);
                        }
                    }
                    // map to VideoDetails
                    ArrayList<VideoDetails> details = new ArrayList<>(candidates.size());
                    // Each kept candidate goes to the context as VideoDetails, and the results are
                    // added as returned, in array order.
                    for (JsonElement cand : candidates) {
                        VideoDetails vd = context.deserialize(cand, VideoDetails.class);
                        details.add(vd);
                    }
                    Session finalSession = session;
                    // If the nav object carried no session, the item array itself is searched for
                    // one.
                    if (finalSession == null) {
                        JsonElement sessionElem = JsonPathUtils.find(jsonItems,
                                strings.StringDecoder.decode(-2875460607741044L, strings.StringDecoder.table));
                        JsonObject sessionObj = (sessionElem == null ? null : sessionElem.getAsJsonObject());
                        finalSession = context.deserialize(sessionObj, Session.class);
                    }
                    page2 = new ResultPage2(details, finalSession);
                }
            }

            // The secondary Section comes from a root key in every outcome of the large branch.
            JsonElement secEl = root.get(strings.StringDecoder.decode(-2732807563971700L, strings.StringDecoder.table));
            Section section = context.deserialize(secEl, Section.class);

            VideoItem vi = new VideoItem();
            vi.title = null;
            vi.subtitle = subtitle;
            vi.videoId = videoId;
            vi.badges = badges;
            vi.navigation = page2;
            vi.viewCount = null;
            vi.lengthSeconds = duration;
            vi.durationText = durationText;
            vi.shortDesc = null;
            vi.timestamp = publishedMs;
            vi.thumbnailUrl = durationAlt;
            vi.channelId = channelId;
            vi.author = author;
            vi.secondaryInfo = section;
            vi.primaryInfo = null;
            vi.publishedText = null;
            return vi;
        }

        // Reached only when there is no large wrapper. Navigation items come from a five-step path
        // on the root and are converted to VideoDetails by ExtractorUtils.convertList along with
        // one more decoded key. An items value that is not an array is passed as null.
        if (smallObj != null) {
            String[] lookupTexts = VideoJsonParsers.lookupKeys;

            JsonElement navElem = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2737497668258932L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2737536322964596L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2737557797801076L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2737643697146996L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2737729596492916L, strings.StringDecoder.table));
            JsonObject navObj = (navElem == null ? null : navElem.getAsJsonObject());

            // These defaults keep page2 non-null in this branch: when navigation is missing it
            // holds an empty immutable list and a null session.
            List<VideoDetails> detailsList = Collections.emptyList();
            Session session = null;
            if (navObj != null) {
                JsonElement itemsElem = navObj.get(strings.StringDecoder.decode(-2737841265642612L, strings.StringDecoder.table));
                detailsList = ExtractorUtils.convertList(context,
                        itemsElem instanceof JsonArray ? itemsElem.getAsJsonArray() : null,
                        strings.StringDecoder.decode(-2737879920348276L, strings.StringDecoder.table),
                        VideoDetails.class);

                JsonElement sessionElem = navObj.get(strings.StringDecoder.decode(-2737974409628788L, strings.StringDecoder.table));
                if (sessionElem != null) {
                    session = context.deserialize(sessionElem, Session.class);
                }
            }

            JsonElement extraElem = JsonPathUtils.find(smallObj,
                    strings.StringDecoder.decode(-2738034539170932L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2738124733484148L, strings.StringDecoder.table));
            JsonObject extraObj = (extraElem == null ? null : extraElem.getAsJsonObject());

            JsonElement timeElem = smallObj.get(strings.StringDecoder.decode(-2738167683157108L, strings.StringDecoder.table));
            String timeText = ExtractorUtils.extractText(timeElem);

            JsonElement titleElem = smallObj.get(strings.StringDecoder.decode(-2738227812699252L, strings.StringDecoder.table));
            String titleText = ExtractorUtils.extractText(titleElem);

            JsonElement subElem = smallObj.get(strings.StringDecoder.decode(-2738275057339508L, strings.StringDecoder.table));
            String subtitleText = ExtractorUtils.extractText(subElem);

            // Duration is parsed from the time text, and the raw text is kept as durationText.
            int duration = ExtractorUtils.parseCount(timeText).intValue();

            JsonElement thumbElem = smallObj.get(strings.StringDecoder.decode(-2738300827143284L, strings.StringDecoder.table));
            String thumbUrl = ExtractorUtils.extractText(thumbElem);

            ResultPage2 page2 = new ResultPage2(detailsList, session);

            JsonElement secElem = smallObj.get(strings.StringDecoder.decode(-2738360956685428L, strings.StringDecoder.table));
            Section secondary = context.deserialize(secElem, Section.class);

            String baseUrl = YoutubeUrls.baseUrl;
            // The primary Section is a PLAYLIST page whose title slot holds a URL built by
            // MediaUtils.appendTwo from the alternate base URL, a decoded segment and the title
            // text.
            String mobileUrl = MediaUtils.appendTwo(
                    new StringBuilder().append(YoutubeUrls.alternateBaseUrl),
                    strings.StringDecoder.decode(-2841732229565556L, strings.StringDecoder.table),
                    titleText);
            PageKind pageKind = PageKind.PLAYLIST;
            Section primary = new Section(null, mobileUrl, pageKind, null, null, null);

            JsonElement idElem = smallObj.get(strings.StringDecoder.decode(-2738416791260276L, strings.StringDecoder.table));
            String videoId = ExtractorUtils.extractText(idElem);

            // Badges in this branch come from the channel-renderer parser applied to the extra
            // object, which may be null.
            List badgeList = VideoJsonParsers.parseChannelRenderer(extraObj, context);

            VideoItem vi = new VideoItem();
            vi.title = titleText;
            vi.subtitle = subtitleText;
            vi.videoId = videoId;
            vi.badges = badgeList;
            vi.navigation = page2;
            vi.viewCount = null;
            vi.lengthSeconds = duration;
            vi.durationText = timeText;
            vi.shortDesc = null;
            vi.timestamp = 0L;
            vi.thumbnailUrl = thumbUrl;
            vi.channelId = null;
            vi.author = null;
            vi.secondaryInfo = secondary;
            vi.primaryInfo = primary;
            vi.publishedText = null;
            return vi;
        } else if (!root.asMap().containsKey(strings.StringDecoder.decode(-2732889168350324L, strings.StringDecoder.table))) {
            return null;
        }

        Integer viewCount = null;
        // viewCount stays null unless the key exists. getAsInt throws when the value cannot be
        // read as an int.
        if (root.asMap().containsKey(strings.StringDecoder.decode(-2732914938154100L, strings.StringDecoder.table))) {
            JsonElement viewElem = root.get(strings.StringDecoder.decode(-2732970772728948L, strings.StringDecoder.table));
            viewCount = Integer.valueOf(viewElem.getAsInt());
        }

        List<VideoDetails> overlay = null;
        // overlay stays null when the key is absent, and that null is passed into ResultPage2
        // below. Only array entries holding the inner object become VideoDetails, and the others
        // are skipped.
        if (root.asMap().containsKey(strings.StringDecoder.decode(-2733026607303796L, strings.StringDecoder.table))) {
            JsonArray arr = root.getAsJsonArray(strings.StringDecoder.decode(-2733065262009460L, strings.StringDecoder.table));
            overlay = new ArrayList<>();
            for (int i = 0; i < arr.asList().size(); i++) {
                JsonElement rendElem = arr.get(i);
                JsonObject rendObj = rendElem.getAsJsonObject();
                JsonObject videoObj = rendObj.getAsJsonObject(strings.StringDecoder.decode(-2733103916715124L, strings.StringDecoder.table));
                if (videoObj != null) {
                    VideoDetails vd = context.deserialize(videoObj, VideoDetails.class);
                    overlay.add(vd);
                }
            }
        }

        // The length element is tried under two direct keys and then a two-step path. Only if all
        // three miss does a fourth key supply it, and isRadio is set. That flag later keeps
        // lengthSeconds at 0 while the text is still exposed as durationText.
        JsonElement lenElem = root.get(strings.StringDecoder.decode(-2733219880832116L, strings.StringDecoder.table));
        if (lenElem == null) {
            lenElem = root.get(strings.StringDecoder.decode(-2733284305341556L, strings.StringDecoder.table));
        }
        if (lenElem == null) {
            lenElem = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2733353024818292L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2733430334229620L, strings.StringDecoder.table));
        }

        boolean isRadio = false;
        if (lenElem == null) {
            lenElem = root.get(strings.StringDecoder.decode(-2733572068150388L, strings.StringDecoder.table));
            isRadio = true;
        }
        JsonElement shortElem = null;
        shortElem = root.get(strings.StringDecoder.decode(-2733649377561716L, strings.StringDecoder.table));
        if (shortElem == null) {
            shortElem = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2733735276907636L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2733812586318964L, strings.StringDecoder.table));
        }

        String[] lookupTexts = VideoJsonParsers.lookupKeys;
        // Badge data comes from the first of two direct keys, then a three-step path, and is
        // converted by toItemList further down.
        JsonElement domElem = root.get(strings.StringDecoder.decode(-2736595725126772L, strings.StringDecoder.table));
        if (domElem == null) {
            domElem = root.get(strings.StringDecoder.decode(-2736638674799732L, strings.StringDecoder.table));
        }
        if (domElem == null) {
            domElem = JsonPathUtils.find(root,
                    strings.StringDecoder.decode(-2736703099309172L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2736780408720500L, strings.StringDecoder.table),
                    strings.StringDecoder.decode(-2736913552706676L, strings.StringDecoder.table));
        }

        Snapshot metaSnapshot = null;
        // The author Snapshot is built in one of three shapes, depending on which marker key the
        // root holds. The first marker gives a title only, with no owner. The second marker and
        // the default case also deserialize an owner Section from a nested path. Every other
        // Snapshot field is set to null, false or 0.
        if (root.asMap().containsKey(strings.StringDecoder.decode(-2733958615207028L, strings.StringDecoder.table))) {
            JsonElement titleElem = root.get(strings.StringDecoder.decode(-2733984385010804L, strings.StringDecoder.table));
            String titleText = ExtractorUtils.extractText(titleElem);

            Snapshot sn = new Snapshot();
            sn.title = titleText;
            sn.items = null;
            sn.extras = null;
            sn.updatedAt = 0L;
            sn.url = null;
            sn.enabled = false;
            sn.tag = null;
            sn.owner = null;
            metaSnapshot = sn;
        } else if (root.asMap().containsKey(strings.StringDecoder.decode(-2734010154814580L, strings.StringDecoder.table))) {
            JsonElement titleElem = root.get(strings.StringDecoder.decode(-2734074579324020L, strings.StringDecoder.table));
            String titleText = ExtractorUtils.extractText(titleElem);

            JsonElement ownerElem = root.get(strings.StringDecoder.decode(-2734139003833460L, strings.StringDecoder.table));
            JsonElement navRoot = JsonPathUtils.find(ownerElem,
                    strings.StringDecoder.decode(-2734203428342900L, strings.StringDecoder.table));
            Section ownerSec = context.deserialize(navRoot, Section.class);

            Snapshot sn = new Snapshot();
            sn.title = titleText;
            sn.items = null;
            sn.extras = null;
            sn.updatedAt = 0L;
            sn.url = null;
            sn.enabled = false;
            sn.tag = null;
            sn.owner = ownerSec;
            metaSnapshot = sn;
        } else {
            JsonElement titleElem = root.get(strings.StringDecoder.decode(-2734285032721524L, strings.StringDecoder.table));
            String titleText = ExtractorUtils.extractText(titleElem);

            JsonElement ownerElem = root.get(strings.StringDecoder.decode(-2734332277361780L, strings.StringDecoder.table));
            JsonElement navRoot = JsonPathUtils.find(ownerElem,
                    strings.StringDecoder.decode(-2734379522002036L, strings.StringDecoder.table));
            Section ownerSec = context.deserialize(navRoot, Section.class);

            Snapshot sn = new Snapshot();
            sn.title = titleText;
            sn.items = null;
            sn.extras = null;
            sn.updatedAt = 0L;
            sn.url = null;
            sn.enabled = false;
            sn.tag = null;
            sn.owner = ownerSec;
            metaSnapshot = sn;
        }

        // secondary is deserialized from a root key and may also become primary below.
        JsonElement secElem = root.get(strings.StringDecoder.decode(-2734461126380660L, strings.StringDecoder.table));
        Section secondary = context.deserialize(secElem, Section.class);

        JsonElement authorElem = root.get(strings.StringDecoder.decode(-2734542730759284L, strings.StringDecoder.table));
        // authorName falls back only when it is null, not when it is empty. The channel name below
        // uses TextUtils.isEmpty instead.
        String authorName = ExtractorUtils.extractText(authorElem);
        if (authorName == null) {
            JsonElement chanElem = root.get(strings.StringDecoder.decode(-2734589975399540L, strings.StringDecoder.table));
            authorName = ExtractorUtils.extractText(chanElem);
        }

        Section primary;
        // A non-empty author name gives a playlist Section from YoutubeUrls.playlistUrl. Otherwise
        // primary is the same Section instance as secondary.
        if (!TextUtils.isEmpty(authorName)) {
            primary = YoutubeUrls.playlistUrl(authorName);
        } else {
            primary = secondary;
        }

        JsonElement ownerElem = root.get(strings.StringDecoder.decode(-2734641515007092L, strings.StringDecoder.table));
        String channelName = ExtractorUtils.extractText(ownerElem);
        if (TextUtils.isEmpty(channelName)) {
            JsonElement compElem = root.get(strings.StringDecoder.decode(-2734718824418420L, strings.StringDecoder.table));
            channelName = ExtractorUtils.extractText(compElem);
        }

        JsonElement ownElem = root.get(strings.StringDecoder.decode(-2734770364025972L, strings.StringDecoder.table));
        String ownerText = ExtractorUtils.extractText(ownElem);

        // durationText and durationMs are both extracted from the same length element. Only the
        // second is parsed, and only when isRadio is false.
        String durationText = ExtractorUtils.extractText(lenElem);
        String shortDesc = ExtractorUtils.extractText(shortElem);
        String durationMs = ExtractorUtils.extractText(lenElem);
        int lengthSeconds = 0;
        if (!isRadio) {
            lengthSeconds = ExtractorUtils.parseCount(durationMs).intValue();
        }
        List badges = ExtractorUtils.toItemList(domElem, context);
        // Navigation here carries the overlay list, possibly null, and never a session.
        ResultPage2 page2 = new ResultPage2(overlay, null);

        JsonElement timeElem = root.get(strings.StringDecoder.decode(-2734796133829748L, strings.StringDecoder.table));
        String timeText = ExtractorUtils.extractText(timeElem);

        JsonElement idElem = root.get(strings.StringDecoder.decode(-2734834788535412L, strings.StringDecoder.table));
        String videoId = ExtractorUtils.extractText(idElem);

        // In this branch title holds the author name and channelId holds the channel text.
        // timestamp is fixed at 0 and thumbnailUrl is null.
        VideoItem vi = new VideoItem();
        vi.title = authorName;
        vi.subtitle = ownerText;
        vi.videoId = videoId;
        vi.badges = badges;
        vi.navigation = page2;
        vi.viewCount = viewCount;
        vi.lengthSeconds = lengthSeconds;
        vi.durationText = durationText;
        vi.shortDesc = shortDesc;
        vi.timestamp = 0L;
        vi.thumbnailUrl = null;
        vi.channelId = channelName;
        vi.author = metaSnapshot;
        vi.secondaryInfo = secondary;
        vi.primaryInfo = primary;
        vi.publishedText = timeText;
        return vi;
    }
}
