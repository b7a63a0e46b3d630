package ch;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import bh.b0_2;

/**
 * Stand-in for Firebase Crashlytics' report JSON (not served here): reads a stored report with
 * the installation id and token that it names.
 */
public final class c_2 {
    public static b0_2 i(String json) throws IOException {
        try {
            JSONObject report = new JSONObject(json);
            return new b0_2(json, report.optString("firebaseInstallationId", null),
                    report.optString("firebaseAuthenticationToken", null));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
