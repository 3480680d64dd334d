/*
 * Restart block for PaymentMethodBankAccountScreen that keeps the bank account details, display
 * strings and click callbacks from the original call. Compose can then recompose the screen alone
 * with the same inputs.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails

internal class PaymentMethodBankAccountContent(
    private val `$bankAccountDetails`: PlanBankAccountDetails,
    private val `$amount`: String,
    private val `$day`: String,
    private val `$time`: String,
    private val `$processedBy`: String,
    private val `$onProcessedByClick`: Function0<Unit>,
    private val `$onContinueClick`: Function0<Unit>,
    private val `$onChangeIbanClick`: Function0<Unit>,
    private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Arguments are forwarded in the same order they were captured. The extra 1 bit forces
    // recomposition, and the incoming p2 is not used.
    PaymentMethodBankAccountScreen(`$bankAccountDetails`, `$amount`,
        `$day`, `$time`, `$processedBy`, `$onProcessedByClick`, `$onContinueClick`, `$onChangeIbanClick`,
        p1, updateChangedFlags(`$$changed` or 1))
  }
}
