package app.core

/**
 * A component that subscribes to the app's sessions; a Dependency holds it beside its lock.
 */
interface Subscriber
