package di.definitions

/**
 * How a definition hands out its instance: one for all, a new one each time, or one a scope.
 */
enum class Kind {
    Singleton, Factory, Scoped
}
