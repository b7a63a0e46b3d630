/*
 * Turns one JSON object into an Article. Ten text fields are each read with
 * ExtractorUtils.extractText. When a marker key is present, an array is converted through the
 * callback into a list of Section objects, which is stored as the article's tags. All keys are
 * decoded from StringPool at call time.
 */
package com.common.json;

import com.google.gson.JsonArray;
import jsontree.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import codec.StringPool;

import app.feed.Article;
import app.feed.Section;

import app.extractor.ExtractorUtils;

import mapping.ActionCallback;

class ArticleDeserializer implements JsonDeserializer {
    public ArticleDeserializer() {}

    @Override
    public final Object deserialize(JsonElement json, ActionCallback callback) {
        // getAsJsonObject throws if the element is not a JSON object.
        JsonObject obj = json.getAsJsonObject();
        ArrayList sections = new ArrayList();
        String[] strings = StringPool.POOL;
        String key0 = StringPool.decode(-2711873893370996L, strings);
        boolean hasSections = obj.asMap().containsKey(key0);
        // Without the marker key, tags stay an empty list rather than null.
        if (hasSections) {
            String key1 = StringPool.decode(-2711929727945844L, strings);
            // The array is read under a separately decoded key; a non-array value there makes
            // getAsJsonArray throw.
            JsonArray array = obj.getAsJsonArray(key1);
            sections = ExtractorUtils.convertList(callback, array, null, Section.class);
        }
        String key2 = StringPool.decode(-2711985562520692L, strings);
        // A missing key gives a null element, which is handed to extractText unchanged.
        String subtitle = ExtractorUtils.extractText(obj.get(key2));
        String key3 = StringPool.decode(-2712058576964724L, strings);
        String headline = ExtractorUtils.extractText(obj.get(key3));
        String key4 = StringPool.decode(-2712110116572276L, strings);
        String summary = ExtractorUtils.extractText(obj.get(key4));
        String key5 = StringPool.decode(-2712165951147124L, strings);
        String publisher = ExtractorUtils.extractText(obj.get(key5));
        String key6 = StringPool.decode(-2712221785721972L, strings);
        String author = ExtractorUtils.extractText(obj.get(key6));
        String key7 = StringPool.decode(-2712256145460340L, strings);
        String image = ExtractorUtils.extractText(obj.get(key7));
        String key8 = StringPool.decode(-2712303390100596L, strings);
        String category = ExtractorUtils.extractText(obj.get(key8));
        String key9 = StringPool.decode(-2712367814610036L, strings);
        String link = ExtractorUtils.extractText(obj.get(key9));
        String key10 = StringPool.decode(-2712427944152180L, strings);
        String language = ExtractorUtils.extractText(obj.get(key10));
        String key11 = StringPool.decode(-2712513843498100L, strings);
        String date = ExtractorUtils.extractText(obj.get(key11));
        // Each local is copied to the Article field of the same name; only tags takes a
        // differently named value.
        Article article = new Article();
        article.headline = headline;
        article.subtitle = subtitle;
        article.summary = summary;
        article.author = author;
        article.publisher = publisher;
        article.image = image;
        article.link = link;
        article.category = category;
        article.language = language;
        article.date = date;
        article.tags = sections;
        return article;
    }
}
