/*
 * Draws the header's mandate link as bold size-16 text in the onSurface colour and calls
 * onViewMandate on a tap. Taps are accepted only while inputting is false, and inputMode gets
 * inputting together with a fixed false focus flag.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.raltatec.setup.ui.inputMode
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class SetupHeaderMandateContent(
    val inputting: Boolean,
    val onViewMandate: () -> Unit,
)

@Composable
internal operator fun SetupHeaderMandateContent.invoke(scope: AnimatedVisibilityScope) {
    val text = stringResource(R.string.investment_plan_payment_method_mandate_view)
    val textStyle = boldTextStyle(16)
    val color = MaterialTheme.colors.onSurface

    /**
     * Padding comes before clickable, so the top spacing lies outside the tap area and only the
     * text itself responds.
     */
    Text(
        text = text,
        modifier = Modifier
            .padding(top = Dimens.spacingSmall)
            .clickable(enabled = inputting.not(), onClick = onViewMandate)
            .inputMode(inputting, false),
        color = color,
        style = textStyle,
    )
}
