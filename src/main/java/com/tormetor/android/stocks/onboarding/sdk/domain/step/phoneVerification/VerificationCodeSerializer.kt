/*
 * Serializer for VerificationCode as a structure with one required string element, token, at index
 * 0. deserialize reads elements until the decoder reports the end, and serialize writes the token
 * alone.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VerificationCodeSerializer : GeneratedSerializer<VerificationCode> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.VerificationCode", this, 1).apply {
      addElement("token", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): VerificationCode {
    // Set to 1 once token is read. If it is still 0 after the loop, the input had no token.
    var seen = 0
    var token: String? = null
    decoder.decodeStructure(descriptor) {
      loop@ while (true) {
        // Any index other than 0 or the end marker is rejected with UnknownFieldException rather
        // than skipped.
        when(val i = decodeElementIndex(descriptor)) {
          -1 -> {
            break@loop
          }
          0 -> {
            token = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // The token element is required
    if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
    // token is non-null here because the mask bit is set only right after it is assigned. A
    // repeated token keeps the last value read.
    return VerificationCode(token!!)
  }

  override fun serialize(encoder: Encoder, value: VerificationCode) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.token)
  }
}
