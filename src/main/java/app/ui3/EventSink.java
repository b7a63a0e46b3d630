package app.ui3;

public interface EventSink {
}
