/*
 * Renders an Android Studio preview of YesNoQuestion that is enabled, uses the flag_nl drawable
 * and has answerValue set to false.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R

@Composable
@Preview
private fun YesNoQuestionLambda2() {
    // Empty onYes and onNo lambdas keep the preview inert.
    YesNoQuestion(
        enabled = true,
        question = "Do you live in this country",
        answerFlag = R.drawable.flag_nl,
        answerText = "The Netherlands",
        answerValue = false,
        yesText = "Yes",
        noText = "No",
        onYes = {},
        onNo = {}
    )
}
