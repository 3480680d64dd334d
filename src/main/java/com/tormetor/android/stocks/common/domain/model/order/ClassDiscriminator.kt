/*
 * Stands in at runtime for a JsonClassDiscriminator annotation, so the discriminator key can be
 * passed as an ordinary object wherever that annotation is expected.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.json.JsonClassDiscriminator

class ClassDiscriminator(
    val discriminatorName: String,
    val kind: Int
) : JsonClassDiscriminator {
    override val discriminator: String
        get() = discriminatorName

    override fun annotationType(): Class<out Annotation> {
        return JsonClassDiscriminator::class.java
    }

    /**
     * Matches any JsonClassDiscriminator with the same key; kind is left out of both equality and
     * hashing.
     */
    override fun equals(other: Any?): Boolean {
        return other is JsonClassDiscriminator && discriminatorName == other.discriminator
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        return discriminatorName.hashCode() xor 0x2a300764
    }

    override fun toString(): String =
        "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=$discriminatorName)"
}
