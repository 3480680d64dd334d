/*
 * Draws a checkbox with a string-resource label to its right, as a stateless control. The caller
 * owns the checked value and gets each toggle through onCheckedChange, so the box only changes
 * when the caller passes the new value back in.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.material.CheckboxDefaults

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement is experimental in
 * Material. The caller's modifier comes first, and the fixed top spacing is added after it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TermsAndConditionsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(top = Dimens.spacingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox is laid out without the minimum touch target padding
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // UI tests can find the box by the tag checkbox_tag, so renaming the tag breaks any
            // test that looks it up.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.testTag("checkbox_tag"),
                // App checkbox colors
                colors = CheckboxDefaults.colors()
            )
        }
        // Only the checkbox reacts to taps, because the row has no click handler. The label sits
        // spacingMedium after the box, with 16 passed to regularTextStyle.
        Text(
            text = stringResource(R.string.savings_plan_payment_method_sdd_authorize_checkbox_label),
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            style = regularTextStyle(16)
        )
    }
}
