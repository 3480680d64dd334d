package androidx.compose.material

/** The shrunk name of [androidx.compose.material.Colors]. */
@Suppress("ClassName")
typealias n0_2 = androidx.compose.material.Colors
