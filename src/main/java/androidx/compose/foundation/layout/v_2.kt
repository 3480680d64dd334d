package androidx.compose.foundation.layout

/** The shrunk name of [androidx.compose.foundation.layout.ColumnScope]. */
@Suppress("ClassName")
typealias v_2 = androidx.compose.foundation.layout.ColumnScope
