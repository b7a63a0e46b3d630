package metrics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import annotations.FieldTag;
import clientmetrics.CacheSize;
import clientmetrics.ClientMetrics;
import clientmetrics.StorageMetrics;
import clientmetrics.TimeWindow;
import encoding.EncoderContext;
import encoding.FieldInfo;

/**
 * The metrics encoders hand each field to the context under its name and field number, in field
 * order.
 */
public class ClientMetricsEncoderTest {

    /** Records what the encoders hand on, as "name#tag=value". */
    static final class Recorder implements EncoderContext {
        final List<String> fields = new ArrayList<>();

        @Override
        public EncoderContext add(FieldInfo field, Object value) {
            fields.add(field.name + "#" + ((FieldTag) field.properties.get(FieldTag.class)).tag() + "=" + value);
            return this;
        }

        @Override
        public EncoderContext addLong(FieldInfo field, long value) {
            return add(field, value);
        }
    }

    @Test
    public void encodesEachFieldUnderItsNumber() throws Exception {
        TimeWindow window = new TimeWindow(10L, 20L);
        StorageMetrics storage = new StorageMetrics(new CacheSize(5L, 100L));
        ClientMetrics metrics = new ClientMetrics(window, Collections.emptyList(), storage, "app");

        Recorder recorder = new Recorder();
        ClientMetricsEncoder.INSTANCE.encode(metrics, recorder);
        TimeWindowEncoder.INSTANCE.encode(window, recorder);
        CacheSizeEncoder.INSTANCE.encode(storage.storageMetrics, recorder);
        assertEquals(Arrays.asList(
                "window#1=" + window, "logSourceMetrics#2=[]", "globalMetrics#3=" + storage, "appNamespace#4=app",
                "startMs#1=10", "endMs#2=20",
                "currentCacheSizeBytes#1=5", "maxCacheSizeBytes#2=100"), recorder.fields);
    }

    @Test(expected = ClassCastException.class)
    public void fallbackEncodesNothing() throws Exception {
        FallbackEncoder.INSTANCE.encode(new Object(), new Recorder());
    }
}
