/*
 * Shows the first step of closing an account: a title and a continue button under a top bar with a
 * close icon. Continue pushes the agreement screen onto the Voyager navigator. Close goes through
 * the activity's back dispatcher rather than the navigator.
 */
package com.tormetor.android.stocks.features.all.settings.closure.landing

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.settings.closure.agreement.ClosureAgreementScreen
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

/** First step of closing the account: what the user is about to do, and on to the agreement. */
class ClosureLandingScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Throws when the screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Null when no back-dispatcher owner is provided. The close icon then does nothing.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Closing calls onBackPressed, so any registered back callbacks get their turn before the
        // default back handling.
        NavigationIconTopAppBar(
            navigationIcon = {
                TopAppBarIcon(onIconClick = { backDispatcher?.onBackPressed() }, iconId = R.drawable.ic_close)
            },
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(Dimens.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The size is fixed at 24sp instead of coming from a theme text style.
                Text(
                    text = stringResource(R.string.close_account_title),
                    textAlign = TextAlign.Center,
                    fontSize = 24.sp,
                )
                Spacer(modifier = Modifier.height(Dimens.screenPadding))
                // Each click pushes a fresh ClosureAgreementScreen on top of this one, so back
                // from the agreement returns here.
                primaryButtonWide(
                    text = stringResource(R.string.common_continue),
                    onClick = { navigator.push(ClosureAgreementScreen()) },
                )
            }
        }
    }
}
