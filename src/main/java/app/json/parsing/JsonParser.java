/*
 * Contract for turning the value at a JsonReader's position into an object.
 */
package app.json.parsing;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parseJson(JsonReader jsonReader) throws IOException;
}
