package androidx.navigation

/** The shrunk name of [androidx.navigation.NavController]. */
@Suppress("ClassName")
typealias f0_2 = androidx.navigation.NavController
