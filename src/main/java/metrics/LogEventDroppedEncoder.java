/*
 * Writes a LogEventDropped into an EncoderContext as two object fields, logSource under tag 1 and
 * logEventDropped under tag 2. The static block builds both descriptors once with a FieldTag of
 * their number, and encode passes both members to the context through add.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.LogEventDropped;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.LogEventDropped
 */
public final class LogEventDroppedEncoder implements ValueEncoder {
  public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();

  public static final FieldInfo logSourceDescriptor;

  public static final FieldInfo logEventDroppedDescriptor;

  static {
    TagSpecBuilder logSourceTag = TagSpecBuilder.create();
    logSourceTag.tag = 1;
    HashMap logSourceProperties = MapHelper.singleEntry(FieldTag.class, logSourceTag.build());
    logSourceDescriptor = new FieldInfo("logSource", MapHelper.unmodifiable(logSourceProperties));
    TagSpecBuilder logEventDroppedTag = TagSpecBuilder.create();
    logEventDroppedTag.tag = 2;
    HashMap logEventDroppedProperties = MapHelper.singleEntry(FieldTag.class, logEventDroppedTag.build());
    logEventDroppedDescriptor = new FieldInfo("logEventDropped", MapHelper.unmodifiable(logEventDroppedProperties));
  }

  /**
   * Both arguments are cast first, so a value of another type throws ClassCastException before
   * anything is written.
   */
  @Override
  public final void encode(Object value, Object context) throws IOException {
    LogEventDropped logEventDropped;
    EncoderContext encoderContext;
    logEventDropped = (LogEventDropped) value;
    encoderContext = (EncoderContext) context;
    encoderContext.add(logSourceDescriptor, logEventDropped.logSource);
    encoderContext.add(logEventDroppedDescriptor, logEventDropped.logEventDropped);
  }
}
