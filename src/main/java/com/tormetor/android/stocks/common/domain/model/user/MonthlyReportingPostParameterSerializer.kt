/*
 * Reads and writes MonthlyReportingPostParameter as a structure holding one required boolean,
 * enabled. deserialize records the seen field in seenMask and, if enabled is absent, throws
 * through throwMissingFieldException. serialize always writes enabled, so encoded output always
 * decodes.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MonthlyReportingPostParameterSerializer : kotlinx.serialization.internal.GeneratedSerializer<MonthlyReportingPostParameter> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.MonthlyReportingPostParameter", this, 1).apply {
    addElement("enabled", false)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MonthlyReportingPostParameter {
      var enabled: Boolean = false
      // Bit 0 is set only when the decoder reports index 0, which tells an absent key apart from
      // false.
      var seenMask = 0
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 -> {enabled = inputClassDiscriminator.decodeBooleanElement(descriptor, 0)
              seenMask = seenMask or (1 shl 0)}
              // Anything other than index 0 or DECODE_DONE raises UnknownFieldException.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      // The single field is required
      if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
      // Passes seenMask to the constructor ahead of enabled; after the check above, that value can
      // only be 1.
      return MonthlyReportingPostParameter(
          seenMask, enabled)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: MonthlyReportingPostParameter) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeBooleanElement(descriptor, 0, value.enabled)
      outputClassDiscriminator.endStructure(descriptor)
  }

  /**
   * Boolean.serializer() at index 0 matches the single enabled element in the descriptor.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Boolean.serializer())

}
