/*
 * Precompiles regular expressions for HLS playlist tags so they are shared and not rebuilt per
 * line. Each pattern captures the tag's value in group 1: target duration, segment length,
 * version, media sequence, and key method, format, URI, IV and byte range.
 */
package app.hls;

import java.util.regex.Pattern;

public abstract class HlsTagPatterns {

	public static final Pattern targetDurationPattern = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");
	/**
	 * Allows digits and dots, so "#EXTINF:9.97," captures "9.97".
	 */
	public static final Pattern extInfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
	public static final Pattern versionPattern = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b");
	public static final Pattern mediaSequencePattern = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b");
	/**
	 * Requires a comma or end of line after the method, so a longer unlisted method name does not
	 * match as a prefix.
	 */
	public static final Pattern keyMethodPattern = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(,|$)");
	public static final Pattern keyFormatPattern = Pattern.compile("KEYFORMAT=\"(.+?)\"");
	public static final Pattern uriPattern = Pattern.compile("URI=\"(.+?)\"");
	public static final Pattern ivPattern = Pattern.compile("IV=([^,.*]+)");
	/**
	 * Captures a length with an optional offset, so BYTERANGE="1000@200" yields "1000@200".
	 */
	public static final Pattern byteRangePattern = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");

}
