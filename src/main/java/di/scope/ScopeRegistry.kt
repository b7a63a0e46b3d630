/*
 * Creates the root Koin scope with the shared root qualifier and the id _root_ at construction,
 * and registers it in both the qualifier set and the id-keyed map.
 */
package di.scope

import org.koin.core.Koin
import qualifier.RootQualifier
import org.koin.core.scope.Scope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val _koin: Koin) {

    companion object {
        val rootQualifier = RootQualifier()
    }
    val scopes = HashSet<RootQualifier>()
    val scopesById = ConcurrentHashMap<String, Scope>()
    val rootScope: Scope = Scope(rootQualifier, "_root_", true, _koin = _koin)

    init {
        scopes.add(rootQualifier)
        scopesById["_root_"] = rootScope
    }

}
