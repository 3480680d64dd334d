package androidx.compose.runtime

/** The shrunk name of [androidx.compose.runtime.MutableState]. */
@Suppress("ClassName")
typealias c1_2<T> = androidx.compose.runtime.MutableState<T>
