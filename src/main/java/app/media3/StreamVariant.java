/*
 * Serializable value holder for one stream variant: bandwidth, codecs, frame rate, name,
 * resolution and uri are set one by one. Getters exist for all but codecs and frame rate.
 */
package app.media3;

import java.io.Serializable;

public final class StreamVariant implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; changing fields
     * or members makes earlier serialized instances unreadable.
     */
    private int bandwidth;
    private String codecs;
    private float frame_rate;
    private String name;
    private String resolution;
    private String uri;

    public final int getBandwidth() {
        return this.bandwidth;
    }

    public final String getName() {
        return this.name;
    }

    public final String getResolution() {
        return this.resolution;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setBandwidth(int i) {
        this.bandwidth = i;
    }

    public final void setCodecs(String str) {
        this.codecs = str;
    }

    public final void setFrameRate(float f) {
        this.frame_rate = f;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setResolution(String str) {
        this.resolution = str;
    }

    public final void setUri(String str) {
        this.uri = str;
    }
}
