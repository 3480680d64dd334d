/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

object CountryOfResidenceNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
