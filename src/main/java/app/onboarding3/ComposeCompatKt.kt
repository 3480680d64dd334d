/*
 * Small standalone helpers: Compose geometry and colour math, a six-flow combine, ViewModel
 * creation extras, mapping the app theme to an AppCompat night mode, reading Parcelables from a
 * Bundle or Intent with checks on the Android version, and linear interpolation. The functions
 * share no state and can be called in any order.
 */
package app.onboarding3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.tormetor.android.stocks.common.domain.ApplicationTheme


import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

/**
 * The offset is the top-left corner, so an offset of (10, 20) with size 30×40 gives Rect(10, 20,
 * 40, 60).
 */
fun Offset.toRect(size: Size) = Rect(x, y, x + size.width, y + size.height)

/**
 * The foreground at the given opacity is first flattened onto the background to give the surface
 * the content sits on. The result is (lighter + 0.05) / (darker + 0.05), so it is never below 1;
 * for example, white content on a black surface gives 1.05 / 0.05 = 21.
 */
fun contrastRatio(foreground: Color, opacity: Float, contentColor: Color, background: Color): Float {
    val opaqueForeground = foreground.copy(alpha = opacity).compositeOver(background)
    // The content colour is composited over the flattened surface, so a translucent content colour
    // is measured as it appears on screen.
    val l1 = contentColor.compositeOver(opaqueForeground).luminance() + 0.05f
    val l2 = opaqueForeground.luminance() + 0.05f
    // Taking max over min makes the ratio the same whichever colour is lighter.
    return Math.max(l1, l2) / Math.min(l1, l2)
}

/**
 * Combines six flows into one, applying [transform] to their latest values.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combineFlows(flow1: Flow<T1>,
                                             flow2: SharedFlow<T2>,
                                             flow3: Flow<T3>,
                                             flow4: Flow<T4>,
                                             flow5: Flow<T5>,
                                             flow6: Flow<T6>,
                                             transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6) { args ->
    transform(args[0] as T1, args[1] as T2, args[2] as T3, args[3] as T4, args[4] as T5, args[5] as T6)
}


/**
 * Falls back to CreationExtras.Empty when the owner provides no default factory.
 */
public val ViewModelStoreOwner.defaultViewModelCreationExtras: CreationExtras
    get() {
        return if (this is HasDefaultViewModelProviderFactory) {
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

/**
 * Device follows the system setting on Android 10 (Q) and later, and uses the battery-saver-based
 * mode on older versions.
 */
fun ApplicationTheme.toNightMode() = when (this) {
    ApplicationTheme.Device -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    ApplicationTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
    ApplicationTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
}

/**
 * From API 33 the typed BundleCompat lookup is used. Below that, the value is read untyped and
 * null is returned when it is missing or not an instance of clazz.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        androidx.core.os.BundleCompat.getParcelable(this, key, clazz as Class<Parcelable>) as T?
    } else {
        val parcelable = getParcelable<Parcelable>(key)
        if (clazz.isInstance(parcelable)) parcelable as T else null
    }
}

/**
 * Below API 33 the list elements are not checked against clazz.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(name: String?, clazz: Class<T>): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= 33) {
        androidx.core.content.IntentCompat.getParcelableArrayListExtra(this, name, clazz)
    } else {
        getParcelableArrayListExtra<T>(name)
    }
}

/**
 * Works like getParcelableCompat, but reads an Intent extra.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(name: String?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= 33) {
        androidx.core.content.IntentCompat.getParcelableExtra(this, name, clazz as Class<Parcelable>) as T?
    } else {
        val parcelable = getParcelableExtra<Parcelable>(name)
        if (clazz.isInstance(parcelable)) parcelable as T else null
    }
}

/**
 * t = 0 gives a and t = 1 gives b. Values outside 0..1 extrapolate; for example, lerp(10, 20,
 * 0.25) = 12.5.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return (1 - t) * a + t * b
}
