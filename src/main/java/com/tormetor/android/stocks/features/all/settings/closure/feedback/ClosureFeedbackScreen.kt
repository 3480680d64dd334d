/*
 * Shows the screen for an account closure in progress, inviting the user to give feedback. Content
 * builds a Scaffold, logs an analytics screen event and passes a click callback to the stateless
 * AskForFeedback layout. Tapping the button starts WebViewActivity with the view model's source,
 * then a coroutine waits 200 ms and pushes ClosureCompletedScreen onto the Voyager navigator.
 */
package com.tormetor.android.stocks.features.all.settings.closure.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackScreen
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel
import com.tormetor.android.stocks.features.all.settings.closure.completed.ClosureCompletedScreen
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import app.analytics.events.AccountClosureInProgressFeedbackScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClosureFeedbackScreen : UniqueScreen() {

    /**
     * Only renders the layout and hands the button tap to onFeedbackClick, so all side effects
     * stay in Content.
     */
    @Composable
    private fun AskForFeedback(onFeedbackClick: () -> Unit, modifier: Modifier = Modifier) {
        // The scroll modifier comes before padding, so the padding sits inside the scrolling area
        // and scrolls with the content.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(Dimens.contentPadding, Dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description is null, so accessibility services treat the illustration as
            // decorative.
            Image(
                painterResource(id = R.drawable.ic_illustrations_coffee_break),
                null,
                modifier = Modifier.size(180.dp)
            )
            Spacer(modifier = Modifier.height(Dimens.textSpacing))
            Text(
                text = stringResource(id = R.string.close_account_in_progress_title),
                style = TextStyle(fontSize = 24.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(Dimens.textSpacing))
            Text(
                text = stringResource(id = R.string.close_account_in_progress_text),
                style = TextStyle(fontSize = 16.sp),
                textAlign = TextAlign.Center
            )
            // The wider contentPadding gap, rather than textSpacing, sets the button apart from
            // the body text.
            Spacer(modifier = Modifier.height(Dimens.contentPadding))
            primaryButton(
                onClick = onFeedbackClick,
                text = stringResource(id = R.string.close_account_in_progress_feedback_button)
            )
        }
    }

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<AccountClosureViewModel>()
        Scaffold { padding ->
            TrackScreen(AccountClosureInProgressFeedbackScreen())
            val context = LocalContext.current
            // This scope is cancelled when the screen leaves composition, and that also cancels a
            // pending push.
            val scope = rememberCoroutineScope()
            AskForFeedback(
                modifier = Modifier.padding(padding),
                onFeedbackClick = {
                    context.startActivity(
                        WebViewActivity.createIntent(context, viewModel.source)
                    )
                    scope.launch {
                        // The push does not wait for the web view to close. When the user returns
                        // to this activity, the top screen is normally ClosureCompletedScreen.
                        delay(200)
                        navigator.push(ClosureCompletedScreen())
                    }
                }
            )
        }
    }
}
