package androidx.compose.ui.text

/** The shrunk name of [androidx.compose.ui.text.AnnotatedString]. */
@Suppress("ClassName")
typealias f_2 = androidx.compose.ui.text.AnnotatedString
