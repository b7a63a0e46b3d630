package metrics;

import encoding.FieldInfo;
import encoding.ValueEncoder;

public final class FallbackEncoder implements ValueEncoder {
  public static final FallbackEncoder INSTANCE = new FallbackEncoder();

  static {
    FieldInfo.of("clientMetrics");
  }

  // No value can be encoded by this encoder.
  @Override
  public final void encode(Object value, Object context) {
    throw new ClassCastException();
  }
}
