/*
 * Serializes KickOffLead with kotlinx.serialization as two elements, social_url as a nullable
 * string and contest_score_rank as an int. deserialize reads elements in whatever order the
 * decoder reports them and records which ones arrived in a bit mask passed as the first
 * KickOffLead constructor argument; serialize writes both elements in index order.
 */
package serialization.kickoff

import com.tormetor.android.stocks.common.domain.model.kickoff.KickOffLead
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object KickOffLeadSerializer : GeneratedSerializer<KickOffLead> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.tormetor.android.stocks.common.domain.model.kickoff.KickOffLead",
            KickOffLeadSerializer,
            2
        ).apply {
            // Element indices follow the order added here: 0 is social_url and 1 is
            // contest_score_rank, matching the index cases in deserialize and serialize and the
            // order of childSerializers.
            addElement("social_url", false)
            addElement("contest_score_rank", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        IntSerializer
    )

    override fun deserialize(decoder: Decoder): KickOffLead = decoder.decodeStructure(descriptor) {
        decodeSequentially()
        var socialUrl: String? = null
        // Defaults kept when an element is absent: null for the URL and 0 for the rank.
        var contestScoreRank = 0
        // bit mask of the elements that were read
        var seen = 0

        var inputClosed = false
        while (!inputClosed) {
            when (val idx = decodeElementIndex(descriptor)) {
                0 -> {
                    socialUrl = decodeNullableSerializableElement(descriptor, 0, StringSerializer, socialUrl)
                    // Bit 1 marks social_url and bit 2 contest_score_rank, so reading only the
                    // rank leaves seen at 2 and reading both gives 3.
                    seen = seen or 1
                }
                1 -> {
                    contestScoreRank = decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> inputClosed = true
                else -> throw UnknownFieldException(idx)
            }
        }

        return@decodeStructure KickOffLead(seen, socialUrl, contestScoreRank)
    }

    override fun serialize(encoder: Encoder, value: KickOffLead) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.socialUrl)
        encodeIntElement(descriptor, 1, value.contestScoreRank)
    }
}
