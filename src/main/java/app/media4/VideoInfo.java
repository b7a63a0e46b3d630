/*
 * Holds one video's metadata and its playable MediaFile streams, built either from a saved
 * JSONObject by fromJson or from an extractor result by fromExtractor, which turns each video and
 * audio entry into a MediaFile through createStream. fromJson and clone pass streams through
 * setStreams, which keeps only entries whose URL parses with a non-empty host and one of two
 * accepted schemes; fromExtractor assigns its list directly. toJson writes the fields and lists
 * back out, and writeToParcel writes a fixed sequence of fields for the Parcelable CREATOR.
 */
package app.media4;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.parcel.MediaFileCreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ps.a_2;
import ps.b_2;
import ps.h_2;
import ps.k;
import ps.q_2;

import app.media3.AppConstants;
import app.media3.HttpClient2;
import app.media3.Cookie2;
import app.media3.SessionState;

import app.ui3.AppContext;

import logging.LogTag;

import app.response.Codec;

import strings.StringPool;

import zr.g_2;

public class VideoInfo implements Cloneable, Parcelable {

	public String source, author, channelId, title, category, uploader, thumbnailUrl;
	public boolean live, featured;
	/**
	 * Set to CacheSource.UNKNOWN by the no-argument constructor; the int constructor leaves it
	 * null.
	 */
	public CacheSource kind;
	public List<MediaFile> streams;
	/** A listing page's entries, which AllFragment's pick action (ActionClickListener kind 0) reads. */
	public List items;
	/**
	 * Free-form values copied key by key from the JSON extras object, so nested JSONObject or
	 * JSONArray values keep their JSON types.
	 */
	public HashMap<String, Object> extras;
	public List<Cookie2> captions;
	/**
	 * Each entry carries width, height, count, columns, rows, duration and a list of URLs read
	 * from one JSON object.
	 */
	public List<SessionState> chapters;
	public long duration;
	/** The id of the layout that the page is shown in; 0 when it names none. */
	public int layoutId;
	/** The id and the page address that the stream and search extractors give a found video. */
	public String sourceId, pageUrl;

	public VideoInfo() {
		kind = CacheSource.UNKNOWN;
	}

	/**
	 * The argument is ignored and no field is set, so kind stays null, unlike the no-argument
	 * constructor.
	 */
	public VideoInfo(int unused) {
	}

	/**
	 * Absent keys fall back to the opt* defaults: empty strings, 0, and false for live and
	 * featured. Any failure, such as a streams element that is not an object, is rethrown
	 * unchecked.
	 */
	public static VideoInfo fromJson(JSONObject o) {
		try {
			VideoInfo info = new VideoInfo();
			String[] q = StringPool.TABLE;
			info.title = o.optString(StringPool.decode(-603410023255156L, q));
			info.author = o.optString(StringPool.decode(-603435793058932L, q));
			info.channelId = o.optString(StringPool.decode(-603491627633780L, q));
			// Read with optInt, so the long duration only ever holds an int-sized value from this
			// path.
			info.duration = o.optInt(StringPool.decode(-603517397437556L, q));
			info.thumbnailUrl = o.optString(StringPool.decode(-603590411881588L, q));
			info.live = o.optBoolean(StringPool.decode(-603620476652660L, q), false);
			info.category = o.optString(StringPool.decode(-603672016260212L, q));
			info.uploader = o.optString(StringPool.decode(-603706375998580L, q));
			info.source = o.optString(StringPool.decode(-603736440769652L, q));
			info.featured = o.optBoolean(StringPool.decode(-603796570311796L, q));
			JSONArray  array = o.optJSONArray(StringPool.decode(-603843814952052L, q));
			if (array != null) {
				List<MediaFile> streams = new ArrayList<>();
				for (int i = 0, count = array.length(); i < count; i++) {
					JSONObject item = array.getJSONObject(i);
					Parcelable.Creator<MediaFile> creator = MediaFile.CREATOR;
					MediaFile stream = new MediaFile();
					stream.mediaId = item.optString(StringPool.decode(-599570322492532L, q));
					stream.path = item.optString(StringPool.decode(-599596092296308L, q));
					stream.mimeType = item.optString(StringPool.decode(-599613272165492L, q));
					stream.contentLength = item.optLong(StringPool.decode(-599634747001972L, q));
					stream.title = item.optString(StringPool.decode(-599656221838452L, q));
					// Goes through setUrl rather than assigning the field, so any logic in
					// MediaFile's setter runs for each parsed stream.
					stream.setUrl(item.optString(StringPool.decode(-599690581576820L, q)));
					stream.width = item.optInt(StringPool.decode(-599742121184372L, q));
					stream.height = item.optInt(StringPool.decode(-599776480922740L, q));
					stream.fileName = item.optString(StringPool.decode(-599802250726516L, q));
					stream.durationMs = item.optLong(StringPool.decode(-599819430595700L, q));
					stream.quality = item.optInt(StringPool.decode(-599858085301364L, q));
					stream.codec = item.optString(StringPool.decode(-599905329941620L, q));
					JSONObject headerObject = item.optJSONObject(StringPool.decode(-599948279614580L, q));
					if (headerObject != null) {
						HashMap<String, List<String>> headers = new HashMap<>();
						// A header whose value is an array becomes its non-null strings, and an
						// empty result drops the header. Any other value is stored as a
						// one-element list.
						for (Iterator<String> it = headerObject.keys(); it.hasNext(); ) {
							String name = it.next();
							JSONArray values = headerObject.optJSONArray(name);
							if (values != null) {
								List<String> valueList = new LinkedList<>();
								for (int j = 0; j < values.length(); j++) {
									String value = values.getString(j);
									if (value != null)
										valueList.add(value);
								}
								if (!valueList.isEmpty())
									headers.put(name, valueList);
								continue;
							}
							String value = headerObject.optString(name);
							if (value != null)
								headers.put(name, Arrays.asList(new String[]{value}));
						}
						stream.headers = headers;
					}
					// Unlike the other booleans, streamable defaults to true when the key is
					// absent.
					stream.streamable = item.optBoolean(StringPool.decode(-599982639352948L, q), true);
					streams.add(stream);
				}
				// setStreams drops every parsed stream whose URL lacks a host or an accepted
				// scheme, so the stored list can be shorter than the JSON array.
				info.setStreams(streams);
			}
			// Captions are stored as parsed, with no URL filtering.
			array = o.optJSONArray(StringPool.decode(-603878174690420L, q));
			if (array != null) {
				List<Cookie2> captions = new ArrayList<>();
				for (int i = 0, count = array.length(); i < count; i++) {
					JSONObject item = array.getJSONObject(i);
					Cookie2 cookie = new Cookie2();
					cookie.name = item.optString(StringPool.decode(-409762832780404L, q));
					cookie.value = item.optString(StringPool.decode(-409780012649588L, q));
					cookie.domain = item.optString(StringPool.decode(-409805782453364L, q));
					cookie.secure = item.optBoolean(StringPool.decode(-409865911995508L, q));
					cookie.path = item.optString(StringPool.decode(-409900271733876L, q));
					captions.add(cookie);
				}
				info.captions = captions;
			}
			array = o.optJSONArray(StringPool.decode(-603921124363380L, q));
			if (array != null) {
				List<SessionState> chapters = new ArrayList<>(25);
				for (int i = 0, count = array.length(); i < count; i++) {
					JSONObject item = array.getJSONObject(i);
					SessionState chapter = new SessionState();
					JSONArray urlArray = item.optJSONArray(StringPool.decode(-568186996460660L, q));
					chapter.width = item.optInt(StringPool.decode(-568208471297140L, q));
					chapter.height = item.optInt(StringPool.decode(-568260010904692L, q));
					chapter.count = item.optInt(StringPool.decode(-568307255544948L, q));
					chapter.columns = item.optInt(StringPool.decode(-568354500185204L, q));
					chapter.rows = item.optInt(StringPool.decode(-568418924694644L, q));
					chapter.duration = item.optInt(StringPool.decode(-568483349204084L, q));
					if (urlArray != null) {
						List<String> urls = new ArrayList<>(50);
						for (int j = 0; j < urlArray.length(); j++)
							urls.add(urlArray.getString(j));
						chapter.urls = urls;
					}
					chapters.add(chapter);
				}
				info.chapters = chapters;
			}
			// Values are taken with opt, so they keep whatever JSON type they had.
			JSONObject object = o.optJSONObject(StringPool.decode(-603951189134452L, q));
			if (object != null) {
				HashMap<String, Object> extras = new HashMap<>();
				for (Iterator<String> it = object.keys(); it.hasNext(); ) {
					String key = it.next();
					extras.put(key, object.opt(key));
				}
				info.extras = extras;
			}
			return info;
		} catch (Throwable thrown) {
			// sneakyThrow never returns normally; the throw only lets the method end without a
			// return value.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Fills title, duration and thumbnail from the extractor track and sets source to a fixed
	 * pooled string. The streams list is the deduplicated union of muxed video streams and audio
	 * streams, including any MP3 variants added below.
	 */
	public static VideoInfo fromExtractor(k videoTrack) {
		VideoInfo videoInfo = new VideoInfo();
		videoInfo.title = videoTrack.name;
		// The same videoTrack.s() value is later copied into each stream's codec field by
		// createStream.
		videoInfo.author = videoTrack.s();
		videoInfo.duration = videoTrack.j();
		videoInfo.thumbnailUrl = videoTrack.b();
		String[] q = StringPool.TABLE;
		videoInfo.source = StringPool.decode(-602916102016116L, q);
		List<q_2> videoStreams = videoTrack.y();
		List<b_2> audioStreams = videoTrack.g();
		List<MediaFile> mediaFileList = new ArrayList<>();
		boolean mp3Exists = false;
		for (b_2 audioSettings : audioStreams)
			if (audioSettings.mediaFormat == g_2.MP3) {
				mp3Exists = true;
				break;
			}
		// Without any MP3 stream, an MP3 variant of every distinct audio stream is added.
		if (!mp3Exists) {
			// Each variant copies the source stream's fields through the a_2 builder, then gets
			// the same bitrate, a fixed quality string and the MP3 format.
			List<b_2> audioStreamsExtra = new ArrayList<>();
			List<String> audioSettingsPairs = new ArrayList<>();
			for (b_2 item : audioStreams) {
				a_2 builder = new a_2();
				builder.b = item.c();
				builder.c = item.i();
				builder.d = item.d();
				builder.g = item.averageBitrate;
				builder.f = item.g();
				builder.i = item.audioTrackName;
				builder.l = item.itagItem;
				builder.a = item.e();
				b_2 mp3Settings = builder.a();
				mp3Settings.bitrate = item.bitrate;
				mp3Settings.quality = StringPool.decode(-603014886263924L, q);
				mp3Settings.mediaFormat = g_2.MP3;
				// The dedupe key is bitrate followed by quality. Two sources with bitrate 128 give
				// the same key, so only the first becomes a variant. The key is recorded either
				// way, so duplicates in the list do no harm.
				String comboToken = mp3Settings.bitrate + mp3Settings.quality;
				if (!audioSettingsPairs.contains(comboToken)) {
					audioStreamsExtra.add(mp3Settings);
				}
				audioSettingsPairs.add(comboToken);
			}
			// Appending to audioStreams makes the loop below build MediaFiles for the variants
			// too.
			audioStreams.addAll(audioStreamsExtra);
		}
		for (q_2 videoStream : videoStreams) {
			// Video-only streams are skipped, so only streams that also carry audio are listed.
			if (videoStream.isVideoOnly)
				continue;
			MediaFile mediaFile = createStream(videoStream, videoTrack);
			// Duplicates are detected with MediaFile's equals. A null returned by createStream is
			// also added, but only once.
			if (!mediaFileList.contains(mediaFile))
				mediaFileList.add(mediaFile);
		}
		for (b_2 audioSettings : audioStreams) {
			MediaFile mediaFile = createStream(audioSettings, videoTrack);
			if (!mediaFileList.contains(mediaFile))
				mediaFileList.add(mediaFile);
		}
		videoInfo.streams = mediaFileList;
		return videoInfo;
	}

	/**
	 * mediaItem is treated as video when it is a q_2 and cast to b_2 otherwise. Any other type
	 * fails the cast, and the outer catch returns null, as it does for any exception below.
	 */
	public static MediaFile createStream(h_2 mediaItem, k videoTrack) {
		final String[] p = StringPool.TABLE;
		MediaFile mediaFile = null;
		try {
			boolean isAudio = false;
			String quality;
			b_2 audioSettings = null;
			q_2 videoStream = null;
			if (mediaItem instanceof q_2) {
				quality = (videoStream = (q_2) mediaItem).k();
			} else {
				quality = (audioSettings = (b_2) mediaItem).quality;
				isAudio = true;
			}
			// This name is only used for the suffix tests that pick an audio profile. It is built
			// from averageBitrate for audio or from videoStream.j() for video, plus a pooled
			// suffix.
			String filename = (isAudio ? (audioSettings.averageBitrate + StringPool.decode(-602559619730548L, p)) : (videoStream.j() + StringPool.decode(-602563914697844L, p)));
			String tag = LogTag.TAG;
			mediaFile = new MediaFile();
			try {
				// A failure here is logged, and mimeType stays unset while the rest of the stream
				// is still built.
				mediaFile.mimeType = mediaItem.mediaFormat.mimeType;
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
			mediaFile.setUrl(isAudio ? audioSettings.c() : videoStream.c());
			// The extension depends only on the format: one value for M4A, a shared one for
			// WEBMA_OPUS and MP3, and a third for everything else. It is stored in fileName.
			String ext = (mediaItem.mediaFormat == g_2.M4A ? StringPool.decode(-602568209665140L, p) :
					mediaItem.mediaFormat == g_2.WEBMA_OPUS || mediaItem.mediaFormat == g_2.MP3 ? StringPool.decode(-602585389534324L, p) : StringPool.decode(-602602569403508L, p));
			mediaFile.fileName = ext;
			StringPool.decode(-602619749272692L, p).equals(ext);
			Codec profile = null;
			// Video profiles are chosen by matching the quality label against three strings.
			// Unmatched labels leave profile null.
			if (audioSettings == null) {
				if (StringPool.decode(-602636929141876L, p).equals(quality))
					profile = Codec.GP3_144P;
				else if (StringPool.decode(-602662698945652L, p).equals(quality))
					profile = Codec.MP4_360P;
				else if (StringPool.decode(-602692763716724L, p).equals(quality))
					profile = Codec.MP4_720P;
			} else {
				// Audio profiles are chosen by the bitrate suffix of filename. Inside each suffix
				// case, the MP3 format takes the MP3 codec and any other format takes the M4A or
				// OPUS one.
				if (StringPool.decode(-602718533520500L, p).equals(quality)) {
					if (filename.endsWith(StringPool.decode(-602740008356980L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_50K : Codec.M4A_48;
					} else if (filename.endsWith(StringPool.decode(-602752893258868L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_128K : Codec.M4A_128K;
					} else if (filename.endsWith(StringPool.decode(-602770073128052L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_50K : Codec.OPUS_50K;
					} else if (filename.endsWith(StringPool.decode(-602782958029940L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_70K : Codec.OPUS_70K;
					} else if (filename.endsWith(StringPool.decode(-602795842931828L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_160K : Codec.OPUS_160K;
					}
				} else {
					if (filename.endsWith(StringPool.decode(-602813022801012L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_50K : Codec.M4A_48;
					} else if (filename.endsWith(StringPool.decode(-602825907702900L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_128K : Codec.M4A_128K;
					} else if (filename.endsWith(StringPool.decode(-602843087572084L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_50K : Codec.OPUS_50K;
					} else if (filename.endsWith(StringPool.decode(-602855972473972L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_70K : Codec.OPUS_70K;
					} else if (filename.endsWith(StringPool.decode(-602868857375860L, p))) {
						profile = mediaItem.mediaFormat == g_2.MP3 ? Codec.MP3_160K : Codec.OPUS_160K;
					}
				}
			}
			// A matched profile supplies width, height and mediaId from its quality id, codec id
			// and alias. Without a match, mediaId falls back to the raw quality label and width
			// and height keep their defaults.
			if (profile != null) {
				mediaFile.width = profile.getQualityId();
				mediaFile.height = profile.getCodecId();
				mediaFile.mediaId = profile.getAlias();
			} else {
				mediaFile.mediaId = isAudio ? audioSettings.quality : videoStream.k();
			}

			mediaFile.path = mediaItem.e();
			mediaFile.codec = videoTrack.s();
			tag = LogTag.TAG;
			return mediaFile;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * super.clone copies every field shallowly. Streams are then cloned one by one and refiltered
	 * through setStreams, and extras gets a new map holding the same value objects. captions and
	 * chapters stay shared with the original.
	 */
	@Override
	public final VideoInfo clone() throws CloneNotSupportedException {
		VideoInfo info = (VideoInfo) super.clone();
		if (this.streams != null) {
			List<MediaFile> streams = new LinkedList<>();
			for (MediaFile stream : this.streams)
				streams.add(stream.clone());
			info.setStreams(streams);
		}
		if (this.extras != null) {
			HashMap<String, Object> map = new HashMap<>();
			for (Map.Entry<String, Object> entry : this.extras.entrySet())
				map.put(entry.getKey(), entry.getValue());
			info.extras = map;
		}
		return info;
	}

	/**
	 * Returns null if any put throws JSONException. Null streams and chapters are written as empty
	 * arrays and null extras as an empty object, but the captions key is only written when the
	 * list is non-null.
	 */
	public final JSONObject toJson() {
		JSONObject object = new JSONObject();
		String[] q = StringPool.TABLE;
		try {
			object.put(StringPool.decode(-603998433774708L, q), title);
			object.put(StringPool.decode(-604024203578484L, q), author);
			object.put(StringPool.decode(-604080038153332L, q), channelId);
			object.put(StringPool.decode(-604105807957108L, q), duration);
			object.put(StringPool.decode(-604178822401140L, q), thumbnailUrl);
			object.put(StringPool.decode(-604208887172212L, q), live);
			object.put(StringPool.decode(-604260426779764L, q), category);
			object.put(StringPool.decode(-604294786518132L, q), uploader);
			object.put(StringPool.decode(-604324851289204L, q), source);
			object.put(StringPool.decode(-604384980831348L, q), featured);
			JSONArray t = new JSONArray();
			List<MediaFile> streams = this.streams;
			if (streams != null)
				for (MediaFile stream : streams)
					t.put(stream.toJson());
			object.put(StringPool.decode(-604432225471604L, q), t);

			t = new JSONArray();
			List<SessionState> chapters = this.chapters;
			if (chapters != null)
				for (SessionState chapter : chapters)
					t.put(chapter.toJson());
			object.put(StringPool.decode(-604466585209972L, q), t);

			JSONObject ext = new JSONObject();
			HashMap<String, Object> extras = this.extras;
			if (extras != null) {
				for (Map.Entry<String, Object> entry : extras.entrySet())
					ext.put(entry.getKey(), entry.getValue());
			}
			object.put(StringPool.decode(-604496649981044L, q), ext);

			if (captions != null) {
				t = new JSONArray();
				for (Cookie2 cookie : captions) {
					JSONObject json = null;
					// A null caption or one that fails cookieToJson is written as a JSON null
					// entry, so array positions still match the list.
					if (cookie != null) {
						try {
							json = HttpClient2.cookieToJson(cookie);
						} catch (JSONException ignored) {
						}
					}
					t.put(json);
				}
				object.put(StringPool.decode(-604543894621300L, q), t);
			}
		} catch (JSONException e) {
			object = null;
		}
		return object;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * The full title is returned only when a context exists and the KEY_FULL_TITLE preference is
	 * true. Otherwise titles longer than 50 characters are cut, so an 80-character title returns
	 * its first 50.
	 */
	public final String getDisplayTitle() {
		HttpClient2.constants.get();
		Context context = AppContext.context;
		if (context != null
				&& context.getSharedPreferences(StringPool.decode(-398840730946676L, StringPool.TABLE), 0).getBoolean(AppConstants.KEY_FULL_TITLE, false))
			return this.title;
		String title = this.title;
		return title != null && title.length() > 50 ? title.substring(0, 50) : title;
	}

	/**
	 * A null argument becomes Collections.emptyList(), which cannot be added to. Otherwise a new
	 * LinkedList is built, so the caller's list is never kept.
	 */
	public final void setStreams(List<MediaFile> streams) {
		if (streams == null) {
			this.streams = Collections.emptyList();
			return;
		}
		List<MediaFile> newList = new LinkedList<>();
		for (MediaFile streamable : streams) {
			String mediaUrl = streamable.url;
			try {
				Uri uri = Uri.parse(mediaUrl);
				String host = uri.getHost();
				String[] q = StringPool.TABLE;
				// The scheme comparison ignores case. A URL that parses without a host, or with
				// another scheme, is skipped.
				if (TextUtils.isEmpty(host)
						|| !(StringPool.decode(-604586844294260L, q).equalsIgnoreCase(uri.getScheme()) || StringPool.decode(-604608319130740L, q).equalsIgnoreCase(uri.getScheme())))
					continue;
			} catch (Throwable thr) {
				// Any throw while parsing, for example from a null URL, drops that stream instead
				// of failing the whole list.
				continue;
			}
			newList.add(streamable);
		}
		this.streams = newList;
	}

	/**
	 * Checks only the first stream's URL; later streams may still have empty URLs. A thumbnail URL
	 * is also required.
	 */
	public final boolean isPlayable() {
		return streams != null
				&& !streams.isEmpty()
				&& !TextUtils.isEmpty(streams.get(0).url)
				&& !TextUtils.isEmpty(thumbnailUrl);
	}

	@Override
	public final String toString() {
		String[] q = StringPool.TABLE;
		// Lists are printed with their own toString, so each stream, caption and chapter appears
		// as its class formats itself.
		return StringPool.decode(-603148030250100L, q) + title +
				StringPool.decode(-603173800053876L, q) + author +
				StringPool.decode(-603199569857652L, q) + uploader +
				StringPool.decode(-603216749726836L, q) + source +
				StringPool.decode(-603238224563316L, q) + category +
				StringPool.decode(-603263994367092L, q) + featured +
				StringPool.decode(-603285469203572L, q) + live +
				StringPool.decode(-603302649072756L, q) + thumbnailUrl +
				StringPool.decode(-603324123909236L, q) + duration +
				StringPool.decode(-603345598745716L, q) + streams +
				StringPool.decode(-603362778614900L, q) + captions +
				StringPool.decode(-603388548418676L, q) + chapters;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.author);
		dest.writeString(this.channelId);
		dest.writeLong(this.duration);
		dest.writeString(this.thumbnailUrl);
		dest.writeList(this.streams);
		dest.writeByte((byte) (this.live ? 1 : 0));
		dest.writeString(this.category);
		dest.writeString(this.uploader);
	}

	/**
	 * Unparcelling is delegated to MediaFileCreator, built with argument 11.
	 */
	public static final Creator<VideoInfo> CREATOR = new MediaFileCreator(11);

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
