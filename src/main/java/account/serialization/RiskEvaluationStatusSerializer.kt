/*
 * Serializer for RiskEvaluationStatus that maps three required booleans to fixed element indices:
 * cryptoDefinitionAware 0, cryptoVolatilityAware 1 and cryptoRegulationAware 2. The descriptor,
 * deserialize, serialize and childSerializers all depend on that shared index order, so adding or
 * moving an element means changing all four together. Decoding accepts the elements in any order
 * and fails unless each one appears.
 */
package account.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RiskEvaluationStatusSerializer : GeneratedSerializer<RiskEvaluationStatus> {
    /**
     * The count 3 must equal the number of addElement calls below, and the name string is the
     * serial name that formats see, not this object's name.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.account.RiskEvaluationStatus",
        this,
        3
    ) {
        init {
            addElement("cryptoDefinitionAware", false)
            addElement("cryptoVolatilityAware", false)
            addElement("cryptoRegulationAware", false)
        }
    }

    override fun deserialize(decoder: Decoder): RiskEvaluationStatus {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var cryptoDefinitionAware: Boolean? = null
        var cryptoVolatilityAware: Boolean? = null
        var cryptoRegulationAware: Boolean? = null
        // One bit per decoded element; all three elements are required
        var seenElements = 0
        // Each decoded index sets its own bit: 0 sets 1, 1 sets 2 and 2 sets 4. A repeated element
        // overwrites its value and leaves its bit set.
        while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    cryptoDefinitionAware = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    cryptoVolatilityAware = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    cryptoRegulationAware = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    seenElements = seenElements or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: if definition and regulation are present but volatility is absent, the mask is
        // 5, and 5 and 7 gives 5 rather than 7, so decoding fails and names cryptoVolatilityAware.
        if (seenElements and 7 != 7) {
            throwMissingFieldException(seenElements, 7, descriptor)
        }
        // Each non-null assertion follows a passing mask check, so every variable has been
        // assigned by this point.
        return RiskEvaluationStatus(
            cryptoDefinitionAware = cryptoDefinitionAware!!,
            cryptoVolatilityAware = cryptoVolatilityAware!!,
            cryptoRegulationAware = cryptoRegulationAware!!
        )
    }

    override fun serialize(encoder: Encoder, value: RiskEvaluationStatus) {
        // Encodes all three elements unconditionally and in index order, so the output always
        // carries every required field.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(
            descriptor, 0, value.cryptoDefinitionAware
        )
        compositeEncoder.encodeBooleanElement(
            descriptor, 1, value.cryptoVolatilityAware
        )
        compositeEncoder.encodeBooleanElement(
            descriptor, 2, value.cryptoRegulationAware
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * One Boolean serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }
}
