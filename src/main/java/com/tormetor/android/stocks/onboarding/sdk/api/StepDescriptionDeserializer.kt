/*
 * Decodes a StepDescription JSON object by hand, passing its data and _config fields to the
 * element serializers supplied by the contextual lookup in OnboardingRestClient. Every field is
 * optional: a missing _inProgress becomes false, missing data and _links stay null, and a missing
 * _config falls back to NoConfig. Encoding writes nothing.
 */
package com.tormetor.android.stocks.onboarding.sdk.api

import com.tormetor.android.stocks.onboarding.sdk.domain.FlowLinks
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class StepDescriptionDeserializer(
    private val dataSerializer: KSerializer<StepData>,
    private val configSerializer: KSerializer<StepConfig>,
) :
    KSerializer<StepDescription<StepData, StepConfig>> {

    /**
     * A getter, so the descriptor is rebuilt on every access; element indexes 0 to 3 follow the
     * declaration order here and must match the when branches in deserialize.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("StepDescription") {
            element("data", dataSerializer.descriptor, isOptional = true)
            element("_config", configSerializer.descriptor, isOptional = true)
            element<Boolean>("_inProgress", isOptional = true)
            element("_links", FlowLinks.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: StepDescription<StepData, StepConfig>) {
        // no-op
    }

    override fun deserialize(decoder: Decoder): StepDescription<StepData, StepConfig> {
        var ac = decoder.beginStructure(descriptor)
        var data: StepData? = null
        // This is the default when _config is absent; if NoConfig is not a StepConfig, the cast
        // yields null and the requireNotNull below throws IllegalArgumentException.
        var conf: StepConfig? = NoConfig as? StepConfig
        var inProgress = false
        var links: FlowLinks? = null
        loop@while (true) {
            // Keys may arrive in any order, and each decoded index overwrites its variable, so a
            // repeated key keeps its last value.
            when (val index = ac.decodeElementIndex(descriptor)) {
                0 -> data = ac.decodeSerializableElement(descriptor, 0, dataSerializer)
                1 -> conf = ac.decodeSerializableElement(descriptor, 1, configSerializer)
                2 -> inProgress = ac.decodeBooleanElement(descriptor, 2)
                3 -> links =
                    ac.decodeSerializableElement(descriptor, 3, FlowLinks.serializer())

                CompositeDecoder.DECODE_DONE -> break@loop
                else -> error("Unexpected index: $index")
            }
        }
        // The result is built before endStructure closes the object.
        val res = StepDescription(requireNotNull(conf), data, inProgress, links)

        ac.endStructure(descriptor)
        return res
    }
}
