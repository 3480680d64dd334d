/*
 * Renders EmailInputContent in a 320 by 640 dp preview, with the back-arrow icon and a next
 * handler that does nothing.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R

@Preview(
    showBackground = true, widthDp = 320, heightDp = 640
)
@Composable
fun SocialEmailSubmissionComposable() {
    EmailInputContent(
                      icCloseRes = R.drawable.ic_back_arrow,
                      onNextClicked = { },)
}
