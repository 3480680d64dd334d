package app.onboarding3

import android.content.Intent
import android.graphics.Typeface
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.tormetor.android.stocks.common.domain.ApplicationTheme

import java.util.Arrays

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

fun createParagraph(
    style: TextStyle,
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
    text: String,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<AnnotatedString.Range<Placeholder>>
): AndroidParagraphIntrinsics = AndroidParagraphIntrinsics(
    style = style,
    fontFamilyResolver = fontFamilyResolver,
    density = density,
    text = text,
    spanStyles = spanStyles,
    placeholders = placeholders,
)

/**
 * The offset is the top-left corner, e.g. (10, 20) with size 30x40 gives Rect(10, 20, 40, 60).
 */
fun Offset.toRect(size: Size) = Rect(x, y, x + size.width, y + size.height)

/**
 * Contrast between contentColor and the foreground after the foreground is flattened onto
 * background at the given opacity. The result lies between 1 and 21.
 */
fun contrastRatio(foreground: Color, opacity: Float, contentColor: Color, background: Color): Float {
    val opaqueForeground = foreground.copy(alpha = opacity).compositeOver(background)
    // contentColor is composited over the flattened foreground, so a translucent content color is
    // measured as it actually appears.
    val l1 = contentColor.compositeOver(opaqueForeground).luminance() + 0.05f
    val l2 = opaqueForeground.luminance() + 0.05f
    // Max over min keeps the ratio at 1 or above whichever color is lighter, e.g. white on black
    // gives 1.05 / 0.05 = 21.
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


public val ViewModelStoreOwner.defaultViewModelCreationExtras: CreationExtras
    get() {
        return if (this is HasDefaultViewModelProviderFactory) {
            // After the smart cast, the member property takes precedence over this extension, so
            // this does not call itself.
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

fun ApplicationTheme.toNightMode() = when (this) {
    // Following the system theme needs API 29; older devices fall back to battery-saver-driven
    // night mode.
    ApplicationTheme.Device -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    ApplicationTheme.Light -> AppCompatDelegate.MODE_NIGHT_NO
    ApplicationTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? {
    return if (androidx.core.os.b_2.b()) {
        androidx.core.os.e_2.a(this, key, clazz)
    } else {
        val parcelable = getParcelable<Parcelable>(key)
        // The runtime class check makes a value of another type yield null instead of a
        // ClassCastException.
        if (clazz.isInstance(parcelable)) parcelable as T else null
    }
}

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(name: String?, clazz: Class<T>): ArrayList<T>? {
    return if (androidx.core.os.b_2.b()) {
        o1.l_2.b(this, name, clazz)
    } else {
        getParcelableArrayListExtra<T>(name)
    }
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(name: String?, clazz: Class<T>): T? {
    return if (androidx.core.os.b_2.b()) {
        o1.l_2.c(this, name, clazz)
    } else {
        val parcelable = getParcelableExtra<Parcelable>(name)
        // The runtime class check makes a value of another type yield null instead of a
        // ClassCastException.
        if (clazz.isInstance(parcelable)) parcelable as T else null
    }
}

/**
 * t is not clamped. With a=2 and b=6, t=0.5 gives 4, and t outside 0..1 extrapolates.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return (1 - t) * a + t * b
}

fun createUseCaseGroup() = androidx.camera.core.s_2(Arrays.asList(androidx.camera.core.impl.v_2()))

fun resolveTypeface(synthesis: Int, typeface: Any, font: Font, requestedWeight: FontWeight, style: Int): Any {
    // Anything that is not a Typeface is returned unchanged.
    if (typeface !is Typeface) return typeface
    // Synthesis modes 1 and 2 allow weight synthesis, 1 and 3 allow style synthesis
    val needBoldSynthesis = when (synthesis) {
        1, 2 -> {
            val fontWeight = font.weight
            // Bold is synthesised only when the requested weight reaches FontWeight.d while the
            // font's own weight is below it.
            fontWeight != requestedWeight && requestedWeight >= FontWeight.d && fontWeight < FontWeight.d
        }
        else -> false
    }
    val needItalicSynthesis = when (synthesis) {
        1, 3 -> style != font.style.value
        else -> false
    }
    // With nothing to synthesise, the original typeface is reused as is.
    if (!needItalicSynthesis && !needBoldSynthesis) return typeface
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // Before API 28 only the four fixed Typeface styles exist, so any synthesised weight
        // becomes plain BOLD.
        val targetItalic = needItalicSynthesis && style == 1
        val typefaceStyle = when {
            targetItalic && needBoldSynthesis -> Typeface.BOLD_ITALIC
            needBoldSynthesis -> Typeface.BOLD
            targetItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        Typeface.create(typeface, typefaceStyle)
    } else {
        // From API 28 an exact weight can be set. Axes that need no synthesis keep the font's own
        // weight and italic.
        val targetWeight = if (needBoldSynthesis) requestedWeight.weight else font.weight.weight
        val targetItalic = if (needItalicSynthesis) style == 1 else font.style.value == 1
        androidx.compose.ui.text.font.e0_2.a.a(typeface, targetWeight, targetItalic)
    }
}
