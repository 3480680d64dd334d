/*
 * Serializer for Filters with two optional list elements: toggleFilters at index 0 and
 * valueFilters at index 1. Element serializers come from Filters.childSerializers by those same
 * indexes, so the descriptor, both loops and that array must keep one order. Decoding records
 * which elements appeared in a bitmask that is passed to the Filters constructor. Encoding leaves
 * out lists equal to an empty list.
 */
package app.filters

import com.tormetor.android.stocks.common.domain.model.asset.Filters
import fl.CompositeDecoder
import fl.CompositeEncoder
import fl.Decoder
import fl.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FiltersSerializer : GeneratedSerializer<Filters> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.model.asset.Filters", this, 2).apply {
      // The true flag marks each element optional, so input may omit either one.
      this.addElement("toggleFilters", true)
      this.addElement("valueFilters", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Filters.childSerializers[0], Filters.childSerializers[1])
  }

  override fun deserialize(decoder: Decoder): Filters {
    val desc = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(desc)
    val serializers = Filters.childSerializers
    input.decodeSequentially()
    var valueFilters: List<*>? = null
    var toggleFilters: List<*>? = null
    // Bit 1 means toggleFilters was read and bit 2 means valueFilters was read; e.g. input holding
    // only valueFilters ends with seen equal to 2.
    var seen = 0
    var reading = true

    while(reading) {
      val index = input.decodeElementIndex(desc)
      when (index) {
        -1   -> reading = false
        0    -> {
          // The value read so far is passed back in, and a repeated key replaces the variable with
          // the later result.
          toggleFilters = input.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<Any?>, toggleFilters) as List<*>?
          seen = seen or 1
        }

        1    -> {
          valueFilters = input.decodeSerializableElement(desc, 1, serializers[1] as KSerializer<Any?>, valueFilters) as List<*>?
          seen = seen or 2
        }

        else -> {
          // Any index other than the two declared elements stops decoding with an exception.
          throw UnknownFieldException(index)
        }
      }
    }

    // endStructure is called only after the loop, once every element has been read.
    input.endStructure(desc)
    return Filters(seen, toggleFilters, valueFilters)
  }

  override fun serialize(encoder: Encoder, value: Filters) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    val serializers = Filters.childSerializers
    // Default (empty) lists are written only when the format asks for defaults.
    if (output.F(desc) || value.toggleFilters != emptyList<Any?>()) {
      output.encodeSerializableElement(desc, 0, serializers[0] as KSerializer<Any?>, value.toggleFilters)
    }

    if (output.F(desc) || value.valueFilters != emptyList<Any?>()) {
      output.encodeSerializableElement(desc, 1, serializers[1] as KSerializer<Any?>, value.valueFilters)
    }

    output.endStructure(desc)
  }
}
