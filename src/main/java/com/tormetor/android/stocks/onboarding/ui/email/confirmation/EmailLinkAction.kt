/*
 * Turns a one-argument click callback into a no-argument one by binding the stored address.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

internal class EmailLinkAction(
    private val onLinkClick: (String) -> Unit,
    private val email: String,
) : () -> Unit {
    override fun invoke() {
        onLinkClick(email)
    }
}
