/*
 * Writes a ClientMetrics into an EncoderContext as four fields, window, logSourceMetrics,
 * globalMetrics and appNamespace, under tags 1 to 4. The static block builds each FieldInfo once
 * with a FieldTag of its number. encode reads the four members and passes them to the context in
 * tag order through the shared INSTANCE. Unlike the size and time encoders, every member goes
 * through add rather than addLong, so the context decides how each object value is written.
 */
package metrics;

import annotations.FieldTag;
import clientmetrics.ClientMetrics;
import encoding.EncoderContext;
import encoding.FieldInfo;
import encoding.ValueEncoder;
import support.MapHelper;
import tags.TagSpecBuilder;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoding of class clientmetrics.ClientMetrics
 */
public final class ClientMetricsEncoder implements ValueEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

  public static final FieldInfo windowDescriptor;

  public static final FieldInfo logSourceMetricsDescriptor;

  public static final FieldInfo globalMetricsDescriptor;

  public static final FieldInfo appNamespaceDescriptor;

  static {
    // Tag numbers 1 to 4 follow the order in which encode writes the fields; each must stay unique
    // within this type.
    TagSpecBuilder windowTag = TagSpecBuilder.create();
    windowTag.tag = 1;
    HashMap windowProperties = MapHelper.singleEntry(FieldTag.class, windowTag.build());
    windowDescriptor = new FieldInfo("window", MapHelper.unmodifiable(windowProperties));
    TagSpecBuilder logSourceMetricsTag = TagSpecBuilder.create();
    logSourceMetricsTag.tag = 2;
    HashMap logSourceMetricsProperties = MapHelper.singleEntry(FieldTag.class, logSourceMetricsTag.build());
    logSourceMetricsDescriptor = new FieldInfo("logSourceMetrics", MapHelper.unmodifiable(logSourceMetricsProperties));
    TagSpecBuilder globalMetricsTag = TagSpecBuilder.create();
    globalMetricsTag.tag = 3;
    HashMap globalMetricsProperties = MapHelper.singleEntry(FieldTag.class, globalMetricsTag.build());
    globalMetricsDescriptor = new FieldInfo("globalMetrics", MapHelper.unmodifiable(globalMetricsProperties));
    TagSpecBuilder appNamespaceTag = TagSpecBuilder.create();
    appNamespaceTag.tag = 4;
    HashMap appNamespaceProperties = MapHelper.singleEntry(FieldTag.class, appNamespaceTag.build());
    appNamespaceDescriptor = new FieldInfo("appNamespace", MapHelper.unmodifiable(appNamespaceProperties));
  }

  /**
   * Casts both arguments first, so a wrong type fails with ClassCastException before anything is
   * written.
   */
  @Override
  public final void encode(Object value, Object context) throws IOException {
    ClientMetrics clientMetrics;
    EncoderContext encoderContext;
    clientMetrics = (ClientMetrics) value;
    encoderContext = (EncoderContext) context;
    encoderContext.add(windowDescriptor, clientMetrics.window);
    encoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
    encoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
    encoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
  }
}
