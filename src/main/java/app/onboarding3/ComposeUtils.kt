/*
 * Standalone helpers for Compose and Android code: paragraph and rounded-rect builders, list
 * bounds checks, packing pairs into a Bundle, ViewModel lookup, pager and intrinsic sizing,
 * localized labels, 4x4 matrix inversion, and secure-flag and intent-extra resolution. No function
 * keeps state between calls. createViewModel and createViewModelWithFactory both go through
 * resolveViewModel, which picks the factory and the lookup key.
 */
package app.onboarding3

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.tormetor.android.stocks.R
import java.io.Serializable
import java.util.Locale

/**
 * Passes an empty placeholder list and false for ellipsis, so no ellipsis is drawn on lines cut
 * off by maxLines.
 */
fun createTextLayout(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<Nothing> = emptyList(),
    maxLines: Int = Int.MAX_VALUE
): Paragraph = Paragraph(text, style, constraints, density, fontFamilyResolver, spanStyles, emptyList(), maxLines, false)

/**
 * The same radius goes to all four corners, so the result passes hasUniformCornerRadius whenever
 * the radius has equal x and y.
 */
fun createRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: CornerRadius,
): RoundRect {
    val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
    return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Valid indices run from 0 to size - 1, so an empty list rejects every index and a 3-element list
 * rejects both 3 and -1.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range, so from == to is an empty range and toIndex may equal the size. Order
 * is checked first: for 5 elements, (-1, -2) throws IllegalArgumentException, (2, 6) throws
 * IndexOutOfBoundsException, and (5, 5) passes.
 */
fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    require(fromIndex <= toIndex) {
        "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Stores each value with the put method of the first branch its runtime type matches; a repeated
 * key keeps the last value written.
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Branch order decides the stored type: a Bundle is also Parcelable so it is tested first,
        // a String goes to putCharSequence, and arrays are tested before the Serializable
        // catch-all.
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    // isArrayOf tests the array's component type, not its elements; String arrays
                    // match here before the broader CharSequence branch.
                    value.isArrayOf<Parcelable>() -> putParcelableArray(key, value as Array<Parcelable?>)
                    value.isArrayOf<String>() -> putStringArray(key, value as Array<String?>)
                    value.isArrayOf<CharSequence>() -> putCharSequenceArray(key, value as Array<CharSequence?>)
                    // Other Serializable component types, such as Array<Int>, are stored whole as
                    // one Serializable value.
                    value.isArrayOf<Serializable>() -> putSerializable(key, value)
                    else -> {
                        // An Array<Any> lands here even when it holds only strings, since its
                        // component type is Object.
                        val valueType = value::class.java.componentType?.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            else -> when (value) {
                is IBinder -> putBinder(key, value)
                is Size -> putSize(key, value)
                is SizeF -> putSizeF(key, value)
                else -> {
                    // Reached by a class outside every branch above; canonicalName is null for
                    // anonymous and local classes, so the message can read null.
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }
}

/**
 * An explicit factory wins, then the owner's default factory, then the single-argument provider.
 * The store returns an existing instance for the class or key and creates one only when none is
 * stored; a non-null key lets several instances of one class coexist.
 */
internal fun resolveViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: Class<*>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel {
    val viewModelProvider = if (factory != null) {
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
    } else {
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                extras
            )
        } else {
            ViewModelProvider(viewModelStoreOwner)
        }
    }
    // Erasure makes this cast unchecked at runtime, so a modelClass that is not a ViewModel
    // subclass is not caught on this line.
    @Suppress("UNCHECKED_CAST")
    val viewModelClass = modelClass as Class<ViewModel>
    return if (key != null) {
        viewModelProvider[key, viewModelClass]
    } else {
        viewModelProvider[viewModelClass]
    }
}

/**
 * Extent along the scroll axis: height when vertical, width otherwise, so a horizontal pager in a
 * 1080 by 1920 viewport gives 1080.
 */
val PagerLayoutInfo.pageSize: Int
    get() = if (orientation == Orientation.Vertical) {
        viewportSize.height
    } else {
        viewportSize.width
    }

/**
 * Positions 0 to 6 map to string resources, for example 4 to dropdown_menu; any other position,
 * negative ones included, returns an empty string.
 */
@Composable
internal fun getNavigationLabel(position: Int): String {
    // Read only so that this recomposes when the local changes
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    return when (position) {
        1 -> resources.getString(R.string.close_drawer)
        2 -> resources.getString(R.string.close_sheet)
        3 -> resources.getString(R.string.default_error_message)
        4 -> resources.getString(R.string.dropdown_menu)
        5 -> resources.getString(R.string.range_start)
        6 -> resources.getString(R.string.range_end)
        0 -> resources.getString(R.string.navigation_menu)
        else -> ""
    }
}

/**
 * The when is exhaustive over both IntrinsicSize entries; applyIntrinsicWidth below mirrors it for
 * width.
 */
internal fun Modifier.applyIntrinsicHeight(intrinsicSize: IntrinsicSize) = when (intrinsicSize) {
    IntrinsicSize.Min -> this.height(IntrinsicSize.Min)
    IntrinsicSize.Max -> this.height(IntrinsicSize.Max)
}

internal fun Modifier.applyIntrinsicWidth(intrinsicSize: IntrinsicSize) = when (intrinsicSize) {
    IntrinsicSize.Min -> this.width(IntrinsicSize.Min)
    IntrinsicSize.Max -> this.width(IntrinsicSize.Max)
}

/**
 * Treats this as a 4x4 matrix where mij is this[4 * i + j] and writes its inverse into other; both
 * arrays need 16 entries. Every input is read into locals before any write, so other may be this.
 * On an exactly zero determinant it returns false and leaves other untouched.
 */
internal fun FloatArray.invertMatrix(other: FloatArray): Boolean {
    val m00 = this[0]
    val m01 = this[1]
    val m02 = this[2]
    val m03 = this[3]
    val m10 = this[4]
    val m11 = this[5]
    val m12 = this[6]
    val m13 = this[7]
    val m20 = this[8]
    val m21 = this[9]
    val m22 = this[10]
    val m23 = this[11]
    val m30 = this[12]
    val m31 = this[13]
    val m32 = this[14]
    val m33 = this[15]
    // tmp0 to tmp5 are 2x2 determinants from the top two rows, tmp6 to tmp11 from the bottom two,
    // and det pairs each with its complement. For the identity only tmp0 and tmp11 are 1, so det
    // is 1 and other[0] is 1.
    var tmp0 = m00 * m11 - m01 * m10
    val tmp1 = m00 * m12 - m02 * m10
    val tmp2 = m00 * m13 - m03 * m10
    val tmp3 = m01 * m12 - m02 * m11
    val tmp4 = m01 * m13 - m03 * m11
    val tmp5 = m02 * m13 - m03 * m12
    var tmp6 = m20 * m31 - m21 * m30
    val tmp7 = m20 * m32 - m22 * m30
    val tmp8 = m20 * m33 - m23 * m30
    val tmp9 = m21 * m32 - m22 * m31
    val tmp10 = m21 * m33 - m23 * m31
    val tmp11 = m22 * m33 - m23 * m32
    val det = tmp0 * tmp11 - tmp1 * tmp10 + tmp2 * tmp9 +
        tmp3 * tmp8 - tmp4 * tmp7 + tmp5 * tmp6
    // Only an exact zero is rejected; a tiny non-zero determinant still proceeds and can give very
    // large entries.
    if (det == 0.0f) {
        // determinant is zero; matrix is not invertible
        return false
    }
    val isDet = 1.0f / det
    other[0] = (m11 * tmp11 - m12 * tmp10 + m13 * tmp9) * isDet
    other[1] = (-m01 * tmp11 + m02 * tmp10 - m03 * tmp9) * isDet
    other[2] = (m31 * tmp5 - m32 * tmp4 + m33 * tmp3) * isDet
    other[3] = (-m21 * tmp5 + m22 * tmp4 - m23 * tmp3) * isDet
    other[4] = (-m10 * tmp11 + m12 * tmp8 - m13 * tmp7) * isDet
    other[5] = (m00 * tmp11 - m02 * tmp8 + m03 * tmp7) * isDet
    other[6] = (-m30 * tmp5 + m32 * tmp2 - m33 * tmp1) * isDet
    other[7] = (m20 * tmp5 - m22 * tmp2 + m23 * tmp1) * isDet
    other[8] = (m10 * tmp10 - m11 * tmp8 + m13 * tmp6) * isDet
    other[9] = (-m00 * tmp10 + m01 * tmp8 - m03 * tmp6) * isDet
    other[10] = (m30 * tmp4 - m31 * tmp2 + m33 * tmp0) * isDet
    other[11] = (-m20 * tmp4 + m21 * tmp2 - m23 * tmp0) * isDet
    other[12] = (-m10 * tmp9 + m11 * tmp7 - m12 * tmp6) * isDet
    other[13] = (m00 * tmp9 - m01 * tmp7 + m02 * tmp6) * isDet
    other[14] = (-m30 * tmp3 + m31 * tmp1 - m32 * tmp0) * isDet
    other[15] = (m20 * tmp3 - m21 * tmp1 + m22 * tmp0) * isDet
    return true
}

/**
 * True only when both components of the top-left radius are equal and match both components of
 * the other three corners. Floats are compared exactly.
 */
fun RoundRect.hasUniformCornerRadius(): Boolean {
    // A NaN component never compares equal, so any NaN radius yields false.
    val topLeft = topLeftCornerRadius
    return (topLeft.x == topLeft.y) &&
        topLeft.x == topRightCornerRadius.x &&
        topLeft.x == topRightCornerRadius.y &&
        topLeft.x == bottomRightCornerRadius.x &&
        topLeft.x == bottomRightCornerRadius.y &&
        topLeft.x == bottomLeftCornerRadius.x &&
        topLeft.x == bottomLeftCornerRadius.y
}

@Composable
internal fun rememberCoilImage(model: Any?): AsyncImagePainter = rememberAsyncImagePainter(model)

/**
 * Inherit with contentSecure true gives true; SecureOn and SecureOff ignore contentSecure.
 */
fun resolveSecureFlag(policy: SecureFlagPolicy, contentSecure: Boolean) = when (policy) {
    SecureFlagPolicy.SecureOn -> true
    SecureFlagPolicy.SecureOff -> false
    SecureFlagPolicy.Inherit -> contentSecure
}

/**
 * Throws IllegalArgumentException naming the key when the extra is absent or null.
 */
internal fun getRequiredStringExtra(intent: Intent, key: String): String =
    requireNotNull(intent.getStringExtra(key)) { "Expected $key to have non-null string" }

/**
 * The [Locale][java.util.Locale] instance which this can be converted to.
 */
fun androidx.compose.ui.text.intl.Locale.toPlatformLocale(): Locale = platformLocale

/**
 * Passes no key and no factory, so resolveViewModel falls back to the owner's default factory when
 * present and returns the class's single unkeyed instance.
 */
@Composable
fun createViewModel(
    modelClass: Class<*>,
    viewModelStoreOwner: ViewModelStoreOwner,
    extras: CreationExtras
): ViewModel = resolveViewModel(viewModelStoreOwner, modelClass, null, null, extras)

/**
 * Extras come from the owner's defaults when it has a default factory, else CreationExtras.Empty;
 * the given factory runs only if no instance of the class is stored yet.
 */
@Composable
fun createViewModelWithFactory(
    modelClass: Class<*>,
    viewModelStoreOwner: ViewModelStoreOwner,
    viewModelFactory: ViewModelProvider.Factory
): ViewModel = resolveViewModel(
    viewModelStoreOwner,
    modelClass,
    null,
    viewModelFactory,
    (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
)
