package app.crashlytics.session

/**
 * A session lifecycle event, as the app's session publisher hands it to the transport
 * (MultiDelegate.publishSessionEvent); its callers read no member of it.
 */
class BitrateComparator
