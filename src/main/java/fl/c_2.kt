package fl

/** The shrunk name of [kotlinx.serialization.encoding.Decoder]. */
@Suppress("ClassName")
typealias c_2 = kotlinx.serialization.encoding.Decoder
