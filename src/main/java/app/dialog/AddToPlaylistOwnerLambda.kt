/*
 * Returns the ViewModelStore of whatever DialogActivityLambda produces; a result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package app.dialog

import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.ViewModelStoreOwner as StoreOwner

class AddToPlaylistOwnerLambda(
    private val ownerProducer: DialogActivityLambda,
) : () -> ModelStore {

    override fun invoke(): ModelStore {
        return (ownerProducer() as StoreOwner).viewModelStore
    }
}
