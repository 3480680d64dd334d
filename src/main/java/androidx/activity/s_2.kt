/*
 * Collects standalone helpers used across the app: compose state and pointer-change arithmetic on
 * o_2 values, immutable copies of lists and maps, mapping a CryptoHolder to a
 * BiometricPrompt.CryptoObject, bit and array searches, main-thread checks, and TypedArray
 * readers. The XML readers share one pattern: hasAndroidAttribute decides whether to read at all,
 * and the TypedArray value is then used or a default is returned. No function keeps state between
 * calls.
 */
@file:JvmName("s_2")

package androidx.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Looper
import android.security.identity.IdentityCredential
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.biometric.a0_2
import androidx.biometric.z_2
import androidx.camera.camera2.internal.q1_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.s2_2
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.platform.j0_2
import androidx.compose.ui.platform.y0_2
import androidx.lifecycle.LifecycleOwner
import colors.ColorStateListInflater
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.google.android.gms.internal.mlkit_vision_barcode.a8_2
import crypto.CryptoHolder
import geometry.PackedOffset
import geometry.PackedSize
import org.xmlpull.v1.XmlPullParser
import search2.NamedIdentifiable
import units.PackedIntSize
import units.ScreenDensity
import java.math.BigDecimal
import java.security.Signature
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import javax.crypto.Cipher
import javax.crypto.Mac

fun createParcelableFloatState(value: Float): ParcelableSnapshotMutableFloatState {
    return ParcelableSnapshotMutableFloatState(value)
}

/**
 * With no theme, only the attribute set is resolved; with a theme, default style attr and res are
 * both 0, so only the set and theme supply values.
 */
fun obtainTypedArray(
    res: Resources,
    theme: Resources.Theme?,
    set: AttributeSet,
    attrs: IntArray,
): TypedArray =
    if (theme == null) res.obtainAttributes(set, attrs)
    else theme.obtainStyledAttributes(set, attrs, 0, 0)

fun o_2.positionChange(): Long = computePositionChange(this, false)

fun o_2.positionChangeIgnoreConsumed(): Long = computePositionChange(this, true)

/**
 * Offset is position c minus previous position g; unless ignoreConsumed is set, a true b() forces
 * the result to PackedOffset.zero.
 */
fun computePositionChange(change: o_2, ignoreConsumed: Boolean): Long {
    val previousPosition = change.g
    var offset = PackedOffset.minus(change.c, previousPosition)
    if (!ignoreConsumed && change.b()) {
        offset = PackedOffset.zero
    }
    return offset
}

/**
 * Lists larger than one element are copied before wrapping, so later changes to the source list do
 * not show through; one element uses a singleton and zero the shared empty list.
 */
fun <T> toUnmodifiableList(list: ArrayList<T>): List<T> {
    val size = list.size
    return if (size != 0) {
        if (size != 1) Collections.unmodifiableList(ArrayList(list))
        else Collections.singletonList(list.first())
    } else {
        emptyList()
    }
}

/**
 * The LinkedHashMap copy keeps the source map's iteration order.
 */
fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> {
    val size = map.size
    return if (size != 0) {
        if (size != 1) {
            Collections.unmodifiableMap(LinkedHashMap(map))
        } else {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
    } else {
        emptyMap()
    }
}

/**
 * Fields are checked in a fixed order (cipher, signature, mac, then identityCredential on API 30
 * and up), and the first non-null one wins; a holder with none gives null.
 */
fun toBiometricCryptoObject(holder: CryptoHolder?): BiometricPrompt.CryptoObject? {
    if (holder == null) {
        return null
    }
    val cipher = holder.cipher as Cipher?
    if (cipher != null) {
        return z_2.b(cipher)
    }
    val signature = holder.signature as Signature?
    if (signature != null) {
        return z_2.a(signature)
    }
    val mac = holder.mac as Mac?
    if (mac != null) {
        return z_2.c(mac)
    }
    if (Build.VERSION.SDK_INT >= 30) {
        val identityCredential = holder.identityCredential as IdentityCredential?
        if (identityCredential != null) {
            return a0_2.a(identityCredential)
        }
    }
    return null
}

/** Index of the lowest set bit, or -1 when none of the checked bits is set. */
fun lowestSetBitIndex(value: Long): Int {
    var bits = value
    var index: Int
    if ((0xffffffffL and bits) == 0L) {
        index = 32
        bits = bits shr 32
    } else {
        index = 0
    }
    if ((0xffffL and bits) == 0L) {
        index += 16
        bits = bits shr 16
    }
    if ((0xffL and bits) == 0L) {
        index += 8
        bits = bits shr 8
    }
    if ((0xfL and bits) == 0L) {
        index += 4
        bits = bits shr 4
    }
    if ((1L and bits) == 0L) {
        if ((2L and bits) != 0L) {
            index++
        } else if ((4L and bits) != 0L) {
            index += 2
        } else if ((8L and bits) != 0L) {
            index += 3
        } else {
            index = -1
        }
    }
    return index
}

/**
 * The lambda is wrapped as a type 0 r_2 that starts enabled; a non-null owner goes to a(owner,
 * callback), otherwise b(callback) is used.
 */
fun OnBackPressedDispatcher.addBackPressedCallback(
    owner: LifecycleOwner?,
    onBackPressed: (OnBackPressedCallback) -> Unit,
) {
    val callback = r_2(onBackPressed, true)
    if (owner != null) {
        this.a(owner, callback)
    } else {
        this.b(callback)
    }
}

/** Returns the index of [value], or -(insertion point + 1) when it is absent. */
fun binarySearch(array: IntArray, value: Int): Int {
    var high = array.size - 1
    var low = 0
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (value > midValue) {
            low = mid + 1
            continue
        }
        if (value >= midValue) {
            return mid
        }
        high = mid - 1
    }
    low++
    return -low
}

fun o_2.changedToDown(): Boolean {
    return !h && d
}

/**
 * Same test as changedToUp, with the added requirement that b() is false.
 */
fun o_2.changedToUpNotConsumed(): Boolean {
    return !b() && h && !d
}

fun o_2.changedToUp(): Boolean {
    return h && !d
}

fun checkMainThread() {
    kotlin.reflect.full.a.i("Not in application's main thread", isOnMainThread())
}

/**
 * getDimension returns pixels, and dividing by the composition's density gives dp; for example 48
 * px at density 2.0 is 24. The composer must be the runtime o_2 implementation or the cast throws.
 */
fun dimensionInDp(id: Int, composer: Composer): Float {
    val composerImpl = composer as androidx.compose.runtime.o_2
    val context = composerImpl.l(j0_2.b) as Context
    val density = composerImpl.l(y0_2.e) as ScreenDensity
    return context.resources.getDimension(id) / density.density
}

/**
 * resourceId stays 0 when the attribute is missing or resolves to a plain value rather than a
 * resource; note that the attribute id itself is returned, not the resolved resource.
 */
fun Context.resolveAttrOrDefault(attrResId: Int, defaultAttrResId: Int): Int {
    val themeResIdTyped = TypedValue()
    theme.resolveAttribute(attrResId, themeResIdTyped, true)
    return if (themeResIdTyped.resourceId != 0) {
        attrResId
    } else {
        defaultAttrResId
    }
}

/**
 * The presence check uses the name tint, but the value is always read from index 1.
 */
fun TypedArray.readColorStateList(
    parser: XmlPullParser,
    theme: Resources.Theme?,
): ColorStateList? {
    val tint = parser.hasAndroidAttribute("tint")
    if (!tint) return null
    val value = TypedValue()
    getValue(1, value)
    // An unresolved theme reference cannot become a color here, so it is rejected instead of being
    // treated as a resource id.
    if (value.type == TypedValue.TYPE_ATTRIBUTE) {
        throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
    }
    if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        return ColorStateList.valueOf(value.data)
    } else {
        // A missing resource gives id 0, so getXml fails and the catch returns null.
        val resourceId = getResourceId(1, 0)
        return try {
            ColorStateListInflater.inflate(resources, resources.getXml(resourceId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            null
        }
    }
}

fun TypedArray.readComplexColor(
    parser: XmlPullParser,
    theme: Resources.Theme?,
    name: String,
    index: Int,
): q1_2 {
    // Returned both when the attribute is absent and when inflation fails or yields null.
    val supportDefault: q1_2 = q1_2(null, null, 0, 2)

    if (!parser.hasAndroidAttribute(name)) {
        return supportDefault
    }
    val typedValue = TypedValue()
    getValue(index, typedValue)

    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
        typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        return q1_2(null, null, typedValue.data, 2)
    }

    val resourceId = getResourceId(index, 0)
    val complexColor = try {
        q1_2.b(resources, resourceId, theme)
    } catch (e: Exception) {
        Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
        null
    }
    if (complexColor != null) {
        return complexColor
    }

    return supportDefault
}

/**
 * The default is also used by getFloat when the index holds no value.
 */
fun TypedArray.readFloat(parser: XmlPullParser, name: String, index: Int, default: Float): Float {
    if (!parser.hasAndroidAttribute(name)) {
        return default
    }
    return getFloat(index, default)
}

fun TypedArray.readInt(parser: XmlPullParser, name: String, index: Int, default: Int): Int {
    if (!parser.hasAndroidAttribute(name)) {
        return default
    }
    return getInt(index, default)
}

fun TypedArray.readString(
    parser: XmlResourceParser,
    name: String,
    index: Int,
): String? = if (!parser.hasAndroidAttribute(name)) null else getString(index)

/**
 * Returns null only when both indices have no string.
 */
fun TypedArray.stringOrFallback(index: Int, fallbackIndex: Int): String? =
    getString(index) ?: getString(fallbackIndex)

/**
 * Looks the name up only in the android XML namespace, so unprefixed or other-namespace attributes
 * do not count.
 */
fun XmlPullParser.hasAndroidAttribute(name: String) =
    getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

fun isOnMainThread(): Boolean =
    Looper.getMainLooper().thread === Thread.currentThread()

/**
 * The width comes from the upper 32 bits of size; the edges are inside, so for width 100, x = 100
 * is in bounds and 100.5 is out.
 */
fun o_2.isOutOfBounds(size: Long): Boolean {
    val position = c
    val x = PackedOffset.x(position)
    val y = PackedOffset.y(position)
    val height = PackedIntSize.height(size)

    return x < 0f || x > (size shr 32).toInt() || y < 0f || y > height
}

fun o_2.isOutOfBoundsWithSlop(size: Long, slop: Long): Boolean {
    // only pointers of type 1 get the bounds widened by the slop
    if (i != 1) {
        return isOutOfBounds(size)
    }

    val position = c
    val x = PackedOffset.x(position)
    val y = PackedOffset.y(position)

    // Slop widens each side by its own width or height; for width 100 and slop width 8, x is in
    // bounds from -8 to 108.
    val minX = -PackedSize.width(slop)
    val maxX = PackedSize.width(slop) + (size shr 32).toInt()
    val minY = -PackedSize.height(slop)
    val maxY = PackedSize.height(slop) + PackedIntSize.height(size)
    return x < minX || x > maxX || y < minY || y > maxY
}
