package androidx.compose.runtime

/** The shrunk name of [androidx.compose.runtime.Composer]. */
@Suppress("ClassName")
typealias j_2 = androidx.compose.runtime.Composer
