/*
 * Writes a StorageMetrics into an EncoderContext as its single storageMetrics member under tag 1,
 * using a descriptor built once in the static block.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.StorageMetrics;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.StorageMetrics
 */
public final class StorageMetricsEncoder implements ValueEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

  public static final FieldInfo storageMetricsDescriptor;

  static {
    TagSpecBuilder storageMetricsTag = TagSpecBuilder.create();
    storageMetricsTag.tag = 1;
    HashMap storageMetricsProperties = MapHelper.singleEntry(FieldTag.class, storageMetricsTag.build());
    storageMetricsDescriptor = new FieldInfo("storageMetrics", MapHelper.unmodifiable(storageMetricsProperties));
  }

  /**
   * Casting value throws ClassCastException for any other type; the context is cast inline when
   * the field is added.
   */
  @Override
  public final void encode(Object value, Object context) throws IOException {
    StorageMetrics storageMetrics;
    storageMetrics = (StorageMetrics) value;
    ((EncoderContext) context).add(storageMetricsDescriptor, storageMetrics.storageMetrics);
  }
}
