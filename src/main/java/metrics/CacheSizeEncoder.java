/*
 * Writes a CacheSize into an EncoderContext as two long fields, currentCacheSizeBytes under tag 1
 * and maxCacheSizeBytes under tag 2. The static block builds each FieldInfo once, attaching a
 * FieldTag with that number, and encode reuses them on every call through the shared INSTANCE.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.CacheSize;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.CacheSize
 */
public final class CacheSizeEncoder implements ValueEncoder {
  public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

  public static final FieldInfo currentCacheSizeBytesDescriptor;

  public static final FieldInfo maxCacheSizeBytesDescriptor;

  static {
    // Each descriptor carries its tag number as a FieldTag property; the numbers must stay
    // distinct, since they tell the fields apart in the output.
    TagSpecBuilder currentCacheSizeBytesTag = TagSpecBuilder.create();
    currentCacheSizeBytesTag.tag = 1;
    HashMap currentCacheSizeBytesProperties = MapHelper.singleEntry(FieldTag.class, currentCacheSizeBytesTag.build());
    currentCacheSizeBytesDescriptor = new FieldInfo("currentCacheSizeBytes", MapHelper.unmodifiable(currentCacheSizeBytesProperties));
    TagSpecBuilder maxCacheSizeBytesTag = TagSpecBuilder.create();
    maxCacheSizeBytesTag.tag = 2;
    HashMap maxCacheSizeBytesProperties = MapHelper.singleEntry(FieldTag.class, maxCacheSizeBytesTag.build());
    maxCacheSizeBytesDescriptor = new FieldInfo("maxCacheSizeBytes", MapHelper.unmodifiable(maxCacheSizeBytesProperties));
  }

  /**
   * Throws ClassCastException if value is not a CacheSize or context is not an EncoderContext.
   */
  @Override
  public final void encode(Object value, Object context) throws IOException {
    CacheSize cacheSize;
    EncoderContext encoderContext;
    cacheSize = (CacheSize) value;
    encoderContext = (EncoderContext) context;
    encoderContext.addLong(currentCacheSizeBytesDescriptor, cacheSize.currentCacheSizeBytes);
    encoderContext.addLong(maxCacheSizeBytesDescriptor, cacheSize.maxCacheSizeBytes);
  }
}
