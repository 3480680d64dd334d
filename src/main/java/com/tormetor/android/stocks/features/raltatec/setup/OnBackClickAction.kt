/*
 * Forwards a back tap to the view model's onBackClick with no other work.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class OnBackClickAction(private val receiver: SavingsPlanSetupViewModel) :
    Function0<Unit> {

    override fun invoke() {
        (receiver as SavingsPlanSetupViewModel).onBackClick()
    }
}
