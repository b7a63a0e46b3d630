package viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * What a view-model lookup asks the Koin scope for: the view model's class, its qualifier, the
 * definition of its parameters, the owner whose store keeps it, and the state it starts from.
 */
class ViewModelParameters(
	val clazz: KClass<*>,
	val qualifier: Qualifier?,
	val parameters: (() -> Any?)?,
	val owner: ViewModelStoreOwner,
	val initialState: Bundle?,
)
