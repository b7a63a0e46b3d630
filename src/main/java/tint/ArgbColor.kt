package tint

/** The two alphas of a fade under this package's name. */
typealias ArgbColor = dg.c_2
