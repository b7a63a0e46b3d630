package parser;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import app.avatar.ContinuationParser;
import client.ClientInfo;

/**
 * Reads the related videos of a watch page (its first page) or of a continuation answer (a next
 * page), as ContinuationParser reads a listing.
 */
public final class ResponseParser {

    public static ContinuationParser.Page parseFirstPage(JsonObject page) {
        return new ContinuationParser(ClientInfo.instance, JsonWriter.string(page), 0).getFirstPage();
    }

    public static ContinuationParser.Page parseNextPage(JsonObject page) {
        return new ContinuationParser(ClientInfo.instance, JsonWriter.string(page), 2).getFirstPage();
    }
}
