/*
 * Immutable value pairing a MediaFile source and a Codec quality with optional min and max bounds
 * and a ratio. Equality, hashing and the text form cover all five fields.
 */
package app.media2;

import app.media4.MediaFile;
import app.response.Codec;
import strings.StringDecoder;

public final class StreamOption {
  public final float ratio;
  public final MediaFile source;
  public final Codec quality;
  public final Integer minValue;
  public final Integer maxValue;

  public StreamOption(
      MediaFile source, Codec codec, Integer num, Integer num2, float f7) {
    this.source = source;
    this.quality = codec;
    this.minValue = num;
    this.maxValue = num2;
    this.ratio = f7;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StreamOption)) {
      return false;
    }
    StreamOption streamOption = (StreamOption) obj;
    // quality is compared by reference, and ratio through Float.equals, so NaN equals NaN while
    // 0.0f and -0.0f differ.
    return java.util.Objects.equals(this.source, streamOption.source)
        && this.quality == streamOption.quality
        && java.util.Objects.equals(this.minValue, streamOption.minValue)
        && java.util.Objects.equals(this.maxValue, streamOption.maxValue)
        && Float.valueOf(this.ratio).equals(Float.valueOf(streamOption.ratio));
  }

  @Override
  public final int hashCode() {
    // source and quality must be non-null here, unlike in equals; floatToIntBits keeps the hash
    // consistent with Float.equals on ratio.
    int iHashCode =
        ((this.source.hashCode() * 31) + this.quality.hashCode()) * 31;
    Integer num = this.minValue;
    int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
    Integer num2 = this.maxValue;
    return Float.floatToIntBits(this.ratio)
        + ((iHashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    // Each decoded piece labels the field that follows it, and the string closes with ")".
    return StringDecoder.decode(-2375217176841332L, StringDecoder.table)
        + this.source
        + StringDecoder.decode(-2375298781219956L, StringDecoder.table)
        + this.quality
        + StringDecoder.decode(-2375367500696692L, StringDecoder.table)
        + this.minValue
        + StringDecoder.decode(-2375406155402356L, StringDecoder.table)
        + this.maxValue
        + StringDecoder.decode(-2375440515140724L, StringDecoder.table)
        + this.ratio
        + ")";
  }
}
