package com.common.json;

import aj.d_2;
import aj.e_2;
import aj.h_2;

import java.util.ArrayList;

import app.extractor.ExtractorUtils;
import app.feed.ItemGroups;

import qi.c_2;

// ItemGroupsDeserializer
class VideoDeserializers$2 implements d_2 {
    public VideoDeserializers$2() {}

    @Override
    public final Object a(e_2 element, c_2 context) {
        // Anything that is not a JSON object yields null instead of an empty group.
        if (!(element instanceof h_2)) {
            return null;
        }
        // Null entries from both parsers are removed so the groups hold only parsed items.
        ArrayList playlists = ExtractorUtils.removeNulls(
                VideoJsonParsers.parsePlaylistRenderer(element, context)
        );
        ArrayList videos = ExtractorUtils.removeNulls(
                VideoJsonParsers.parseVideoRenderer(element, context)
        );

        ItemGroups groups = new ItemGroups();
        groups.playlists = playlists;
        groups.videos = videos;
        return groups;
    }
}
