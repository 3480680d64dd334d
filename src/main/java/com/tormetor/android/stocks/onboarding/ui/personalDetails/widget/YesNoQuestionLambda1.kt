/*
 * Renders an Android Studio preview of YesNoQuestion that is disabled, uses the flag_nl drawable
 * and has answerValue set to true.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R

@Composable
@Preview
private fun YesNoQuestionLambda1() {
    // Empty onYes and onNo lambdas keep the preview inert.
    YesNoQuestion(
        enabled = false,
        question = "Do you live in this country",
        answerFlag = R.drawable.flag_nl,
        answerText = "The Netherlands",
        answerValue = true,
        yesText = "Yes",
        noText = "No",
        onYes = {},
        onNo = {}
    )
}
