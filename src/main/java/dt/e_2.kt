package dt

/** The operation type under its short name. */
typealias e_2 = Operation
