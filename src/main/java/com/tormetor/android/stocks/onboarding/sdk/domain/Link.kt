/*
 * Makes a step link serializable as a plain path string. The custom serializer writes the link's
 * value, and reads it back by finding the known link whose value matches.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import java.io.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.Serializable as KSerializable

/**
 * Wraps one step link; the href is the step's path, e.g. "applications/current/personal_details".
 */
@KSerializable
data class Link(
    @KSerializable(with = OnboardingStepLinkSerializer::class)
    val href: OnboardingStepLink,
) : Serializable

/** Reads and writes a step link as its path, the [OnboardingStepLink.value]. */
object OnboardingStepLinkSerializer : KSerializer<OnboardingStepLink> {
    /**
     * Declares the string primitive kind, so a link is encoded as a bare string rather than an
     * object.
     */
    override val descriptor = PrimitiveSerialDescriptor("OnboardingStepLink", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OnboardingStepLink) = encoder.encodeString(value.value)

    override fun deserialize(decoder: Decoder): OnboardingStepLink {
        val href = decoder.decodeString()
        // first throws NoSuchElementException when no known link has this path, so an unknown href
        // fails deserialization.
        return OnboardingStepLink.values().first { it.value == href }
    }
}
