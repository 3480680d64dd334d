package androidx.compose.runtime

/** The shrunk name of [androidx.compose.runtime.State]. */
@Suppress("ClassName")
typealias r2_2<T> = androidx.compose.runtime.State<T>
