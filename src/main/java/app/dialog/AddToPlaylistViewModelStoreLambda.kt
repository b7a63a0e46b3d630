package app.dialog

import app.lifecycle.ModelStore
import app.lifecycle.StoreOwner

class AddToPlaylistViewModelStoreLambda(
    private val ownerProducer: AddToPlaylistActivityLambda,
) : () -> ModelStore {

    override fun invoke(): ModelStore {
        // The cast throws ClassCastException if the produced activity is not a StoreOwner.
        return (ownerProducer() as StoreOwner).viewModelStore
    }
}
