/*
 * Standalone helpers, most of them small. packFloats stores two floats as raw bits in one Long,
 * first in the high half, and centerOffset reads a size in that same layout. The orientedPadding
 * functions rebuild a packed Compose Constraints value, either choosing fields by a bit mask or
 * swapping the width and height ranges by orientation. Other helpers build a focus-driven
 * text-field border, check a permission together with its app op, join an ArrayList into a string,
 * and wrap small Android view, locale and navigation calls. None of them share state.
 */
package app.onboarding3

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.Window
import android.widget.CompoundButton
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.core.app.AppOpsManagerCompat
import androidx.core.os.LocaleListCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import com.tormetor.android.stocks.common.domain.model.logbook.DividendSource

/**
 * Gives -1 when isNegative() is true and 1 otherwise, so the result can be used as a sign
 * multiplier.
 */
fun DividendSource.directionOf(): Int = if (isNegative()) -1 else 1

/**
 * Anonymous classes have an empty simpleName, so their full binary name is used instead.
 */
fun identityString(obj: Any): String = buildString {
    val componentType = if (obj.javaClass.isAnonymousClass) {
        obj.javaClass.name
    } else {
        obj.javaClass.simpleName
    }

    append("$componentType@")

    // Pads the identity hash to at least seven hex digits, e.g. 0x1a2b becomes "0001a2b".
    val identityHashCode = String.format("%07x", System.identityHashCode(obj))
    append(identityHashCode)
}

val Configuration.localesOf: LocaleListCompat
    get() {
        // From API 24 the whole LocaleList is wrapped; older versions expose only the single
        // deprecated locale, so the list has one entry.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(this.locales)
        } else {
            return LocaleListCompat.create(this.locale)
        }
    }

/**
 * A null receiver throws NullPointerException at the !!. distinctUntilChanged drops a mapped value
 * that equals the previous one.
 */
fun <X, Y> MutableLiveData<X>?.mapDistinct(func: (X) -> Y): LiveData<Y> =
    this!!.map(func).distinctUntilChanged()

/**
 * Masking the low word stops sign extension: -1f has bits 0xBF800000, and without the mask toLong
 * would fill the high 32 bits with ones and overwrite val1. For example, packFloats(1f, 2f) gives
 * 0x3F800000_40000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val packed = val1.toBits().toLong() shl 32 or (val2.toBits().toLong() and 0xFFFFFFFFL)
    return packed
}

// Bits of defaultMask take the stored value instead of the given one; unset height bits give 0.
internal fun orientedPadding(left: Long, top: Int, right: Int, defaultMask: Int): Long =
    Constraints(
        if ((defaultMask and 1) != 0) Constraints(left).minWidth else top,
        if ((defaultMask and 2) != 0) Constraints(left).maxWidth else right,
        if ((defaultMask and 4) != 0) Constraints(left).minHeight else 0,
        if ((defaultMask and 8) != 0) Constraints(left).maxHeight else 0
    ).value

/**
 * Horizontal keeps the constraints unchanged, while Vertical swaps the width and height ranges.
 * For example, width 10..100 and height 0..50 become width 0..50 and height 10..100.
 */
internal fun orientedPaddingFor(left: Long, orientation: LayoutOrientation): Long =
    Constraints(
        if (orientation == LayoutOrientation.Horizontal) Constraints(left).minWidth else Constraints(left).minHeight,
        if (orientation == LayoutOrientation.Horizontal) Constraints(left).maxWidth else Constraints(left).maxHeight,
        if (orientation == LayoutOrientation.Horizontal) Constraints(left).minHeight else Constraints(left).minWidth,
        if (orientation == LayoutOrientation.Horizontal) Constraints(left).maxHeight else Constraints(left).maxWidth
    ).value

/**
 * Gives the same value as orientedPaddingFor(this, orientation), written as an extension on the
 * packed value.
 */
internal fun Long.toOrientedPaddingSwapped(orientation: LayoutOrientation): Long =
    if (orientation == LayoutOrientation.Horizontal) Constraints(
        Constraints(this).minWidth,
        Constraints(this).maxWidth,
        Constraints(this).minHeight,
        Constraints(this).maxHeight
    ).value else Constraints(
        Constraints(this).minHeight,
        Constraints(this).maxHeight,
        Constraints(this).minWidth,
        Constraints(this).maxWidth
    ).value

// Border width and colour follow the focus state; both animate only while enabled.
@Composable
fun animateButtonColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    focusedThickness: Dp,
    unfocusedThickness: Dp
): State<BorderStroke> {
    // Collecting focus as State makes this composable recompose when focus changes.
    val focused = interactionSource.collectIsFocusedAsState()
    // Disabled wins over error, and error wins over focus; the colour animates while enabled.
    val colorState = colors.indicatorColor(enabled, isError, interactionSource)
    val targetThickness = if (focused.value) focusedThickness else unfocusedThickness
    // While disabled, the thickness is fixed at unfocused and ignores focus; while enabled, it
    // tweens to the target over 150 ms.
    val thicknessState = if (enabled) animateDpAsState(targetThickness, tween(150)) else rememberUpdatedState(unfocusedThickness)
    // A new BorderStroke is built on every recomposition and published through one stable State
    // object.
    return rememberUpdatedState(BorderStroke(thicknessState.value, SolidColor(colorState.value)))
}

// Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
fun Context.checkPermission(permission: String): Int {
    val pid: Int = Process.myPid()
    val uid: Int = Process.myUid()
    var packageName: String? = this.packageName
    // The Context member taking pid and uid is called here; -1 means denied, and any other result
    // goes on to the app-op check.
    val checkResult = checkPermission(permission, pid, uid)
    var result = -1
    if (checkResult != -1) {
        // A permission with no app op is granted on the runtime check alone.
        val op = AppOpsManagerCompat.permissionToOp(permission)
        if (op != null) {
            // If there is no package name, the first package for the uid is used, and a uid with
            // no packages returns -1.
            if (packageName == null) {
                val packagesForUid = packageManager.getPackagesForUid(uid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return result
                }
                packageName = packagesForUid[0]
            }
            val currentUid = Process.myUid()
            val ownPackageName = this.packageName
            val mode: Int
            // uid and packageName come from this process, so this branch is skipped only when the
            // fallback package differs.
            if (currentUid == uid && ObjectsCompat.equals(ownPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = getSystemService(AppOpsManager::class.java)
                    // checkOpNoThrow only queries the op, unlike noteProxyOpNoThrow, which also
                    // records it. A missing AppOpsManager yields 1 (ignored), and an allowed
                    // result for the calling uid is checked again against opPackageName.
                    var opMode = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName!!) ?: 1
                    if (opMode == 0) {
                        opMode = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                    }
                    mode = opMode
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(this, op, packageName!!)
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(this, op, packageName!!)
            }
            // Only MODE_ALLOWED (0) passes; ignored, errored and default modes all return -2.
            if (mode != 0) {
                return -2
            }
        }
        result = 0
    }
    return result
}

fun <T> ArrayList<T>.joinToString(
    separator: String = ", ",
    prefix: String = "",
    postfix: String = "",
    limit: Int = -1,
    truncated: String = "...",
    transform: ((T) -> CharSequence)? = null
): String = joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()

private fun <T> ArrayList<T>.joinTo(
    buffer: StringBuilder,
    separator: String,
    prefix: String,
    postfix: String,
    limit: Int,
    truncated: String,
    transform: ((T) -> CharSequence)?
): StringBuilder = buffer.append(prefix).apply {
    var count = 0
    for (index in 0 until this@joinTo.size) {
        val element = this@joinTo[index]
        // The separator is appended before the limit test. With a limit of 2, [a, b, c] gives "a,
        // b, ...".
        if (++count > 1) append(separator)
        // A negative limit means no limit. A limit of 0 on a non-empty list gives just the
        // truncated marker.
        if (limit < 0 || count <= limit) {
            appendElement(element, transform)
        } else break
    }
    // count exceeds limit only when the loop broke early. An empty list yields prefix + postfix.
    if (limit >= 0 && count > limit) append(truncated)
    append(postfix)
}

private fun <T> StringBuilder.appendElement(
    element: T,
    transform: ((T) -> CharSequence)?
) {
    when {
        // transform takes priority over the element's own type. A null element is appended as
        // "null".
        transform != null -> append(transform(element))
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Halves the width in the high bits and the height in the low bits. For example, 100x40 packs the
 * centre (50, 20).
 */
fun centerOffset(size: Long): Long =
    packFloats(Float.fromBits((size shr 32).toInt()) / 2.0f, Float.fromBits(size.toInt()) / 2.0f)

fun setLightStatusBar(window: Window, light: Boolean) {
    // true asks for dark status bar icons, which suit a light background.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
}

/**
 * Runs the lambda on a fresh NavArgumentBuilder and returns the argument built from it.
 */
fun buildNavGraph(function: (NavArgumentBuilder) -> Unit): NavArgument {
    val builder = NavArgumentBuilder()
    function.invoke(builder)
    return builder.build()
}

fun CompoundButton.setCheckedIfChanged(isChecked: Boolean) {
    // Calls setChecked only on a real change, so binding the same value again does nothing.
    if (this.isChecked != isChecked) {
        this.isChecked = isChecked
    }
}
