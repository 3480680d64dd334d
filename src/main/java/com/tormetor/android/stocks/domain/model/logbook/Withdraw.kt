/*
 * Parcelable cash withdrawal with an amount, a fee and a destination account that
 * formatAccountDetails renders in masked form.
 */
package com.tormetor.android.stocks.domain.model.logbook

import android.annotation.SuppressLint
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Withdraw(
    val amount: BigMoney,
    val ibanEnd: String,
    val bankCode: String,
    val fee: BigMoney,
) : Parcelable {

    /**
     * ibanEnd is inserted verbatim, so bankCode "ABC" and ibanEnd "1234" give "ABC ****1234".
     */
    fun formatAccountDetails(): String =
        HIDDEN_IBAN_FORMAT.format(bankCode, ibanEnd)

    companion object {
        // Bank code followed by the masked end of the IBAN
        private const val HIDDEN_IBAN_FORMAT = "%s ****%s"
    }
}
