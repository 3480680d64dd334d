/*
 * Converts Knowledge to and from a structured format with kotlinx.serialization, treating its four
 * answers as nullable strings. Decoding reads elements in whatever order the decoder reports them,
 * stores each in a local, and records in a bit mask which ones were seen before building the
 * object. Encoding hands field writing to Knowledge.write$Self between beginStructure and
 * endStructure. The descriptor, childSerializers and the decode loop share one index order, 0 to
 * 3, which must stay in step when an element is added or moved.
 */
package app.onboarding6

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Knowledge
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object KnowledgeSerializer : GeneratedSerializer<Knowledge> {
    /**
     * Each element is flagged optional, so input may leave any of the four out; the order of the
     * addElement calls fixes the indices used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.Knowledge", this, 4).apply {
        addElement("closingPosition", true)
        addElement("buyingStandardContract", true)
        addElement("marginToCloseRule", true)
        addElement("tradingWithHigherMultiplier", true)
    }

    fun doNothing() {
    }

    /**
     * Listed in descriptor index order; all four accept null as a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): Knowledge {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // Bit n is set when element n is read, e.g. reading closingPosition and marginToCloseRule
        // gives 0x1 or 0x4 = 0x5; an empty structure leaves 0.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        dec.let {
                var index = 0

                while (index != -1) {
                    // A result of -1 means no elements remain and ends the loop, and an index
                    // outside 0..3 throws UnknownFieldException. A repeated key passes the earlier
                    // value as the previous value and overwrites the local, leaving the mask
                    // unchanged.
                    index = dec.decodeElementIndex(descriptor)
                    when (index) {
                        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0); bitMask0 = bitMask0 or 0x1 }
                        1 -> { local1 = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1); bitMask0 = bitMask0 or 0x2 }
                        2 -> { local2 = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2); bitMask0 = bitMask0 or 0x4 }
                        3 -> { local3 = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3); bitMask0 = bitMask0 or 0x8 }
                        -1 -> { /* nothing to do */ }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        dec.endStructure(descriptor)
        // The mask goes first, so the constructor receives which of the four elements appeared,
        // not just their values.
        return Knowledge(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: Knowledge) {
        val store = encoder.beginStructure(descriptor)
        Knowledge.`write$Self`(value, store, descriptor)
        store.endStructure(descriptor)
    }
}
