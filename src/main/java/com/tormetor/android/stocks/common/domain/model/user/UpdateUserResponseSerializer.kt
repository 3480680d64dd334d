/*
 * Converts an UpdateUserResponse to and from a nine-element structure in which every element is
 * required. The elements are an account, a User profile, a pin status, three boolean flags and
 * three nested objects. Nested elements are delegated to other serializers, some taken from
 * UpdateUserResponse.childSerializers and others named directly. Decoding a response therefore
 * also applies their rules, such as UserSerializer requiring a nickname element. Deserialization
 * sets one bit per seen element in a nine-bit mask and reports the lowest missing one.
 * Serialization writes all nine elements in index order without skipping any.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UpdateUserResponseSerializer : GeneratedSerializer<UpdateUserResponse> {
    /**
     * Every element is registered with optional=false, so even the booleans must appear in the
     * input; no default is substituted when one is missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse", this, 9).also {
        it.addElement("account", false)
        it.addElement("profile", false)
        it.addElement("pinStatus", false)
        it.addElement("usMarketDataSubscriptionActivated", false)
        it.addElement("etfAgreementAccepted", false)
        it.addElement("cryptoAgreementAccepted", false)
        it.addElement("communicationConfiguration", false)
        it.addElement("renravoInfo", false)
        it.addElement("delayedTinInfo", false)
    }

    /**
     * Entries 0 and 2 come from the companion's childSerializers, while the rest are named
     * serializer objects. Deserialize and serialize make the same choice per index, so a change
     * here must be repeated in both.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UpdateUserResponse.childSerializers[0], UserSerializer, UpdateUserResponse.childSerializers[2], BooleanSerializer, BooleanSerializer, BooleanSerializer, CommunicationConfigurationSerializer, RenravoInfoSerializer, DelayedTinInfoSerializer)

    override fun deserialize(decoder: Decoder): UpdateUserResponse {
        // Bit i stands for element i, from bit 0 (account) to bit 8 (delayedTinInfo). A complete
        // input leaves cursor at 0b111111111, which is 511.
        var cursor = 0
        var account: UserAccount? = null
        var profile: User? = null
        var pinStatus: PinStatus? = null
        // These false values are placeholders only; the mask check ensures each boolean was really
        // decoded before it reaches the constructor.
        var usMarketDataSubscriptionActivated = false
        var etfAgreementAccepted = false
        var cryptoAgreementAccepted = false
        var communicationConfiguration: CommunicationConfiguration? = null
        var renravoInfo: RenravoInfo? = null
        var delayedTinInfo: DelayedTinInfo? = null
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    cursor = cursor or (1 shl 0)
                    // The previous value is passed for each nested element, so a repeated key is
                    // decoded with the earlier result available to the nested serializer.
                    account = struct.decodeSerializableElement(descriptor, index, UpdateUserResponse.childSerializers[0] as KSerializer<UserAccount>, account)
                }
                1 -> {
                    cursor = cursor or (1 shl 1)
                    profile = struct.decodeSerializableElement(descriptor, index, UserSerializer, profile)
                }
                2 -> {
                    cursor = cursor or (1 shl 2)
                    pinStatus = struct.decodeSerializableElement(descriptor, index, UpdateUserResponse.childSerializers[2] as KSerializer<PinStatus>, pinStatus)
                }
                3 -> {
                    cursor = cursor or (1 shl 3)
                    usMarketDataSubscriptionActivated = struct.decodeBooleanElement(descriptor, index)
                }
                4 -> {
                    cursor = cursor or (1 shl 4)
                    etfAgreementAccepted = struct.decodeBooleanElement(descriptor, index)
                }
                5 -> {
                    cursor = cursor or (1 shl 5)
                    cryptoAgreementAccepted = struct.decodeBooleanElement(descriptor, index)
                }
                6 -> {
                    cursor = cursor or (1 shl 6)
                    communicationConfiguration = struct.decodeSerializableElement(descriptor, index, CommunicationConfigurationSerializer, communicationConfiguration)
                }
                7 -> {
                    cursor = cursor or (1 shl 7)
                    renravoInfo = struct.decodeSerializableElement(descriptor, index, RenravoInfoSerializer, renravoInfo)
                }
                8 -> {
                    cursor = cursor or (1 shl 8)
                    delayedTinInfo = struct.decodeSerializableElement(descriptor, index, DelayedTinInfoSerializer, delayedTinInfo)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // All nine fields are required
        if (cursor != 0b111111111) {
            // With every element except renravoInfo present, bit 7 is the only clear bit. The
            // masked inverse is 0b010000000, which has seven trailing zeros, so index 7 names
            // "renravoInfo". When several are missing, the lowest index wins.
            val missField = arrayOf("account", "profile", "pinStatus", "usMarketDataSubscriptionActivated", "etfAgreementAccepted", "cryptoAgreementAccepted", "communicationConfiguration", "renravoInfo", "delayedTinInfo")[(cursor.inv() and 0b111111111).countTrailingZeroBits()]
            throw MissingFieldException(missField, descriptor.serialName)
        }
        // Each !! is covered by the mask check, since a set bit means the matching serializer
        // produced a value for that element.
        return UpdateUserResponse(account!!, profile!!, pinStatus!!, usMarketDataSubscriptionActivated, etfAgreementAccepted, cryptoAgreementAccepted, communicationConfiguration!!, renravoInfo!!, delayedTinInfo!!)
    }

    override fun serialize(encoder: Encoder, value: UpdateUserResponse) {
        val struct = encoder.beginStructure(descriptor)
        // Nothing is skipped here, unlike in the serializers with optional elements, so the output
        // always carries all nine elements that deserialize requires.
        struct.encodeSerializableElement(descriptor, 0, UpdateUserResponse.childSerializers[0] as KSerializer<UserAccount>, value.account)
        struct.encodeSerializableElement(descriptor, 1, UserSerializer, value.profile)
        struct.encodeSerializableElement(descriptor, 2, UpdateUserResponse.childSerializers[2] as KSerializer<PinStatus>, value.pinStatus)
        struct.encodeBooleanElement(descriptor, 3, value.usMarketDataSubscriptionActivated)
        struct.encodeBooleanElement(descriptor, 4, value.etfAgreementAccepted)
        struct.encodeBooleanElement(descriptor, 5, value.cryptoAgreementAccepted)
        struct.encodeSerializableElement(descriptor, 6, CommunicationConfigurationSerializer, value.communicationConfiguration)
        struct.encodeSerializableElement(descriptor, 7, RenravoInfoSerializer, value.renravoInfo)
        struct.encodeSerializableElement(descriptor, 8, DelayedTinInfoSerializer, value.delayedTinInfo)
        struct.endStructure(descriptor)
    }
}
