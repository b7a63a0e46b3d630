package app.crashlytics.session

/**
 * Details of one of the app's processes, as AndroidApplicationInfo lists them.
 */
class ProcessDetails
