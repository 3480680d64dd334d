package androidx.compose.ui.platform

/** The composition strategies of compose views. */
@Suppress("ClassName")
class i2_2 {
    companion object {
        /** Disposes the composition when the view tree's lifecycle is destroyed (for fragments). */
        @JvmField
        val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}
