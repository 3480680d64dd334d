package com.google.android.gms.internal.mlkit_vision_face

import android.view.View
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.utils.format.nocurrency.formatWithPrecision
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.Security
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal

/** Lifecycle, navigation, click and position-performance helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class d9_2 {
    companion object {
        /** Runs [block] in [owner]'s lifecycle scope. */
        @JvmStatic
        fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
            owner.lifecycleScope.launch(block = block)

        /** The click binding adapter: [listener] handles clicks, and [clickable] sets clickability. */
        @JvmStatic
        fun m(view: View, listener: View.OnClickListener?, clickable: Boolean) =
            ViewBindingAdapter.setOnClick(view, listener, clickable)

        /** The navigation controller of the host that [fragment] sits in. */
        @JvmStatic
        fun d(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        /** The value of [position] at [security]'s bid, exchanged into the position's currency. */
        @JvmStatic
        fun r(position: Position, security: Security): BigMoney =
            security.bid.multiplyBy(position.quantity).exchangeWith(position.forexQuote).exchangedAmount

        /** The all-time return ratio: value plus cash changes and sales, less purchases, over the purchases. */
        @JvmStatic
        fun a(position: Position, security: Security): BigDecimal {
            val changes = position.allTimeChanges
            val amount = r(position, security) + changes.cashChange + changes.sellAmount - changes.buyAmount
            return ratio(amount.amount, changes.buyAmount.amount)
        }

        /** Today's profit or loss: the value less today's trades and the previous close. */
        @JvmStatic
        fun q(position: Position, security: Security): BigMoney {
            val value = r(position, security)
            val todayTrades = position.todayPerformance?.intraDayTradesAmount ?: value.copy(amountField = BigDecimal.ZERO)
            return value - todayTrades - position.previousClosingAmount
        }

        /** Today's return ratio: [q] over the previous close plus today's trades. */
        @JvmStatic
        fun p(position: Position, security: Security): BigDecimal {
            val todayTrades = position.todayPerformance?.intraDayTradesAmount?.amount ?: BigDecimal.ZERO
            return ratio(q(position, security).amount, position.previousClosingAmount.amount + todayTrades)
        }

        /** [rate] as "1 EUR = 1.08 USD" at its decimals, the marked-up rate when it has one; null for no rate or a pair of one currency. */
        @JvmStatic
        fun j(rate: FxRate?, formatter: LocalizedFormatter): String? {
            if (rate == null) return null
            val base = rate.currencyPair.take(3)
            val quote = rate.currencyPair.drop(3)
            if (base == quote) return null
            return "1 $base = ${formatter.formatWithPrecision(rate.markedUpExchangeRate ?: rate.rawExchangeRate, rate.decimals)} $quote"
        }

        /** [amount] over [base] to four decimals; zero when the base is zero. */
        private fun ratio(amount: BigDecimal, base: BigDecimal): BigDecimal =
            if (base.signum() != 0) amount.divide(base, 4, BigMoney.roundingHalfUp) else BigDecimal.ZERO
    }
}
