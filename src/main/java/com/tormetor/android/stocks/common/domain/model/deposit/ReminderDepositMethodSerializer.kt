/*
 * Reads and writes ReminderDepositMethod as a structure of three elements: type, priority and a
 * nullable configuration. deserialize asks the decoder for element indices in input order and
 * stores each value in a local. It also records each element it sees in a bit mask, then builds
 * the object from the locals and the mask. serialize writes all three elements in index order.
 * childSerializers supplies a serializer for each element, and their order must match the
 * descriptor's indices.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the internal kotlinx serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ReminderDepositMethodSerializer : GeneratedSerializer<ReminderDepositMethod> {

    /**
     * The order of the addElement calls assigns indices 0, 1 and 2, and these are the numbers
     * decodeElementIndex returns and the encode calls pass; reordering the calls changes the
     * meaning of every index below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.tormetor.android.stocks.common.domain.model.deposit.ReminderDepositMethod",
        generatedSerializer = ReminderDepositMethodSerializer,
        elementsCount = 3,
    ).apply {
        // All three elements are marked non-optional, so the descriptor treats each one as
        // required.
        this.addElement("type", isOptional = false)
        this.addElement("priority", isOptional = false)
        this.addElement("configuration", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReminderDepositMethod {
        // Bit 0 marks type, bit 1 marks priority and bit 2 marks configuration; input holding only
        // type and priority ends with the mask 0b011, which is 3.
        var bitMask0: Int = 0
        return decoder.decodeStructure(descriptor) {
            // Each local starts at null or 0 and keeps that value when the input omits its
            // element, so absence shows only in the mask and never in these values.
            var localVar0: DepositMethodType? = null
            var localVar1: Int = 0
            var localVar2: ReminderConfiguration? = null
            // The array is fetched once before the loop so that index 0 reuses the class's own
            // serializer for type.
            val local_childSerializers: Array<KSerializer<*>> =
                ReminderDepositMethod.childSerializers()
            local1@ while (true) {
                // Elements arrive in the order they appear in the input, not in descriptor order;
                // -1 ends the loop, and any index above 2 throws UnknownFieldException.
                when (val local_index: Int = this.decodeElementIndex(descriptor)) {
                    -1 -> {
                        break@local1
                    }
                    0 -> {
                        // The cast is needed because the child array is untyped; if type appears
                        // twice, the later value overwrites the earlier one and the same bit is
                        // set again.
                        localVar0 = this.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = local_childSerializers.get(0),
                            previousValue = localVar0
                        ) as DepositMethodType
                        bitMask0 = bitMask0.or(
                            other = 0b1
                        )
                    }
                    1 -> {
                        // priority is a primitive Int, so it is read directly without a child
                        // serializer.
                        localVar1 = this.decodeIntElement(
                            descriptor = descriptor,
                            index = 1
                        )
                        bitMask0 = bitMask0.or(
                            other = 0b10
                        )
                    }
                    2 -> {
                        // An explicit null configuration is accepted and still sets bit 2, so a
                        // null that was present stays distinct from an element that was absent.
                        localVar2 = this.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = ReminderConfiguration.serializer(),
                            previousValue = localVar2
                        ) as ReminderConfiguration?
                        bitMask0 = bitMask0.or(
                            other = 0b100
                        )
                    }
                    else -> throw UnknownFieldException(
                        index = local_index
                    )
                }
                continue@local1
            }
            // The mask is passed to the constructor as seen1, next to the decoded locals.
            @Suppress("SYNTHETIC_PROXY_NOT_TRANSFORMED")
            ReminderDepositMethod(
                seen1 = bitMask0,
                type = localVar0,
                priority = localVar1,
                configuration = localVar2
            )
        }
    }

    /**
     * Every element is written, in index order, on each call, including a configuration that is
     * null.
     */
    override fun serialize(
        encoder: Encoder,
        value: ReminderDepositMethod
    ) {
        encoder.encodeStructure(descriptor) {
            // This uses the same type serializer that deserialize reads with, so writing and
            // reading stay symmetrical.
            this.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ReminderDepositMethod.childSerializers().get(0),
                value = value.type
            )
            this.encodeIntElement(
                descriptor = descriptor,
                index = 1,
                value = value.priority
            )
            // The nullable encode is required because configuration may be null; a non-null value
            // goes through ReminderConfiguration's serializer.
            this.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = ReminderConfiguration.serializer(),
                value = value.configuration
            )
        }
    }

    /**
     * The order must mirror the descriptor: the class's type serializer, then Int, then
     * ReminderConfiguration wrapped as nullable because configuration may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReminderDepositMethod.childSerializers()
            .get(0), Int.serializer(), ReminderConfiguration.serializer().nullable
    )
}
