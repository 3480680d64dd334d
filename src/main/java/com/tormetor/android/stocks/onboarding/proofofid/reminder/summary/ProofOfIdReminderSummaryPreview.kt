/*
 * Design-time preview that renders the summary screen with the ONE_MINUTE option and a close
 * callback that does nothing.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption

@Composable
@Preview(showBackground = true)
private fun ProofOfIdReminderSummaryPreview() {
    ProofOfIdReminderSummary(
        selectedOption = ProofOfIdReminderOption.ONE_MINUTE,
        onCloseClick = { },
    )
}
