/*
 * Shows the confirmation message for the transaction history export: a heading, a description and
 * a Done button at the bottom. The close icon in the app bar and the Done button both call
 * popUntilRoot on the Voyager navigator. Either exit therefore drops every screen above the root,
 * leaving the whole export flow rather than going back one step. The screen also reports itself to
 * analytics through TrackScreen.
 */
package com.tormetor.android.stocks.features.all.logbook.export.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackScreen
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import app.analytics.events.TransactionHistoryConfirmationScreen

class LogbookExportConfirmationScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is provided in the composition, so this
        // screen can only be shown inside one.
        val navigator = LocalNavigator.currentOrThrow

        TrackScreen(TransactionHistoryConfirmationScreen())
        // The title slot is left empty. The heading is drawn as the first Text in the body
        // instead.
        NavigationIconTopAppBar(
            title = {},
            navigationIcon = {
                TopAppBarIcon(
                    iconId = R.drawable.ic_close,
                    onIconClick = {
                        navigator.popUntilRoot()
                    },
                )
            },
        ) {
            // The padding passed in by the app bar layout is applied first, so the content sits
            // clear of the bar. Horizontal spacing is added after it.
            Column(
                Modifier
                    .padding(it)
                    .padding(horizontal = Dimens.spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.logbook_transaction_history_export_confirmation_title),
                    style = boldTextStyle(24, 0, 0L, 6),
                )
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                Text(
                    text = stringResource(R.string.logbook_transaction_history_export_confirmation_description),
                    style = regularTextStyle(16, 0, 0L, 6),
                )

                // weight(1f) takes all the height left over in the Column. That pushes the Done
                // button to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))

                // This uses the same popUntilRoot call as the close icon, so both ways out behave
                // the same.
                primaryButtonWide(
                    modifier = Modifier.padding(vertical = Dimens.spacingSmall),
                    text = stringResource(R.string.common_done),
                    onClick = {
                        navigator.popUntilRoot()
                    },
                )
            }
        }
    }
}
