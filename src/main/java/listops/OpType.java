/*
 * Kinds of list operation; the shown ListOp classes return one of these from type().
 */
package listops;

public enum OpType {
    INIT, SELECT, APPEND, REMOVE, MOVE, REORDER, RECOVERY, ERROR
}
