/*
 * Exposes a type table's types, with each type at or after firstNullable rebuilt as nullable.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class TypeTableWrapper(
    typeTable: ProtoBuf.TypeTable
) {
    val types: List<ProtoBuf.Type> = run {
        // Without firstNullable the list is returned unchanged; with firstNullable 2 and four
        // types, the third and fourth become nullable.
        if (!typeTable.hasFirstNullable()) return@run typeTable.typeList

        val firstNullable = typeTable.firstNullable
        typeTable.typeList.mapIndexed { index, type ->
            if (index >= firstNullable) {
                type.toBuilder().apply {
                    nullable = true
                }.build()
            } else type
        }
    }

    fun getType(index: Int): ProtoBuf.Type =
        types[index]

}
