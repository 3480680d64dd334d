package androidx.compose.ui

/** The empty modifier, that modifier chains start from. */
@Suppress("ClassName")
class k_2 {
    companion object {
        @JvmField
        val c: Modifier = Modifier
    }
}
