package core;

/**
 * A part of the player's playlist state as ServiceLocator builds it: the object it holds and the
 * kind that tells the parts apart (the playlist repository's helper holds the services, the
 * repository holds its helper).
 */
public final class PlayerState {
    public final Object holder;
    public final int kind;

    public PlayerState(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
