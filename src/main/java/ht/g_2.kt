package ht

/** The mapping role under its short name. */
typealias g_2 = Mapper
