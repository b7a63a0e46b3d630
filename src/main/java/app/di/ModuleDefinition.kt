package app.di

import android.app.Application
import android.content.Context
import app.util6.CollectionUtils2
import di.core.Scope
import di.definitions.BeanDefinition
import di.definitions.Kind
import di.factory.SingleInstanceFactory
import di.module.ModuleBuilder
import di.parameter.ParametersHolder
import di.scope.ScopeRegistry
import kotlin.reflect.KClass

/**
 * Binds the application context as a root-scoped singleton. The cast throws ClassCastException if
 * the given context is not an Application.
 */
internal class ModuleDefinition(private val androidContext: Context) : (ModuleBuilder) -> Unit {
    override fun invoke(module: ModuleBuilder) {
        val definition: Function2<Scope, ParametersHolder, Application> = { _, _ ->
            androidContext as Application
        }

        val beanDefinition = BeanDefinition(
            ScopeRegistry.rootQualifier,
            Application::class,
            definition,
            Kind.Singleton,
            emptyList()
        )

        val factory = SingleInstanceFactory(beanDefinition)
        module.declare(factory)

        // The singleton is also bound as Context and Application
        val mapping = module to factory
        mapping.second.beanDefinition.secondaryTypes += arrayOf(Context::class as KClass<*>, Application::class as KClass<*>).toList()
        val mappingKeys = arrayOf(Context::class as KClass<*>, Application::class as KClass<*>)
        // One mapping per type, so resolving either Context or Application returns this same
        // factory.
        mappingKeys.forEach { kClass ->
            mapping.first.registerMapping(CollectionUtils2.getScopeId(kClass, null, mapping.second.beanDefinition.scopeQualifier), mapping.second, true)
        }
    }
}
