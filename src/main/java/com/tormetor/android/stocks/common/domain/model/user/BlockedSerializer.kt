/*
 * Converts Blocked to and from kotlinx serialization formats under the serial name BLOCKED.
 * deserialize walks the element indices the decoder reports until DECODE_DONE, then builds
 * Blocked. It fails if type never arrived and falls back to StatusReason.REGULAR for statusReason.
 * serialize always writes type but writes statusReason only when needed. Both directions take the
 * per-field serializers from Blocked.childSerializers(), so indices 0 and 1 must mean the same
 * there and in the descriptor.
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.order.ClassDiscriminator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BlockedSerializer : kotlinx.serialization.internal.GeneratedSerializer<Blocked> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("BLOCKED", this, 2).apply {
    addElement("type", false)
    // Marked optional, so input may leave it out; deserialize then supplies REGULAR.
    addElement("statusReason", true)
    // Attaches a ClassDiscriminator annotation holding "status" and 1 to the descriptor, where
    // code that reads class annotations can find it.
    pushClassAnnotation(ClassDiscriminator("status",  1))
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Blocked {
      var type: com.tormetor.android.stocks.common.domain.model.user.AccountType? = null
      var statusReason: com.tormetor.android.stocks.common.domain.model.user.StatusReason? = null
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 ->type = inputClassDiscriminator.decodeSerializableElement(descriptor, 0, Blocked.childSerializers()[0], type) as AccountType
             1 ->statusReason = inputClassDiscriminator.decodeSerializableElement(descriptor, 1, Blocked.childSerializers()[1], statusReason) as StatusReason
              // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      return Blocked(
          type = type ?:throw kotlinx.serialization.MissingFieldException("type"),
          statusReason = statusReason?: com.tormetor.android.stocks.common.domain.model.user.StatusReason.REGULAR)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Blocked) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeSerializableElement(descriptor, 0, Blocked.childSerializers()[0] as KSerializer<AccountType>, value.type)
      // Skips statusReason when it is REGULAR, unless the format asks for defaults. For example,
      // Blocked(t, REGULAR) is written as type alone, and reading that back yields REGULAR again.
      if(outputClassDiscriminator.shouldEncodeElementDefault(descriptor, 1) || value.statusReason !== com.tormetor.android.stocks.common.domain.model.user.StatusReason.REGULAR) outputClassDiscriminator.encodeSerializableElement(descriptor, 1, Blocked.childSerializers()[1] as KSerializer<StatusReason>, value.statusReason)
      outputClassDiscriminator.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Blocked.childSerializers()[0], Blocked.childSerializers()[1])
}
