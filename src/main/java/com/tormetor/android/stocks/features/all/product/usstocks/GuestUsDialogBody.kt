/*
 * Lays out the guest-mode US stocks dialog as a centered column: a close icon, a US icon, a title,
 * a message and one primary button. The close icon only calls onDismiss. The button runs
 * GuestUsDialogAction, which starts onboarding and then dismisses. The button label comes from the
 * session's current user state on the view model.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens as Spacing
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Holds the view model and dismiss callback until the dialog content is emitted by invoke.
 */
internal class GuestUsDialogBody(
    private val viewModel: GuestUsViewModel,
    private val onDismiss: () -> Unit
) {

    /**
     * As an operator, it lets callers emit the content with GuestUsDialogBody(viewModel,
     * onDismiss)().
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dialog's context wraps the activity, so the activity is looked up under it.
            val activity = LocalContext.current.findComponentActivity() as StocksBaseActivity

            Spacer(modifier = Modifier.height(Spacing.medium))

            Row {
                // The weighted spacer takes the free width of the row, pushing the close icon
                // toward its end.
                Spacer(modifier = Modifier.weight(1F))
                // Tapping here only dismisses the dialog and never starts onboarding.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = onDismiss)
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_icon_us),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )

            Spacer(modifier = Modifier.height(height = Spacing.medium))

            Text(
                text = stringResource(id = R.string.popup_us_guest_mode_title),
                textAlign = TextAlign.Center,
                style = boldTextStyle(20, 0, 0L, 6)
            )

            Spacer(modifier = Modifier.height(height = Spacing.small))

            Text(
                text = stringResource(id = R.string.popup_us_guest_mode_message),
                textAlign = TextAlign.Center,
                style = regularTextStyle(16, 0, 0L, 6)
            )

            Spacer(modifier = Modifier.height(height = Spacing.medium))

            // The label's resource id is read from userState.value when this composes, so it
            // reflects the state at that point.
            primaryButton(
                text = stringResource(
                    id = viewModel.userSession.userState.value.verticalActionButtonTitle
                ),
                onClick = GuestUsDialogAction(
                    viewModel = viewModel,
                    activity = activity,
                    onDismiss = onDismiss
                )
            )

            Spacer(modifier = Modifier.height(height = Spacing.large))
        }
    }
}
