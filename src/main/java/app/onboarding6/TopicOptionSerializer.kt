/*
 * Converts TopicOption to and from a structured format with kotlinx.serialization. Its id and
 * manual elements are a non-null string and boolean read with the direct element calls, while
 * displayName, maxLength, range and detailedInformation are nullable and marked optional, range
 * nesting BigMoneyRangeSerializer. Decoding fills locals and a presence mask in whatever order the
 * decoder reports elements, then builds the object; encoding delegates to TopicOption.write$Self.
 * Indices 0 to 5 must line up across the descriptor, childSerializers and the decode loop.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.BigMoneyRange
import com.tormetor.android.stocks.onboarding.sdk.domain.BigMoneyRangeSerializer
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TopicOptionSerializer : GeneratedSerializer<TopicOption> {
    /**
     * Only id and manual are flagged required; the other four may be left out of input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption", this, 6).apply {
        addElement("id", false)
        addElement("manual", false)
        addElement("displayName", true)
        addElement("maxLength", true)
        addElement("range", true)
        addElement("detailedInformation", true)
    }

    fun doNothing() {
    }

    /**
     * id and manual have no nullable wrapper because their values are never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer, BooleanSerializer, StringSerializer.nullable, IntSerializer.nullable, BigMoneyRangeSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): TopicOption {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // For example, reading id, manual and range sets 0x1 or 0x2 or 0x10 = 0x13.
        var bitMask0 = 0
        // Stays null unless element 0 is read, even though id itself is decoded as a non-null
        // string.
        var local0: String? = null
        // Defaults to false when manual is absent; only the clear 0x2 bit shows it was never read.
        var local1 = false
        var local2: String? = null
        var local3: Int? = null
        var local4: BigMoneyRange? = null
        var local5: String? = null
        dec.let {
                var index = 0

                while (index != -1) {
                    // A result of -1 ends the loop; an index past 5 throws UnknownFieldException.
                    index = dec.decodeElementIndex(descriptor)
                    when (index) {
                        // Direct primitive decoding passes no previous value, so a repeated key
                        // simply replaces the local.
                        0 -> { local0 = dec.decodeStringElement(descriptor, 0); bitMask0 = bitMask0 or 0x1 }
                        1 -> { local1 = dec.decodeBooleanElement(descriptor, 1); bitMask0 = bitMask0 or 0x2 }
                        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2); bitMask0 = bitMask0 or 0x4 }
                        3 -> { local3 = dec.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3); bitMask0 = bitMask0 or 0x8 }
                        4 -> { local4 = dec.decodeNullableSerializableElement(descriptor, 4, BigMoneyRangeSerializer, local4); bitMask0 = bitMask0 or 0x10 }
                        5 -> { local5 = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5); bitMask0 = bitMask0 or 0x20 }
                        -1 -> { /* nothing to do */ }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        dec.endStructure(descriptor)
        // The mask goes first so the constructor receives which of the six elements appeared.
        return TopicOption(bitMask0, local0, local1, local2, local3, local4, local5, null)
    }

    override fun serialize(encoder: Encoder, value: TopicOption) {
        val store = encoder.beginStructure(descriptor)
        TopicOption.`write$Self`(value, store, descriptor)
        store.endStructure(descriptor)
    }
}
