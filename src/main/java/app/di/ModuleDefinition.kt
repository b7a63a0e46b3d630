/*
 * Registers the Android application context in a Koin module as a root-scoped singleton. invoke
 * builds a BeanDefinition whose lambda casts the stored Context to Application. It wraps that
 * definition in a SingleInstanceFactory, indexes the factory under its primary type and then adds
 * the extra type bindings.
 */
package app.di

import android.app.Application
import android.content.Context
import di.scope.ScopeRegistry
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module as ModuleBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import kotlin.reflect.KClass

@OptIn(KoinInternalApi::class)
internal class ModuleDefinition(private val androidContext: Context) : (ModuleBuilder) -> Unit {
    override fun invoke(module: ModuleBuilder) {
        // Scope and parameters are ignored, and the cast throws ClassCastException when the
        // instance is resolved if the Context is not an Application.
        val definition: Function2<Scope, ParametersHolder, Application> = { _, _ ->
            androidContext as Application
        }

        val beanDefinition = BeanDefinition(
            ScopeRegistry.rootQualifier,
            Application::class,
            null,
            definition,
            Kind.Singleton,
            emptyList()
        )

        val factory = SingleInstanceFactory(beanDefinition)
        module.indexPrimaryType(factory)

        // The singleton is also bound as Context and Application
        val mapping = module to factory
        val mappingKeys = arrayOf(Context::class as KClass<*>, Application::class as KClass<*>)
        // Each class gets its own KoinDefinition over the same module and factory, so both lookups
        // reach the same single instance.
        mappingKeys.forEach { kClass ->
            KoinDefinition(mapping.first, mapping.second).binds(arrayOf(kClass))
        }
    }
}
