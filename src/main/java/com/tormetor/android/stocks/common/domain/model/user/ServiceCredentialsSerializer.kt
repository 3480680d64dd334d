/*
 * Converts ServiceCredentials to and from a six-element structure. "token_type" and "access_token"
 * are required strings. The other four are optional and nullable: a refresh token, two DateTime
 * values and an integer lifetime. Deserialization gathers each element into a local, sets one bit
 * per seen index, and checks only the two low bits before building the object. Serialization
 * always writes both required strings and writes each optional element unless it is null and the
 * format skips defaults. One index order is shared by the descriptor, childSerializers, the decode
 * branches, the name array and the encode calls.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.joda.time.DateTime

object ServiceCredentialsSerializer : GeneratedSerializer<ServiceCredentials> {
    /**
     * The first three serial names are snake_case and the last three camelCase, so the keys
     * expected in the input differ in style from element to element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials", this, 6).also {
        it.addElement("token_type", false)
        it.addElement("access_token", false)
        it.addElement("refresh_token", true)
        it.addElement("expiryDate", true)
        it.addElement("refreshDate", true)
        it.addElement("expiresIn", true)
    }

    /**
     * Indexes 3 and 4 borrow the DateTime serializers kept on ServiceCredentials.childSerializers.
     * Elsewhere they are used unwrapped, because the nullable element calls handle null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, (ServiceCredentials.childSerializers[3] as KSerializer<DateTime>).nullable, (ServiceCredentials.childSerializers[4] as KSerializer<DateTime>).nullable, IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): ServiceCredentials {
        // Bits 2 to 5 are set for the optional elements too, but no check reads them. An optional
        // element left out of the input simply stays null in the result.
        var cursor = 0
        var tokenType: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiryDate: DateTime? = null
        var refreshDate: DateTime? = null
        var expiresIn: Int? = null
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    cursor = cursor or (1 shl 0)
                    tokenType = struct.decodeStringElement(descriptor, index)
                }
                1 -> {
                    cursor = cursor or (1 shl 1)
                    accessToken = struct.decodeStringElement(descriptor, index)
                }
                2 -> {
                    cursor = cursor or (1 shl 2)
                    refreshToken = struct.decodeNullableSerializableElement(descriptor, index, StringSerializer, refreshToken)
                }
                3 -> {
                    cursor = cursor or (1 shl 3)
                    expiryDate = struct.decodeNullableSerializableElement(descriptor, index, ServiceCredentials.childSerializers[3] as KSerializer<DateTime>, expiryDate)
                }
                4 -> {
                    cursor = cursor or (1 shl 4)
                    refreshDate = struct.decodeNullableSerializableElement(descriptor, index, ServiceCredentials.childSerializers[4] as KSerializer<DateTime>, refreshDate)
                }
                5 -> {
                    cursor = cursor or (1 shl 5)
                    expiresIn = struct.decodeNullableSerializableElement(descriptor, index, IntSerializer, expiresIn)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // Only token_type and access_token are required
        if ((cursor and 0b000011) != 0b000011) {
            // Only the low two bits of the inverse are kept, so optional bits never affect the
            // choice. With token_type seen but access_token not, cursor is 0b000001, the masked
            // inverse is 0b000010 with one trailing zero, and "access_token" is reported.
            val missField = arrayOf("token_type", "access_token", "refresh_token", "expiryDate", "refreshDate", "expiresIn")[(cursor.inv() and 0b000011).countTrailingZeroBits()]
            throw MissingFieldException(missField, descriptor.serialName)
        }
        // The two !! cannot throw because both required bits were checked. The optional values
        // pass through as null when they were absent.
        return ServiceCredentials(tokenType!!, accessToken!!, refreshToken, expiryDate, refreshDate, expiresIn)
    }

    override fun serialize(encoder: Encoder, value: ServiceCredentials) {
        val struct = encoder.beginStructure(descriptor)
        // "token_type" is written from the property type and "access_token" from token, so serial
        // names and property names differ here.
        struct.encodeStringElement(descriptor, 0, value.type)
        struct.encodeStringElement(descriptor, 1, value.token)
        // The empty branch means the element is omitted. A null refreshToken is left out unless
        // the format encodes defaults, and decoding then restores it as null. The same pattern
        // repeats for indexes 3 to 5.
        if (!struct.shouldEncodeElementDefault(descriptor, 2) && value.refreshToken == null) {
        } else {
            struct.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.refreshToken)
        }
        if (!struct.shouldEncodeElementDefault(descriptor, 3) && value.expiryDate == null) {
        } else {
            struct.encodeNullableSerializableElement(descriptor, 3, ServiceCredentials.childSerializers[3] as KSerializer<DateTime>, value.expiryDate)
        }
        if (!struct.shouldEncodeElementDefault(descriptor, 4) && value.refreshDate == null) {
        } else {
            struct.encodeNullableSerializableElement(descriptor, 4, ServiceCredentials.childSerializers[4] as KSerializer<DateTime>, value.refreshDate)
        }
        if (!struct.shouldEncodeElementDefault(descriptor, 5) && value.expiresIn == null) {
        } else {
            struct.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.expiresIn)
        }
        struct.endStructure(descriptor)
    }
}
