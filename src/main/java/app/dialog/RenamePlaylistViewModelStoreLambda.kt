/*
 * Returns the ViewModelStore of the RenamePlaylistDialog's activity, cast to ViewModelStoreOwner,
 * on each invocation.
 */
package app.dialog

import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.ViewModelStoreOwner as StoreOwner

class RenamePlaylistViewModelStoreLambda(
    private val ownerProducer: RenameDialogActivityLambda,
) : () -> ModelStore {
    override fun invoke(): ModelStore {
        return (ownerProducer() as StoreOwner).viewModelStore
    }
}
