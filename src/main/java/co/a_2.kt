package co

/** The provider role under its short name. */
typealias a_2 = InstanceSupplier
