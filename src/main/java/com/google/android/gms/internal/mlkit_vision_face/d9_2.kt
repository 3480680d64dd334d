package com.google.android.gms.internal.mlkit_vision_face

import android.view.View
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormatter
import com.tormetor.android.stocks.common.utils.format.nocurrency.formatNoCurrency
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

        /** The all-time profit or loss: value plus cash changes and sales, less purchases. */
        @JvmStatic
        fun s(position: Position, security: Security): BigMoney = position.allTimeChanges.let { r(position, security) + it.cashChange + it.sellAmount - it.buyAmount }

        /** The all-time return ratio: [s] over the purchases. */
        @JvmStatic
        fun a(position: Position, security: Security): BigDecimal = ratio(s(position, security).amount, position.allTimeChanges.buyAmount.amount)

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

        /** The rate's text, e.g. "1 EUR = 1.0850 USD" (the marked-up rate when there is one); null without a rate or an exchange. */
        @JvmStatic
        fun j(fxRate: FxRate?, formatter: NoCurrencyFormatter): String? {
            val fx = fxRate ?: return null
            val pair = fx.currencyPair.takeIf { it.length == 6 && it.take(3) != it.drop(3) } ?: return null
            return "1 ${pair.take(3)} = ${formatter.formatNoCurrency(fx.markedUpExchangeRate ?: fx.rawExchangeRate, fx.decimals)} ${pair.drop(3)}"
        }

        /** [amount] over [base] to four decimals; zero when the base is zero. */
        private fun ratio(amount: BigDecimal, base: BigDecimal): BigDecimal =
            if (base.signum() != 0) amount.divide(base, 4, BigMoney.roundingHalfUp) else BigDecimal.ZERO
    }
}
