package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodels.ViewModelParameters

/**
 * Makes the view models of a lookup by getting them from the Koin scope, with the lookup's
 * qualifier and parameters.
 */
class ScopedViewModelFactory(
	private val scope: Scope,
	private val parameters: ViewModelParameters,
) : ViewModelProvider.Factory {

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		val definition = parameters.parameters
		return scope.get(parameters.clazz, parameters.qualifier, definition?.let { { it() as ParametersHolder } })
	}
}
