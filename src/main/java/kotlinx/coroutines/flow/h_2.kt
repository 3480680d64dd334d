package kotlinx.coroutines.flow

/** The shrunk name of [kotlinx.coroutines.flow.Flow]. */
@Suppress("ClassName")
typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>
