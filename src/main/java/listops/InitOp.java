/*
 * List operation with no fields whose type() always reports INIT.
 */
package listops;

public final class InitOp implements ListOp {

    @Override
    public final OpType type() {
        return OpType.INIT;
    }

}
