/*
 * Reads and writes CommunicationConfiguration as a structure with one required boolean,
 * monthlyTransactionsReportingEnabled. deserialize loops over the indices the decoder reports and
 * records each field it sees as a bit in seenMask. After endStructure it checks that mask.
 * serialize always writes the boolean, so its own output passes that check.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CommunicationConfigurationSerializer : kotlinx.serialization.internal.GeneratedSerializer<CommunicationConfiguration> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.CommunicationConfiguration", this, 1).apply {
    addElement("monthlyTransactionsReportingEnabled", false)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CommunicationConfiguration {
      // false is only a placeholder; if the key never arrives, the mask check throws before this
      // value is used.
      var monthlyTransactionsReportingEnabled: Boolean = false
      // Bit 0 stands for index 0; the mask is what tells an absent key apart from an explicit
      // false.
      var seenMask = 0
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 -> {monthlyTransactionsReportingEnabled = inputClassDiscriminator.decodeBooleanElement(descriptor, 0)
              seenMask = seenMask or (1 shl 0)}
              // DECODE_DONE ends the structure; any index other than 0 throws
              // UnknownFieldException.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      // The single field is required
      if ((seenMask and 1) != 1) throwMissingFieldException(seenMask, 1, descriptor)
      return CommunicationConfiguration(
          monthlyTransactionsReportingEnabled = monthlyTransactionsReportingEnabled)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CommunicationConfiguration) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeBooleanElement(descriptor, 0, value.monthlyTransactionsReportingEnabled)
      outputClassDiscriminator.endStructure(descriptor)
  }

  /**
   * The one entry is the boolean serializer for index 0, matching the single descriptor element.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Boolean.serializer())

}
