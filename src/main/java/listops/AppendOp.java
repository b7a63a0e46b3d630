/*
 * Serializable APPEND operation holding the amount given at construction.
 */
package listops;

public final class AppendOp implements ListOp {

    private final int amount;

    public AppendOp(int amount) {
        this.amount = amount;
    }

    @Override
    public final OpType type() {
        return OpType.APPEND;
    }

}
