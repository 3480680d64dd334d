package androidx.camera.core.impl.utils.executor

import android.database.Cursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndex
import kotlinx.coroutines.flow.StateFlow

/** Compose, lifecycle and cursor helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class h_2 {
    companion object {
        /** A state holding [value]. */
        @JvmStatic
        fun <T> u(value: T): MutableState<T> = mutableStateOf(value)

        /** A state computed by [calculation] from the states it reads. */
        @JvmStatic
        fun <T> g(calculation: () -> T): State<T> = derivedStateOf(calculation)

        /** The latest value of [flow], as a state. */
        @JvmStatic
        @Composable
        fun <T> d(flow: StateFlow<T>): State<T> = flow.collectAsState()

        /** A state that always holds the latest [value] passed in. */
        @JvmStatic
        @Composable
        fun <T> B(value: T): State<T> = rememberUpdatedState(value)

        /** The coroutine scope of [owner]'s lifecycle. */
        @JvmStatic
        fun k(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /** The font in the font resource [id]. */
        @JvmStatic
        fun a(id: Int): Font = Font(id)

        /** [value], with null read as false. */
        @JvmStatic
        fun z(value: Boolean?): Boolean = value == true

        /** [value] scaled pixels. */
        @JvmStatic
        fun o(value: Double): TextUnit = value.sp

        /** [value] scaled pixels. */
        @JvmStatic
        fun p(value: Int): TextUnit = value.sp

        /** The index of the column [name] in [cursor], or -1. */
        @JvmStatic
        fun h(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)
    }
}
