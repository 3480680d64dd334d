/*
 * Converts RenravoBody to and from a five-element structure. The first four elements are nested
 * objects handled by the other serializers in this package; the fifth, the status, uses the
 * serializer at index 4 of RenravoBody.childSerializers. Each nested serializer opens and closes
 * its own structure inside the parent's, so decoding a body drives the decoding of personal
 * details, address, financial details and legal details in turn. All five elements are required
 * and are always written.
 */
package app.serializers2

import com.tormetor.android.stocks.common.domain.model.account.renravo.LegalDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoAddress
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoFinancialDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoPersonalDetails
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RenravoBodySerializer : GeneratedSerializer<RenravoBody> {
    /**
     * All five elements are declared non-optional, and their order here sets the indices 0 to 4
     * matched in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoBody", this, 5).apply {
        addElement("personalDetails", false)
        addElement("currentAddress", false)
        addElement("financialDetails", false)
        addElement("legalDetails", false)
        // "_renravoStatus" is the key that appears in input and output. In code the value is
        // read from and written to `status`.
        addElement("_renravoStatus", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 4 comes from RenravoBody.childSerializers, so the status serializer is
        // defined on the model. The other four are the objects in this package.
        val kSerializerArr = RenravoBody.childSerializers
        return arrayOf(RenravoPersonalDetailsSerializer, RenravoAddressSerializer, RenravoFinancialDetailsSerializer, LegalDetailsSerializer, kSerializerArr[4])
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): RenravoBody {
        val composite = decoder.beginStructure(descriptor)
        // The array is read once, so the status branch below uses the same serializer that
        // childSerializers reports for index 4.
        val kSerializerArr = RenravoBody.childSerializers
        composite.decodeSequentially()
        var flag = true
        var personalDetails: RenravoPersonalDetails? = null
        var currentAddress: RenravoAddress? = null
        var financialDetails: RenravoFinancialDetails? = null
        var legalDetails: LegalDetails? = null
        var status: RenravoStatus? = null
        // Bits 1, 2, 4, 8 and 0x10 record which of the five elements were read. A body with all
        // five gives 0x1F (31); any element never seen stays null and leaves its bit clear when
        // the constructor receives the mask.
        var bitMask = 0

        while (flag) {
            when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    // Each nested value is decoded by delegating to its serializer, with the
                    // previous value passed along. The variable takes whatever the call returns,
                    // so a repeated key replaces the earlier object.
                    personalDetails = composite.decodeSerializableElement(descriptor, 0, RenravoPersonalDetailsSerializer, personalDetails)
                    bitMask = bitMask or 1
                }
                1 -> {
                    currentAddress = composite.decodeSerializableElement(descriptor, 1, RenravoAddressSerializer, currentAddress)
                    bitMask = bitMask or 2
                }
                2 -> {
                    financialDetails = composite.decodeSerializableElement(descriptor, 2, RenravoFinancialDetailsSerializer, financialDetails)
                    bitMask = bitMask or 4
                }
                3 -> {
                    legalDetails = composite.decodeSerializableElement(descriptor, 3, LegalDetailsSerializer, legalDetails)
                    bitMask = bitMask or 8
                }
                4 -> {
                    // The array element is typed KSerializer<*>, so the decoded value is cast to
                    // RenravoStatus?. A serializer producing any other type would fail here with
                    // ClassCastException.
                    status = composite.decodeSerializableElement(descriptor, 4, kSerializerArr[4], status) as RenravoStatus?
                    bitMask = bitMask or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        composite.endStructure(descriptor)
        // The mask goes first, followed by the five values in descriptor order.
        return RenravoBody(
            bitMask,
            personalDetails,
            currentAddress,
            financialDetails,
            legalDetails,
            status
        )
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun serialize(encoder: Encoder, value: RenravoBody) {
        val localDescriptor = descriptor
        val beginStructure = encoder.beginStructure(localDescriptor)
        val kSerializerArr = RenravoBody.childSerializers

        // Unlike the optional elements in the address and personal details serializers, none of
        // these writes checks shouldEncodeElementDefault: all five elements are emitted on every
        // call, in index order.
        beginStructure.encodeSerializableElement(
            localDescriptor,
            0,
            RenravoPersonalDetailsSerializer,
            value.personalDetails
        )
        beginStructure.encodeSerializableElement(
            localDescriptor,
            1,
            RenravoAddressSerializer,
            value.currentAddress
        )
        beginStructure.encodeSerializableElement(
            localDescriptor,
            2,
            RenravoFinancialDetailsSerializer,
            value.financialDetails
        )
        beginStructure.encodeSerializableElement(
            localDescriptor,
            3,
            LegalDetailsSerializer,
            value.legalDetails
        )
        beginStructure.encodeSerializableElement(
            localDescriptor,
            4,
            kSerializerArr[4],
            value.status
        )

        // Closing the structure after the fifth element ends the body object; the nested
        // serializers have already closed their own structures.
        beginStructure.endStructure(localDescriptor)
    }
}
