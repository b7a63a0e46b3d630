package app.config;

import android.content.Context;
import app.core.StreamDao;
import app.http.ClientBuilder;
import app.limit.ThreadLimiter;
import app.sink.Sink;
import app.sink.SinkFactory;
import app.util.media.MediaCompat;
import com.google.android.datatransport.runtime.time.Clock;
import java.util.concurrent.Executor;

/**
 * The parts of the event uploader that app.ui5.FeedItemBinder's factory fills in one by one.
 */
public final class ServiceConfig {
    public Context context;
    public ClientBuilder clientBuilder;
    public Sink sink;
    public StreamDao streamDao;
    public Executor executor;
    public Clock clock;
    public MediaCompat mediaCompat;
    public ThreadLimiter threadLimiter;
    public SinkFactory sinkFactory;
}
