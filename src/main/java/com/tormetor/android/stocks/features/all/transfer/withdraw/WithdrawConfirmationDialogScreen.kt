/*
 * Renders the withdraw confirmation content: a bold title, a message and two stacked buttons, all
 * centred. Every text comes from the args as a BoxedString that is resolved through the current
 * context. The composable keeps no state and only reports clicks through its two callbacks.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
fun WithdrawConfirmationDialogScreen(args: WithdrawConfirmationArgsInterest,
                                     onWithdrawClick: () -> Unit,
                                     onEarnInterestClick: () -> Unit) {
    // unbox needs a Context to turn each BoxedString into text.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(Dimens.dialogPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 24sp bold title, matching the 16sp regular message below it.
        Text(
            text = context.unbox(args.title),
            textAlign = TextAlign.Center,
            style = boldTextStyle(24)
        )
        // The small gap separates the title from the message and the message from the buttons. The
        // gap between the two buttons uses buttonSpacing instead.
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        Text(
            text = context.unbox(args.message),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // Withdraw uses the default filled style and is the main action.
        primaryButtonWide(text = context.unbox(args.withdraw), onClick = onWithdrawClick)
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // Passing outlined colours and a 1dp primary border with a circle shape to the same wide
        // button makes this second action look secondary.
        primaryButtonWide(
            modifier = Modifier.border(BorderStroke(1.dp, MaterialTheme.colors.primary), CircleShape),
            text = context.unbox(args.earnInterest),
            colors = ButtonDefaults.outlinedButtonColors(),
            onClick = onEarnInterestClick
        )
    }
}
