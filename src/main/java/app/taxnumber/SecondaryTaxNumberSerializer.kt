package app.taxnumber

import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import fl.c_2
import fl.d_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SecondaryTaxNumberSerializer : GeneratedSerializer<SecondaryTaxNumber> {

    /**
     * Both elements are required (not optional). Their order fixes indexes 0 and 1, which
     * deserialize and childSerializers rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber",
        this,
        2
    ).apply {
        addElement("taxNumberDomicile", false)
        addElement("taxNumberValue", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the element indexes in descriptor.
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: c_2): SecondaryTaxNumber {
        val desc = descriptor
        val input = decoder.c(desc)
        input.z()
        var apply = true
        var taxNumberDomicile: String? = null
        var taxNumberValue: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        while (apply) {
            val index = input.y(desc)
            // -1 means there are no more elements. Any index other than 0 or 1 is rejected.
            if (index == -1) {
                apply = false
            } else if (index == 0) {
                taxNumberDomicile = input.w(desc, 0)
                seen = seen or 1
            } else if (index == 1) {
                taxNumberValue = input.w(desc, 1)
                seen = seen or 2
            } else {
                throw UnknownFieldException(index)
            }
        }
        input.b(desc)
        // seen is 3 when both fields were read, 1 when only taxNumberDomicile was, and 2 when only
        // taxNumberValue was.
        return SecondaryTaxNumber(seen, taxNumberDomicile, taxNumberValue, null)
    }

    override fun serialize(encoder: d_2, value: SecondaryTaxNumber) {
        val desc = descriptor
        val output = encoder.c(desc)
        SecondaryTaxNumber.`write$Self`(value, output, desc)
        output.b(desc)
    }
}
