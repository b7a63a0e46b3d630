/*
 * A plain mutable record of a media item's descriptive strings. toString ignores all fields and
 * returns one fixed decoded string.
 */
package app.ui3;


import strings.StringDecoder;

public final class StatusInfo {

	public String duration;

	public String fileName;

	public String mimeType;

	public String thumbnail;

	public String title;

	public String url;

	@Override
	public final String toString() {
		return StringDecoder.decode(-1729361469705332L, StringDecoder.keys);
	}
}
