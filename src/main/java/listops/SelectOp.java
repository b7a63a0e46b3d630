/*
 * SELECT operation holding an old and a new index, both fixed at construction.
 */
package listops;

public final class SelectOp implements ListOp {

    private final int oldIndex;
    private final int newIndex;

    public SelectOp(int oldIndex, int newIndex) {
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    @Override
    public final OpType type() {
        return OpType.SELECT;
    }

}
