package app.feature;

import dl.AbstractRequest;

import strings.StringDecoder;

public final class ClientSettings extends AbstractRequest {
    // Decoded on class load; the results are not kept.
    static {
        StringDecoder.decode(-3033313540770932L);
        StringDecoder.decode(-3033339310574708L);
        StringDecoder.decode(-3033536879070324L);
    }
}
