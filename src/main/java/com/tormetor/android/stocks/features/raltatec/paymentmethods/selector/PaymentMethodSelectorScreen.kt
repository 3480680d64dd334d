/*
 * Renders a titled list of plan payment methods and reports the tapped one back to the caller.
 * PaymentMethodSelectorScreen branches on each item's method type. Automated entries go through
 * PaymentMethodAutomated, which passes on the item's enabled flag and shows its message only when
 * disabled. Manual entries always render as clickable. Both delegate to the private
 * PaymentMethodItem row, which lays out icon, label and optional extra content and gates the tap
 * on the enabled flag. The screen holds no state of its own: selection and the learn-more action
 * leave only through the callbacks.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.features.raltatec.PlanPaymentMethodItem
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.utils.extension.unbox

/**
 * Shared row for one method where the whole row is the tap target. clickable(enabled = false)
 * ignores taps, so a disabled automated entry is still shown but never calls onClick.
 */
@Composable
private fun PaymentMethodItem(
    enabled: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    run {
        Row(
            modifier = modifier.clickable(enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative (null contentDescription), so accessibility services rely on
            // the label text beside it.
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Column(modifier = Modifier.padding(start = Dimens.spacingSmall)) {
                Text(text = stringResource(textRes))
                // Extra content sits under the label in the same column; the manual row passes an
                // empty lambda, so only its label appears.
                content()
            }
        }
    }
}

@Composable
fun PaymentMethodSelectorScreen(
    paymentMethods: List<PlanPaymentMethodItem>,
    onSelectPaymentMethod: (PlanPaymentMethodItem) -> Unit,
    onLearnMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.spacingSmall)
            .padding(top = Dimens.spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.savings_plan_payment_method_selector_title),
            modifier = Modifier.padding(bottom = Dimens.spacingSmall),
            color = MaterialTheme.colors.getContentColor(),
            style = boldTextStyle(24, 0, 0L, 6)
        )
        LazyColumn {
            // Each row's onClick hands back the whole item rather than just its method, so the
            // caller also receives the enabled flag and message.
            items(paymentMethods) { item ->
                when (item.method) {
                    is PlanPaymentMethod.Automated -> {
                        // One onLearnMoreClick is shared by every automated row and receives no
                        // item.
                        PaymentMethodAutomated(
                            enabled = item.enabled,
                            description = item.message,
                            onClick = { onSelectPaymentMethod(item) },
                            onLearnMoreClick = onLearnMoreClick
                        )
                    }
                    is PlanPaymentMethod.Manual -> {
                        PaymentMethodManual(
                            onClick = { onSelectPaymentMethod(item) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PaymentMethodAutomated(
    enabled: Boolean,
    description: BoxedString,
    onClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PaymentMethodItem(
        enabled = enabled,
        iconRes = R.drawable.ic_payment_method_automated,
        textRes = R.string.savings_plan_payment_method_selector_automated,
        content = {
            // Explains why the automated method can't be chosen
            if (!enabled) {
                // Only rendered when the row is disabled, so tapping this text calls
                // onLearnMoreClick and never selects the method.
                Text(
                    text = LocalContext.current.unbox(description),
                    modifier = Modifier.clickable(onClick = onLearnMoreClick)
                )
            }
        },
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
private fun PaymentMethodManual(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Always enabled: the screen never passes item.enabled for manual methods.
    PaymentMethodItem(
        enabled = true,
        iconRes = R.drawable.ic_payment_method_manual,
        textRes = R.string.savings_plan_payment_method_selector_manual,
        content = {},
        onClick = onClick,
        modifier = modifier
    )
}
