package tags;

import app.extractor2.MediaExtractor2;

/**
 * Names a page's subtitle track by its language code, from the extractors' table of language
 * names; an unknown code has none.
 */
public final class ResourceTag {
    public static String getTag(String id) {
        return (String) MediaExtractor2.languageNames.get(id);
    }
}
