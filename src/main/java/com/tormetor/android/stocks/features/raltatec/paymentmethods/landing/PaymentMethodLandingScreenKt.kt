/*
 * Draws the landing screen of the payment method flow: title and description, an account
 * verification note, the monthly limit, the execution date, a divider, a terms checkbox and a Get
 * started button. PaymentMethodLandingScreen places these in a ConstraintLayout as a vertical
 * stack, each block's top linked to the bottom of the block above. The checkbox state is held
 * inside the composable, and the button is enabled only when the caller's isEnabled is true and
 * the box is ticked; a click is handed straight to onContinueClick. Each private helper renders a
 * heading in boldTextStyle and a body in regularTextStyle from string resources, in the theme's
 * content color.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

val ZERO = 0

@Composable
fun PaymentMethodLandingScreen(
    isEnabled: Boolean,
    directDebitLimit: String,
    onContinueClick: () -> Unit,
) {
    // rememberSaveable keeps the tick across configuration changes and recreation; it starts
    // unticked, so the button is disabled on first display even when isEnabled is true.
    val acceptedTerms = rememberSaveable { mutableStateOf(false) }
    ConstraintLayout(
        modifier = Modifier
            .padding(
                horizontal = Dimens.spacingSmall,
                vertical = Dimens.spacingLarge
            )
            .fillMaxWidth()
    ) {
        // One reference per block; the destructuring order only names them, while the on-screen
        // order comes from the linkTo calls below.
        val (titleAndDescription, bankAccount, monthlyLimit, dateOfExecution, divider, termsAndConditions, getStarted) =
            createRefs()

        // Each block is linked to both parent edges with Dimension.fillToConstraints, so its width
        // equals the space between those edges and long text wraps inside it.
        Column(
            modifier = Modifier.constrainAs(titleAndDescription) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            TitleAndDescription()
        }
        Column(
            modifier = Modifier.constrainAs(bankAccount) {
                top.linkTo(titleAndDescription.bottom, margin = Dimens.spacingMedium)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            VerifyBankAccount()
        }
        Column(
            modifier = Modifier.constrainAs(monthlyLimit) {
                top.linkTo(bankAccount.bottom, margin = Dimens.spacingMedium)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            MonthlyLimit(directDebitLimit)
        }
        Column(
            modifier = Modifier.constrainAs(dateOfExecution) {
                top.linkTo(monthlyLimit.bottom, margin = Dimens.spacingMedium)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            DateOfExecution()
        }
        Divider(
            modifier = Modifier.constrainAs(divider) {
                top.linkTo(dateOfExecution.bottom, margin = Dimens.spacingMedium)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )
        // Linked only at top and start, so the checkbox keeps its own size at the left edge; its
        // state flows back through onCheckedChange into acceptedTerms.
        Checkbox(
            checked = acceptedTerms.value,
            onCheckedChange = { acceptedTerms.value = it },
            modifier = Modifier.constrainAs(termsAndConditions) {
                top.linkTo(divider.bottom, margin = Dimens.spacingSmall)
                start.linkTo(parent.start)
            }
        )
        // Enabled example: isEnabled true with the box unticked gives false, and both true gives
        // true; reading acceptedTerms.value here makes the button recompose whenever the box
        // changes.
        Button(
            onClick = onContinueClick,
            enabled = isEnabled && acceptedTerms.value,
            modifier = Modifier.constrainAs(getStarted) {
                top.linkTo(termsAndConditions.bottom, margin = Dimens.spacingSmall)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(text = "Get started")
        }
    }
}

/**
 * Heading and intro of the screen; the heading has no top padding because the layout already pins
 * this block to the parent top.
 */
@Composable
private fun TitleAndDescription() {
    Text(
        modifier = Modifier,
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_title),
        style = boldTextStyle(24, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
    Text(
        modifier = Modifier
            .padding(
                top = Dimens.spacingMedium,
            ),
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_description),
        style = regularTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
}

/**
 * Account verification block: heading with a small top gap, then the description directly below
 * it.
 */
@Composable
private fun VerifyBankAccount() {
    Text(
        modifier = Modifier
            .padding(
                top = Dimens.spacingSmall,
            ),
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_verify_account_title),
        style = boldTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
    Text(
        modifier = Modifier,
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_verify_account_description),
        style = regularTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
}

/**
 * directDebitLimit is shown exactly as received; no formatting or currency handling happens here.
 */
@Composable
private fun MonthlyLimit(
    directDebitLimit: String
) {
    Text(
        modifier = Modifier
            .padding(
                top = Dimens.spacingSmall,
            ),
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_monthly_limit_title),
        style = boldTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
    // The limit is passed as a format argument to the string resource, so that resource must
    // contain a matching placeholder or the value will not appear.
    Text(
        modifier = Modifier,
        text = stringResource(
            R.string.savings_plan_payment_method_sdd_landing_monthly_limit_description,
            directDebitLimit
        ),
        style = regularTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
}

/**
 * Execution date block; unlike the others, its body mixes two text styles in one Text.
 */
@Composable
private fun DateOfExecution() {
    Text(
        modifier = Modifier
            .padding(
                top = Dimens.spacingSmall,
            ),
        text = stringResource(R.string.savings_plan_payment_method_sdd_landing_execution_title),
        style = boldTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
    // The body is built from three resources so that only the middle part gets its own span; the
    // outer regularTextStyle applies to the prefix and suffix.
    Text(
        modifier = Modifier,
        text = buildAnnotatedString {
            append(stringResource(R.string.savings_plan_payment_method_sdd_landing_execution_description_prefix))
            // The execution day argument is shown in the headline style
            withStyle(style = boldTextStyle(16, 0, 0L, 6).toSpanStyle()) {
                append(stringResource(R.string.savings_plan_payment_method_sdd_landing_execution_description_argument))
            }
            append(stringResource(R.string.savings_plan_payment_method_sdd_landing_execution_description_suffix))
        },
        style = regularTextStyle(16, 0, 0L, 6),
        color = MaterialTheme.colors.getContentColor()
    )
}
