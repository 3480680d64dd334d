package com.tormetor.android.stocks.features.all.product.chart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.features.all.product.ProductChartState
import com.tormetor.android.stocks.features.all.product.chart.ProductChartState as MarketStateHolder
import com.tormetor.android.stocks.features.all.product.SecurityState
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.onboarding.sdk.domain.BigMoneyRange
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.textfield.TextInputLayout
import app.binding.ProductProfileBinding2
import app.money.format.LocalizedFormatter

@Composable
internal fun ProductChart(
    numberFormatter: LocalizedFormatter,
    securityState: SecurityState,
    chartState: ProductChartState,
    onMarketLabelClick: () -> Unit,
    onChangeTimeFrame: (PriceChartTimeFrame) -> Unit,
    modifier: Modifier = Modifier,
    onFullScreenClick: () -> Unit = {},
) {
    // Read during composition because the factory lambda is not composable.
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidViewBinding(
        modifier = modifier,
        factory = { inflater, parent, attachToParent ->
            ProductProfileBinding2.inflate(
                inflater,
                parent,
                attachToParent,
            ).apply {
                // The factory runs once, when the view is inflated. Listeners and the lifecycle
                // owner are bound here only.
                setChartSeries(numberFormatter)
                setLifecycleOwner(lifecycleOwner)
                leftIcon?.setOnClickListener {
                    onFullScreenClick()
                }
                with(chartView) {
                    onFullscreenClick = onFullScreenClick
                    this.onMarketLabelClick = onMarketLabelClick
                }
                timeFramePicker.onChangeTimeFrame = onChangeTimeFrame
            }
        },
        update = {
            setTimeFrame(securityState)
            with(chartView) {
                formatter = numberFormatter
                state = chartState
                selectedTimeFrame = chartState.selectedTimeFrame
                priceDecimals = securityState.decimals
                priceCurrency = securityState.currency
                // Null chart data leaves the previously set data in place.
                chartState.priceChartData?.let(chartView::setChartData)
            }
            with(timeFramePicker) {
                selectedTimeFrame = chartState.selectedTimeFrame
                timeFrames = chartState.timeFrames
            }
        },
    )
}

/**
 * Scales the alpha of backgroundColor by alpha and composites the result over the receiver. For
 * example, an opaque background with alpha 0.5 gets alpha 128 (127.5 rounded).
 */
internal fun Int.withAlpha(alpha: Float, backgroundColor: Int): Int {
    val existingAlpha = Color.alpha(backgroundColor)
    val newAlpha = existingAlpha * alpha

    return ColorUtils.setAlphaComponent(backgroundColor, Math.round(newAlpha))
        .let { colorBase ->
            ColorUtils.compositeColors(colorBase, this)
        }
}

/**
 * Scales the receiver's own alpha by alpha, which is expected in 0..255. Integer division
 * truncates, so 200 * 128 / 255 gives 100.
 */
internal fun Int.modulateAlpha(alpha: Int): Int {
    val alphaMod = Color.alpha(this) * alpha / 255

    return ColorUtils.setAlphaComponent(this, alphaMod)
}

/**
 * A null bound yields null. Otherwise the range's currency and decimals apply.
 */
internal val BigMoneyRange.highMoney: BigMoney?
    get() = high?.let {
        BigMoney(currency, decimals, it)
    }

internal val BigMoneyRange.lowMoney: BigMoney?
    get() = low?.let {
        BigMoney(currency, decimals, it)
    }

/**
 * Returns whether the input color is perceived "light", i.e. the [luminance] is above
 * the [LUMINANCE_THRESHOLD].
 */
internal fun Int.isColorLight(): Boolean =
    this != Color.TRANSPARENT && luminance > LUMINANCE_THRESHOLD

private const val LUMINANCE_THRESHOLD = 0.5

// Relative luminance of the color (Y component of its XYZ value, scaled to 0..1).
private val Int.luminance: Double
    get() = ColorUtils.calculateLuminance(this)

/**
 * A null marketState counts as not closed. Every state other than MARKET_OPENED counts as closed.
 */
internal val MarketStateHolder.isMarketClosed: Boolean
    get() = marketState != null && marketState != MarketState.MARKET_OPENED

/**
 * Two nulls count as equal.
 */
internal fun Any?.objectsEqual(other: Any?) = this == other

/**
 * Mutates the icon of [iconView] and applies the tint and tint mode to it. Stateful colors are
 * resolved against the combined drawable state of [textInputLayout] and [iconView].
 *
 * @param textInputLayout the parent of the ImageView containing the Drawable
 * @param iconView the ImageView containing the Drawable
 * @param iconColorList the list of tint colors
 * @param iconTintMode the tint mode
 */
internal fun applyIconTintWithMode(
    textInputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    iconColorList: ColorStateList?,
    iconTintMode: PorterDuff.Mode?,
) {
    var icon = iconView.drawable
    if (icon != null) {
        // Mutating keeps the tint from spreading to other drawables that share this drawable's
        // constant state.
        icon = icon.mutate()
        // A null list clears any tint on the icon.
        if (iconColorList == null || !iconColorList.isStateful) {
            // Non-state-dependent colors can be directly set on the drawable.
            DrawableCompat.setTintList(icon, iconColorList)
        } else {
            // State-dependent color lists must specify the view attributes in the state array.
            val stateSet =
                textInputLayout.drawableState.plus(iconView.drawableState)
            val tintColor = iconColorList.getColorForState(stateSet, iconColorList.defaultColor)
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(tintColor))
        }
        if (iconTintMode != null) {
            DrawableCompat.setTintMode(icon, iconTintMode)
        }
    }
    // Reassigns only when mutate() returned a new instance, so the same drawable is not set again.
    // A null drawable leaves the view untouched.
    if (iconView.drawable !== icon) {
        iconView.setImageDrawable(icon)
    }
}

/**
 * Re-applies a stateful tint to the icon of [iconView], using the combined drawable state of
 * [textInputLayout] and [iconView].
 *
 * @param textInputLayout the parent of the ImageView containing the Drawable
 * @param iconView the ImageView containing the Drawable
 * @param iconColorList the list of tint colors
 */
internal fun applyIconTint(
    textInputLayout: TextInputLayout,
    iconView: CheckableImageButton,
    iconColorList: ColorStateList?,
) {
    val icon = iconView.drawable
    // Only stateful lists are re-applied here. A non-stateful tint stays as applyIconTintWithMode
    // set it.
    if (iconView.drawable != null &&
        iconColorList != null &&
        iconColorList.isStateful
    ) {
        val stateSet =
            textInputLayout.drawableState.plus(iconView.drawableState)
        val tintColor = iconColorList.getColorForState(stateSet, iconColorList.defaultColor)
        val mutableIcon = icon.mutate()
        DrawableCompat.setTintList(mutableIcon, ColorStateList.valueOf(tintColor))
        iconView.setImageDrawable(mutableIcon)
    }
}

internal fun resolveColorAttr(context: Context, attr: Int, defaultColor: Int): Int =
    ThemeAttributeResolver.resolveTypedValue(attr, context)?.run {
        // A non-zero resourceId means the attribute points at a color resource. Otherwise data
        // holds the color value itself. An unresolved attribute yields defaultColor.
        if (resourceId != 0) {
            ContextCompat.getColor(context, resourceId)
        } else {
            data
        }
    } ?: defaultColor

/**
 * Follows the same rule as resolveColorAttr but has no default color.
 */
internal fun resolveViewColorAttr(view: View, attr: Int): Int =
    MaterialAttributes.resolveTypedValueOrThrow(
        view.context,
        attr,
        view.javaClass.canonicalName,
    ).run {
        if (resourceId != 0) {
            ContextCompat.getColor(view.context, resourceId)
        } else {
            data
        }
    }

/**
 * Makes the icon focusable, clickable and important for accessibility depending on whether it has
 * click or long click listeners.
 */
internal fun CheckableImageButton.setupIconAccessibility(onLongClickListener: View.OnLongClickListener?) {
    // Reads the click listener at call time, so call this after setting it. The long-click
    // listener is passed in instead.
    val iconClickable = ViewCompat.hasOnClickListeners(this)
    val iconLongClickable = onLongClickListener != null
    // The icon is focusable and important for accessibility only if it has either listener.
    val iconFocusable = iconClickable || iconLongClickable
    isFocusable = iconFocusable
    isClickable = iconClickable
    isPressable = iconClickable
    isLongClickable = iconLongClickable
    ViewCompat.setImportantForAccessibility(
        this,
        if (iconFocusable) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO,
    )
}

internal fun Status.toApiException(): ApiException {
    // A status with a resolution becomes a ResolvableApiException, so callers can start the
    // resolution flow.
    return if (hasResolution())
        ResolvableApiException(this)
    else
        ApiException(this)
}
