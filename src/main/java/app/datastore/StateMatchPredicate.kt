/*
 * Drops only the snapshot instance itself, and never a loaded or final state.
 */
package app.datastore

class StateMatchPredicate(private val downstream: DataState) {
    fun test(state: DataState): Boolean =
        downstream !is LoadedState &&
            downstream !is AppContainer &&
            state === downstream
}
