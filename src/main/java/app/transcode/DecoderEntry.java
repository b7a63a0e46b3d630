package app.transcode;

/**
 * One registered decoder's types: the data it reads and the resource it makes, as the decoder
 * lists group them by key.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public DecoderEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
