package app.async;

import ps.h_2;

/**
 * One source of a download mission: the stream whose address the mission fetches.
 */
public final class MissionSource {
    public final h_2 stream;

    public MissionSource(h_2 stream) {
        this.stream = stream;
    }
}
