package ck

/** The shrunk name of a function of three arguments. */
@Suppress("ClassName")
typealias n_2<P1, P2, P3, R> = (P1, P2, P3) -> R
