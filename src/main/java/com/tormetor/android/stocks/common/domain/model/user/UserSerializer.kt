/*
 * Converts a User to and from a two-element structure: a string "userId" and a nullable string
 * "nickname". Both elements are registered as required, so deserialization uses a two-bit mask to
 * tell an absent nickname, which fails, from an explicit null, which is accepted. Serialization
 * always writes both elements, including a null nickname, so its own output passes that check.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserSerializer : GeneratedSerializer<User> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.User", this, 2).also {
        it.addElement("userId", false)
        it.addElement("nickname", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): User {
        var cursor = 0
        var local0: String? = null
        // This stays null both when nickname was absent and when it was given as null; only bit 1
        // of cursor tells the two cases apart.
        var local1: String? = null
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    cursor = cursor or (1 shl 0)
                    local0 = struct.decodeStringElement(descriptor, index)
                }
                1 -> {
                    cursor = cursor or (1 shl 1)
                    local1 = struct.decodeNullableSerializableElement(descriptor, index, StringSerializer, local1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // Both fields must be present, even though nickname may be null
        if (cursor != 0b11) {
            // For input with only userId, cursor is 0b01 and its masked inverse is 0b10 with one
            // trailing zero, so "nickname" is reported. With neither key, both bits are unseen and
            // the lowest, "userId", wins.
            val missField = arrayOf("userId", "nickname")[(cursor.inv() and 0b11).countTrailingZeroBits()]
            throw MissingFieldException(missField, descriptor.serialName)
        }
        return User(local0!!, local1)
    }

    override fun serialize(encoder: Encoder, value: User) {
        val struct = encoder.beginStructure(descriptor)
        // The "userId" element is written from the property id, so the serial name differs from
        // the property name.
        struct.encodeStringElement(descriptor, 0, value.id)
        struct.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.nickname)
        struct.endStructure(descriptor)
    }
}
