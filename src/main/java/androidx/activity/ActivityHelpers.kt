package androidx.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.tormetor.android.stocks.common.domain.model.position.positionValue
import com.tormetor.android.stocks.common.domain.model.position.todayProfit
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.search.BasicTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import search2.NamedIdentifiable
import java.math.BigDecimal

/**
 * Compose and portfolio helpers that the shrinker merged under the name `s_2`. (The first
 * commit's `s_2.kt` here holds the shrunk library code that was merged with them.)
 */
@Suppress("ClassName")
class s_2 {
    companion object {
        /** The dimension resource [id], in dp. */
        @JvmStatic
        @Composable
        fun h(id: Int): Dp = dimensionResource(id)

        /** [item] as a filter chip of [category], checked or not. */
        @JvmStatic
        fun F(item: NamedIdentifiable, category: String?, checked: Boolean): CheckableBasicTag =
            CheckableBasicTag(BasicTag(item.id, item.name), checked, category)

        /**
         * Amounts are summed without conversion, and the result is always labelled EUR with 2 decimals. An
         * empty list gives zero.
         */
        @JvmStatic
        fun I(positions: List<SecurityPosition>): BigMoney =
            BigMoney("EUR", 2, positions.fold(BigDecimal.ZERO) { acc, position ->
                val positionValue = positionValue(position.position, position.security)
                acc.add(positionValue.amount)
            })

        /**
         * balance is clamped at zero but this subtraction is not, so the result can go negative: 100 minus
         * deposits of 150 is -50.
         */
        @JvmStatic
        fun i(portfolio: Portfolio): BigMoney =
            o(portfolio).minus(portfolio.allTimeDepositAndWithdraws)

        /** Today's return: the positions' profit or loss today over the previous close plus today's trades. */
        @JvmStatic
        fun j(portfolio: Portfolio): BigDecimal {
            val valueWithoutDebits =
                portfolio.previousClosingAmount.amount.add(portfolio.intraDayTradesAmount.amount)
            // compareTo is used rather than equals, so a zero of any scale, such as 0.00, also avoids the
            // division and its ArithmeticException. The result has four decimals, rounded half up, so 1100
            // over 1000 gives 1.1000.
            return if (valueWithoutDebits.compareTo(BigDecimal.ZERO) != 0) {
                val availableCash = k(portfolio)
                availableCash.amount.divide(valueWithoutDebits, 4, BigMoney.roundingHalfUp)
            } else {
                BigDecimal.ZERO
            }
        }

        /** The positions' profit or loss today. */
        @JvmStatic
        fun k(portfolio: Portfolio): BigMoney {
            val initialValue = portfolio.previousClosingAmount
            val all = portfolio.positions.getAllPositions()
            // Only currency and decimals come from previousClosingAmount; the sum itself starts at zero.
            return all.fold(BigMoney(initialValue.currency, initialValue.decimals, BigDecimal.ZERO)) { acc, position ->
                acc.plus(todayProfit(position.position, position.security))
            }
        }

        /** Cash, invested value and reserved cash, less the unpaid fees. */
        @JvmStatic
        fun l(portfolio: Portfolio): BigMoney =
            portfolio.run {
                val invested = u(this)
                availableCash.plus(invested).plus(reservedCash)
                    .minus(unpaidFees ?: BigMoney("EUR", 2, BigDecimal.ZERO))
            }

        /** The activity that [local] (the composition's context) belongs to, while composing with [composer]. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun m(local: CompositionLocal<Context>, composer: Composer): StocksBaseActivity {
            var context = composer.consume(local)

            // Unwraps ContextWrapper layers through baseContext. Reaching a context that is not a wrapper
            // ends the loop and throws.
            while (context is ContextWrapper) {
                if (context is StocksBaseActivity) {
                    return context
                }
                context = context.baseContext
            }
            throw IllegalArgumentException("Owner is not a StocksActivity".toString())
        }

        /** [m] in the current composition. */
        @JvmStatic
        @Composable
        fun m(local: CompositionLocal<Context>): StocksBaseActivity = m(local, currentComposer)

        /** The portfolio total, never below zero. */
        @JvmStatic
        fun o(portfolio: Portfolio): BigMoney {
            val total = l(portfolio)
            return total.copy(amountField = total.amount.max(BigDecimal.ZERO))
        }

        /** The value of all positions, in the currency of the available cash. */
        @JvmStatic
        fun u(portfolio: Portfolio): BigMoney {
            val positions = portfolio.positions
            val availableCash = portfolio.availableCash
            if (positions.getAllPositions().isNotEmpty()) {
                var money = BigMoney(availableCash.currency, availableCash.decimals, BigDecimal.ZERO)
                for (position in positions.getAllPositions()) {
                    money = money.plus(positionValue(position.position, position.security))
                }
                return money
            }
            return BigMoney(availableCash.currency, availableCash.decimals, BigDecimal.ZERO)
        }
    }
}
