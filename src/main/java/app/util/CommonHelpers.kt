/*
 * Collects unrelated helpers. The class implements several library callback interfaces with fixed
 * or pass-through behaviour. Its companion holds Compose alignment constants, code that packs min
 * and max width and height into one Long, thin wrappers over the Compose snapshot API, and lookups
 * for navigator names, currencies and particle animation parameters. fixedSize, fixedWidth and
 * fixedHeight check their input and then call packConstraints, which sizes its bit fields with
 * bitsForSize. The two maps it uses, navigatorNames and ExchangeRate.rateByPair, gain an entry the
 * first time each key is looked up and return that entry after that.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.text.TextStyle
import androidx.navigation.Navigator
import androidx.preference.ListPreference
import androidx.preference.Preference
import coil.network.NetworkObserver
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.confirmation.animations.AnimationConfig
import com.tormetor.android.stocks.features.all.order.confirmation.animations.RectThirds
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.ui.localisation.LocalisedStringProvider
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.mlkit.common.sdkinternal.Cleaner
import java.io.IOException
import java.util.Currency
import kotlin.random.Random
import money.exchange.ExchangeRate
import okhttp3.RequestBody
import org.slf4j.LoggerFactory
import retrofit2.Converter

/**
 * Has no instance fields, so every instance behaves the same and each override works on its
 * arguments alone.
 */
class CommonHelpers() : NetworkObserver, Preference.SummaryProvider<Preference>, LocalisedStringProvider,
    ComponentFactory<Any>, Converter<RequestBody?, RequestBody?> {

    constructor(tag: String?, items: ArrayList<*>?) : this()

    /**
     * Builds a ForegroundColorSpan whose color is the value ThemeAttributeResolver resolves for
     * android.R.attr.textColorPrimary in the context's current theme.
     */
    override fun getLocalisedString(context: Context): Any {
        val theme = context.theme
        val color = ThemeAttributeResolver.resolveColor(
            android.R.attr.textColorPrimary,
            theme
        )
        return ForegroundColorSpan(color)
    }

    /**
     * Must be called from composition because it reads MaterialTheme.colors, so the style follows
     * the theme in effect at the call site.
     */
    @Composable
    override fun getLocalisedText(): TextStyle {
        val textStyle = TextStyle(
            color = MaterialTheme.colors.getOnPrimaryColor()
        )
        return textStyle
    }

    /**
     * Passes the body through unchanged; null stays null.
     */
    override fun convert(value: RequestBody?): RequestBody? {
        return value
    }

    /**
     * A non-null value that is not a ByteArray throws ClassCastException; null is returned as
     * null.
     */
    fun apply(value: Any?): Any? {
        return value as ByteArray?
    }

    /**
     * Does not wait on the task: an incomplete task reports isSuccessful as false and so takes the
     * failure path.
     */
    fun awaitBundle(task: Task<*>): Any? {
        if (task.isSuccessful) {
            val result = task.result as Bundle?

            return result
        }

        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // "Rpc" tag.
        if (Log.isLoggable("Rpc", 3)) {
            val error: Exception? = task.exception
            val valueOf = error.toString()

            // The extra 22 in the capacity matches the length of the "Error making request: "
            // prefix.
            Log.d("Rpc", StringBuilder(valueOf.length + 22).append("Error making request: ").append(valueOf).toString())
        }

        // Every failure leaves as an IOException with the task's exception as cause, even when
        // logging was skipped.
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    /**
     * Accepts only ListPreference; any other Preference throws ClassCastException at the cast.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        // Shows the selected entry, or a placeholder when nothing is selected.
        val listPreference = preference as ListPreference
        val summary = if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }

        return summary
    }

    override fun shutdown() {
    }

    override fun create(container: ComponentContainer): Any {
        // Starts the daemon "MlKitCleaner" thread, so the cleanup loop never keeps the process alive.
        return Cleaner.create()
    }

    /**
     * Always reports the network as available, whatever the device state.
     */
    override val isOnline: Boolean
        get() = true

    fun s(context: PackageManager, receiver: Intent): List<Any?> {
        return emptyList<Any?>()
    }

    fun get(): Any {
        throw IllegalStateException()
    }

    fun n(ri: ResolveInfo): ProviderInfo {
        // Always throws, whatever the ResolveInfo holds.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed; otherwise returns
     * the signatures that GET_SIGNATURES asks the PackageManager to fill in.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun o(pm: PackageManager, packageName: String): Array<Signature>? {
        return pm.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    fun q(message: String) {
        // Logs at info level through the slf4j logger named "CommonHelpers".
        LoggerFactory.getLogger("CommonHelpers").info(message)
    }

    companion object {

        @JvmField
        var instance: CommonHelpers? = null

        /**
         * Bias -1 means start or top, 0 means center, 1 means end or bottom; the first argument is
         * horizontal and the second vertical.
         */
        @JvmField
        val topStart = BiasAlignment(-1.0f, -1.0f)

        @JvmField
        val topCenter = BiasAlignment(0.0f, -1.0f)

        @JvmField
        val topEnd = BiasAlignment(1.0f, -1.0f)

        @JvmField
        val centerStart = BiasAlignment(-1.0f, 0.0f)

        @JvmField
        val center = BiasAlignment(0.0f, 0.0f)

        @JvmField
        val centerEnd = BiasAlignment(1.0f, 0.0f)

        @JvmField
        val bottomStart = BiasAlignment(-1.0f, 1.0f)

        @JvmField
        val bottomCenter = BiasAlignment(0.0f, 1.0f)

        @JvmField
        val bottomEnd = BiasAlignment(1.0f, 1.0f)

        @JvmField
        val top = BiasAlignment.Vertical(-1.0f)

        @JvmField
        val centerVertically = BiasAlignment.Vertical(0.0f)

        @JvmField
        val bottom = BiasAlignment.Vertical(1.0f)

        @JvmField
        val start = BiasAlignment.Horizontal(-1.0f)

        @JvmField
        val centerHorizontally = BiasAlignment.Horizontal(0.0f)

        @JvmField
        val end = BiasAlignment.Horizontal(1.0f)

        /**
         * Each of these is a separate instance, but since the class holds no state they are
         * interchangeable.
         */
        @JvmField
        val shared = CommonHelpers()

        @JvmField
        val empty = CommonHelpers()

        @JvmField
        val noOp = CommonHelpers()

        @JvmField
        val standard = CommonHelpers()

        @JvmField
        val basic = CommonHelpers()

        @JvmField
        val plain = CommonHelpers()

        @JvmField
        val stub = CommonHelpers()

        @JvmField
        val fallback = CommonHelpers()

        @JvmField
        val common = CommonHelpers()

        @JvmField
        val global = CommonHelpers()

        @JvmField
        val primary = CommonHelpers()

        @JvmField
        val secondary = CommonHelpers()

        @JvmStatic
        fun validateCurrency(
            helper: CommonHelpers,
            value: String,
        ) {
            // The length check runs first, so "EURO" fails here with the ISO 4217 message; a
            // three-letter code that Currency does not know fails in getInstance with
            // IllegalArgumentException.
            require(value.length == 3) {
                "Invalid currency $value ensure that the value is non null and a valid Currency (ISO 4217). e.g: USD"
            }
            Currency.getInstance(value)

            return Unit
        }

        /**
         * Expects x0, y0, x1, y1, x2, y2 in the first six slots and uses the shoelace formula; for
         * example, (0,0), (4,0), (0,3) gives 12 * 0.5 = 6.
         */
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val area = (points[2] * points[5] +
                    (points[1] * points[4] + points[0] * points[3]) -
                    points[3] * points[4] -
                    points[1] * points[2] -
                    points[0] * points[5]) * .5f
            // Taking the absolute value makes the result the same whether the points run clockwise
            // or counter-clockwise.
            return if (area < 0) -area else area
        }

        /**
         * @return the number of bits required to represent a given integer value.
         */
        @JvmStatic
        fun bitsForSize(size: Int) = when {
            // The comparisons are strict, so 8190 needs 13 bits but 8191 moves to 15; anything
            // from 262143 upward throws.
            size < 8191 -> 13 // 2^13 = 8192.
            size < 32767 -> 15 // 2^15 = 32768.
            size < 65535 -> 16 // 2^16 = 65536.
            size < 262143 -> 18 // 2^18 = 262144
            else -> throw IllegalArgumentException(
                "Can't represent a size of $size in Constraints"
            )
        }

        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // An unbounded max falls back to the min when choosing the field width, so an
            // unbounded dimension with min 0 gets 13 bits.
            val resolvedMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(resolvedMaxHeight)
            val resolvedMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(resolvedMaxWidth)
            // Allows 13+18 = 31 but rejects 18+15, so a tall maximum limits how wide the other one
            // can be.
            require(widthBits + heightBits <= 31) {
                "Can't represent a width of $resolvedMaxWidth and height of " +
                        "$resolvedMaxHeight in Constraints"
            }

            // The two lowest bits store which bit split between width and height is used.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }

            // Encode width as 0 for Unspecified or 1...max_width + 1, allowing for
            // maxWidth == minWidth == 0.
            val encodedWidth = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            // Encode height similarly
            val encodedHeight = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1

            // The min height sits right after the 2 focus bits and the min width.
            val minHeightOffset = 2 + widthBits

            // Example: fixedSize(10, 20) gives 13 bits for both, focus 3 and offset 15, so the
            // result is 11 shl 33, or 3 or (10 shl 2), or 20 shl 15, or 21 shl 46.
            return (encodedWidth.toLong() shl 33) or
                    (focus or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl minHeightOffset) or
                    (encodedHeight.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun currentSnapshot(): Snapshot {
            // Creates a new non-observable snapshot on every call instead of returning one that
            // already exists.
            return Snapshot.createNonObservableSnapshot()
        }

        @JvmStatic
        fun runWithReadObserver(
            block: () -> Any?,
            readObserver: ((Any) -> Unit)?
        ): Any? {
            // Runs block with the read observer and no write observer, and returns block's result.
            return Snapshot.observe(readObserver, null, block)
        }

        @JvmStatic
        fun fixedSize(width: Int, height: Int): Long {
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return packConstraints(width, width, height, height)
        }

        @JvmStatic
        fun fixedHeight(height: Int): Long {
            require(height >= 0) { "height($height) must be >= 0" }
            // Leaves width unbounded with min 0, so its encoded width is 0 and it gets the 13-bit
            // field.
            return packConstraints(0, Int.MAX_VALUE, height, height)
        }

        @JvmStatic
        fun fixedWidth(width: Int): Long {
            require(width >= 0) { "width($width) must be >= 0" }
            return packConstraints(width, width, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // A missing or empty annotation throws inside getOrPut before anything is stored, so
            // the class is looked up again on the next call.
            return navigatorNames.getOrPut(navigatorClass) {
                val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
                val name = annotation?.value
                require(isNonEmpty(name)) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                // name has passed isNonEmpty here, so the cached value is never null and the !!
                // below cannot fail.
                name
            }!!
        }

        @JvmStatic
        fun getCurrency(currency: String): ExchangeRate {
            // Keyed by the single currency string; the first call stores a rate from the currency
            // to itself with ExchangeRate.unitRate both ways, and later calls return that same
            // object.
            return ExchangeRate.rateByPair.getOrPut(currency) {
                ExchangeRate(
                    currency,
                    currency,
                    ExchangeRate.unitRate,
                    ExchangeRate.unitRate
                )
            }
        }

        @JvmStatic
        fun registerApplyObserver(observer: (Set<Any>, Snapshot) -> Unit): ObserverHandle {
            // Disposing the returned handle unregisters the observer.
            return Snapshot.registerApplyObserver(observer)
        }

        @JvmStatic
        fun notifyApplyObservers() {
            // Advances the global snapshot only when it has modifications.
            Snapshot.sendApplyNotifications()
        }

        @JvmStatic
        fun takeMutableSnapshot(
            function: ((Any) -> Unit)?,
            readObserver: ((Any) -> Unit)?
        ): MutableSnapshot {
            // The first argument becomes the snapshot's read observer and the second, whatever its
            // name, its write observer; callers must apply or dispose the snapshot.
            return Snapshot.takeMutableSnapshot(function, readObserver)
        }

        @JvmStatic
        fun randomAnimationParams(
            thirdBounds: RectThirds,
            particleSize: Float,
            column: Int,
            row: Int,
            origin: Boolean,
        ): AnimationConfig = thirdBounds.run {
            // Multiply particle position with size of third
            val minWidth = thirdWidth * column - particleSize / 2f
            // Example: thirdWidth 100, column 2 and particleSize 10 give a start x in [195, 295),
            // the cell offset by half a particle.
            val minHeight = thirdHeight * row - particleSize / 2f
            val random = Random.Default
            // When origin is false, only x is random within the cell; y is placed on the top edge
            // or on rect.bottom, centred on the edge by half a particle.
            val startPos = if (origin) PointF(
                nextFloatIn(random, minWidth, thirdWidth + minWidth),
                nextFloatIn(random, minHeight, thirdHeight + minHeight),
            ) else PointF(
                nextFloatIn(random, minWidth, thirdWidth + minWidth),
                when (random.nextBoolean()) {
                    true -> {
                        -particleSize / 2
                    }

                    false -> {
                        rect.bottom - particleSize / 2
                    }
                },
            )

            // Alpha, rotation and scale are each drawn on their own from the matching
            // AnimationConfig range, followed by the start position.
            AnimationConfig(
                nextFloatIn(random, AnimationConfig.alphaRange.lower as Float, AnimationConfig.alphaRange.upper as Float),
                nextFloatIn(random, AnimationConfig.rotationRange.lower as Float, AnimationConfig.rotationRange.upper as Float),
                nextFloatIn(random, AnimationConfig.scaleRange.lower as Float, AnimationConfig.scaleRange.upper as Float),
                startPos.x,
                startPos.y,
            )
        }

        /**
         * Caches annotation lookups per Navigator class for getNavigatorName.
         */
        private val navigatorNames = mutableMapOf<Class<*>, String?>()

        /**
         * nextFloat lies in [0, 1), so the result lies in [from, until) when until is greater than
         * from.
         */
        private fun nextFloatIn(random: Random, from: Float, until: Float) = from + random.nextFloat() * (until - from)

        @JvmStatic
        fun isNonEmpty(value: String?): Boolean {
            // Returns false for both null and the empty string.
            return value != null && value.length > 0
        }
    }
}
