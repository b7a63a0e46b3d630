package app.hls;

/**
 * One media segment of an HLS playlist: its URI, its duration and the key, map and
 * discontinuity tags that stand before it.
 */
public final class Segment {

	public String uri;
	public String path;
	public float duration;
	public int sequence;
	public boolean discontinuity;
	public boolean hasKey;
	public String keyMethod;
	public String keyUri;
	public String keyIv;
	public boolean hasMap;
	public String mapUri;
	public String mapByteRange;
}
