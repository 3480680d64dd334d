package payment

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.logbook.Deposit
import com.tormetor.android.stocks.common.domain.model.logbook.DepositType

/**
 * How the deposit was paid: the method and, with [withAccount], the end of the account or card it
 * came from.
 */
fun Deposit.depositMethodString(withAccount: Boolean): BoxedString {
    val method = BoxedString.Simple(
        when (method) {
            DepositType.SEPA, DepositType.SEPA_MANDATE -> R.string.logbook_deposit_method_bank_transfer
            DepositType.APPLE_PAY -> R.string.logbook_deposit_method_apple_pay
            DepositType.GOOGLE_PAY -> R.string.logbook_deposit_method_google_pay
            DepositType.EXTERNAL, DepositType.UNKNOWN -> R.string.logbook_deposit_method_other
        },
    )
    val account = (ibanEnd ?: last4)?.takeIf { withAccount } ?: return method
    return BoxedString.Multiple(listOf(method, BoxedString.Plain("•••• $account")), " ")
}
