package app.crashlytics.session

/**
 * The log environment an ApplicationInfo2 reports sessions under.
 */
class Event
