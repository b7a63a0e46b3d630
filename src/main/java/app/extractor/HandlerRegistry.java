package app.extractor;

import java.util.HashMap;

import strings.StringDecoder;

/**
 * The handlers registered by name; the default handler is registered when the class loads.
 */
public abstract class HandlerRegistry {
    public static final HashMap handlers = new HashMap();

    static {
        handlers.put(StringDecoder.decode(-2883938873183348L, StringDecoder.keys), new DefaultHandler());
    }
}
