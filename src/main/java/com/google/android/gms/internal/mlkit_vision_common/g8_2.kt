package com.google.android.gms.internal.mlkit_vision_common

import android.widget.TextView
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.TradingType

/**
 * Helpers that the shrinker merged under one name: the compose lambda factories, the text
 * binding adapters, two window-inset modifiers and the trading-type rules of the order input.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class g8_2 {
    companion object {
        /** A composable lambda singleton: [composableLambdaInstance] with key, block and tracking. */
        @JvmStatic
        fun <T> d(key: Int, block: Any, tracked: Boolean): T =
            composableLambdaInstance(key, tracked, block) as T

        /** A composable lambda remembered in [composer] under [key], tracked. */
        @JvmStatic
        fun <T> c(composer: Composer, key: Int, block: Any): T =
            composableLambda(composer, key, true, block) as T

        /** The text binding adapter: sets [text] only when it differs from what is shown. */
        @JvmStatic
        fun m(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

        /** The two-way text binding: [onTextChanged] and [textAttrChanged] follow each edit. */
        @JvmStatic
        fun n(
            view: TextView,
            onTextChanged: TextViewBindingAdapter.OnTextChanged?,
            textAttrChanged: InverseBindingListener?,
        ) = TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged)

        /** Keeps a screen's scaffold clear of the status and navigation bars. */
        @JvmStatic
        fun p(modifier: Modifier): Modifier = modifier.systemBarsPadding()

        /** Keeps sheet content clear of the navigation bar. */
        @JvmStatic
        fun j(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

        /** True for the fractional market orders, by quantity or by amount. */
        @JvmStatic
        fun i(tradingType: TradingType): Boolean =
            tradingType == TradingType.MARKET_FRACTIONAL_QUANTITY || tradingType == TradingType.MARKET_FRACTIONAL_AMOUNT

        /** True for the fractional market order by amount: the user types cash, not shares. */
        @JvmStatic
        fun h(tradingType: TradingType): Boolean = tradingType == TradingType.MARKET_FRACTIONAL_AMOUNT

        /** The order type shown for [tradingType]: the fractional orders show as market orders. */
        @JvmStatic
        fun r(tradingType: TradingType): OrderDisplayType = when (tradingType) {
            TradingType.MARKET_FRACTIONAL_QUANTITY, TradingType.MARKET_FRACTIONAL_AMOUNT, TradingType.MARKET -> OrderDisplayType.MARKET
            TradingType.LIMIT_ORDER_1D -> OrderDisplayType.LIMIT_ORDER_1D
            TradingType.BASIC -> OrderDisplayType.BASIC
            TradingType.UNKNOWN -> OrderDisplayType.UNKNOWN
        }
    }
}
