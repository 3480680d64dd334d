/*
 * Converts None to and from kotlinx formats under the serial name NONE, with one required
 * AccountType element, type. deserialize loops until DECODE_DONE and throws
 * MissingFieldException("type") if type was never read. serialize writes type unconditionally. The
 * AccountType serializer is looked up from None.childSerializers()[0] in each method.
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.order.ClassDiscriminator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object NoneSerializer : kotlinx.serialization.internal.GeneratedSerializer<None> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("NONE", this, 1).apply {
    addElement("type", false)
    // Same ClassDiscriminator("status", 1) class annotation as BlockedSerializer,
    // DeletedSerializer and DepositSerializer.
    pushClassAnnotation(ClassDiscriminator("status",  1))
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): None {
      var type: com.tormetor.android.stocks.common.domain.model.user.AccountType? = null
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 ->type = inputClassDiscriminator.decodeSerializableElement(descriptor, 0, None.childSerializers()[0], type) as AccountType
              // Only index 0 is known; DECODE_DONE stops the loop and any other index throws
              // UnknownFieldException.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      return None(
          type = type ?:throw kotlinx.serialization.MissingFieldException("type"))
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: None) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeSerializableElement(descriptor, 0, None.childSerializers()[0] as KSerializer<AccountType>, value.type)
      outputClassDiscriminator.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(None.childSerializers()[0])
}
