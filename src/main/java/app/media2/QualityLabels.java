/*
 * Builds short quality labels for a Codec from a category prefix, an underscore and a bitrate.
 * Listed high-frame-rate and variant formats borrow a reference format's bitrate through
 * BITRATE_OVERRIDES. Helpers classify a codec as audio, video (by MIME prefix) or low bitrate, and
 * normalizeCodec reduces a codec string to its first segment in lower case.
 */
package app.media2;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.response.Codec;
import strings.StringDecoder;

public abstract class QualityLabels {
  // Formats whose label uses the bitrate of a reference format instead of their own
  public static final Map BITRATE_OVERRIDES = MapsKt.mapOf(new Pair[]
      {
          new Pair(Codec.MP4_720P, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.MP4_720P_MUX, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.MP4_720P_HD_MUX, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.M4V_720P_VIDEO_ONLY, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.MP4_720P_HD, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.MP4_720P_HD_MP4, Codec.MP4_720P_HD.getRecommendBitrate()),
          new Pair(Codec.MP4_1080P_60FPS,
              Codec.MP4_1080P.getRecommendBitrate()),
          new Pair(Codec.M4V_1080P_60FPS_VIDEO_ONLY,
              Codec.MP4_1080P.getRecommendBitrate()),
          new Pair(Codec.MP4_1080P_60FPS_MUX,
              Codec.MP4_1080P.getRecommendBitrate()),
          new Pair(Codec.WEBM_1080P_60FPS_VIDEO_ONLY,
              Codec.MP4_1080P.getRecommendBitrate()),
          new Pair(Codec.MP4_2K_60FPS_MUX, Codec.MP4_2K.getRecommendBitrate()),
          new Pair(Codec.WEBM_2K_60FPS_VIDEO_ONLY,
              Codec.MP4_2K.getRecommendBitrate()),
          new Pair(Codec.MP4_4K_60FPS_MUX, Codec.MP4_4K.getRecommendBitrate()),
          new Pair(Codec.WEBM_4K_60FPS_VIDEO_ONLY, Codec.MP4_4K.getRecommendBitrate())});

  /**
   * The result reads prefix + "_" + bitrate. For example, MP4_1080P_60FPS gets the same number as
   * MP4_1080P, and its prefix is chosen from its own bitrate.
   */
  public static final String formatQualityLabel(Codec codec) {
    String prefix;
    Object bitrate = codec.getRecommendBitrate();
    Map map = BITRATE_OVERRIDES;
    // A null override value keeps the codec's own bitrate; the final value must be a Number or the
    // cast fails.
    if (map.containsKey(codec)) {
      Object rawMapValue = map.get(codec);
      if (rawMapValue != null) {
        bitrate = rawMapValue;
      }
    }
    int bitrateInt = ((Number) bitrate).intValue();
    StringBuilder sb = new StringBuilder();
    // Audio is checked before the MIME test, and a codec that is neither audio nor video gets a
    // single third prefix.
    if (codec.isAudio()) {
      prefix = isLowBitrateAudio(codec)
          ? StringDecoder.decode(-2377167091993716L, StringDecoder.table)
          : StringDecoder.decode(-2377188566830196L, StringDecoder.table);
    } else if (!isVideoFormat(codec)) {
      prefix = StringDecoder.decode(-2377240106437748L, StringDecoder.table);
    } else {
      prefix =
          isLowBitrateMp4(codec)
              ? StringDecoder.decode(-2377244401405044L, StringDecoder.table)
              : StringDecoder.decode(-2377265876241524L, StringDecoder.table);
    }
    sb.append(prefix);
    sb.append('_');
    sb.append(bitrateInt);
    return sb.toString();
  }

  /**
   * MP3_70K is never treated as low; for other codecs the check is strictly below MP3_160K, so
   * MP3_160K itself is not low. The check does not test isAudio itself.
   */
  public static final boolean isLowBitrateAudio(Codec codec) {
    return codec != Codec.MP3_70K
        && codec.getRecommendBitrate() < Codec.MP3_160K.getRecommendBitrate();
  }

  /**
   * Compares the codec's own bitrate, not the override, so MP4_720P equals its reference and is
   * not low.
   */
  public static final boolean isLowBitrateMp4(Codec codec) {
    if (isVideoFormat(codec)) {
      return codec.getRecommendBitrate() < Codec.MP4_720P.getRecommendBitrate();
    } else {
      return false;
    }
  }

  public static final boolean isVideoFormat(Codec codec) {
    return codec.getMime().startsWith(StringDecoder.decode(-2377119847353460L, StringDecoder.table));
  }

  public static final String normalizeCodec(String codec) {
    if (codec != null) {
      Locale locale = Locale.ROOT;
      // String.split takes a regular expression, and Locale.ROOT keeps the lower-casing the same
      // regardless of the device locale; a null input is returned as null.
      codec =
          codec
              .split(StringDecoder.decode(-2377145617157236L, StringDecoder.table))[0]
              .toLowerCase(locale);
      String s = StringDecoder.decode(-2377154207091828L, StringDecoder.table);
      // A segment ending in the decoded suffix is upper-cased as a whole.
      if (codec.endsWith(s)) {
        codec = codec.toUpperCase(locale);
      }
      if (codec == null) {
        codec = StringDecoder.decode(-2377162797026420L, StringDecoder.table);
      }
    }
    return codec;
  }
}
