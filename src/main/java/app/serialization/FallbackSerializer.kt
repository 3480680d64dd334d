/*
 * Wraps a PriceChartTimeFrame serializer so that a JSON value which fails to decode becomes a
 * fixed fallback value instead of an error. Encoding passes straight through to the wrapped
 * serializer.
 */
package app.serialization

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

internal class FallbackSerializer(
    private val primarySerializer: KSerializer<PriceChartTimeFrame>,
    private val fallbackValue: PriceChartTimeFrame
) : KSerializer<PriceChartTimeFrame> {

    override val descriptor: SerialDescriptor = primarySerializer.descriptor

    override fun serialize(encoder: Encoder, value: PriceChartTimeFrame) {
        primarySerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PriceChartTimeFrame {
        return if (decoder is JsonDecoder) {
            try {
                // The whole element is read first and then decoded from the tree, so a failure
                // inside primarySerializer does not leave the decoder partway through the value.
                // Any Throwable from that step yields fallbackValue.
                decoder.json.decodeFromJsonElement(primarySerializer, decoder.decodeJsonElement())
            } catch (throwable: Throwable) {
                fallbackValue
            }
        } else {
            // Decoders for other formats fail with IllegalStateException.
            error("This deserializer only supports deserializing JSON")
        }
    }
}
