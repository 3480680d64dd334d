/*
 * Hand-written kotlinx.serialization serializer that turns an Agreement into a two-element
 * structure of strings, type at index 0 and url at index 1, and back. The descriptor fixes the
 * names and indices. deserialize reads elements in whatever order the decoder reports them, and
 * serialize always writes both in index order.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
object AgreementSerializer : GeneratedSerializer<PersonalDetailsConfig.Agreement> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig.Agreement", this, 2).apply {
      addElement("type", false)
      addElement("url", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

  override fun deserialize(decoder: Decoder): PersonalDetailsConfig.Agreement {
    // Bit mask of the elements read so far: bit 1 is type and bit 2 is url, so 3 means both were
    // seen.
    var seen = 0
    var type: String? = null
    var url: String? = null
    decoder.decodeStructure(descriptor) {
      loop@ while (true) {
        when(val i = decodeElementIndex(descriptor)) {
          -1 -> {
            break@loop
          }
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            url = decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // Both elements are required
    if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
    // Input with only type leaves seen = 1, which fails the check above with a missing-field error
    // for url. A repeated key overwrites the earlier value without changing the mask.
    return PersonalDetailsConfig.Agreement(type!!, url!!)
  }

  override fun serialize(encoder: Encoder, value: PersonalDetailsConfig.Agreement) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.type)
    encodeStringElement(descriptor, 1, value.url)
  }
}
