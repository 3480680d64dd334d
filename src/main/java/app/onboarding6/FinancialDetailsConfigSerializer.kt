/*
 * Converts FinancialDetailsConfig to and from kotlinx.serialization formats as a structure with a
 * single element keyed topicOptions. Its value is a Data structure read and written through
 * DataSerializer. deserialize records in bit 0 of a mask whether that element appeared, and
 * serialize delegates to FinancialDetailsConfig.`write$Self`.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Data
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FinancialDetailsConfigSerializer : GeneratedSerializer<FinancialDetailsConfig> {
    /**
     * There is one element, not flagged optional, whose key is topicOptions even though the value
     * it carries is Data.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig", this, 1).apply {
            addElement("topicOptions", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // DataSerializer is returned without a nullable wrapper, which matches the non-nullable
        // decodeSerializableElement call below.
        return arrayOf<KSerializer<*>>(DataSerializer)
    }

    override fun deserialize(decoder: Decoder): FinancialDetailsConfig {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially()
        var b = true
        // data stays null and the mask stays 0 if the input has no topicOptions key.
        var data: Data? = null
        var i = 0
        while (b) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> b = false
                0 -> {
                    // DataSerializer.deserialize opens and closes its own nested structure inside
                    // this one. Passing data as the previous value hands over any earlier read of
                    // the same key.
                    data = beginStructure.decodeSerializableElement(descriptor, 0, DataSerializer, data)
                    i = i or 0x1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask is 0x1 when topicOptions was read and 0 when it was absent.
        return FinancialDetailsConfig(i, data, null)
    }

    override fun serialize(encoder: Encoder, value: FinancialDetailsConfig) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        FinancialDetailsConfig.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
