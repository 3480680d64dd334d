/*
 * Converts UserAccountInfo to and from a structure of two required elements, "account" at index 0
 * and "delayedTinInfo" at index 1, for any kotlinx.serialization format. Decoding walks element
 * indices until DECODE_DONE, keeps the last value read for each element and sets one bit per
 * element in a mask, then passes the mask and the values to the UserAccountInfo constructor.
 * Encoding writes both elements in index order.
 */
package app.socket.event

import com.tormetor.android.stocks.common.domain.model.user.DelayedTinInfo
import com.tormetor.android.stocks.common.domain.model.user.UserAccount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// The model's plugin-built serializer, under the name this file reads.
private val DelayedTinInfoSerializer = DelayedTinInfo.serializer()

object AccountBodySerializer : GeneratedSerializer<UserAccountInfo> {
    // The element count 2 must match the addElement calls that follow; false marks each element as
    // not optional.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.account.Body", this, 2).apply {
        addElement("account", false)
        addElement("delayedTinInfo", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    // Positions mirror element indices and supply the descriptor's element descriptors; index 0
    // reuses the first entry of UserAccountInfo's own child serializer array, the same entry that
    // deserialize and serialize use.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserAccountInfo.`$childSerializers`[0], DelayedTinInfoSerializer)

    override fun deserialize(decoder: Decoder): UserAccountInfo {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = UserAccountInfo.`$childSerializers`
        compositeDecoder.decodeSequentially()
        var account: UserAccount? = null
        var delayedTinInfo: DelayedTinInfo? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The earlier value is passed as previousValue, so a repeated account key
                    // hands the first result to the decoder while the second is read.
                    account = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, childSerializers[0], account) as UserAccount?
                    seen = seen or 1
                }
                1 -> {
                    delayedTinInfo = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, DelayedTinInfoSerializer, delayedTinInfo)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with only account yields seen = 1 and a null delayedTinInfo; input with
        // both elements yields seen = 3.
        return UserAccountInfo(seen, account, delayedTinInfo)
    }

    override fun serialize(encoder: Encoder, value: UserAccountInfo) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, UserAccountInfo.`$childSerializers`[0] as KSerializer<UserAccount>, value.account)
        compositeEncoder.encodeSerializableElement(descriptor, 1, DelayedTinInfoSerializer, value.delayedTinInfo)
        compositeEncoder.endStructure(descriptor)
    }

}
