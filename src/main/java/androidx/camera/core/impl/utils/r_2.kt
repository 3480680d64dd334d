/*
 * Combines an abstract set of per-class reflective lookups with a companion of static helpers.
 * Most helpers work on multi-pointer input events: c averages the positions of the qualifying
 * pointer changes, and d, e, f and g build on that centroid to derive spread, centroid movement,
 * rotation and zoom. Each of these falls back to a neutral value (0, ZERO or 1) when too few
 * pointers qualify. The other helpers pack ints into a long, lazily create a shared main-looper
 * Handler, look up web feature support, test or default BigMoney amounts, and round a float to one
 * decimal.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.s2_2
import androidx.compose.ui.modifier.c_2
import androidx.compose.ui.modifier.j_2
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import features.ConditionalFeature
import features.FeatureRegistry
import features.WebFeature
import geometry.OffsetOps
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Collections
import java.util.HashSet
import packing.IntPairs
import sizes.PackedSizes

/**
 * Subclasses answer, per class, for a Constructor, a Method tied to a Field, an array of names and
 * a Boolean test; none of the companion's helpers call these.
 */
public abstract class r_2 {

    public abstract fun j(cls: Class<*>): Constructor<*>?

    public abstract fun i(cls: Class<*>, field: Field): Method?

    public abstract fun m(cls: Class<*>): Array<String?>?

    public abstract fun p(cls: Class<*>): Boolean

    public companion object {

        @JvmField
        @Volatile
        public var a: Handler? = null

        /** Packs two ints into one long, [high] in the upper 32 bits. */
        @JvmStatic
        public fun a(high: Int, low: Int): Long {
            // Masking low to 32 bits is needed because a negative Int widens with ones in its
            // upper half, which would overwrite high. Example: a(1, -1) gives 0x1_FFFF_FFFF, while
            // without the mask the result would be -1.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /** Angle of the packed offset in degrees, 0 for the zero offset. */
        @JvmStatic
        public fun b(offset: Long): Float {
            // atan2 receives x before y, so the angle is measured from the +y axis and then
            // negated: (1, 0) gives -90 and (0, 1) gives 0.
            return if (OffsetOps.getX(offset) != 0.0f || OffsetOps.getY(offset) != 0.0f) {
                -Math.atan2(OffsetOps.getX(offset).toDouble(), OffsetOps.getY(offset).toDouble()).toFloat() * 180.0f / 3.1415927f
            } else {
                0.0f
            }
        }

        /** Centroid of the pointers that are pressed now and were pressed before. */
        @JvmStatic
        public fun c(event: androidx.compose.ui.input.pointer.i_2, useCurrent: Boolean): Long {
            var sum = OffsetOps.ZERO
            val changes = event.a
            val size = changes.size
            var count = 0
            for (index in 0 until size) {
                val change = changes[index] as androidx.compose.ui.input.pointer.o_2
                // Only changes with both d and h true are counted, using position c when
                // useCurrent is set and g otherwise; if none qualify, the result is UNSPECIFIED
                // instead of a division by zero.
                if (change.d && change.h) {
                    sum = OffsetOps.plus(sum, if (useCurrent) change.c else change.g)
                    count++
                }
            }
            return if (count == 0) OffsetOps.UNSPECIFIED else OffsetOps.divide(count.toFloat(), sum)
        }

        /** Average distance of the pressed pointers from their centroid. */
        @JvmStatic
        public fun d(event: androidx.compose.ui.input.pointer.i_2, useCurrent: Boolean): Float {
            val centroid = c(event, useCurrent)
            val unspecified = OffsetOps.areEqual(centroid, OffsetOps.UNSPECIFIED)
            var distanceSum = 0.0f
            if (unspecified) {
                return 0.0f
            }
            val changes = event.a
            val size = changes.size
            var count = 0
            for (index in 0 until size) {
                val change = changes[index] as androidx.compose.ui.input.pointer.o_2
                if (change.d && change.h) {
                    distanceSum = OffsetOps.getDistance(OffsetOps.minus(if (useCurrent) change.c else change.g, centroid)) + distanceSum
                    count++
                }
            }
            // count is at least 1 here, because the centroid is specified only when the same
            // filter matched some change. Example: pointers at (0,0) and (4,0) give centroid (2,0)
            // and a spread of 2.
            return distanceSum / count
        }

        /** Movement of the centroid between the previous and the current positions. */
        @JvmStatic
        public fun e(event: androidx.compose.ui.input.pointer.i_2): Long {
            val currentCentroid = c(event, true)
            if (OffsetOps.areEqual(currentCentroid, OffsetOps.UNSPECIFIED)) {
                return OffsetOps.ZERO
            }
            // The previous centroid uses the same filter over the same changes, so if the current
            // one is specified the previous one is too.
            return OffsetOps.minus(currentCentroid, c(event, false))
        }

        /** Weighted rotation in degrees; needs at least two pressed pointers. */
        @JvmStatic
        public fun f(event: androidx.compose.ui.input.pointer.i_2): Float {
            val changes = event.a
            val size = changes.size
            var pressedCount = 0
            for (index in 0 until size) {
                val change = changes[index] as androidx.compose.ui.input.pointer.o_2
                if (change.h && change.d) {
                    pressedCount++
                }
            }
            // Fewer than two qualifying pointers cannot define a rotation, so 0 is returned.
            if (pressedCount < 2) {
                return 0.0f
            }
            val currentCentroid = c(event, true)
            val previousCentroid = c(event, false)
            val changeCount = changes.size
            var weightSum = 0.0f
            var rotationSum = 0.0f
            for (index in 0 until changeCount) {
                val change = changes[index] as androidx.compose.ui.input.pointer.o_2
                if (change.d && change.h) {
                    val previousVector = OffsetOps.minus(change.g, previousCentroid)
                    val currentVector = OffsetOps.minus(change.c, currentCentroid)
                    val previousAngle = b(previousVector)
                    var angleDelta = b(currentVector) - previousAngle
                    // Each pointer's rotation is weighted by its distance from the centroid.
                    val weight = OffsetOps.getDistance(OffsetOps.plus(currentVector, previousVector)) / 2.0f
                    // Wraps the difference into -180..180 so that crossing the ±180 boundary
                    // counts as a small turn: going from 170 to -170 gives -340, corrected to +20.
                    if (angleDelta > 180.0f) {
                        angleDelta -= 360.0f
                    } else if (angleDelta < -180.0f) {
                        angleDelta += 360.0f
                    }
                    rotationSum += angleDelta * weight
                    weightSum += weight
                }
            }
            // Weighted average, so pointers far from the centroid dominate; weightSum is 0 only
            // when every current and previous vector pair sums to zero length.
            return if (weightSum == 0.0f) 0.0f else rotationSum / weightSum
        }

        /** Zoom factor between the previous and the current pointer spread. */
        @JvmStatic
        public fun g(event: androidx.compose.ui.input.pointer.i_2): Float {
            val currentSpread = d(event, true)
            val previousSpread = d(event, false)
            // Example: a spread growing from 2 to 4 gives 2.0; if either spread is 0, the factor
            // stays 1 and no division by zero occurs.
            if (currentSpread != 0.0f && previousSpread != 0.0f) {
                return currentSpread / previousSpread
            }
            return 1.0f
        }

        @JvmStatic
        public fun h(context: Context): androidx.compose.ui.text.font.m_2 {
            val fontLoader = androidx.compose.ui.text.font.a(context)
            // Configuration.fontWeightAdjustment exists only from API 31, so older versions pass 0
            // to b_2.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val interceptor = androidx.compose.ui.text.font.b_2(weightAdjustment)
            return androidx.compose.ui.text.font.m_2(fontLoader, interceptor)
        }

        @JvmStatic
        public fun k(context: Context, resId: Int): Drawable? {
            return s2_2.d().f(context, resId)
        }

        /** Lazily created handler on the main looper. */
        @JvmStatic
        public fun l(): Handler? {
            // Double-checked locking: the lock is taken only while a is still null, and the second
            // check inside stops two threads from both creating a Handler.
            if (a != null) {
                return a
            }
            synchronized(r_2::class.java) {
                if (a == null) {
                    a = com.google.android.gms.internal.mlkit_common.o_2.f(Looper.getMainLooper())
                }
            }
            return a
        }

        /** Whether any feature registered under [feature] is supported. */
        @JvmStatic
        public fun n(feature: String): Boolean {
            FeatureRegistry.DEFAULT
            // Names are matched against WebFeature.ALL, and duplicate matches collapse in the
            // HashSet. A name with no match throws RuntimeException rather than returning false.
            val features = Collections.unmodifiableSet(WebFeature.ALL)
            val matches = HashSet<ConditionalFeature>()
            for (candidate in features as Collection<ConditionalFeature>) {
                if ((candidate as WebFeature).featureName == feature) {
                    matches.add(candidate)
                }
            }
            if (matches.isEmpty()) {
                throw RuntimeException("Unknown feature " + feature)
            }
            val iterator = matches.iterator()
            while (iterator.hasNext()) {
                val match = iterator.next() as WebFeature
                // Returns true at the first match supported by either the framework or the
                // WebView, and false only if no match is supported.
                if (match.isSupportedByFramework() || match.isSupportedByWebView()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        public fun o(money: BigMoney): Boolean {
            val zero = BigDecimal.ZERO
            // compareTo ignores scale, so 0.00 counts as not positive, the same as 0.
            return money.amount.compareTo(zero) > 0
        }

        @JvmStatic
        public fun q(money: BigMoney): Boolean {
            // signum ignores scale, so 0, 0.0 and 0.00 all count as zero, which equals against
            // BigDecimal.ZERO would not.
            return money.amount.signum() == 0
        }

        @JvmStatic
        public fun r(pair: Pair<*, *>): j_2 {
            val localMap = j_2(pair.first as c_2<*>)
            val key = pair.first as c_2<*>
            val value = pair.second
            // check throws IllegalStateException unless j_2 stored the very same key instance in
            // its a.
            check(key === localMap.a)
            localMap.b.value = value
            return localMap
        }

        /** Returns [money], or zero euros when it is null. */
        @JvmStatic
        public fun s(money: BigMoney?): BigMoney {
            // A null argument becomes a zero BigMoney in EUR built from BigDecimal.ZERO, so
            // callers need no null check afterwards.
            if (money == null) {
                BigMoney.Companion
                val zero = BigDecimal.ZERO
                return BigMoney("EUR", 2, zero)
            }
            return money
        }

        @JvmStatic
        public fun t(packed: Long): Long {
            // Takes the upper 32 bits as the first int and PackedSizes.lowInt as the second, then
            // packs them again with IntPairs.pack.
            return IntPairs.pack((packed shr 32).toInt(), PackedSizes.lowInt(packed))
        }

        /** Rounds [value] half up to one decimal place. */
        @JvmStatic
        public fun u(value: Float): String {
            // decimals is always 1, so scale is 10 and the string comes from Float.toString.
            // Example: 2.25 scales to 22.5 and truncates to 22; the 0.5 remainder rounds up to 23,
            // giving "2.3".
            val decimals = Math.max(1, 0)
            val scale = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * scale
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / scale
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }
    }
}
