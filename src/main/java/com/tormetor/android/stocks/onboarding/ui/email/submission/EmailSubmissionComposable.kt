/*
 * Renders EmailSubmissionContent in a 320 by 640 dp preview. The preview uses fixed title,
 * description and button text, an empty email, flags set to false, the close icon, and click
 * handlers that do nothing.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

@Preview(
    showBackground = true, widthDp = 320, heightDp = 640
)
@Composable
fun EmailSubmissionComposable() {
    // BoxedString.Plain carries literal text, so this preview looks up no string resources for its
    // labels.
    EmailSubmissionContent(
        viewState = EmailSubmissionViewState(
            title = BoxedString.Plain("Your email"),
            description = BoxedString.Plain("You'll use this email to log in"),
            nextBoxedString = BoxedString.Plain("Next"),
        ),
        flags = false,

        icCloseRes = R.drawable.ic_close,
        onNextClicked = {},
        onOpenSocialsClicked = { },
        email = "",
    )
}
