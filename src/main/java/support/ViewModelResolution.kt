package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util4.ViewUtils
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The view model of the given class in the owner's store, made from the Koin scope (with the
 * qualifier and parameters) the first time the store is asked for it.
 */
fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: Function0<*>?,
    scope: Scope,
): T {
    val factory = ViewUtils.resolveViewModel(owner, clazz, qualifier, parameters, scope)
    return ViewModelProvider(owner.viewModelStore, factory)[clazz.java]
}
