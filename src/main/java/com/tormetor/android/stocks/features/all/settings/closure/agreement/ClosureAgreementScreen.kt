/*
 * Shows the account-closure confirmation step: a warning illustration, a title and explanation, an
 * agreement checkbox, and a Continue button that stays disabled until the box is ticked. Content
 * wires the back arrow to pop the navigator and passes a continue handler into Agreement.
 * Agreement owns the checkbox state and hands it down to AgreementCheckbox. On continue, a support
 * chat message tagged for account closure is sent unless a stored user flag says it was already
 * sent; the flag is then set and the feedback screen is pushed.
 */
package com.tormetor.android.stocks.features.all.settings.closure.agreement

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackScreen
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel
import com.tormetor.android.stocks.features.all.settings.closure.feedback.ClosureFeedbackScreen
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.freshchat.SupportTopic
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import app.analytics.events.AccountClosureScreen2
import prefs.UserFlag

class ClosureAgreementScreen : UniqueScreen() {

    @Composable
    @Suppress("LongMethod")
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The view model is obtained through Voyager's Hilt integration and is used only inside
        // the continue handler, to reach its freshchatClient.
        val viewModel = getViewModel<AccountClosureViewModel>()

        NavigationIconTopAppBar(
            title = {},
            navigationIcon = {
                TopAppBarIcon(
                    iconId = R.drawable.ic_back_arrow,
                    onIconClick = { navigator.pop() },
                )
            },
        ) { padding ->
            TrackScreen(AccountClosureScreen2())

            // The handler relies on the chat client, its session and that session's storage being
            // the concrete FreshChatHelperImpl, UserSession and UserSessionStorage types.
            // ClosureFeedbackScreen is pushed whether or not a message is sent.
            Agreement(
                onContinueClick = {
                    val freshChatHelper = viewModel.freshchatClient as FreshChatHelperImpl
                    val userSession = freshChatHelper.userSession as UserSession
                    // Support is told about the closure request only once
                    if (!(userSession.storage as UserSessionStorage).getFlag(UserFlag.AccountClosureRequested)) {
                        // The message has fixed English text and carries the tag of
                        // SupportTopic.AccountClosure.
                        val message = FreshchatMessage()
                        message.setMessage("The current user has requested the closure of their account.")
                        message.setTag(SupportTopic.AccountClosure.getTag())
                        // The message is sent with the helper's context, and the flag is written
                        // straight after the send call. On the first tap the flag is false, so the
                        // message is sent and the flag becomes true. On a later tap the flag is
                        // true, so the handler only pushes the feedback screen.
                        Freshchat.sendMessage(freshChatHelper.context, message)
                        (userSession.storage as UserSessionStorage).setFlag(UserFlag.AccountClosureRequested, true)
                    }
                    navigator.push(ClosureFeedbackScreen())
                },
                modifier = Modifier.padding(padding),
            )
        }
    }

    @Composable
    private fun Agreement(
        onContinueClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The vertical scroll lets the button still be reached when the illustration and texts are
        // taller than the screen.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_illustrations_warning),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))

            Text(
                text = stringResource(id = R.string.close_account_confirmation_title),
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
            )

            Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))

            Text(
                text = stringResource(id = R.string.close_account_confirmation_text),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(Dimens.spacingSmall))

            // The agreement state lives inside Agreement, so it starts unticked each time this
            // composable enters composition.
            var agreed by remember { mutableStateOf(false) }

            AgreementCheckbox(
                agreed = agreed,
                onClick = {
                    agreed = !agreed
                },
            )

            Spacer(modifier = Modifier.height(Dimens.spacingExtraSmall))

            // The button is enabled only while agreed is true, so onContinueClick cannot fire
            // until the box is ticked.
            primaryButtonWide(
                text = stringResource(id = R.string.common_continue),
                onClick = onContinueClick,
                isEnabled = agreed,
            )
        }
    }

    @Composable
    private fun AgreementCheckbox(
        agreed: Boolean,
        onClick: () -> Unit,
    ) {
        // Making the whole row clickable lets a tap on the label toggle the agreement as well as a
        // tap on the box.
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The new checked value from onCheckedChange is ignored and onClick is called instead.
            // Box and label taps therefore flip the same state in Agreement.
            Checkbox(
                checked = agreed,
                onCheckedChange = {
                    onClick()
                },
            )
            Text(
                text = stringResource(id = R.string.close_account_confirmation_agreement_text),
                fontSize = 14.sp,
            )
        }
    }
}
