package moneymath

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import java.math.RoundingMode
import moneyext.multiply

// BigMoney arithmetic at its own decimals with a chosen rounding mode.
fun BigMoney.div(divisor: BigDecimal, mode: RoundingMode): BigMoney =
    copy(amountField = amount.divide(divisor, decimals, mode))

fun BigMoney.multiplyBy(times: BigDecimal, mode: RoundingMode): BigMoney = multiply(this, times, mode)
