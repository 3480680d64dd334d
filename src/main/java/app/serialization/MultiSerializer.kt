/*
 * One KSerializer class that covers several types, chosen by a type number: 0 for BigDecimal, 1
 * for Country, 2 for Regex, and 3 for onboarding steps. For types 0 to 2, the value is read as a
 * string primitive. Type 3 reshapes the incoming JSON object and then hands it to a
 * StepDescriptionDeserializer built from a data serializer and a config serializer. The descriptor
 * and both directions of conversion switch on the same type number.
 */
package app.serialization

import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.sdk.api.StepDescriptionDeserializer
import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal

internal class MultiSerializer<T> private constructor(
    private val type: Int,
    private val delegate: KSerializer<T>? = null
) : KSerializer<T> {

    // type 0 handles BigDecimal, 1 handles Country and 2 handles Regex.
    constructor(
        type: Int
    ) : this(type, null)

    // Type 3 delegates to a StepDescriptionDeserializer built from both serializers.
    @Suppress("UNCHECKED_CAST")
    constructor(
        dataSerializer: KSerializer<T>,
        configSerializer: KSerializer<T>
    ) : this(
        3,
        StepDescriptionDeserializer(dataSerializer as KSerializer<StepData>, configSerializer as KSerializer<StepConfig>) as KSerializer<T>
    )

    /**
     * Types above 2 take the delegate's descriptor. Only the two-serializer constructor sets the
     * delegate, so these types need that constructor.
     */
    override val descriptor: SerialDescriptor = when (type) {
        0 -> PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)
        1 -> PrimitiveSerialDescriptor("Country", PrimitiveKind.STRING)
        2 -> PrimitiveSerialDescriptor("Regex", PrimitiveKind.STRING)
        else -> delegate!!.descriptor
    }

    override fun deserialize(decoder: Decoder): T {
        when (type) {
            0 -> {
                if (decoder is JsonDecoder) {
                    // The content of the primitive is used whether it came as a JSON number or a
                    // string. Both 12.50 and "12.50" give a BigDecimal with scale 2. A JSON object
                    // or array throws.
                    return BigDecimal(decoder.decodeJsonElement().jsonPrimitive.content) as T
                } else {
                    throw SerializationException("This class can be decoded only by Json format")
                }
            }
            1 -> return Country(decoder.decodeString()) as T
            2 -> return Regex(decoder.decodeString()) as T
            else -> {
                // A decoder for another format fails this cast with ClassCastException.
                decoder as JsonDecoder // `delegate` can only be used with JSON
                var json = decoder.decodeJsonElement()

                // All fields except `_inProgress`, `_links` and `_config` are moved
                // into a `data` object, while those three stay at the root.
                val specialFields = setOf("_inProgress", "_links", "_config")
                // Values that are not JSON objects go to the delegate unchanged.
                if (json is JsonObject) {
                    // For {"a":1,"_links":{},"b":2}, data holds a and b and root holds _links. The
                    // rebuilt object is {"data":{"a":1,"b":2},"_links":{}}.
                    val (data, root) = json.entries.partition { it.key !in specialFields }
                    json = JsonObject(
                        buildMap {
                            // If the object holds only special fields, no "data" key is added. An
                            // input field that is itself named "data" is nested, so {"data":5}
                            // becomes {"data":{"data":5}}.
                            if (data.isNotEmpty()) {
                                put("data", JsonObject(data.associate { it.toPair() }))
                            }
                            putAll(root.associate { it.toPair() })
                        }
                    )
                }
                return decoder.json.decodeFromJsonElement(delegate!!, json)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        when (type) {
            0 -> encoder.encodeString((value as BigDecimal).toString())
            1 -> encoder.encodeString((value as Country).countryCode)
            2 -> {}
            else -> {
                encoder as JsonEncoder
                // Output is whatever tree the delegate produces. The data and root split done when
                // reading is not applied when writing.
                val tree = encoder.json.encodeToJsonElement(delegate!!, value)
                encoder.encodeJsonElement(tree)
            }
        }
    }
}
