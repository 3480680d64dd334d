/*
 * Renders an order entry screen in Jetpack Compose and also holds standalone helpers. The
 * view-model overload collects state with lifecycle awareness. It passes that state, plus a method
 * reference for each user action, to a stateless overload. The stateless overload shows the form
 * only when the state is an OrderInputState. The form sits inside a number pad and stacks the
 * market or limit body, the available amount and the action buttons. The other functions convert
 * between hex and bytes, map primitive classes to wrappers, forward to data-binding and snapping
 * helpers, read a screen argument, and maintain a compact hash table whose bucket array is a byte,
 * short or int array chosen by bucket count.
 */
package com.tormetor.android.stocks.features.all.order.input

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.utils.extension.order.titleText
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.numberpad.NumberPadScreen
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.secondaryText
import com.tormetor.android.stocks.ui.util.BindableProperty
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.flow.StateFlow
import app.state.LimitOrderInputState
import app.state.MarketOrderInputState
import app.state.OrderInputState
import com.tormetor.android.stocks.features.all.order.input.composables.LimitOrder
import com.tormetor.android.stocks.features.all.order.input.composables.MarketOrder
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import java.math.BigDecimal

@Composable
fun OrderInputScreen(
    onBackClick: () -> Unit,
    onTopUpClick: () -> Unit,
    viewModel: OrderInputViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // screen recomposes only from values emitted while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The overlay flow is passed on without being collected here, and only the market form
    // receives it.
    OrderInputScreen(
        state = state,
        direction = viewModel.direction,
        overlay = viewModel.shouldOpenOverlay,
        onBackClick = onBackClick,
        onTopUpClick = onTopUpClick,
        onDisplayTypeClick = viewModel::onDisplayTypeToggled,
        onValueChange = viewModel::onValueEntered,
        onBackspaceClick = viewModel::onKeyBackspace,
        onToggleClick = viewModel::onToggleClick,
        onPercentageClick = viewModel::onPercentageClick,
        onFocus = viewModel::onFocus,
        onReviewClick = viewModel::emitOrderAction,
    )
}

/**
 * Takes state as Any and tests it with is in both the title slot and the body slot, so one value
 * controls both. Every callback defaults to a no-op, so a caller may pass only the callbacks it
 * needs.
 */
@Composable
fun OrderInputScreen(
    state: Any,
    direction: OrderDirection,
    overlay: StateFlow<OpenOverlay?>,
    onBackClick: () -> Unit = {},
    onTopUpClick: () -> Unit = {},
    onDisplayTypeClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onBackspaceClick: () -> Unit = {},
    onToggleClick: () -> Unit = {},
    onPercentageClick: (BigDecimal) -> Unit = {},
    onFocus: (SelectedView) -> Unit = {},
    onReviewClick: () -> Unit = {},
) {
    // The display-type switcher and the input body appear once the order is loaded. Before that
    // only the back button shows.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (state is OrderInputState) {
                        OrderDisplayTypeSwitcher(
                            direction = direction,
                            displayType = state.displayType,
                            onDisplayTypeToggled = onDisplayTypeClick,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { scaffoldPadding ->
        if (state is OrderInputState) {
            // The scaffold padding goes in as the modifier so the content starts below the top app
            // bar.
            OrderInputContent(
                inputState = state,
                orderDirection = direction,
                overlay = overlay,
                onValueChange = onValueChange,
                onBackspaceClick = onBackspaceClick,
                onTopUpClick = onTopUpClick,
                onReviewClick = onReviewClick,
                onToggleClick = onToggleClick,
                onPercentageClick = onPercentageClick,
                onFocus = onFocus,
                modifier = Modifier.padding(scaffoldPadding),
            )
        }
    }
}

/**
 * The loaded order input: the market or limit form over the number pad, what is available, and
 * the review (and top-up) buttons.
 */
@Composable
fun OrderInputContent(
    inputState: OrderInputState,
    orderDirection: OrderDirection,
    overlay: StateFlow<OpenOverlay?>,
    onValueChange: (String) -> Unit = {},
    onBackspaceClick: () -> Unit = {},
    onTopUpClick: () -> Unit = {},
    onReviewClick: () -> Unit = {},
    onToggleClick: () -> Unit = {},
    onPercentageClick: (BigDecimal) -> Unit = {},
    onFocus: (SelectedView) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The number pad receives the value and backspace callbacks plus the separator from the state,
    // and the column below is its content.
    NumberPadScreen(onValueChange, onBackspaceClick, inputState.separator) {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The smart-cast subtype picks the form. Only the market form gets the toggle,
            // percentage and overlay inputs, and only the limit form gets the focus callback. Any
            // other subtype gets no form here but still shows the available row and the buttons.
            when (inputState) {
                is MarketOrderInputState -> MarketOrder(inputState, onToggleClick, onPercentageClick, overlay)
                is LimitOrderInputState -> LimitOrder(inputState, onFocus)
            }
            Available(
                amount = inputState.available,
                availableTitle = inputState.availableLabel,
            )
            // Top-up needs both the state flag and a BUY direction. For example, showTopUp true on
            // a SELL order still hides the button.
            ActionButtons(
                showTopUp = inputState.showTopUp && orderDirection == OrderDirection.BUY,
                enabled = inputState.enableNext,
                onReview = onReviewClick,
                onTopUp = onTopUpClick,
            )
        }
    }
}

@Composable
fun Available(
    amount: String,
    modifier: Modifier = Modifier,
    availableTitle: BoxedString,
) {
    Row(modifier = modifier) {
        // The label is resolved from the BoxedString through the current Context, while the amount
        // string is shown exactly as given.
        Text(
            text = LocalContext.current.unbox(availableTitle),
            color = MaterialTheme.colors.secondaryText,
            style = regularTextStyle(16),
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        Text(
            text = amount,
            modifier = Modifier.testTag("Order-Available"),
            color = MaterialTheme.colors.secondaryText,
            style = regularTextStyle(16),
        )
    }
}

@Composable
fun OrderDisplayTypeSwitcher(
    direction: OrderDirection,
    displayType: OrderDisplayType,
    onDisplayTypeToggled: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // clickable comes before padding in the chain, so the tappable area includes the horizontal
    // padding.
    Row(
        modifier = modifier
            .clickable(onClick = onDisplayTypeToggled)
            .padding(horizontal = Dimens.switcherHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title depends on both the display type and the order direction.
        Text(
            text = displayType.titleText(context, direction),
            color = MaterialTheme.colors.onSurface,
            style = boldTextStyle(16),
        )
        Spacer(Modifier.width(Dimens.itemSpacing))
        Icon(
            painter = painterResource(R.drawable.ic_dropdown_arrow),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }
}

@Composable
fun ActionButtons(
    showTopUp: Boolean,
    enabled: Boolean,
    onReview: () -> Unit,
    onTopUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = Dimens.buttonsHorizontalPadding),
    ) {
        // Both buttons use weight 1 with fill, so when top-up is shown the row splits evenly
        // between them, and without it the review button takes the full width.
        primaryButtonWide(
            modifier = Modifier.weight(1f, true),
            text = stringResource(R.string.market_order_button_review),
            onClick = onReview,
            isEnabled = enabled,
        )
        if (showTopUp) {
            Spacer(Modifier.width(Dimens.itemSpacing))
            // This button passes no isEnabled, so the enabled flag does not apply to it.
            primaryButtonWide(
                modifier = Modifier.weight(1f, true),
                text = stringResource(R.string.available_cash_filter_empty_top_up_button),
                onClick = onTopUp,
            )
        }
    }
}

/**
 * Parses two hex digits per byte. Character.digit accepts upper and lower case, so "0aFF" gives
 * two bytes, 10 and -1.
 */
fun hexToBytes(hex: String): ByteArray {
    // An odd length would leave half a byte, so it is rejected before any parsing.
    if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val size = hex.length / 2
    val bytes = ByteArray(size)
    for (index in 0 until size) {
        val position = index * 2
        val high = Character.digit(hex[position], 16)
        val low = Character.digit(hex[position + 1], 16)
        // Character.digit returns -1 for a non-hex character, so any such character throws.
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // high * 16 + low lies in 0..255, and toByte wraps values above 127. For example, "ff"
        // gives 255, which becomes -1.
        bytes[index] = (high * 16 + low).toByte()
    }
    return bytes
}

/**
 * Inverse of hexToBytes. It always writes two lowercase digits per byte, and an empty array gives
 * an empty string.
 */
fun bytesToHex(bytes: ByteArray): String {
    val builder = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        // Masking with 0xff turns the signed byte -1 into 255. Then 255 / 16 = 15 and 255 % 16 =
        // 15 both pick 'f', giving "ff".
        val value = b.toInt() and 0xff
        builder.append("0123456789abcdef"[value / 16])
        builder.append("0123456789abcdef"[value % 16])
    }
    return builder.toString()
}

/**
 * Both overloads only construct a BindableProperty. This one passes just the id and a null initial
 * value.
 */
fun androidx.databinding.BaseObservable.bindable(id: Int): BindableProperty<Any?> = BindableProperty(id, null)

fun androidx.databinding.BaseObservable.bindable(id: Int, initialValue: Any?, onChange: ((Any?) -> Unit)?) =
    BindableProperty(id, initialValue, onChange)

/**
 * Passes its arguments in the same order to rememberSnapperFlingBehavior, which keeps the behavior
 * across recompositions.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun rememberSnapBehavior(
    lazyListState: LazyListState,
    itemOffset: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int,
    endContentPadding: Dp,
    flingAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int,
): SnapperFlingBehavior =
    rememberSnapperFlingBehavior(lazyListState, itemOffset, endContentPadding, flingAnimationSpec, snapAnimationSpec, snapIndex)

/**
 * Reads the value stored under the "voyager_screen_argument" key. If it is absent or null,
 * requireNotNull throws IllegalArgumentException with the given message.
 */
fun SavedStateHandle.requireScreen(): Screen =
    requireNotNull(get<Screen>("voyager_screen_argument")) { "Could not get screen of specified type" }

/**
 * Maps each of the eight primitive classes to its wrapper, for example int to java.lang.Integer.
 * void maps to java.lang.Void, and any other class, including a wrapper, is returned unchanged.
 */
fun boxedType(type: Class<*>): Class<*> {
    if (type == Int::class.javaPrimitiveType) {
        return Int::class.javaObjectType
    }
    if (type == Float::class.javaPrimitiveType) {
        return Float::class.javaObjectType
    }
    if (type == Byte::class.javaPrimitiveType) {
        return Byte::class.javaObjectType
    }
    if (type == Double::class.javaPrimitiveType) {
        return Double::class.javaObjectType
    }
    if (type == Long::class.javaPrimitiveType) {
        return Long::class.javaObjectType
    }
    if (type == Char::class.javaPrimitiveType) {
        return Char::class.javaObjectType
    }
    if (type == Boolean::class.javaPrimitiveType) {
        return Boolean::class.javaObjectType
    }
    if (type == Short::class.javaPrimitiveType) {
        return Short::class.javaObjectType
    }
    return if (type == Void.TYPE) Void::class.java else type
}

/**
 * Unlinks the entry matching [key] (and [value], when [values] is given) from its bucket chain.
 * The upper bits of each entry hold the hash prefix, the lower bits ([mask]) the next index + 1.
 * Returns the removed entry index, or -1 when nothing matched.
 */
fun removeFromTable(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // Kotlin's hashCode on a null receiver yields 0, so a null key lands in bucket 0.
    val hash = key.hashCode()
    // The bucket is the hash bits under mask, and the prefix is the bits above it. For example,
    // mask 15 and hash 0x123 give bucket 3 and prefix 0x120.
    val bucket = hash and mask
    // Bucket heads and links store entry index + 1, so 0 means an empty bucket or the end of a
    // chain.
    var next = tableGet(bucket, table)
    if (next != 0) {
        val hashPrefixMask = mask.inv()
        val hashPrefix = hash and hashPrefixMask
        var previous = -1
        while (true) {
            val entryIndex = next - 1
            val entry = entries[entryIndex]
            // The stored prefix is compared first as a cheap filter before key equality. When
            // values is null, a key match alone is enough.
            if ((entry and hashPrefixMask) == hashPrefix && key == keys[entryIndex] &&
                (values == null || value == values[entryIndex])
            ) {
                val newNext = entry and mask
                // Removing the head makes the bucket point to the removed entry's successor, or to
                // 0 if it was the only entry.
                if (previous == -1) {
                    tableSet(bucket, newNext, table)
                } else {
                    // A removed middle or tail entry is spliced out by rewriting only the link
                    // bits of the previous entry, so that entry keeps its own hash prefix.
                    entries[previous] = (newNext and mask) or (entries[previous] and hashPrefixMask)
                }
                return entryIndex
            }
            // The link bits name the next entry. Reaching 0 means the chain ended with no match.
            next = entry and mask
            if (next == 0) {
                return -1
            }
            previous = entryIndex
        }
    }
    return -1
}

fun tableGet(index: Int, table: Any): Int {
    if (table is ByteArray) {
        // Masking reads the byte and short arrays as unsigned, so a stored -56 reads back as 200.
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    return (table as IntArray)[index]
}

/** Creates the smallest array type able to hold indices for [buckets] buckets. */
fun createTable(buckets: Int): Any {
    // Accepts only powers of two from 2 to 2^30, so 300 or 1 throws.
    if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
    }
    // The narrowest array that fits is chosen: 256 buckets use bytes, 512 use shorts, and 131072
    // use ints.
    if (buckets <= 256) {
        return ByteArray(buckets)
    }
    if (buckets <= 65536) {
        return ShortArray(buckets)
    }
    return IntArray(buckets)
}

/**
 * Values are narrowed by toByte or toShort. A value round-trips through tableGet only if it fits
 * the unsigned range of the array type, 0..255 or 0..65535.
 */
fun tableSet(index: Int, entry: Int, table: Any) {
    if (table is ByteArray) {
        table[index] = entry.toByte()
        return
    }
    if (table is ShortArray) {
        table[index] = entry.toShort()
        return
    }
    (table as IntArray)[index] = entry
}
