package androidx.compose.foundation.layout

/** The shrunk name of [androidx.compose.foundation.layout.RowScope]. */
@Suppress("ClassName")
typealias d1_2 = androidx.compose.foundation.layout.RowScope
