/*
 * Same content as lambda-1: every reminder option, none filtered by the time of day, with clicks
 * ignored.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable

val `lambda-2`: @Composable () -> Unit = {
    ProofOfIdReminderContent(
        options = ProofOfIdReminderOption.values().toList(),
        onOptionClick = {})
}
