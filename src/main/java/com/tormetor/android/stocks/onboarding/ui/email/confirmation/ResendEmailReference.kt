/*
 * Adapts the view model's resendEmail into a (String) -> Unit callback for the resend link.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

internal class ResendEmailReference(
    private val viewModel: EmailConfirmationViewModel,
) : (String) -> Unit {
    override fun invoke(email: String) = viewModel.resendEmail(email)
}
