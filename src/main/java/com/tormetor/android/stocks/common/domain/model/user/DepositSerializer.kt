/*
 * Converts Deposit to and from kotlinx formats under the serial name DEPOSIT; its only element is
 * the required AccountType field type. The decode loop keeps reading until DECODE_DONE, and the
 * constructor call throws MissingFieldException("type") when type is still null. Encoding always
 * writes type, and every method takes its serializer from Deposit.childSerializers()[0].
 */
package com.tormetor.android.stocks.common.domain.model.user

import com.tormetor.android.stocks.common.domain.model.order.ClassDiscriminator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DepositSerializer : kotlinx.serialization.internal.GeneratedSerializer<Deposit> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("DEPOSIT", this, 1).apply {
    addElement("type", false)
    // Adds the same ClassDiscriminator("status", 1) class annotation as the other single-type
    // serializers in this package.
    pushClassAnnotation(ClassDiscriminator("status",  1))
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Deposit {
      var type: com.tormetor.android.stocks.common.domain.model.user.AccountType? = null
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 ->type = inputClassDiscriminator.decodeSerializableElement(descriptor, 0, Deposit.childSerializers()[0], type) as AccountType
              // Reaching DECODE_DONE leaves the loop; unexpected indices throw
              // UnknownFieldException instead of being skipped.
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      return Deposit(
          type = type ?:throw kotlinx.serialization.MissingFieldException("type"))
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Deposit) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeSerializableElement(descriptor, 0, Deposit.childSerializers()[0] as KSerializer<AccountType>, value.type)
      outputClassDiscriminator.endStructure(descriptor)
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Deposit.childSerializers()[0])
}
