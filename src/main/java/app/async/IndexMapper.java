package app.async;

import java.util.function.Function;

import services.ClientConfig;

/**
 * One function class for several lookups, picked by mode: 3 gives a service's info, 4 the name in
 * a service's info.
 */
public final class IndexMapper implements Function {
    public final int mode;

    public IndexMapper(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object value) {
        switch (this.mode) {
            case 3:
                return ((ClientConfig) value).info;
            case 4:
                return ((ClientConfig.Info) value).name;
            default:
                throw new IllegalArgumentException("mode " + this.mode);
        }
    }
}
