/*
 * Exposes a slice of another read-only list without copying. Reads shift the index by offset into
 * source. Sublists re-anchor on the same source, so nested windows never stack.
 */
package app.collections

import com.google.android.gms.internal.mlkit_vision_common.c0_2

/**
 * Read-only view of [length] elements of [source], starting at [offset].
 */
class ListWindow<E>(
    val source: ReadOnlyList<E>,
    val offset: Int,
    toIndex: Int
) : AbstractList<E>(), ReadOnlyList<E> {
    init {
        c0_2.c(offset, toIndex, source.size)
    }

    val length: Int = toIndex - offset

    override val size: Int
        get() = length

    override operator fun get(index: Int): E {
        c0_2.a(index, length)
        return source.get(offset + index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        c0_2.c(fromIndex, toIndex, length)
        return ListWindow(source, fromIndex + offset, toIndex + offset)
    }
}
