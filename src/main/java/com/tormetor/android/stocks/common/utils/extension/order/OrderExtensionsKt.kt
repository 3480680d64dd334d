/*
 * Derives display text and money figures from an Order: the amount to show, status strings and
 * totals built from its partial executions. averagePrice sums the executions and divides by
 * totalShares, rounding each step with the mode that roundingModeFor picks for the order
 * direction. isCrypto chooses between crypto and share wording in displayValue and statusText.
 * When an input is missing, the money results are null and the text results are an empty Plain.
 */
package com.tormetor.android.stocks.common.utils.extension.order

import android.content.Context
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.BoxedString.Plain
import com.tormetor.android.stocks.common.domain.BoxedString.Plural
import com.tormetor.android.stocks.common.domain.BoxedString.Simple
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.BUY
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.SELL
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.order.PartialExecution
import com.tormetor.android.stocks.common.domain.model.security.AssetType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.common.utils.format.decimal.formatNumber
import java.math.BigDecimal
import java.math.RoundingMode
import moneymath.div
import moneymath.multiplyBy
import app.money.format.LocalizedFormatter as NumberFormats

fun Order.displayValue(numberFormats: NumberFormats): BoxedString {
    val local = quantity
    val money = cashAmount
    // Quantity takes priority over cashAmount; only when quantity is null does the cash amount get
    // shown.
    return when {
        local != null -> {
            // Crypto quantities are shown as a plain number with the isin as the symbol instead of
            // the shares plural.
            if (isCrypto()) {
                Plain(
                    numberFormats.formatNumber(local) {
                        symbol = isin
                    }
                )
            } else {
                // toInt drops the fraction, so 2.5 shares selects the plural form for 2 while the
                // formatted argument still reads 2.5.
                Plural(
                    R.plurals.order_details_title_shares_plural_v2,
                    local.toInt(),
                    numberFormats.format(local)
                )
            }
        }
        money != null -> {
            Plain(
                numberFormats.formatMoney(money) {
                    style = FormatStyle.UserValue
                }
            )
        }
        else -> {
            Plain("")
        }
    }
}

// Weighted average price over all partial executions
fun Order.averagePrice(): BigMoney? {
    // Each execution contributes price times quantity; for example, 2 at 10 and 1 at 13 sum to 33,
    // and dividing by 3 shares gives 11.
    return partialExecutions.let {
        if (!it.isNullOrEmpty()) {
            // When lastPrice is absent, the per-share price is recovered as tradeValue divided by
            // partialQuantity and then multiplied back, and both steps are rounded by direction.
            it.map { execution ->
                val value =
                    execution.lastPrice
                        ?: execution.tradeValue.div(execution.partialQuantity, direction.roundingModeFor())
                value.multiplyBy(execution.partialQuantity, direction.roundingModeFor())
            }.reduce { acc, money -> money.plus(acc) }
        } else {
            null
        }
    }?.let { money ->
        totalShares()?.let { shares ->
            if (shares.compareTo(BigDecimal.ZERO) != 0) money.div(shares, direction.roundingModeFor()) else null
        }
    }
}

/**
 * Sums partialQuantity over all executions; it is null when there are none, and zero is possible,
 * which averagePrice guards against.
 */
fun Order.totalShares() = partialExecutions.let {
    if (!it.isNullOrEmpty()) {
        it.fold(BigDecimal.ZERO) { acc, value: PartialExecution -> acc.add(value.partialQuantity) }
    } else {
        null
    }
}

/**
 * BUY rounds up and SELL rounds down in every division and multiplication inside averagePrice.
 */
fun OrderDirection.roundingModeFor() = when (this) {
    BUY -> RoundingMode.UP
    SELL -> RoundingMode.DOWN
}

/**
 * The string is resolved here through getString, unlike the BoxedString helpers, and is picked
 * from the crypto flag and the direction.
 */
fun statusText(context: Context, order: Order): String =
    when (order.isCrypto()) {
        true -> when (order.direction) {
            BUY -> context.getString(R.string.order_details_order_order_status_crypto_bought)
            SELL -> context.getString(R.string.order_details_order_order_status_crypto_sold)
        }
        false -> when (order.direction) {
            BUY -> context.getString(R.string.order_details_order_order_status_bought)
            SELL -> context.getString(R.string.order_details_order_order_status_sold)
        }
    }

/**
 * Plain price times quantity with no rounding mode passed; it is null if either field is missing.
 */
fun Order.estimatedTotal(): BigMoney? {
    val quantity = quantity
    val price = price
    return if (quantity != null && price != null) {
        price.multiplyBy(quantity)
    } else {
        null
    }
}

/**
 * Sums taxAmount over the executions that have one; the currency and decimals come only from the
 * first such amount.
 */
fun Order.totalExecutedValue(): BigMoney? {
    val executions = partialExecutions
    if (!executions.isNullOrEmpty()) {
        // Executions without taxAmount are skipped; if none has one, the result is null, as it is
        // for an empty list.
        val amounts = executions.mapNotNull(PartialExecution::taxAmount)
        if (amounts.isNotEmpty()) {
            return BigMoney(
                amounts[0].currency,
                amounts[0].decimals,
                amounts.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount.amount) }
            )
        }
    }
    return null
}

/**
 * An order counts as crypto if either its asset type or its security type is CRYPTO.
 */
fun Order.isCrypto(): Boolean {
    return assetType == AssetType.CRYPTO || securityType == SecurityType.CRYPTO
}

fun Order.statusDisplay(): BoxedString {
    return when (orderState) {
        OrderState.CREATED -> {
            Simple(R.string.order_details_order_status_placed)
        }
        OrderState.EXECUTED -> {
            Simple(R.string.order_details_order_status_executed)
        }
        OrderState.PENDING -> {
            // PENDING is shown with the partially executed text.
            Simple(R.string.order_details_order_status_partially_executed)
        }
        OrderState.CANCELLED -> {
            Simple(R.string.order_details_order_status_cancelled)
        }
        OrderState.CANCELLATION_REJECTED -> {
            Simple(R.string.order_details_order_status_cancellation_rejected)
        }
        OrderState.CANCELLATION_PENDING -> {
            Simple(R.string.order_details_order_status_cancellation_pending)
        }
        OrderState.EXPIRED -> {
            Simple(R.string.order_details_order_status_expired)
        }
        OrderState.REJECTED -> {
            Simple(R.string.order_details_order_status_rejected)
        }
        else -> {
            // Any state not listed above has no status text and gives an empty plain string.
            Plain("")
        }
    }
}
