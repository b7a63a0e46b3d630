/*
 * Serializable list operation identified by the OpType that type() returns.
 */
package listops;

import java.io.Serializable;

public interface ListOp extends Serializable {

    OpType type();

}
