/*
 * Decodes values from a Parcel in which each object and field starts with an int header whose high
 * 16 bits carry a size, and also holds unrelated helpers for formatting, argument checks,
 * dimensions, curve field size and face detector construction. A reader starts with
 * readObjectHeader, which checks the header's low 16 bits and returns the absolute end offset of
 * the object. Each field reader then passes its field header to readSize, reads the value, and
 * usually seeks to the start plus the size. enforceNoOverread compares the cursor with an end
 * offset, and the parcel's data position is the only state these readers share.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.AppActivityGraph
import com.tormetor.android.stocks.features.all.order.input.ActivityContexts
import com.tormetor.android.stocks.ui.theme.ThemeColors
import com.tormetor.android.stocks.ui.theme.ThemeDimens
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.internal.FaceDetectorImpl
import entrypoint.ViewModelFactoryEntryPoint
import facedetection.FaceDetectorDelegate
import facedetection.FaceDetectorProvider
import viewmodelbuild.ComponentBuilder
import viewmodelcomponent.FactoryInputs
import viewmodelcomponent.ScreenComponentBuilder
import viewmodelfactory.ScreenViewModelFactory
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.security.spec.EllipticCurve

internal fun readObjectHeader(p: Parcel): Int {
    // The size is decoded before the id check, so the cursor has already moved past any separate
    // size int when start is recorded.
    val v = p.readInt()
    val s = readSize(p, v)
    val start = p.dataPosition()
    // toChar keeps only the low 16 bits of the header, so the high size bits do not affect this
    // comparison.
    if (v.toChar() != '\u4F45') throw ParseException(
        "Expected object header. Got 0x${Integer.toHexString(v)}", p
    )
    val end = start + s
    // end < start catches Int overflow from a huge size, and the second test rejects an object
    // that would run past the parcel's data.
    if (end < start || end > p.dataSize()) throw ParseException(
        "Size read is invalid start=$start end=$end", p
    )
    return end
}
internal fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced by their string form in place.
    @Suppress("UNCHECKED_CAST")
    val templateArgs = args as Array<Any?>
    for (t in templateArgs.indices) {
        // Kotlin's toString on a null argument yields "null" without throwing, so only a throwing
        // toString reaches the catch branch.
        templateArgs[t] = try { templateArgs[t].toString() }
        catch (e: Exception) {
            // The fallback label is built from the class name and identity hash, not from
            // toString, because toString is the call that just failed.
            val simpleName = templateArgs[t]!!.javaClass.name
            val hex = Integer.toHexString(System.identityHashCode(templateArgs[t]))
            val nit = "$simpleName@$hex"
            val stg = "com.google.common.base.Strings"
            val logr = java.util.logging.Logger.getLogger(stg)
            val msgChar = "Exception during lenientFormat for $nit"
            logr.logp(java.util.logging.Level.WARNING, stg,
                    "lenientToString", msgChar, e)
            val name = e.javaClass.name
            "<$nit threw $name>"
        }
    }
    // The buffer is sized at 16 extra chars per argument, which is only an initial capacity.
    val builder = StringBuilder(template.length + (templateArgs.size shl 4))
    var templateStart = 0
    var i: Int
    i = 0
    // Each %s is replaced by the next argument in order; with fewer arguments than placeholders,
    // the remaining %s stay literal.
    while (i < templateArgs.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(templateArgs[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(template, templateStart, template.length)
    // Arguments left over after the placeholders run out are appended in brackets, e.g. ("a %s b",
    // 1, 2) gives "a 1 b [2]".
    if (i < templateArgs.size) {
        builder.append(" [").append(templateArgs[i++])
        while (i < templateArgs.size) {
            builder.append(", ").append(templateArgs[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
internal fun enforceExpectedSize(p: Parcel, actual: Int, expected: Int) {
    if (actual != expected) throw ParseException(
        "Expected size ${expected} got ${actual} (0x${Integer.toHexString(actual)})", p
    )
}
internal fun validateSizeAt(p: Parcel, pos: Int, expectedSize: Int) {
    // pos is treated as the field header, so a separate size int may be consumed before the
    // comparison.
    val c = readSize(p, pos)
    if (c != expectedSize) throw ParseException(
        "Expected size $expectedSize got $c (0x${Integer.toHexString(c)})", p)
}
fun checkArgument(expression: Boolean) {
    if (!expression) throw java.lang.IllegalArgumentException()
}
fun requireNonNullReturn(result: Any?) {
    if (result == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
fun requireNonNullResult(result: Any?) {
    if (result == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
/**
 * If the size is 0 the field is null and nothing more is read; otherwise the cursor is set to
 * start + size after reading, so the next field begins at the declared boundary however many bytes
 * the read consumed.
 */
internal fun readBundle(p: Parcel, pos: Int): Bundle? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val bundle = p.readBundle()
    p.setDataPosition(start + s)
    return bundle
}
internal fun readParcelable(p: Parcel, pos: Int, creator: android.os.Parcelable.Creator<*>): android.os.Parcelable? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    // The creator's result is cast to Parcelable?, so the creator's type parameter is not checked
    // at compile time.
    val result = creator.createFromParcel(p) as Parcelable?
    p.setDataPosition(start + s)
    return result
}
internal fun readString(p: Parcel, pos: Int): String? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.readString()
    p.setDataPosition(start + s)
    return result
}
internal fun readStringArray(p: Parcel, pos: Int): Array<String>? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.createStringArray()
    p.setDataPosition(start + s)
    return result
}
internal fun readStringArrayList(p: Parcel, pos: Int): ArrayList<String>? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.createStringArrayList()
    p.setDataPosition(start + s)
    return result
}
internal fun <T> readTypedArray(p: Parcel, pos: Int, creator: android.os.Parcelable.Creator<T>): Array<T>? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.createTypedArray(creator)
    p.setDataPosition(start + s)
    return result
}
internal fun <T> readTypedArrayList(p: Parcel, pos: Int, creator: android.os.Parcelable.Creator<T>): java.util.ArrayList<T>? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.createTypedArrayList(creator)
    p.setDataPosition(start + s)
    return result
}
/**
 * Resources.getDimension returns the dimension scaled to pixels as a Float, without rounding to an
 * int.
 */
fun Context.getDimensionPixels(@DimenRes dimen: Int): Float {
    return resources.getDimension(dimen)
}
internal fun enforceNoOverread(p: Parcel, size: Int) {
    // size is compared as an absolute data position, not a length, and must match exactly, so
    // reading too little also fails.
    if(p.dataPosition() != size) throw ParseException(
        "Overread allowed size end=$size", p)
}
@Throws(GeneralSecurityException::class)
fun EllipticCurve.fieldSizeBits(): Int {
    val field = this.field
    // Curves over binary fields (ECFieldF2m) fail here with a GeneralSecurityException.
    if (field !is ECFieldFp) {
        throw GeneralSecurityException("Only curves over prime order fields are supported")
    }
    val p = field.p
    // Returns the bit length of p - 1, e.g. p = 23 gives 22 = 10110b, so 5.
    return p.subtract(BigInteger.ONE).bitLength()
}
fun createFaceDetector(options: FaceDetectorOptions?): FaceDetectorImpl {
    // A null options argument is rejected before any provider lookup happens.
    if(options == null) throw NullPointerException("You must provide a valid FaceDetectorOptions.")
    val provider = com.google.mlkit.common.sdkinternal.g_2.c().a(FaceDetectorProvider::class.java) as FaceDetectorProvider
    // The delegate comes from the provider's delegates lookup keyed by the options, and is passed
    // together with the executor selector and the same options.
    return FaceDetectorImpl(provider.delegates.get(options) as FaceDetectorDelegate, provider.executorSelector, options)
}
fun ECParameterSpec.isKnownNistCurve(): Boolean {
    // True if any of the three checks passes; later checks are skipped once one succeeds.
    return (com.google.crypto.tink.internal.a.b(this, com.google.crypto.tink.internal.a.a)
            || com.google.crypto.tink.internal.a.b(this, com.google.crypto.tink.internal.a.b)
            || com.google.crypto.tink.internal.a.b(this, com.google.crypto.tink.internal.a.c))
}
internal fun readBoolean(p: Parcel, pos: Int): Boolean {
    // A boolean is stored as a 4-byte int, and any nonzero value reads as true.
    validateSizeAt(p, pos, 4)
    return p.readInt() != 0
}
internal fun readFloat(p: Parcel, pos: Int): Float {
    validateSizeAt(p, pos, 4)
    return p.readFloat()
}
internal fun readBinder(p: Parcel, pos: Int): IBinder? {
    val s = readSize(p, pos)
    val start = p.dataPosition()
    if(s == 0) return null
    val result = p.readStrongBinder()
    p.setDataPosition(start + s)
    return result
}
internal fun readInt(p: Parcel, pos: Int): Int {
    // Fixed-width readers do not seek after reading, so they rely on the declared size matching
    // the value width exactly (4 here, 8 for long).
    validateSizeAt(p, pos, 4)
    return p.readInt()
}
internal fun readLong(p: Parcel, pos: Int): Long {
    validateSizeAt(p, pos, 8)
    return p.readLong()
}
// The size sits in the header's high 16 bits; if they are all set, the size follows as a separate int.
internal fun readSize(p: Parcel, v: Int): Int {
    // For example, the header 0x00080002 has high bits 0x0008, so the size is 8; toChar keeps the
    // size unsigned for values up to 0xFFFE.
    return if((v and -0x10000) != -0x10000) { (v shr 16).toChar().code }
    else p.readInt()
}
internal fun skipField(p: Parcel, pos: Int) {
    val size = readSize(p, pos)
    // When the size was stored as a separate int, readSize has already consumed it, so the skip
    // starts after that int.
    p.setDataPosition(p.dataPosition() + size)
}
