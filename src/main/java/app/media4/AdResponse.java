/*
 * Holds one response (status, id, label, duration and two optional nested objects) and converts it
 * to and from org.json objects. toJson and fromJson form a pair: status travels as the enum
 * constant name, and the nested parts are written and read only when present.
 */
package app.media4;

import app.core.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class AdResponse {
	
	public ResultStatus status;
	public String id;
	public long duration;
	public String label;
	public AppHelper details;
	public VideoInfo extras;

	/**
	 * A new response starts as OK, and fromJson always overwrites that from its input.
	 */
	public AdResponse() {
		status = ResultStatus.OK;
	}

	public final JSONObject toJson() {
		JSONObject jsonobject;
		String as[];
		jsonobject = new JSONObject();
		try {
			as = StringDecoder.keys;
			jsonobject.put(StringDecoder.decode(-599162300599412L, as), status.name());
			jsonobject.put(StringDecoder.decode(-599188070403188L, as), label);
			jsonobject.put(StringDecoder.decode(-599222430141556L, as), duration);
			jsonobject.put(StringDecoder.decode(-599269674781812L, as), id);
			// Absent nested parts are left out rather than written as null, which is why fromJson
			// checks has() before reading them.
			if (details != null)
				jsonobject.put(StringDecoder.decode(-599282559683700L, as), details.toJson());
			if (extras != null)
				jsonobject.put(StringDecoder.decode(-599316919422068L, as), extras.toJson());
				
			return jsonobject;
		} catch (JSONException jsonexception) {
		}
		return null;
	}

	public static AdResponse fromJson(JSONObject jsonobject) throws JSONException {
		AdResponse adResponse;
		String[] as;
		adResponse = new AdResponse();
		as = StringDecoder.keys;
		// Status is the only required field: a missing key throws JSONException and an unknown
		// constant name throws IllegalArgumentException from valueOf.
		adResponse.status = ResultStatus.valueOf(jsonobject.getString(StringDecoder.decode(-598887422692468L, as)));
		if (jsonobject.has(StringDecoder.decode(-598913192496244L, as)))
			adResponse.details = AppHelper.fromJson(jsonobject.getJSONObject(StringDecoder.decode(-598947552234612L, as)));
		if (jsonobject.has(StringDecoder.decode(-598981911972980L, as)))
			adResponse.extras = VideoInfo.fromJson(jsonobject.getJSONObject(StringDecoder.decode(-599024861645940L, as)));
		// A missing label or id becomes an empty string, and a missing duration becomes 0.
		adResponse.label = jsonobject.optString(StringDecoder.decode(-599067811318900L, as));
		adResponse.duration = jsonobject.optLong(StringDecoder.decode(-599102171057268L, as));
		adResponse.id = jsonobject.optString(StringDecoder.decode(-599149415697524L, as));
		return adResponse;
	}
}
