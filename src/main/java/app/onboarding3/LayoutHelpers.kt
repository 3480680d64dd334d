package app.onboarding3

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.Window
import android.widget.CompoundButton
import androidx.compose.animation.core.d0_2
import androidx.compose.animation.h0
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.text.u_2
import androidx.compose.material.j1_2
import androidx.compose.material.p4_2
import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.u0_2
import androidx.core.os.LocaleListCompat
import androidx.core.view.n1_2
import androidx.core.view.o1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.j0_2
import com.tormetor.android.stocks.common.domain.model.logbook.DividendSource
import constraints.ConstraintsFactory
import geometry.SizeValue
import unit.ConstraintsValues
import unit.DpValue

/**
 * Yields -1 only when isNegative() holds and 1 in every other case.
 */
fun DividendSource.directionOf(): Int = if (isNegative()) -1 else 1

fun identityString(obj: Any): String = buildString {
    // Anonymous classes have no simple name, so their full binary name is used instead.
    val componentType = if (obj.javaClass.isAnonymousClass) {
        obj.javaClass.name
    } else {
        obj.javaClass.simpleName
    }

    append("$componentType@")

    // Zero-pads to at least seven hex digits, e.g. 255 gives "00000ff".
    val identityHashCode = String.format("%07x", System.identityHashCode(obj))
    append(identityHashCode)
}

val Configuration.localesOf: LocaleListCompat
    get() {
        // Older releases expose only the single locale field, which gives a one-entry list.
        if (Build.VERSION.SDK_INT >= 24) {
            val platformLocales = androidx.core.os.i_2.a(this)
            return LocaleListCompat(androidx.core.os.n_2(platformLocales))
        } else {
            return LocaleListCompat.a(this.locale)
        }
    }

fun <X, Y> MutableLiveData<X>?.mapDistinct(func: (X) -> Y): j0_2<Y> =
    androidx.lifecycle.o_2.c(androidx.lifecycle.o_2.f(this, func))

fun packFloats(val1: Float, val2: Float): Long {
    // shl binds first, so val1 fills the high 32 bits. The mask stops sign extension of val2 from
    // overwriting them, e.g. 1f and -0f give 0x3F80000080000000.
    val packed = val1.toBits().toLong() shl 32 or (val2.toBits().toLong() and 0xFFFFFFFFL)
    val marker = SizeValue.MARKER
    return packed
}

// Bits of defaultMask take the stored value instead of the given one; unset height bits give 0.
fun orientedPadding(left: Long, top: Int, right: Int, defaultMask: Int): Long =
    ConstraintsFactory.create(
        if ((defaultMask and 1) != 0) ConstraintsValues.minWidth(left) else top,
        if ((defaultMask and 2) != 0) ConstraintsValues.maxWidth(left) else right,
        if ((defaultMask and 4) != 0) ConstraintsValues.minHeight(left) else 0,
        if ((defaultMask and 8) != 0) ConstraintsValues.maxHeight(left) else 0
    )

/**
 * Horizontal keeps the width pair first; otherwise height moves into the first pair and width into
 * the second.
 */
fun orientedPaddingFor(left: Long, orientation: LayoutOrientation): Long =
    ConstraintsFactory.create(
        if (orientation == LayoutOrientation.Horizontal) ConstraintsValues.minWidth(left) else ConstraintsValues.minHeight(left),
        if (orientation == LayoutOrientation.Horizontal) ConstraintsValues.maxWidth(left) else ConstraintsValues.maxHeight(left),
        if (orientation == LayoutOrientation.Horizontal) ConstraintsValues.minHeight(left) else ConstraintsValues.minWidth(left),
        if (orientation == LayoutOrientation.Horizontal) ConstraintsValues.maxHeight(left) else ConstraintsValues.maxWidth(left)
    )

/**
 * Same mapping as orientedPaddingFor, applied to the receiver.
 */
fun Long.toOrientedPaddingSwapped(orientation: LayoutOrientation): Long =
    if (orientation == LayoutOrientation.Horizontal) ConstraintsFactory.create(
        ConstraintsValues.minWidth(this),
        ConstraintsValues.maxWidth(this),
        ConstraintsValues.minHeight(this),
        ConstraintsValues.maxHeight(this)
    ) else ConstraintsFactory.create(
        ConstraintsValues.minHeight(this),
        ConstraintsValues.maxHeight(this),
        ConstraintsValues.minWidth(this),
        ConstraintsValues.maxWidth(this)
    )

// Border width and colour follow the focus state; both animate only while enabled.
fun animateButtonColor(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: androidx.compose.foundation.interaction.l_2,
    colors: p4_2,
    focusedThickness: Float,
    unfocusedThickness: Float,
    composer: androidx.compose.runtime.j_2,
    changed: Int
): c1_2<androidx.compose.foundation.k_2> {
    val composerImpl = composer as androidx.compose.runtime.o_2
    composerImpl.b0(1097899920)
    val runtimeMarker = androidx.compose.runtime.p_2.a_3
    val focused = androidx.compose.foundation.interaction.h_2.a(interactionSource, composerImpl, changed shr 6 and 0xe)
    val defaultColors = colors as j1_2
    composerImpl.b0(998675979)
    val indicatorFocused = androidx.compose.foundation.interaction.h_2.a(
        interactionSource,
        composerImpl,
        ((changed and 0x1c00) or ((changed and 0xe) or (changed and 0x70) or (changed and 0x380))) shr 6 and 0xe
    )
    // Disabled wins over error, and error wins over focus.
    val indicatorColor: Long = if (!enabled) {
        defaultColors.h
    } else if (isError) {
        defaultColors.g
    } else if (indicatorFocused.value as Boolean) {
        defaultColors.e
    } else {
        defaultColors.f
    }
    val colorState = if (enabled) {
        composerImpl.b0(-2054190397)
        val state = h0.a(indicatorColor, d0_2.B(150, 0, null, 6), null, composerImpl, 48, 12)
        composerImpl.t(false)
        state
    } else {
        composerImpl.b0(-2054190292)
        val state = androidx.camera.core.impl.utils.executor.h_2.B(
            androidx.compose.ui.graphics.s_2(indicatorColor),
            composerImpl
        )
        composerImpl.t(false)
        state
    }
    composerImpl.t(false)
    val targetThickness = if (focused.value as Boolean) focusedThickness else unfocusedThickness
    val thicknessState = if (enabled) {
        composerImpl.b0(1685712066)
        val state = androidx.compose.animation.core.b_2.a(
            targetThickness,
            d0_2.B(150, 0, null, 6),
            composerImpl,
            48,
            12
        )
        composerImpl.t(false)
        state
    } else {
        // A disabled border always takes the unfocused thickness, whatever the focus state.
        composerImpl.b0(1685712164)
        val state = androidx.camera.core.impl.utils.executor.h_2.B(DpValue(unfocusedThickness), composerImpl)
        composerImpl.t(false)
        state
    }
    val borderState = androidx.camera.core.impl.utils.executor.h_2.B(
        androidx.compose.foundation.k_2(
            (thicknessState.value as DpValue).value,
            u0_2((colorState.value as androidx.compose.ui.graphics.s_2).a)
        ),
        composerImpl
    )
    composerImpl.t(false)
    return borderState
}

// Returns 0 when granted, -1 when the permission is denied and -2 when its app op is not allowed.
fun Context.checkPermission(permission: String): Int {
    val pid: Int = Process.myPid()
    val uid: Int = Process.myUid()
    var packageName: String? = this.packageName
    // A denial here returns -1 without consulting app ops.
    val checkResult = checkPermission(permission, pid, uid)
    var result = -1
    if (checkResult != -1) {
        val op = androidx.core.app.l_2.d(permission)
        // A permission with no app op counts as granted once the plain check passes.
        if (op != null) {
            // With no package name, the first package sharing this uid is used; if there is none,
            // the result is -1.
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
            if (currentUid == uid && androidx.core.util.a.a(ownPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = androidx.core.app.m_2.c(this)
                    // The op is checked first for the binder caller; only if that passes is it
                    // checked again for this uid.
                    var opMode = androidx.core.app.m_2.a(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (opMode == 0) {
                        opMode = androidx.core.app.m_2.a(appOpsManager, op, uid, androidx.core.app.m_2.b(this))
                    }
                    mode = opMode
                } else {
                    mode = androidx.core.app.l_2.c(
                        androidx.core.app.l_2.a(this, AppOpsManager::class.java),
                        op,
                        packageName
                    )
                }
            } else {
                mode = androidx.core.app.l_2.c(
                    androidx.core.app.l_2.a(this, AppOpsManager::class.java),
                    op,
                    packageName
                )
            }
            // Any mode other than 0 is reported as -2, never as -1.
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
        // A separator is written before the element that triggers truncation too, so limit 2 over
        // [a, b, c] gives "a, b, ...".
        if (++count > 1) append(separator)
        // A negative limit means no limit.
        if (limit < 0 || count <= limit) {
            appendElement(element, transform)
        } else break
    }
    if (limit >= 0 && count > limit) append(truncated)
    append(postfix)
}

private fun <T> StringBuilder.appendElement(
    element: T,
    transform: ((T) -> CharSequence)?
) {
    when {
        transform != null -> append(transform(element))
        // A null element is appended as the text "null".
        element == null || element is CharSequence -> append(element as CharSequence?)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Halves each dimension, e.g. a 100 x 40 size gives the offset 50, 20.
 */
fun centerOffset(size: Long): Long =
    u_2.j(SizeValue.width(size) / 2.0f, SizeValue.height(size) / 2.0f)

fun setLightStatusBar(window: Window, light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        o1_2.a(window, light)
    } else {
        n1_2.a(window, light)
    }
}

fun buildNavGraph(function: (androidx.navigation.l_2) -> Unit): androidx.navigation.f_2 {
    val builder = androidx.navigation.l_2()
    // The builder is filled by function before the graph is built, so every destination must be
    // added inside it.
    function.invoke(builder)
    val graph = builder.a.a()
    return androidx.navigation.f_2(graph)
}

fun CompoundButton.setCheckedIfChanged(isChecked: Boolean) {
    if (this.isChecked != isChecked) {
        this.isChecked = isChecked
    }
}
