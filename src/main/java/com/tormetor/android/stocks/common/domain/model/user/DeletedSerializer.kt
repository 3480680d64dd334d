/*
 * Converts Deleted to and from kotlinx formats under the serial name DELETED, with a single
 * required element, type, of AccountType. deserialize reads indices until DECODE_DONE and throws
 * MissingFieldException("type") if none arrived. serialize always writes type. The AccountType
 * serializer comes from Deleted.childSerializers()[0], which all three methods share.
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.order.ClassDiscriminator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DeletedSerializer : kotlinx.serialization.internal.GeneratedSerializer<Deleted> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("DELETED", this, 1).apply {
    addElement("type", false)
    // Carries a ClassDiscriminator annotation with "status" and 1, the same values used by
    // BlockedSerializer, DepositSerializer and NoneSerializer.
    pushClassAnnotation(ClassDiscriminator("status",  1))
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Deleted {
      var type: com.tormetor.android.stocks.common.domain.model.user.AccountType? = null
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 ->type = inputClassDiscriminator.decodeSerializableElement(descriptor, 0, Deleted.childSerializers()[0], type) as AccountType
              // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so input may
              // hold no extra keys.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      return Deleted(
          type = type ?:throw kotlinx.serialization.MissingFieldException("type"))
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Deleted) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeSerializableElement(descriptor, 0, Deleted.childSerializers()[0] as KSerializer<AccountType>, value.type)
      outputClassDiscriminator.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Deleted.childSerializers()[0])
}
