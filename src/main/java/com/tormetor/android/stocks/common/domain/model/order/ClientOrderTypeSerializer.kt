/*
 * Converts ClientOrderType to and from a five-element structure in any kotlinx.serialization
 * format. serialize writes the elements in descriptor order. It leaves out displayedType when it
 * is OrderDisplayType.UNKNOWN and orderCountLimit when it is null, unless the format asks for
 * defaults. deserialize reads elements in whatever order the format yields, records each one in a
 * bit mask and rejects input that lacks a required element. The descriptor, the indices used in
 * both methods and childSerializers must stay aligned index by index.
 */
package com.tormetor.android.stocks.common.domain.model.order

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import org.joda.time.DateTime

object ClientOrderTypeSerializer : GeneratedSerializer<ClientOrderType> {

    /**
     * The serial name and element order set here define the encoded shape, and the boolean marks
     * an element optional, so only displayedType and orderCountLimit may be absent on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.order.ClientOrderType", this, 5).apply {
        addElement("displayedType", true)
        addElement("expirationDate", false)
        addElement("orderCountLimit", true)
        addElement("executionWindows", false)
        addElement("tradingTypes", false)
    }

    override fun serialize(encoder: Encoder, value: ClientOrderType) {
        val output = encoder.beginStructure(descriptor)
        // displayedType is written only when the format encodes defaults or the value is not the
        // UNKNOWN instance, so UNKNOWN is normally omitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.displayedType !== OrderDisplayType.UNKNOWN) output.encodeSerializableElement(descriptor, 0, ClientOrderType.childSerializers[0], value.displayedType)
        output.encodeNullableSerializableElement(descriptor, 1, ClientOrderType.childSerializers[1], value.expirationDate)
        // orderCountLimit goes through OrderLimitCountSerializer rather than a child serializer; a
        // null value is omitted unless defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.orderCountLimit != null) output.encodeNullableSerializableElement(descriptor, 2, OrderLimitCountSerializer, value.orderCountLimit)
        output.encodeSerializableElement(descriptor, 3, ClientOrderType.childSerializers[3], value.executionWindows)
        output.encodeSerializableElement(descriptor, 4, ClientOrderType.childSerializers[4], value.tradingTypes)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ClientOrderType {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var displayedType: Any? = null
        var expirationDate: Any? = null
        var orderCountLimit: Any? = null
        var executionWindows: Any? = null
        var tradingTypes: Any? = null
        // Bit i is set once element i has been read, so reading elements 1, 3 and 4 gives 2 + 8 +
        // 16 = 26.
        var seen = 0
        var reading = true
        while (reading) {
            // The format returns the next element index, or -1 once the structure has no more
            // elements; any index outside 0..4 throws UnknownFieldException.
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key is
                    // decoded against the earlier result and its bit simply stays set.
                    displayedType = input.decodeSerializableElement(descriptor, 0, ClientOrderType.childSerializers[0], displayedType)
                    seen = seen or 1
                }
                1 -> {
                    expirationDate = input.decodeNullableSerializableElement(descriptor, 1, ClientOrderType.childSerializers[1], expirationDate)
                    seen = seen or 2
                }
                2 -> {
                    orderCountLimit = input.decodeNullableSerializableElement(descriptor, 2, OrderLimitCountSerializer, orderCountLimit)
                    seen = seen or 4
                }
                3 -> {
                    executionWindows = input.decodeSerializableElement(descriptor, 3, ClientOrderType.childSerializers[3], executionWindows)
                    seen = seen or 8
                }
                4 -> {
                    tradingTypes = input.decodeSerializableElement(descriptor, 4, ClientOrderType.childSerializers[4], tradingTypes)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 26 is the sum of the bits for expirationDate, executionWindows and tradingTypes, the
        // three required elements. Input with only displayedType, expirationDate and tradingTypes
        // gives seen = 1 + 2 + 16 = 19, and 19 and 26 = 18, so the exception reports
        // executionWindows as missing.
        if ((seen and 26) != 26) throwMissingFieldException(seen, 26, descriptor)
        // The mask is passed to the constructor with the values, and optional elements that were
        // never read arrive there as null.
        return ClientOrderType(seen, displayedType as OrderDisplayType?, expirationDate as DateTime?, orderCountLimit as OrderLimitCount?, executionWindows as List<DateTime>?, tradingTypes as List<TradingType>?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Position i must match element i. Indices 1 and 2 go through nullable because both are
        // encoded as nullable.
        return arrayOf(ClientOrderType.childSerializers[0], ClientOrderType.childSerializers[1].nullable, OrderLimitCountSerializer.nullable, ClientOrderType.childSerializers[3], ClientOrderType.childSerializers[4])
    }

}
