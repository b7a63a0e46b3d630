package core

/**
 * The container that owns the scopes; a Scope keeps a reference to it.
 */
class KoinContext
