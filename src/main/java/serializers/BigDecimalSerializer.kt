/*
 * Serializes BigDecimal amounts. Under JSON the value is written as a number primitive and read
 * back from the primitive's raw text. Other formats use a plain string.
 */
package serializers

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** An amount as a JSON number, read without going through a double. */
class BigDecimalSerializer : KSerializer<BigDecimal> {
    /**
     * Declared as a string primitive, which is what non-JSON formats write; the JSON path writes a
     * number element instead.
     */
    override val descriptor = PrimitiveSerialDescriptor("OnboardingBigDecimal", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigDecimal) =
        if (encoder is JsonEncoder) encoder.encodeJsonElement(JsonPrimitive(value)) else encoder.encodeString(value.toPlainString())

    /**
     * For example, JSON 12.50 has content "12.50", which gives a BigDecimal of scale 2 with no
     * rounding through double.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        if (decoder is JsonDecoder) BigDecimal(decoder.decodeJsonElement().jsonPrimitive.content) else BigDecimal(decoder.decodeString())
}
