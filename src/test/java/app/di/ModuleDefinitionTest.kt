package app.di

import android.app.Application
import android.content.Context
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.error.InstanceCreationException
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The application-context module, started in Koin: one application instance answers for both
 * Context and Application, and a context that is no Application fails when it is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleDefinitionTest {

    @Test
    fun theApplicationIsResolvedAsContextAndApplication() {
        val app = RuntimeEnvironment.getApplication()
        val koin = koinApplication { modules(module(moduleDeclaration = ModuleDefinition(app))) }.koin
        assertSame(app, koin.get<Context>())
        assertSame(app, koin.get<Application>())
    }

    @Test(expected = InstanceCreationException::class)
    fun aContextThatIsNoApplicationFails() {
        val context = RuntimeEnvironment.getApplication().createConfigurationContext(android.content.res.Configuration())
        koinApplication { modules(module(moduleDeclaration = ModuleDefinition(context))) }.koin.get<Context>()
    }
}
