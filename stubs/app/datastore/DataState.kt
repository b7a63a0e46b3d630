package app.datastore

/**
 * Stand-in for DataStore's state of a store's data (DataStore is not served), as the flow classes
 * of app.datastore read it: not read yet ([EmptyState]), read ([LoadedState] with its value), a
 * failed read ([HeaderUtils]) or closed for good ([AppContainer]), each failure with its error.
 */
sealed class DataState

object EmptyState : DataState()

class LoadedState(val value: Any?) : DataState()

class HeaderUtils(val error: Throwable) : DataState()

class AppContainer(val error: Throwable) : DataState()
