package vo

/** The shrunk name of Gson's [com.google.gson.annotations.SerializedName]. */
@Suppress("ClassName")
typealias b_2 = com.google.gson.annotations.SerializedName
