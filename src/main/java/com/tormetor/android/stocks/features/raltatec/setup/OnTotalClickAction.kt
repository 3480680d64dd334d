/*
 * Gives focus to the total, so digit and delete-digit input then edit the plan total.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class OnTotalClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as SavingsPlanSetupViewModel).focusedField.value = "total"
    }
}
