/*
 * Serializes TransactionReportingIdTypeConfig with kotlinx.serialization, using six elements:
 * type, validationRule, example, displayName, keyboardType and skippable. Writing delegates to the
 * class's write$Self between beginStructure and endStructure. Reading loops on decodeElementIndex
 * until -1. It uses the class's own child serializers for type and keyboardType and the primitive
 * decoders for the three strings and the boolean. Each element read sets its own bit in mask i,
 * from 1 up to 0x20. The mask and the values go to the synthetic constructor with a trailing null,
 * and any other index throws UnknownFieldException.
 */
package transaction.reporting.serializers

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingIdTypeConfig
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
object TransactionReportingIdTypeConfigSerializer : GeneratedSerializer<TransactionReportingIdTypeConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingIdTypeConfig", this, 6).apply {
            addElement("type", false)
            addElement("validationRule", false)
            addElement("example", false)
            addElement("displayName", false)
            addElement("keyboardType", false)
            addElement("skippable", false)
        }

    override fun serialize(encoder: Encoder, value: TransactionReportingIdTypeConfig) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        TransactionReportingIdTypeConfig.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Order must match the descriptor's element indexes 0 to 5; entries 0 and 4 come from the
     * class's own child serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TransactionReportingIdTypeConfig.`$childSerializers`[0],
            String.serializer(),
            String.serializer(),
            String.serializer(),
            TransactionReportingIdTypeConfig.`$childSerializers`[4],
            Boolean.serializer(),
        )

    override fun deserialize(decoder: Decoder): TransactionReportingIdTypeConfig {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = TransactionReportingIdTypeConfig.`$childSerializers`
        // The result is ignored, so elements are always read through the index loop.
        input.decodeSequentially()
        // type and keyboardType stay Any? so they can be passed back as the previous value, and
        // they are cast when the object is built.
        var type: Any? = null
        var validationRule: String? = null
        var example: String? = null
        var displayName: String? = null
        var keyboardType: Any? = null
        // If "skippable" is absent, the value false is passed and bit 0x20 stays clear.
        var skippable = false
        var i = 0
        var j = 1
        while (j != 0) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> j = 0
                0 -> {
                    type = input.decodeSerializableElement(desc, 0, serializers[0], type)
                    i = i or 1
                }
                1 -> {
                    // The strings are read with decodeStringElement, which takes no previous
                    // value, so a repeated key keeps the last one.
                    validationRule = input.decodeStringElement(desc, 1)
                    i = i or 2
                }
                2 -> {
                    example = input.decodeStringElement(desc, 2)
                    i = i or 4
                }
                3 -> {
                    displayName = input.decodeStringElement(desc, 3)
                    i = i or 8
                }
                4 -> {
                    keyboardType = input.decodeSerializableElement(desc, 4, serializers[4], keyboardType)
                    // 0x10 is bit 4, for keyboardType at index 4.
                    i = i or 0x10
                }
                5 -> {
                    skippable = input.decodeBooleanElement(desc, 5)
                    i = i or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // When all six elements are present, i = 0x3F (63); if only "skippable" is missing, i =
        // 0x1F (31) and skippable is false.
        return TransactionReportingIdTypeConfig(
            i,
            type as IdentityNumberType?,
            validationRule,
            example,
            displayName,
            keyboardType as KeyboardType?,
            skippable,
            null,
        )
    }
}
