package app.media4;

/** Extra details of a video that the page reports (the bridge's message 6). */
public final class ExtraInfo {
}
