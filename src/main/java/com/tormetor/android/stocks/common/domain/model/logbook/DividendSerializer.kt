// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import java.math.BigDecimal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import money.exchange.BigMoneySerializer
import money.exchange.FxRateSerializer
import org.joda.time.DateTime

/**
 * Reads and writes Dividend as a twelve-element structure. Indices 0 to 11 must agree across the
 * descriptor, the decode branches, the encode calls and childSerializers.
 */
object DividendSerializer : GeneratedSerializer<Dividend> {
    /**
     * The serial name is the fully qualified class name and the count is 12. Passing this lets the
     * descriptor read its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.logbook.Dividend", this, 12,
        ).apply {
            // Each call takes the next index from 0, and false marks the element as required.
            // amount is index 0 and productName is index 11.
            addElement("amount", false)
            addElement("account", false)
            addElement("grossDividendAmount", false)
            addElement("netDividendAmount", false)
            addElement("eligibleShares", false)
            addElement("cumDate", false)
            addElement("grossDividendPerShare", false)
            addElement("taxAmount", false)
            addElement("fxRate", false)
            addElement("payDate", false)
            addElement("valueDate", false)
            addElement("productName", false)
        }

    /**
     * Gathers the elements in the order the decoder reports them and records each one read in a
     * bitmask. It then passes mask and values to the Dividend constructor that takes the mask
     * first.
     */
    override fun deserialize(decoder: Decoder): Dividend {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Indices 4, 5, 9 and 10 of this shared array decode eligibleShares and the three dates.
        // Money amounts use BigMoneySerializer, the rate uses FxRateSerializer, and strings are
        // read directly.
        val cachedSerializers = Dividend.childSerializers
        var amount: BigMoney?
        var account: String?
        var grossDividendAmount: BigMoney?
        var netDividendAmount: BigMoney?
        var eligibleShares: BigDecimal?
        var cumDate: DateTime?
        var grossDividendPerShare: BigMoney?
        var taxAmount: BigMoney?
        var fxRate: FxRate?
        var payDate: DateTime?
        var valueDate: DateTime?
        var productName: String?
        var mask: Int
        var decoding: Boolean
        // Each value starts as null, so an element missing from the input stays null and its mask
        // bit stays clear.
        amount = null
        account = null
        grossDividendAmount = null
        netDividendAmount = null
        eligibleShares = null
        cumDate = null
        grossDividendPerShare = null
        taxAmount = null
        fxRate = null
        payDate = null
        valueDate = null
        productName = null
        decoding = true
        // Bit i marks element i. Input with only amount, account and payDate gives 0x1 or 0x2 or
        // 0x200 = 0x203, and all twelve give 0xFFF.
        mask = 0
        // The result is ignored: elements are always decoded by index
        input.decodeSequentially()
        // Runs until the decoder returns -1. An element seen twice runs its branch again, and the
        // later reading replaces the earlier one.
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // Any index other than -1 and 0 to 11, including other negative codes, ends decoding
            // with UnknownFieldException.
            when (index) {
                -1 -> { decoding = false }
                0 -> {
                    // The current value is passed as the previous value so a format can merge a
                    // repeated element. The cast turns the untyped result back into BigMoney.
                    amount =
                        (
                            input.decodeSerializableElement(
                                desc,
                                0,
                                BigMoneySerializer,
                                amount,
                            ) as BigMoney?
                        )
                    mask = mask or 0x1
                }
                1 -> {
                    // account and productName are the only string elements, read with
                    // decodeStringElement to match StringSerializer at indices 1 and 11.
                    account = input.decodeStringElement(desc, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    grossDividendAmount =
                        (
                            input.decodeSerializableElement(
                                desc,
                                2,
                                BigMoneySerializer,
                                grossDividendAmount,
                            ) as BigMoney?
                        )
                    mask = mask or 0x4
                }
                3 -> {
                    netDividendAmount =
                        (
                            input.decodeSerializableElement(
                                desc,
                                3,
                                BigMoneySerializer,
                                netDividendAmount,
                            ) as BigMoney?
                        )
                    mask = mask or 0x8
                }
                4 -> {
                    // The serializer comes from the shared array as KSerializer<*>, so the cast to
                    // BigDecimal? depends on index 4 holding a BigDecimal serializer.
                    eligibleShares =
                        (
                            input.decodeSerializableElement(
                                desc,
                                4,
                                cachedSerializers[4],
                                eligibleShares,
                            ) as BigDecimal?
                        )
                    mask = mask or 0x10
                }
                5 -> {
                    // cumDate, payDate and valueDate all decode as DateTime through their own
                    // entries 5, 9 and 10 of the shared array.
                    cumDate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                5,
                                cachedSerializers[5],
                                cumDate,
                            ) as DateTime?
                        )
                    mask = mask or 0x20
                }
                6 -> {
                    grossDividendPerShare =
                        (
                            input.decodeSerializableElement(
                                desc,
                                6,
                                BigMoneySerializer,
                                grossDividendPerShare,
                            ) as BigMoney?
                        )
                    mask = mask or 0x40
                }
                7 -> {
                    taxAmount =
                        (
                            input.decodeSerializableElement(
                                desc,
                                7,
                                BigMoneySerializer,
                                taxAmount,
                            ) as BigMoney?
                        )
                    mask = mask or 0x80
                }
                8 -> {
                    // fxRate uses FxRateSerializer, the same fixed serializer that serialize and
                    // childSerializers list at index 8.
                    fxRate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                8,
                                FxRateSerializer,
                                fxRate,
                            ) as FxRate?
                        )
                    mask = mask or 0x100
                }
                9 -> {
                    payDate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                9,
                                cachedSerializers[9],
                                payDate,
                            ) as DateTime?
                        )
                    mask = mask or 0x200
                }
                10 -> {
                    valueDate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                10,
                                cachedSerializers[10],
                                valueDate,
                            ) as DateTime?
                        )
                    mask = mask or 0x400
                }
                11 -> {
                    productName = input.decodeStringElement(desc, 11)
                    mask = mask or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop, so the decoder can finish the object it
        // opened at beginStructure.
        input.endStructure(desc)
        // The mask comes first and the twelve values follow in index order, matching the
        // constructor that takes the mask.
        return Dividend(mask, amount, account, grossDividendAmount, netDividendAmount, eligibleShares, cumDate, grossDividendPerShare, taxAmount, fxRate, payDate, valueDate, productName)
    }

    /**
     * Writes all twelve elements unconditionally in index order, each with the serializer the
     * decoder uses for that index. Output decodes back with mask 0xFFF.
     */
    override fun serialize(
        encoder: Encoder,
        value: Dividend,
    ) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // companion is another name for output, and each ...Descriptor local below is desc itself.
        // Every call writes into the same structure with the same descriptor, and only the index,
        // serializer and value change.
        val companion = output
        val amountDescriptor = desc
        val amountSerializer = BigMoneySerializer
        companion.encodeSerializableElement(amountDescriptor, 0, amountSerializer, value.amount)
        val accountDescriptor = desc
        companion.encodeStringElement(accountDescriptor, 1, value.account)
        val grossAmountDescriptor = desc
        val grossAmountSerializer = BigMoneySerializer
        companion.encodeSerializableElement(grossAmountDescriptor, 2, grossAmountSerializer, value.grossDividendAmount)
        val netAmountDescriptor = desc
        val netAmountSerializer = BigMoneySerializer
        companion.encodeSerializableElement(netAmountDescriptor, 3, netAmountSerializer, value.netDividendAmount)
        val sharesDescriptor = desc
        // Indices 4, 5, 9 and 10 read the shared Dividend.childSerializers array at each call.
        // These entries must be the same ones deserialize uses for those indices.
        val sharesSerializer = Dividend.childSerializers[4]
        companion.encodeSerializableElement(sharesDescriptor, 4, sharesSerializer, value.eligibleShares)
        val cumDateDescriptor = desc
        val cumDateSerializer = Dividend.childSerializers[5]
        companion.encodeSerializableElement(cumDateDescriptor, 5, cumDateSerializer, value.cumDate)
        val perShareDescriptor = desc
        val perShareSerializer = BigMoneySerializer
        companion.encodeSerializableElement(perShareDescriptor, 6, perShareSerializer, value.grossDividendPerShare)
        val taxDescriptor = desc
        val taxSerializer = BigMoneySerializer
        companion.encodeSerializableElement(taxDescriptor, 7, taxSerializer, value.taxAmount)
        val fxRateDescriptor = desc
        val fxRateSerializer = FxRateSerializer
        companion.encodeSerializableElement(fxRateDescriptor, 8, fxRateSerializer, value.fxRate)
        val payDateDescriptor = desc
        val payDateSerializer = Dividend.childSerializers[9]
        companion.encodeSerializableElement(payDateDescriptor, 9, payDateSerializer, value.payDate)
        val valueDateDescriptor = desc
        val valueDateSerializer = Dividend.childSerializers[10]
        companion.encodeSerializableElement(valueDateDescriptor, 10, valueDateSerializer, value.valueDate)
        val productNameDescriptor = desc
        companion.encodeStringElement(productNameDescriptor, 11, value.productName)
        // Closes the structure through companion, which is the same encoder returned by
        // beginStructure.
        companion.endStructure(desc)
    }

    /**
     * Returns one serializer per element in index order for the descriptor. BigMoneySerializer
     * fills six slots, StringSerializer two, FxRateSerializer one, and the shared array the other
     * three.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = Dividend.childSerializers
        return arrayOf<KSerializer<*>>(
            BigMoneySerializer,
            StringSerializer,
            BigMoneySerializer,
            BigMoneySerializer,
            cachedSerializers[4],
            cachedSerializers[5],
            BigMoneySerializer,
            BigMoneySerializer,
            FxRateSerializer,
            cachedSerializers[9],
            cachedSerializers[10],
            StringSerializer,
        )
    }
}
