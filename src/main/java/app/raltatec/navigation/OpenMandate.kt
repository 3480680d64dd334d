/*
 * Navigation event pairing a direct debit mandate with the plan's bank account details; data-class
 * equality and copy cover both fields.
 */
package app.raltatec.navigation

import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate

internal data class OpenMandate(
    val mandate: DirectDebitMandate,
    val bankAccountDetails: PlanBankAccountDetails
) : PlanNavigationEvent()
