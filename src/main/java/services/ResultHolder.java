package services;

import java.util.List;

import collect.PlaylistSink;
import media.MediaInfo;

/**
 * What a listing's extraction gave: the videos its sink collected and the errors met (null when
 * none were kept).
 */
public final class ResultHolder {
    public final List<MediaInfo> items;
    public final List<Throwable> errors;

    public ResultHolder(PlaylistSink sink, List<Throwable> errors) {
        this.items = sink.items;
        this.errors = errors;
    }
}
