/*
 * A zero-argument function object that resolves LibraryViewModel for the given owner and Koin
 * scope through ViewUtils.resolveViewModel; invoke only delegates to resolveViewModel.
 */
package app.musicplayer.playlist

import app.musicplayer.tasks.LibraryViewModel
import app.util4.ViewUtils
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.scope.Scope as h_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner as s1_2

class DependencyResolverLambda(
    private val owner: s1_2,
    private val scope: h_2,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Both stay null, so every call passes no qualifier and no parameter supplier.
     */
    private val qualifier: a_2? = null
    private val parameters: (() -> Any?)? = null

    fun resolveViewModel(): Any {
        return ViewUtils.resolveViewModel(owner, LibraryViewModel::class, qualifier, parameters, scope)
    }

    override fun invoke(): Any {
        return resolveViewModel()
    }
}
