/*
 * Resolves string and qualified-name indices from Kotlin metadata protobuf tables into names.
 * splitQualifiedName follows parent links from an entry until it reaches -1, prepending each part
 * so that the lists read outermost first. getQualifiedClassName joins package parts with '/' and
 * class parts with '.'. isLocalClassName reports whether any LOCAL entry was met on that walk.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import java.util.LinkedList

internal class NameResolverImpl(
    val strings: ProtoBuf.StringTable,
    val qualifiedNames: ProtoBuf.QualifiedNameTable
) : NameResolver {
    override fun getString(index: Int): String = strings.getString(index)

    override fun getQualifiedClassName(index: Int): String {
        val (packageParts, relativeClassNames, _) = splitQualifiedName(index)
        val relativeClassFqName = relativeClassNames.joinToString(".")

        return when {
            // For example, packages kotlin and collections with classes Map and Entry give
            // kotlin/collections/Map.Entry.
            packageParts.isNotEmpty() -> packageParts.joinToString("/") + "/" + relativeClassFqName
            else -> relativeClassFqName
        }
    }

    override
    fun isLocalClassName(index: Int): Boolean = splitQualifiedName(index).third

    fun splitQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageParts = LinkedList<String>()
        val relativeClassNames = LinkedList<String>()
        var isLocal = false
        var currentIndex = index

        while (currentIndex != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(currentIndex)
            val shortName = strings.getString(qualifiedName.shortName)
            when (qualifiedName.kind) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packageParts.addFirst(shortName)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> relativeClassNames.addFirst(shortName)
                // Local names also join the class part, and one such entry marks the whole name as
                // local.
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    relativeClassNames.addFirst(shortName)
                    isLocal = true
                }
                else -> {}
            }
            // The walk ends only when a parent of -1 is reached.
            currentIndex = qualifiedName.parentQualifiedName
        }

        return Triple(packageParts, relativeClassNames, isLocal)
    }
}
