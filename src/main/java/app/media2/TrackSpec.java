/*
 * A value type for one track choice: a numeric code, title, index, optional height and width
 * hints, the media file and its codec. equals compares all seven fields, null-safely for the
 * object fields and by reference for the codec. hashCode folds the same fields, so equal specs
 * hash alike.
 */
package app.media2;

import app.media4.MediaFile;
import app.response.Codec;
import app.resolver.JsonPathUtils;
import app.text.MediaUtils;
import strings.StringDecoder;

public final class TrackSpec {
    public final int code;
	public final Codec format;
	public final Integer heightHint;
	public final Integer widthHint;
	public final String title;
	public final int index;
    /**
     * The only mutable field; changing it after the spec is placed in a hash set or map changes
     * its hash.
     */
    public MediaFile track;

	public TrackSpec(final int code, final String title, final int index, final Integer heightHint, final Integer widthHint, final MediaFile track, final Codec format)
	{
		this.code = code;
		this.title = title;
		this.index = index;
        this.heightHint = heightHint;
        this.widthHint = widthHint;
		this.track = track;
		this.format = format;
    }

	@Override
	public boolean equals(final Object o)
	{
		if(this == o)
			return true;

		if(!(o instanceof TrackSpec))
			return false;

		final TrackSpec that = (TrackSpec)o;
		//noinspection SimplifiableIfStatement
		return this.code == that.code && JsonPathUtils.equalsNullSafe(this.title, that.title) && this.index == that.index && JsonPathUtils.equalsNullSafe(this.heightHint, that.heightHint) && JsonPathUtils.equalsNullSafe(this.widthHint, that.widthHint) && JsonPathUtils.equalsNullSafe(this.track, that.track) && this.format == that.format;
    }

	@Override
	public int hashCode()
	{
		// Starts from code * 31, combines the title through MediaUtils.hashCombine with multiplier
		// 31, then adds index; each later field is folded in as 31 * result plus its hash, and a
		// null field adds 0.
		int result = MediaUtils.hashCombine(this.code * 31, 31, this.title) + this.index;
		result = 31 * result + (this.heightHint != null ? this.heightHint.hashCode() : 0);
		result = 31 * result + (this.widthHint != null ? this.widthHint.hashCode() : 0);
		result = 31 * result + (this.track != null ? this.track.hashCode() : 0);
		result = 31 * result + (this.format != null ? this.format.hashCode() : 0);
		return result;
    }

	@Override
	public String toString()
	{
		final String[] keys = StringDecoder.keys;
		// A decoded label comes before each field, and a closing parenthesis ends the text.
		return StringDecoder.decode(-2394651903855732L, keys) + this.code + StringDecoder.decode(-2394785047841908L, keys) + this.title + StringDecoder.decode(-2394849472351348L, keys) + this.index + StringDecoder.decode(-2394883832089716L, keys) + this.heightHint + StringDecoder.decode(-2394922486795380L, keys) + this.widthHint + StringDecoder.decode(-2394956846533748L, keys) + this.track + StringDecoder.decode(-2394999796206708L, keys) + this.format + ')';
    }
}
