/*
 * Serializes TransactionReportingData with kotlinx.serialization, using three elements:
 * identityNumber, identityNumberType and skippedIdentityNumberTypes. Writing delegates to the
 * class's write$Self between beginStructure and endStructure. Reading loops on decodeElementIndex
 * until -1, decoding each element as nullable and setting one mask bit per element seen. An
 * unknown index throws UnknownFieldException. The mask and the three values, cast to their types,
 * go to the synthetic constructor with a trailing null.
 */
package transaction.reporting.serializers

import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TransactionReportingDataSerializer : GeneratedSerializer<TransactionReportingData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData", this, 3).apply {
            addElement("identityNumber", false)
            addElement("identityNumberType", false)
            addElement("skippedIdentityNumberTypes", false)
        }

    override fun serialize(encoder: Encoder, value: TransactionReportingData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        TransactionReportingData.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * The entries follow descriptor index order, and all three are nullable to match the nullable
     * element decoding below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            TransactionReportingData.`$childSerializers`[1].nullable,
            TransactionReportingData.`$childSerializers`[2].nullable,
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TransactionReportingData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = TransactionReportingData.`$childSerializers`
        // The return value is ignored, so the indexed loop handles every input.
        input.decodeSequentially()
        // The values are held as Any? so each can be passed back as the previous value, and they
        // are cast only when the object is built.
        var identityNumber: Any? = null
        var identityNumberType: Any? = null
        var skippedTypes: Any? = null
        var i = 0
        var j = 1
        while (j != 0) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> j = 0
                0 -> {
                    // identityNumber uses the plain String serializer; the nullable decode call
                    // allows an explicit null.
                    identityNumber = input.decodeNullableSerializableElement(desc, 0, String.serializer(), identityNumber)
                    i = i or 1
                }
                1 -> {
                    identityNumberType = input.decodeNullableSerializableElement(desc, 1, serializers[1], identityNumberType)
                    // Bit value 2 marks identityNumberType as present.
                    i = i or 2
                }
                2 -> {
                    skippedTypes = input.decodeNullableSerializableElement(desc, 2, serializers[2], skippedTypes)
                    // Bit value 4 marks skippedIdentityNumberTypes as present.
                    i = i or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, input holding only identityNumber and skippedIdentityNumberTypes gives i =
        // 1 or 4 = 5, and identityNumberType stays null.
        return TransactionReportingData(
            i,
            identityNumber as String?,
            identityNumberType as IdentityNumberType?,
            skippedTypes as List<IdentityNumberType>?,
            null,
        )
    }
}
