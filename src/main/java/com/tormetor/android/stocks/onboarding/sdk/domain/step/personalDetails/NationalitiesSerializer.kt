/*
 * Serializer for Nationalities, a structure of two required string lists, suggested at index 0 and
 * other at index 1. The descriptor and childSerializers give each index a list-of-strings
 * serializer. deserialize loops over the decoded indices until the decoder signals the end and
 * records each one in a mask, and serialize writes both lists in index order.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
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
object NationalitiesSerializer : GeneratedSerializer<PersonalDetailsConfig.Nationalities> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetailsConfig.Nationalities", this, 2).apply {
      addElement("suggested", false)
      addElement("other", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()), ListSerializer(
    String.serializer()
  ))

  override fun deserialize(decoder: Decoder): PersonalDetailsConfig.Nationalities {
    // Mask of the lists read so far, 1 for suggested and 2 for other. Any value but 3 after the
    // loop means a list was absent.
    var seen = 0
    var suggested: List<String>? = null
    var other: List<String>? = null
    decoder.decodeStructure(descriptor) {
      loop@ while (true) {
        when(val i = decodeElementIndex(descriptor)) {
          -1 -> {
            break@loop
          }
          0 -> {
            // Passes any list already read for this key as the previous value, which the decoder
            // may use when the key repeats.
            suggested = decodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), suggested)
            seen = seen or 1
          }
          1 -> {
            other = decodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), other)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    // Both elements are required
    if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
    // An empty list still counts as present. For example, input with only other yields seen = 2
    // and a missing-field error for suggested.
    return PersonalDetailsConfig.Nationalities(suggested!!, other!!)
  }

  override fun serialize(encoder: Encoder, value: PersonalDetailsConfig.Nationalities) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), value.suggested)
    encodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), value.other)
  }
}
