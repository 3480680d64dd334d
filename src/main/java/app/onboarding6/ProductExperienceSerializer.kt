/*
 * Converts ProductExperience, three nullable strings named balance, frequency and exposure, to and
 * from a structured format with kotlinx.serialization, and is nested by
 * LeverageTradingExperienceSerializer for three of its elements. Decoding loops over element
 * indices until the decoder signals the end, keeping each value and one bit per element seen.
 * Encoding delegates to ProductExperience.write$Self between beginStructure and endStructure.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.ProductExperience
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProductExperienceSerializer : GeneratedSerializer<ProductExperience> {
    /**
     * All three elements are marked required; their order sets indices 0 to 2 used in
     * childSerializers and the decode loop.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.ProductExperience", this, 3).apply {
        addElement("balance", false)
        addElement("frequency", false)
        addElement("exposure", false)
    }

    fun doNothing() {
    }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): ProductExperience {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // One bit per element read, e.g. balance and exposure give 0x1 or 0x4 = 0x5; an empty
        // structure leaves 0 and all three strings null.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        dec.let {
                var index = 0

                while (index != -1) {
                    // A result of -1 ends the loop; any index past 2 throws UnknownFieldException.
                    index = dec.decodeElementIndex(descriptor)
                    when (index) {
                        // The earlier value is passed as the previous value, so a repeated key
                        // overwrites the local.
                        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0); bitMask0 = bitMask0 or 0x1 }
                        1 -> { local1 = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1); bitMask0 = bitMask0 or 0x2 }
                        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2); bitMask0 = bitMask0 or 0x4 }
                        -1 -> { /* nothing to do */ }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        dec.endStructure(descriptor)
        return ProductExperience(bitMask0, local0, local1, local2, null)
    }

    override fun serialize(encoder: Encoder, value: ProductExperience) {
        // endStructure must follow the writes so the encoder can close the structure it opened.
        val store = encoder.beginStructure(descriptor)
        ProductExperience.`write$Self`(value, store, descriptor)
        store.endStructure(descriptor)
    }
}
