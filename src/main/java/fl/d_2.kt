package fl

/** The shrunk name of [kotlinx.serialization.encoding.Encoder]. */
@Suppress("ClassName")
typealias d_2 = kotlinx.serialization.encoding.Encoder
