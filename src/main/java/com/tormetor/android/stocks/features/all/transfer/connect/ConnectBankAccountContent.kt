/*
 * Lays out the body of the connect screen as one scrolling column: a title, a description, two
 * step blocks, and then a continue button and a cancel button. The composable holds no state. It
 * reads oneCentText from the model and sends both button clicks straight to the model's
 * onTransferClick and onBackPress.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.secondaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun ConnectBankAccountContent(
    innerPadding: PaddingValues,
    model: ConnectBankAccountViewModel,
) {

    // Padding is added after verticalScroll, so it sits inside the scrolled content and moves with
    // it instead of framing a fixed viewport.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimens.spacingLarge),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.withdrawal_no_bank_account_disclaimer_screen_title),
            style = boldTextStyle(24, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        Text(
            text = stringResource(R.string.withdrawal_no_bank_account_disclaimer_description),
            style = regularTextStyle(16, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // The same oneCentText value is used again in the continue button label below, so the step
        // text and the button always show the same value.
        ConnectBankStepOne(model.oneCentText)
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        ConnectBankStepTwo()
        Spacer(modifier = Modifier.height(Dimens.spacingExtraLarge))
        // oneCentText is passed as a format argument, so this string resource must declare a
        // matching placeholder; otherwise the text is formatted wrongly or fails at runtime.
        primaryButtonWide(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            text = stringResource(
                R.string.withdrawal_no_bank_account_disclaimer_continue_button_title,
                model.oneCentText
            ),
            onClick = model::onTransferClick
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // This cancel action uses the same onBackPress handler as the top-bar back arrow, so both
        // exits behave the same way.
        secondaryButtonWide(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            text = stringResource(R.string.withdrawal_no_bank_account_disclaimer_cancel_button_title),
            onClick = model::onBackPress
        )

    }
}
