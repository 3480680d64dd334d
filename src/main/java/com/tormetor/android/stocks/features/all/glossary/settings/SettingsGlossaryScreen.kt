/*
 * Shows the full glossary screen, taking terms, the selected term and loading state from a Hilt
 * view model and routing UI callbacks back to it. Tapping a term stores it as selected and reports
 * two analytics events named with its title. The suggest action opens the view model's preference
 * link in a web view activity, and back pops the navigator or finishes the activity. Opened-screen
 * events are sent each time the lifecycle resumes.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import app.analytics.events.GlossaryFullOpened
import app.analytics.events.GlossaryScreen
import app.analytics.events.GlossaryTermEvent
import app.analytics.events.GlossaryTermTappedEvent

class SettingsGlossaryScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModel: SettingsGlossaryViewModel = getViewModel()
        // The cast throws if the host context is not a StocksBaseActivity, so this screen only
        // works inside such an activity.
        val stocksActivity = LocalContext.current as StocksBaseActivity
        // This throws when no Navigator encloses the screen, which is why the activity wraps it in
        // one.
        val navigator = LocalNavigator.currentOrThrow
        SettingsGlossary(
            terms = viewModel.terms.value,
            term = viewModel.selectedTerm.value,
            onTermSelected = { term ->
                viewModel.selectedTerm.value = term
                viewModel.analyticsManager.setScreenListener(GlossaryTermTappedEvent(term.title))
                viewModel.analyticsManager.setEventListener(GlossaryTermEvent(term.title))
            },
            onSuggestClick = { openSuggestTypeform(stocksActivity, viewModel.preferenceValue) },
            onBackClick = { navigator.popOrFinish(stocksActivity) },
            visible = !viewModel.isLoading.value,
        )
        // The Unit key starts this effect only once per composition, but repeatOnLifecycle reruns
        // the block on every resume, so returning to the screen logs the events again.
        LaunchedEffect(key1 = Unit) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.analyticsManager.setScreenListener(GlossaryFullOpened())
                viewModel.analyticsManager.setEventListener(GlossaryScreen())
            }
        }
    }

    /**
     * Opens the given link inside the app's web view activity.
     */
    private fun openSuggestTypeform(
        context: StocksBaseActivity,
        glossarySuggestLink: String,
    ) {
        val intent = WebViewActivity.newIntent(context, glossarySuggestLink)
        context.startActivity(intent)
    }
}
