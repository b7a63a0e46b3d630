package service.handler;

/**
 * Holds the screen that made it and the kind of task it stands for.
 */
public final class ClientType {
    public final Object target;
    public final int kind;

    public ClientType(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
