package core

/**
 * The container that owns the scopes; a Scope keeps a reference to it. It is Koin's own container.
 */
typealias KoinContext = org.koin.core.Koin
