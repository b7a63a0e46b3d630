/*
 * RECOVERY operation holding an index. Its position is always Long.MIN_VALUE, since the only
 * constructor sets nothing else.
 */
package listops;

public final class RecoveryOp implements ListOp {

    private final int index;
    private final long position;

    public RecoveryOp(int index) {
        this.index = index;
        position = Long.MIN_VALUE;
    }

    @Override
    public final OpType type() {
        return OpType.RECOVERY;
    }

}
