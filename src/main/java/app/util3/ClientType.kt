package app.util3

/** The legacy kind of [MediaHelper]; `isLegacy` tells it apart. */
open class ClientType(kind: Int) : MediaHelper(kind)
