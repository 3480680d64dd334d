/*
 * Reads the current payment method and, when the checks below pass, opens its mandate in a
 * coroutine on viewModelScope, passing both the automated method and its non-null bank details.
 * Any other method type, or null details, leaves the tap with no effect.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import kotlinx.coroutines.launch

internal class OnViewMandateClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as SavingsPlanSetupViewModel
        val method = viewModel.paymentMethod.value.method
        val automated = method as? PlanPaymentMethod.Automated
        if (automated != null) {
            // A mandate can only be shown for automated payments with bank details
            val bankAccountDetails = automated.bankAccountDetails
            if (bankAccountDetails != null) {
                viewModel.viewModelScope.launch { viewModel.openMandate(automated, bankAccountDetails) }
            }
        }
    }
}
