/*
 * Is a TypeToken capturing List<Stats>, so Gson keeps the element type.
 */
package com.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.feed.Stats;

class StatsListType extends TypeToken<List<Stats>> {
    StatsListType() {
    }
}
