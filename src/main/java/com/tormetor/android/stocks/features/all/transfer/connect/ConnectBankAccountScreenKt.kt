/*
 * Renders the connect-bank-account screen and the numbered step lines shown on it. The screen
 * passes the view model to both the navigation icon slot and the body slot of a top app bar, and
 * applies system bar padding. Each step is a single Text: a bold title, a space, then the step
 * body. Step one also bolds the link inside its body.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.foundation.layout.systemBarsPadding
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun ConnectBankAccountScreen(viewModel: ConnectBankAccountViewModel) {
    NavigationIconTopAppBar(
        modifier = Modifier.systemBarsPadding(),
        navigationIcon = { ConnectBankAccountNavigationIcon(viewModel) },
        bodyContent = { ConnectBankAccountContent(it, viewModel) },
    )
}

@Composable
fun ConnectBankStep(title : String, text : AnnotatedString) {
    // This bold span covers only the title. The space and the body keep the regular 16 base style
    // set below.
    val titleStyle = boldTextStyle(16)
    Text(
        text = buildAnnotatedString {
            withStyle(titleStyle.toSpanStyle()) {
                append(title)
            }
            append(" ")
            append(text)
        },
        style = regularTextStyle(16),
    )
}

@Composable
fun ConnectBankStepOne(no_bank_account_url: String) {
    val stepText = stringResource(R.string.withdrawal_no_bank_account_disclaimer_step1_text, no_bank_account_url)
    // This is the first occurrence of the link in the formatted text. For example, a link starting
    // at index 12 with 20 characters gives a bold range from 12 to 32, with the end exclusive. It
    // relies on the resource text containing the link argument unchanged.
    val start = stepText.indexOf(no_bank_account_url)
    val title = stringResource(R.string.withdrawal_no_bank_account_disclaimer_step1_title)
    val highlightStyle = boldTextStyle(16)
    // Highlight the amount inside the step text with the title style.
    ConnectBankStep(
        title = title,
        text = AnnotatedString(
            stepText,
            listOf(AnnotatedString.Range(highlightStyle.toSpanStyle(), start, start + no_bank_account_url.length)),
        ),
    )
}

@Composable
fun ConnectBankStepTwo() {
    ConnectBankStep(
        title = stringResource(R.string.withdrawal_no_bank_account_disclaimer_step2_title),
        text = AnnotatedString(stringResource(R.string.withdrawal_no_bank_account_disclaimer_step2_text)),
    )
}
