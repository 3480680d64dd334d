/*
 * Builds the Compose UI for paying by direct debit. The bank account summary lists the account
 * holder, amount, schedule and IBAN, then asks the user to accept the terms before Next is
 * enabled. A separate screen shows the change-IBAN explanation. Every value comes in as a
 * parameter, and the only state kept here is the terms flag. Each click is passed to callbacks
 * supplied by the caller. The footer makes only the processed-by name clickable.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.features.raltatec.paymentmethods.TermsAndConditionsCheckbox
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.textButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Draws one summary line as an icon beside its text. A divider follows as a separate child of the
 * enclosing Column, so it sits below the row rather than inside it. The icon has no content
 * description, so accessibility services announce only the text.
 */
@Composable
internal fun ColumnScope.BankAccountDetail(@DrawableRes icon: Int, text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Text(
            text,
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            color = MaterialTheme.colors.getContentColor(),
            style = regularTextStyle(16, 0, 0L, 6)
        )
    }
    Divider(modifier = Modifier.padding(top = Dimens.dividerSpacing))
}

@Composable
internal fun PaymentMethodBankAccountScreen(
    bankAccountDetails: PlanBankAccountDetails,
    amount: String,
    day: String,
    time: String,
    processedBy: String,
    onProcessedByClick: () -> Unit,
    onContinueClick: () -> Unit,
    onChangeIbanClick: () -> Unit
) {
    // The flag is saveable, so acceptance survives configuration changes. It starts false, which
    // keeps Next disabled until the checkbox is ticked.
    var acceptedTerms by rememberSaveable { mutableStateOf(false) }
    Column {
        // weight(1f) gives the scrolling area all the height left over, which keeps the divider
        // and processed-by footer fixed below it. The weight comes before verticalScroll so the
        // scroll container fills that space.
        val scrollModifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        Column(scrollModifier.padding(horizontal = Dimens.spacingSmall)) {
            Text(
                stringResource(R.string.savings_plan_payment_method_sdd_bank_account_details_title),
                color = MaterialTheme.colors.getContentColor(),
                style = regularTextStyle(16, 0, 0L, 6)
            )
            BankAccountDetail(
                icon = R.drawable.ic_user,
                text = bankAccountDetails.name,
                modifier = Modifier.padding(top = Dimens.spacingSmall)
            )
            BankAccountDetail(
                icon = R.drawable.ic_money_amount,
                text = stringResource(R.string.savings_plan_payment_method_sdd_bank_account_details_total_amount, amount),
                modifier = Modifier.padding(top = Dimens.spacingSmall)
            )
            BankAccountDetail(
                icon = R.drawable.ic_payment_method_automated,
                text = stringResource(R.string.savings_plan_payment_method_sdd_bank_account_details_frequency, day, time),
                modifier = Modifier.padding(top = Dimens.spacingSmall)
            )
            BankAccountDetail(
                icon = R.drawable.ic_payment_method_manual,
                text = requireNotNull(bankAccountDetails.iban),
                modifier = Modifier.padding(top = Dimens.spacingSmall)
            )
            TermsAndConditionsCheckbox(acceptedTerms, onCheckedChange = { acceptedTerms = it })
            primaryButtonWide(
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                text = stringResource(R.string.common_next),
                onClick = onContinueClick,
                isEnabled = acceptedTerms
            )
            textButton(
                text = stringResource(R.string.savings_plan_payment_method_sdd_bank_account_details_change_iban),
                modifier = Modifier.padding(top = Dimens.spacingSmall),
                onClick = onChangeIbanClick
            )
        }
        // The divider and footer sit outside the scrolling column, so they never scroll away.
        Divider()
        ProcessedByText(processedBy, onClick = onProcessedByClick)
    }
}

/**
 * Shows only fixed text resources, takes no input and keeps no state.
 */
@Composable
internal fun PaymentMethodChangeIbanScreen() {
    Column(modifier = Modifier.padding(top = Dimens.spacingSmall).padding(horizontal = Dimens.spacingSmall)) {
        Text(
            stringResource(R.string.savings_plan_payment_method_sdd_change_iban_title),
            modifier = Modifier.padding(bottom = Dimens.spacingLarge),
            color = MaterialTheme.colors.getContentColor(),
            style = boldTextStyle(20, 0, 0L, 6)
        )
        Text(
            stringResource(R.string.savings_plan_payment_method_sdd_change_iban_description),
            modifier = Modifier.padding(bottom = Dimens.spacingSmall),
            color = MaterialTheme.colors.getContentColor(),
            style = regularTextStyle(14, 0, 0L, 6)
        )
    }
}

@Composable
internal fun ColumnScope.ProcessedByText(processedBy: String, onClick: () -> Unit) {
    val annotated = buildAnnotatedString {
        append(stringResource(R.string.savings_plan_payment_method_sdd_bank_account_details_processed_by))
        // The annotation is opened before the styled name and closed by pop() after it, so it
        // covers exactly the appended " processedBy". For example, with a 12-character prefix and
        // processedBy "Bank", the annotation spans offsets 12 to 17.
        pushStringAnnotation(tag = "processed_by", annotation = "")
        withStyle(boldTextStyle(14, 0, 0L, 6).copy(color = MaterialTheme.colors.primary).toSpanStyle()) {
            append(" $processedBy")
        }
        pop()
    }
    ClickableText(
        text = annotated,
        modifier = Modifier
            .padding(vertical = Dimens.spacingSmall)
            .align(Alignment.CenterHorizontally),
        style = regularTextStyle(14, 0, 0L, 6).copy(color = MaterialTheme.colors.getContentColor()),
        onClick = {
            annotated.getStringAnnotations(tag = "processed_by", it, it)
                .firstOrNull()?.let { onClick() }
        }
    )
}
