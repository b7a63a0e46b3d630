package scope

/**
 * A named scope of definitions, under the container that made it: Koin's own scope, which names
 * itself by its id in brackets.
 */
typealias Scope = org.koin.core.scope.Scope
