/*
 * Converts a CashCorpAction to and from eight elements: two money amounts, an FX rate, a process
 * date, a value date and three strings. CashCorporateActionEntrySerializer uses it for its content
 * element. serialize writes indices 0 to 7 in order. deserialize accepts them in any order, keeps
 * each in a nullable local, and sets one mask bit per index. The descriptor in init names every
 * element, and childSerializers() gives each index its serializer, taking the two dates from
 * CashCorpAction's own serializer array. Unlike the entry serializers beside it, its serial name
 * is the fully qualified class name.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import money.exchange.BigMoneySerializer
import money.exchange.FxRateSerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
object CashCorpActionSerializer : GeneratedSerializer<CashCorpAction> {

    override fun serialize(encoder: Encoder, value: CashCorpAction) {
        val connectedSerialDescriptor = descriptor
        val encoder1 = encoder.beginStructure(connectedSerialDescriptor)

        val companion = CashCorpAction.Companion
        // Both money elements share one BigMoneySerializer, so amount and amountInProductCurrency
        // have the same encoded shape.
        val bigMoneySerializer = BigMoneySerializer
        with(encoder1) {
            this.encodeSerializableElement(connectedSerialDescriptor, 0, bigMoneySerializer, value.amount)
            this.encodeSerializableElement(connectedSerialDescriptor, 1, bigMoneySerializer, value.amountInProductCurrency)
            this.encodeSerializableElement(connectedSerialDescriptor, 2, FxRateSerializer, value.fxRate)
            // Indices 3 and 4 take their DateTime serializers from
            // CashCorpAction.childSerializers. These are the same entries that childSerializers()
            // below returns for those indices.
            val serializers = CashCorpAction.childSerializers
            this.encodeSerializableElement(connectedSerialDescriptor, 3, serializers[3], value.processDate)
            this.encodeSerializableElement(connectedSerialDescriptor, 4, serializers[4], value.valueDate)
            // Indices 5 to 7 are written as primitive string elements with no nested structure.
            this.encodeStringElement(connectedSerialDescriptor, 5, value.productName)
            this.encodeStringElement(connectedSerialDescriptor, 6, value.isin)
            this.encodeStringElement(connectedSerialDescriptor, 7, value.description)
            // endStructure closes the object opened by beginStructure. It must follow the last
            // element, or the format is left inside the structure.
            endStructure(connectedSerialDescriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CashCorpAction {
        val connectedSerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(connectedSerialDescriptor)

        val serializers = CashCorpAction.childSerializers
        val bigMoneySerializer = BigMoneySerializer
        var amount: com.tormetor.android.stocks.common.domain.model.money.BigMoney? = null
        var amountInProductCurrency: com.tormetor.android.stocks.common.domain.model.money.BigMoney? = null
        var fxRate: com.tormetor.android.stocks.common.domain.model.money.FxRate? = null
        var processDate: org.joda.time.DateTime? = null
        var valueDate: org.joda.time.DateTime? = null
        var productName: String? = null
        // One bit per element that has been read
        var fieldMask = 0
        var isin: String? = null
        var description: String? = null

        with(compositeDecoder) {
            decodeSequentially()
            while (true) {
                val index = decodeElementIndex(connectedSerialDescriptor)
                // DECODE_DONE ends the loop, so elements can arrive in any order. Any index
                // outside 0 to 7 throws UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Each branch passes the value read so far as the previous value. The loop
                        // does not reject an index seen twice; the later value replaces the
                        // earlier one and the bit is set again.
                        amount = decodeSerializableElement(connectedSerialDescriptor, 0, bigMoneySerializer, amount)
                        fieldMask = fieldMask or 1
                    }
                    1 -> {
                        amountInProductCurrency = decodeSerializableElement(connectedSerialDescriptor, 1, bigMoneySerializer, amountInProductCurrency)
                        fieldMask = fieldMask or 2
                    }
                    2 -> {
                        fxRate = decodeSerializableElement(connectedSerialDescriptor, 2, FxRateSerializer, fxRate)
                        fieldMask = fieldMask or 4
                    }
                    3 -> {
                        // The cast is needed because serializers[3] is not typed to DateTime;
                        // index 4 below does the same.
                        processDate = decodeSerializableElement(connectedSerialDescriptor, 3, serializers[3], processDate) as DateTime?
                        fieldMask = fieldMask or 8
                    }
                    4 -> {
                        valueDate = decodeSerializableElement(connectedSerialDescriptor, 4, serializers[4], valueDate) as DateTime?
                        fieldMask = fieldMask or 16
                    }
                    5 -> {
                        productName = decodeStringElement(connectedSerialDescriptor, 5)
                        fieldMask = fieldMask or 32
                    }
                    6 -> {
                        isin = decodeStringElement(connectedSerialDescriptor, 6)
                        fieldMask = fieldMask or 64
                    }
                    7 -> {
                        description = decodeStringElement(connectedSerialDescriptor, 7)
                        fieldMask = fieldMask or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(connectedSerialDescriptor)
        }

        // Bits are 1, 2, 4 and so on up to 128 for indices 0 to 7. A complete record gives 255. A
        // record missing only isin gives 255 − 64 = 191, and isin is passed as null.
        return CashCorpAction(fieldMask, amount, amountInProductCurrency, fxRate, processDate, valueDate, productName, isin, description)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CashCorpAction.childSerializers
        // The order here must match the element indices in serialize, deserialize and the
        // descriptor: money, money, rate, two dates, three strings.
        return arrayOf(BigMoneySerializer, BigMoneySerializer, FxRateSerializer, serializers[3], serializers[4], String.serializer(), String.serializer(), String.serializer())
    }

    override val descriptor: SerialDescriptor

    init {
        // Passing the object itself lets the descriptor fetch element serializers from
        // childSerializers() when it needs them. The count 8 must equal the addElement calls
        // below.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.logbook.CashCorpAction", CashCorpActionSerializer, 8)
        // The false argument marks each element as not optional.
        serialDescriptor.addElement("amount", false)
        serialDescriptor.addElement("amountInProductCurrency", false)
        serialDescriptor.addElement("fxRate", false)
        serialDescriptor.addElement("processDate", false)
        serialDescriptor.addElement("valueDate", false)
        serialDescriptor.addElement("productName", false)
        serialDescriptor.addElement("isin", false)
        serialDescriptor.addElement("description", false)
        descriptor = serialDescriptor
    }
}
