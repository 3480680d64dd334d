/*
 * Converts a YapilyBankConfiguration to and from a five-element structure: maximum and minimum
 * amounts through BigMoneySerializer, an optional linked bank account, a beneficiary name string
 * and the bank through YapilyBankSerializer. The serial name is the full class name, and all five
 * elements are declared required. serialize writes them in index order. deserialize accepts them
 * in any order, stores each in a local and records it in a bit mask that goes to the constructor
 * along with the values.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import account.serialization.LinkedBankAccountSerializer
import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import money.exchange.BigMoneySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object YapilyBankConfigurationSerializer : GeneratedSerializer<YapilyBankConfiguration> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankConfiguration", YapilyBankConfigurationSerializer, 5).apply {
            addElement("maxAmount", false)
            addElement("minAmount", false)
            // This is the only element that may hold null, and serialize, deserialize and
            // childSerializers all use the nullable form for index 2.
            addElement("userLinkedBankAccount", false)
            addElement("beneficiaryName", false)
            addElement("bank", false)
        }

    override fun deserialize(decoder: Decoder): YapilyBankConfiguration {
        val input = decoder.beginStructure(descriptor)
        // The return value is ignored, so reading always goes through the decodeElementIndex loop.
        input.decodeSequentially()
        var isDone = false
        var seen0 = 0
        var local0 = null as BigMoney?
        var local1 = null as BigMoney?
        var local2 = null as LinkedBankAccount?
        var local3 = null as String?
        var local4 = null as YapilyBank?
        var index = 0
        while (!isDone) {
            // -1 ends the structure, and any other index outside 0 to 4 throws
            // UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, BigMoneySerializer, local0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, BigMoneySerializer, local1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, LinkedBankAccountSerializer, local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    local4 = input.decodeSerializableElement(descriptor, 4, YapilyBankSerializer, local4)
                    // Bits 1, 2, 4, 8 and 16 stand for indexes 0 to 4. A complete record gives
                    // seen0 = 31, and one lacking bank gives 15 with local4 still null. A repeated
                    // element overwrites its local and leaves the mask unchanged.
                    seen0 = seen0 or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return YapilyBankConfiguration(seen0, local0, local1, local2, local3, local4)
    }

    /**
     * Writes indexes 0 to 4 in order, and userLinkedBankAccount goes through the nullable call so
     * that a null account can be written.
     */
    override fun serialize(encoder: Encoder, value: YapilyBankConfiguration) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, BigMoneySerializer, value.maxAmount)
        output.encodeSerializableElement(descriptor, 1, BigMoneySerializer, value.minAmount)
        output.encodeNullableSerializableElement(descriptor, 2, LinkedBankAccountSerializer, value.userLinkedBankAccount)
        output.encodeStringElement(descriptor, 3, value.beneficiaryName)
        output.encodeSerializableElement(descriptor, 4, YapilyBankSerializer, value.bank)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries sit at the same indexes as the descriptor elements, so both sides must be
        // changed together.
        return arrayOf(
            BigMoneySerializer, BigMoneySerializer, LinkedBankAccountSerializer.nullable,
            String.serializer(), YapilyBankSerializer
        )
    }
}
