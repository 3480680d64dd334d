/*
 * Converts LeverageTradingExperience to and from a structured format with kotlinx.serialization.
 * Three nullable booleans come first, then a nullable list whose serializer is taken from
 * LeverageTradingExperience.$childSerializers, then three nullable ProductExperience values that
 * nest ProductExperienceSerializer. Decoding collects each element into a local and a presence bit
 * mask in any order the decoder gives, then builds the object from them; encoding delegates field
 * writing to LeverageTradingExperience.write$Self. Indices 0 to 6 must match across the
 * descriptor, childSerializers and the decode loop.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.LeverageTradingExperience
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.ProductExperience
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LeverageTradingExperienceSerializer : GeneratedSerializer<LeverageTradingExperience> {
    /**
     * All seven elements are marked not optional, unlike those of Knowledge; their order fixes
     * indices 0 to 6.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.LeverageTradingExperience", this, 7).apply {
        addElement("training", false)
        addElement("demoAccount", false)
        addElement("professionalExperience", false)
        addElement("otherQualifications", false)
        addElement("highLeverageProductExperience", false)
        addElement("mediumLeverageProductExperience", false)
        addElement("noLeverageProductExperience", false)
    }

    fun doNothing() {
    }

    /**
     * Index 3 reuses the class's own list serializer; the unchecked cast to KSerializer<Any> lets
     * nullable wrap it, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(BooleanSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable, (LeverageTradingExperience.`$childSerializers`[3] as KSerializer<Any>).nullable, ProductExperienceSerializer.nullable, ProductExperienceSerializer.nullable, ProductExperienceSerializer.nullable)

    override fun deserialize(decoder: Decoder): LeverageTradingExperience {
        val dec = decoder.beginStructure(descriptor)
        // Fetched once so element 3 decodes with the same serializer that childSerializers
        // reports.
        val serializers = LeverageTradingExperience.`$childSerializers`
        dec.decodeSequentially()
        // Seven bits, 0x1 to 0x40; if every element appears the mask is 0x7F, and with only
        // training and highLeverageProductExperience it is 0x1 or 0x10 = 0x11.
        var bitMask0 = 0
        var local0: Boolean? = null
        var local1: Boolean? = null
        var local2: Boolean? = null
        var local3: List<*>? = null
        var local4: ProductExperience? = null
        var local5: ProductExperience? = null
        var local6: ProductExperience? = null
        dec.let {
                var index = 0

                while (index != -1) {
                    // A result of -1 ends the loop; an index past 6 throws UnknownFieldException.
                    index = dec.decodeElementIndex(descriptor)
                    when (index) {
                        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, local0); bitMask0 = bitMask0 or 0x1 }
                        1 -> { local1 = dec.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, local1); bitMask0 = bitMask0 or 0x2 }
                        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, local2); bitMask0 = bitMask0 or 0x4 }
                        // The serializer is typed over Any, so its result is cast back to List<*>?
                        // to fit local3.
                        3 -> { local3 = dec.decodeNullableSerializableElement(descriptor, 3, serializers[3], local3) as List<*>?; bitMask0 = bitMask0 or 0x8 }
                        4 -> { local4 = dec.decodeNullableSerializableElement(descriptor, 4, ProductExperienceSerializer, local4); bitMask0 = bitMask0 or 0x10 }
                        5 -> { local5 = dec.decodeNullableSerializableElement(descriptor, 5, ProductExperienceSerializer, local5); bitMask0 = bitMask0 or 0x20 }
                        6 -> { local6 = dec.decodeNullableSerializableElement(descriptor, 6, ProductExperienceSerializer, local6); bitMask0 = bitMask0 or 0x40 }
                        -1 -> { /* nothing to do */ }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        dec.endStructure(descriptor)
        // The mask goes first so the constructor receives which of the seven elements appeared.
        return LeverageTradingExperience(bitMask0, local0, local1, local2, local3, local4, local5, local6, null)
    }

    override fun serialize(encoder: Encoder, value: LeverageTradingExperience) {
        val store = encoder.beginStructure(descriptor)
        LeverageTradingExperience.`write$Self`(value, store, descriptor)
        store.endStructure(descriptor)
    }
}
