package resolve;

import result.Result;

/**
 * Holds the last Result it was given and resolves to it.
 */
public class Resolver {
    public Result result;

    public Object resolve() {
        return result;
    }
}
