/*
 * Serializes TransactionReportingConfig with kotlinx.serialization, using a single element named
 * "options". Writing wraps the class's own write$Self call in beginStructure and endStructure.
 * Reading loops on decodeElementIndex until it returns -1 and keeps the decoded list. Each element
 * read sets a bit in mask i, and the mask, the list and null are then passed to the class's
 * synthetic constructor.
 */
package transaction.reporting.serializers

import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingIdTypeConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TransactionReportingConfigSerializer : GeneratedSerializer<TransactionReportingConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingConfig", this, 1).apply {
            addElement("options", false)
        }

    override fun serialize(encoder: Encoder, value: TransactionReportingConfig) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        TransactionReportingConfig.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * This child serializer is the same one deserialize uses to decode "options".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TransactionReportingConfig.`$childSerializers`[0])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TransactionReportingConfig {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = TransactionReportingConfig.`$childSerializers`
        // The result is ignored, so decoding always goes through the index loop below.
        input.decodeSequentially()
        var list: List<TransactionReportingIdTypeConfig?>? = null
        var i = 0
        var j = 1
        while (j != 0) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> j = 0
                0 -> {
                    // The previously decoded list is passed as the old value, so a repeated
                    // "options" key goes through the element serializer again.
                    list = input.decodeSerializableElement(desc, 0, serializers[0], list) as List<TransactionReportingIdTypeConfig?>?
                    i = i or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Bit 1 of i is set only if "options" was read; when the key is absent, i is 0 and list
        // stays null.
        return TransactionReportingConfig(i, list, null)
    }
}
