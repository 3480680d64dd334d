package androidx.compose.ui.text

/** The shrunk name of [androidx.compose.ui.text.TextStyle]. */
@Suppress("ClassName")
typealias b0_2 = androidx.compose.ui.text.TextStyle
