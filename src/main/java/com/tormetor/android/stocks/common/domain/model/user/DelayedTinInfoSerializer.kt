/*
 * Reads and writes DelayedTinInfo as three required elements: a boolean and two nullable Joda
 * DateTime values. deserialize fills locals as the decoder reports indices and sets one seenMask
 * bit per index. After endStructure it demands all three bits. serialize always writes all three
 * elements and passes null through for an empty date. The DateTime serializers come from
 * DelayedTinInfo.childSerializers() at indices 1 and 2, which both directions and childSerializers
 * below rely on.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException
import org.joda.time.DateTime

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DelayedTinInfoSerializer : kotlinx.serialization.internal.GeneratedSerializer<DelayedTinInfo> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo", this, 3).apply {
    addElement("required", false)
    // Required even though nullable: the key must appear, while its value may be null.
    addElement("accountSuspendedCutOff", false)
    addElement("accountDeletedCutOff", false)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DelayedTinInfo {
      var required: Boolean = false
      var accountSuspendedCutOff: org.joda.time.DateTime? = null
      var accountDeletedCutOff: org.joda.time.DateTime? = null
      // Bit n marks element n as seen, so a key that carries null still counts as present.
      var seenMask = 0
      val inputClassDiscriminator = decoder.beginStructure(descriptor)
      loop@ while (true) {
          val i = inputClassDiscriminator.decodeElementIndex(descriptor)
          when(i) {
             0 -> {required = inputClassDiscriminator.decodeBooleanElement(descriptor, 0)
              seenMask = seenMask or (1 shl 0)}
             1 -> {accountSuspendedCutOff = inputClassDiscriminator.decodeNullableSerializableElement(descriptor, 1, DelayedTinInfo.childSerializers()[1], accountSuspendedCutOff) as DateTime?
              seenMask = seenMask or (1 shl 1)}
             2 -> {accountDeletedCutOff = inputClassDiscriminator.decodeNullableSerializableElement(descriptor, 2, DelayedTinInfo.childSerializers()[2], accountDeletedCutOff) as DateTime?
              seenMask = seenMask or (1 shl 2)}
              CompositeDecoder.DECODE_DONE -> break@loop
              else -> throw kotlinx.serialization.UnknownFieldException(i)
          }
       }
      inputClassDiscriminator.endStructure(descriptor)
      // All three fields are required
      if ((seenMask and 7) != 7) throwMissingFieldException(seenMask, 7, descriptor)
      return DelayedTinInfo(
          required = required,
          accountSuspendedCutOff = accountSuspendedCutOff,
          accountDeletedCutOff = accountDeletedCutOff)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: DelayedTinInfo) {
      val outputClassDiscriminator = encoder.beginStructure(descriptor)
      outputClassDiscriminator.encodeBooleanElement(descriptor, 0, value.required)
      outputClassDiscriminator.encodeNullableSerializableElement(descriptor, 1, DelayedTinInfo.childSerializers()[1] as KSerializer<DateTime>, value.accountSuspendedCutOff)
      outputClassDiscriminator.encodeNullableSerializableElement(descriptor, 2, DelayedTinInfo.childSerializers()[2] as KSerializer<DateTime>, value.accountDeletedCutOff)
      outputClassDiscriminator.endStructure(descriptor)
  }

  /**
   * Wraps both DateTime serializers with nullable so encoding and decoding accept null for those
   * dates.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Boolean.serializer(), (DelayedTinInfo.childSerializers()[1] as KSerializer<DateTime>).nullable, (DelayedTinInfo.childSerializers()[2] as KSerializer<DateTime>).nullable)

}
