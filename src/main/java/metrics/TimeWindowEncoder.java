/*
 * Writes a TimeWindow into an EncoderContext as two long fields, startMs under tag 1 and endMs
 * under tag 2. The static block builds both descriptors once with their FieldTag numbers, and
 * encode writes start before end.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.TimeWindow;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.TimeWindow
 */
public final class TimeWindowEncoder implements ValueEncoder {
  public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

  public static final FieldInfo startMsDescriptor;

  public static final FieldInfo endMsDescriptor;

  static {
    TagSpecBuilder startMsTag = TagSpecBuilder.create();
    startMsTag.tag = 1;
    HashMap startMsProperties = MapHelper.singleEntry(FieldTag.class, startMsTag.build());
    startMsDescriptor = new FieldInfo("startMs", MapHelper.unmodifiable(startMsProperties));
    TagSpecBuilder endMsTag = TagSpecBuilder.create();
    endMsTag.tag = 2;
    HashMap endMsProperties = MapHelper.singleEntry(FieldTag.class, endMsTag.build());
    endMsDescriptor = new FieldInfo("endMs", MapHelper.unmodifiable(endMsProperties));
  }

  /**
   * Nothing checks startMs against endMs; both values are written exactly as stored.
   */
  @Override
  public final void encode(Object value, Object context) throws IOException {
    TimeWindow timeWindow;
    EncoderContext encoderContext;
    timeWindow = (TimeWindow) value;
    encoderContext = (EncoderContext) context;
    encoderContext.addLong(startMsDescriptor, timeWindow.startMs);
    encoderContext.addLong(endMsDescriptor, timeWindow.endMs);
  }
}
