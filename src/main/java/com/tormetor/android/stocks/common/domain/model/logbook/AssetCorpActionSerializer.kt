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
 * Reads and writes AssetCorpAction as a nine-element structure. Element indices 0 to 8 tie
 * together the descriptor, the decode branches, the encode calls and childSerializers, so a change
 * to one index must be made in all four places.
 */
object AssetCorpActionSerializer : GeneratedSerializer<AssetCorpAction> {
    /**
     * The serial name is the fully qualified class name and the element count is 9. Passing this
     * lets the descriptor take each element's descriptor from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.logbook.AssetCorpAction",
            this,
            9,
        ).apply {
            // Each addElement call takes the next index, starting at 0. The false argument marks
            // the element as not optional, so the descriptor treats all nine as required, and the
            // names are the keys a format writes.
            addElement("quantity", false)
            addElement("price", false)
            addElement("priceInUserCurrency", false)
            addElement("fxRate", false)
            addElement("executionDate", false)
            addElement("valueDate", false)
            addElement("productName", false)
            addElement("isin", false)
            addElement("description", false)
        }

    /**
     * Collects elements in whatever order the decoder reports them and records each one seen in a
     * bitmask. It then passes the values with the mask to the AssetCorpAction constructor that
     * takes the mask first.
     */
    override fun deserialize(decoder: Decoder): AssetCorpAction {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Indices 0, 4 and 5 of this shared array give the serializers for the BigDecimal quantity
        // and the two DateTime fields. The money, rate and string elements use fixed serializers
        // instead.
        val cachedSerializers = AssetCorpAction.childSerializers
        // Every element starts as null, so an element absent from the input stays null and leaves
        // its mask bit clear.
        var quantity: BigDecimal? = null
        var price: BigMoney? = null
        var priceInUserCurrency: BigMoney? = null
        var fxRate: FxRate? = null
        var executionDate: DateTime? = null
        var valueDate: DateTime? = null
        var productName: String? = null
        var isin: String? = null
        var description: String? = null
        // Bit i of mask is set when element i is read. Input holding only quantity, isin and
        // description gives 0x1 or 0x80 or 0x100 = 0x181, and a complete input gives 0x1FF.
        var mask: Int
        var decoding: Boolean
        decoding = true
        mask = 0
        // The result is ignored: elements are always decoded by index
        input.decodeSequentially()
        // Loops until the decoder returns -1, the end-of-structure index. A key that appears twice
        // runs its branch again, and the later reading replaces the earlier one.
        while (decoding) {
            val index = input.decodeElementIndex(desc)
            // Any index other than -1 and 0 to 8, including other negative codes, stops decoding
            // with UnknownFieldException.
            when (index) {
                -1 ->
                    decoding = false
                0 -> {
                    // The current value is passed as the previous value so the decoder may merge
                    // into it. The cast is needed because the shared array holds KSerializer<*>,
                    // and a serializer of another type at index 0 would fail here with
                    // ClassCastException.
                    quantity =
                        (
                            input.decodeSerializableElement(
                                desc,
                                0,
                                cachedSerializers[0],
                                quantity,
                            ) as BigDecimal?
                        )
                    mask = mask or 0x1
                }
                1 -> {
                    price =
                        (
                            input.decodeSerializableElement(
                                desc,
                                1,
                                BigMoneySerializer,
                                price,
                            ) as BigMoney?
                        )
                    mask = mask or 0x2
                }
                2 -> {
                    priceInUserCurrency =
                        (
                            input.decodeSerializableElement(
                                desc,
                                2,
                                BigMoneySerializer,
                                priceInUserCurrency,
                            ) as BigMoney?
                        )
                    mask = mask or 0x4
                }
                3 -> {
                    fxRate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                3,
                                FxRateSerializer,
                                fxRate,
                            ) as FxRate?
                        )
                    mask = mask or 0x8
                }
                4 -> {
                    executionDate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                4,
                                cachedSerializers[4],
                                executionDate,
                            ) as DateTime?
                        )
                    mask = mask or 0x10
                }
                5 -> {
                    valueDate =
                        (
                            input.decodeSerializableElement(
                                desc,
                                5,
                                cachedSerializers[5],
                                valueDate,
                            ) as DateTime?
                        )
                    mask = mask or 0x20
                }
                6 -> {
                    // String elements are read directly, matching the StringSerializer entries
                    // that childSerializers lists for indices 6 to 8.
                    productName = input.decodeStringElement(desc, 6)
                    mask = mask or 0x40
                }
                7 -> {
                    isin = input.decodeStringElement(desc, 7)
                    mask = mask or 0x80
                }
                8 -> {
                    description = input.decodeStringElement(desc, 8)
                    mask = mask or 0x100
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        // The loop must finish before endStructure so the decoder can close the structure it
        // opened at beginStructure.
        input.endStructure(desc)
        // Argument order must match the constructor: the mask first, then the nine values in index
        // order.
        return AssetCorpAction(mask, quantity, price, priceInUserCurrency, fxRate, executionDate, valueDate, productName, isin, description)
    }

    /**
     * Writes all nine elements unconditionally in index order, each with the serializer the
     * decoder uses for that index. Data written here therefore decodes back with every mask bit
     * set.
     */
    override fun serialize(
        encoder: Encoder,
        value: AssetCorpAction,
    ) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val cachedSerializers = AssetCorpAction.childSerializers
        output.encodeSerializableElement(
            desc,
            0,
            cachedSerializers[0],
            value.quantity,
        )
        output.encodeSerializableElement(
            desc,
            1,
            BigMoneySerializer,
            value.price,
        )
        output.encodeSerializableElement(
            desc,
            2,
            BigMoneySerializer,
            value.priceInUserCurrency,
        )
        output.encodeSerializableElement(
            desc,
            3,
            FxRateSerializer,
            value.fxRate,
        )
        output.encodeSerializableElement(
            desc,
            4,
            cachedSerializers[4],
            value.executionDate,
        )
        output.encodeSerializableElement(
            desc,
            5,
            cachedSerializers[5],
            value.valueDate,
        )
        // Indices 6 to 8 are strings and use encodeStringElement, the counterpart of
        // decodeStringElement in deserialize.
        output.encodeStringElement(
            desc,
            6,
            value.productName,
        )
        output.encodeStringElement(
            desc,
            7,
            value.isin,
        )
        output.encodeStringElement(
            desc,
            8,
            value.description,
        )
        output.endStructure(desc)
    }

    /**
     * Lists one serializer per element in index order. The descriptor reads this array to describe
     * its elements, so the array must stay aligned with the addElement calls and with the
     * serializers used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = AssetCorpAction.childSerializers
        return arrayOf<KSerializer<*>>(
            cachedSerializers[0],
            BigMoneySerializer,
            BigMoneySerializer,
            FxRateSerializer,
            cachedSerializers[4],
            cachedSerializers[5],
            StringSerializer,
            StringSerializer,
            StringSerializer,
        )
    }
}
