/*
 * Composable that shows ProofOfIdReminderContent with every reminder option, none filtered out,
 * and a click handler that does nothing.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable

val `lambda-1`: @Composable () -> Unit = {
    ProofOfIdReminderContent(
        options = ProofOfIdReminderOption.values().toList(),
        onOptionClick = {})
}
