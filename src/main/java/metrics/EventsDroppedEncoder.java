/*
 * Writes an EventsDropped into an EncoderContext, with eventsDroppedCount as a long under tag 1
 * and reason under tag 3. The static block builds both FieldInfo descriptors once with a FieldTag
 * of their number, and encode reuses them through the shared INSTANCE.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.EventsDropped;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.EventsDropped
 */
public final class EventsDroppedEncoder implements ValueEncoder {
  public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

  public static final FieldInfo eventsDroppedCountDescriptor;

  public static final FieldInfo reasonDescriptor;

  static {
    TagSpecBuilder eventsDroppedCountTag = TagSpecBuilder.create();
    eventsDroppedCountTag.tag = 1;
    HashMap eventsDroppedCountProperties = MapHelper.singleEntry(FieldTag.class, eventsDroppedCountTag.build());
    eventsDroppedCountDescriptor = new FieldInfo("eventsDroppedCount", MapHelper.unmodifiable(eventsDroppedCountProperties));
    TagSpecBuilder reasonTag = TagSpecBuilder.create();
    // Tag 3 rather than 2; no field here uses tag 2.
    reasonTag.tag = 3;
    HashMap reasonProperties = MapHelper.singleEntry(FieldTag.class, reasonTag.build());
    reasonDescriptor = new FieldInfo("reason", MapHelper.unmodifiable(reasonProperties));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    EventsDropped eventsDropped;
    EncoderContext encoderContext;
    eventsDropped = (EventsDropped) value;
    encoderContext = (EncoderContext) context;
    // The count goes through addLong and the reason through add, which takes the object as is.
    encoderContext.addLong(eventsDroppedCountDescriptor, eventsDropped.eventsDroppedCount);
    encoderContext.add(reasonDescriptor, eventsDropped.reason);
  }
}
