package kotlinx.coroutines.flow

/** The shrunk name of [kotlinx.coroutines.flow.StateFlow]. */
@Suppress("ClassName")
typealias s2_2<T> = kotlinx.coroutines.flow.StateFlow<T>
