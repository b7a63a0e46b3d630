package di.definitions

/**
 * How a definition hands out its instance: one for all, a new one each time, or one a scope.
 * These are Koin's kinds.
 */
typealias Kind = org.koin.core.definition.Kind
