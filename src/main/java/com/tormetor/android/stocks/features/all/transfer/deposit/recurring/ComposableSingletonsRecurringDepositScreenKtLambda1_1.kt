package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

// Label shown inside the button of the last recurring deposit step.
internal val recurringDepositStepTwoButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.recurring_deposit_step_two_button_text),
        modifier = Modifier.padding(horizontal = 20.dp),
        style = boldTextStyle(16, 0, 0L, 6),
    )
}
