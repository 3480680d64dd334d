/*
 * Compose UI for the direct debit confirmation step. It shows a tappable mandate line above a
 * shared block of title and description, and the buttons under that block depend on whether bank
 * account details exist. SavingsPlanAutomaticConfirmationScreen picks one of two button variants.
 * Both variants hand layout to ConfirmationContent and pass their buttons in as a composable slot.
 * Back, the done button and the later button all call onBackPressed, so the caller decides where
 * each exit leads.
 */
package com.tormetor.android.stocks.features.raltatec.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.clickable
import androidx.activity.compose.BackHandler
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.button.secondaryButton
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * The plan is set up and paid by direct debit: the mandate it runs on, and either done or, without
 * a linked bank account, the way to link one.
 */
@Composable
fun SavingsPlanAutomaticConfirmationScreen(
    hasBankAccountDetails: Boolean,
    mandateId: String,
    onMandateClicked: () -> Unit,
    onConnectBankClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Active while this composable is in composition, so the system back gesture calls the same
    // onBackPressed as the done and later buttons.
    BackHandler(onBack = onBackPressed)
    Column(modifier.fillMaxSize()) {
        // The label is built by concatenation, so the id always follows the localized label after
        // one space. The style copy changes only the decoration, and the underline shows that the
        // line is tappable.
        Text(
            text = stringResource(R.string.investment_plan_payment_method_mandate_view) + " " + mandateId,
            modifier = Modifier
                .padding(Dimens.l)
                .clickable(onClick = onMandateClicked),
            style = regularTextStyle(14, 0, 0L, 6).copy(textDecoration = TextDecoration.Underline),
        )
        // Without bank details, connecting a bank becomes the primary action and finishing moves
        // to the secondary button.
        if (hasBankAccountDetails) {
            AutomaticConfirmation(onDoneClick = onBackPressed)
        } else {
            AutomaticConfirmationWithConnectBankAccount(
                onTransferClick = onConnectBankClicked,
                onDoThisLaterClick = onBackPressed,
            )
        }
    }
}

@Composable
fun AutomaticConfirmation(onDoneClick: () -> Unit, modifier: Modifier = Modifier) {
    ConfirmationContent(modifier) {
        primaryButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.common_done), onClick = onDoneClick)
    }
}

@Composable
fun AutomaticConfirmationWithConnectBankAccount(
    onTransferClick: () -> Unit,
    onDoThisLaterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConfirmationContent(modifier) {
        primaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.savings_plan_confirmation_connect_bank),
            onClick = onTransferClick,
        )
        secondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.savings_plan_confirmation_do_later),
            onClick = onDoThisLaterClick,
        )
    }
}

/**
 * Centers both texts and spaces its children by Dimens.m. The buttons slot is invoked last, so
 * buttons always sit under the description in the order the caller emits them.
 */
@Composable
private fun ConfirmationContent(modifier: Modifier, buttons: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.l),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.m),
    ) {
        Text(
            text = stringResource(R.string.auto_invest_confirmation_title),
            textAlign = TextAlign.Center,
            style = boldTextStyle(24, 0, 0L, 6),
        )
        Text(
            text = stringResource(R.string.auto_invest_confirmation_description),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6),
        )
        buttons()
    }
}

/**
 * Previews pass empty callbacks, so taps do nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun AutomaticConfirmationPreview() {
    BuxTheme(true) {
        AutomaticConfirmation(onDoneClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun AutomaticConfirmationWithConnectBankAccountPreview() {
    BuxTheme(true) {
        AutomaticConfirmationWithConnectBankAccount(
            onTransferClick = {},
            onDoThisLaterClick = {}
        )
    }
}
