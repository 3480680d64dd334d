package moneyext

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Multiplies money by a factor and rounds the result back to the money's decimals with the given
 * mode.
 */
fun multiply(money: BigMoney, factor: BigDecimal, roundingMode: RoundingMode): BigMoney =
    money.copy(amountField = money.amount.multiply(factor).setScale(money.decimals, roundingMode))
