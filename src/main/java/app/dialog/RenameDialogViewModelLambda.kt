/*
 * Resolves a MusicViewModel through ViewUtils.resolveViewModel on each call, using the
 * RenamePlaylistDialog's activity as the ViewModelStoreOwner and the given Koin scope.
 */
package app.dialog

import androidx.lifecycle.ViewModelStoreOwner as StoreOwner
import app.musicplayer.tasks.MusicViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.core.scope.Scope as KoinScope
import app.util4.ViewUtils

class RenameDialogViewModelLambda(
    private val ownerProducer: RenameDialogActivityLambda,
    private val scope: KoinScope,
) : () -> Any? {

    /**
     * Neither value is ever assigned, so null is always passed as the parameter definition and
     * qualifier.
     */
    private val parameterDefinition: (() -> Any?)? = null
    private val qualifier: KoinQualifier? = null

    override fun invoke(): Any? {
        return ViewUtils.resolveViewModel(
            ownerProducer() as StoreOwner,
            MusicViewModel::class,
            qualifier,
            parameterDefinition,
            scope,
        )
    }
}
