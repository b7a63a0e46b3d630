package avatar;

import java.util.function.Function;

/**
 * Function of the playables' Optional pipelines; kind 28 hands a playable's data source on as it is.
 */
public final class ClientType implements Function {
    public final int kind;

    public ClientType(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
