package app.response;

/**
 * One slot of the MP3 bitrates that a converted (mock) MP3 file is offered in; count is the bitrate
 * in kbit/s.
 */
public final class BitrateHolder {
    public final int count;

    public BitrateHolder(int count) {
        this.count = count;
    }
}
