package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.activity.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.app.ActivityComponentImpl
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.google.android.gms.internal.mlkit_vision_barcode.b6_2
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import app.analytics.events.GlossaryFullOpened
import app.analytics.events.GlossaryScreen
import app.analytics.events.GlossaryTermEvent
import app.analytics.events.GlossaryTermTappedEvent

class SettingsGlossaryScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed on a class constant, so the lambda runs once while this composable stays in
        // composition, and the ViewModelStore keeps the instance across configuration changes.
        val viewModel: SettingsGlossaryViewModel = remember(SettingsGlossaryViewModel::class.java) {
            // This fails fast, because building the provider needs both the owner's default
            // factory and a non-null store.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = context.findComponentActivity()
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            // Builds the Hilt view model factory from the activity's component
            val activityComponent = d6_2.e(z3.a::class.java, activity) as ActivityComponentImpl
            val viewModelKeys = activityComponent.viewModelKeys()
            val componentBuilder = u3.n_2(
                activityComponent.singletonComponent,
                activityComponent.activityRetainedComponent,
            )
            val factoryInputs = u3.l_2(viewModelKeys, componentBuilder)
            val factory = hj.g_2(factoryInputs.b, delegateFactory, factoryInputs.c)
            // The cast requires the owner to supply mutable extras, and any other type throws
            // ClassCastException here.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen is handed to the view model as its default arguments
            extras[DEFAULT_ARGS_KEY] = m8.g_2.e(Pair("voyager_screen_argument", this))
            ViewModelProvider(viewModelStore, factory, extras)[SettingsGlossaryViewModel::class.java]
        }
        val stocksActivity = s_2.m(LocalContext)
        val navigator = LocalNavigator.currentOrThrow
        SettingsGlossary(
            terms = viewModel.terms.value,
            selectedTerm = viewModel.selectedTerm.value,
            onTermSelected = { term ->
                viewModel.selectedTerm.value = term
                viewModel.analyticsManager.setScreenListener(GlossaryTermTappedEvent(term.title))
                viewModel.analyticsManager.setEventListener(GlossaryTermEvent(term.title))
            },
            onSuggest = { openSuggestTypeform(stocksActivity, viewModel.preferenceValue) },
            onBack = { b6_2.e(navigator, stocksActivity) },
            isLoading = viewModel.isLoading.value,
        )
        // The Unit key starts this once per entry into composition, and repeatOnLifecycle re-sends
        // both opened events each time the screen returns to RESUMED, such as after the web view
        // closes.
        LaunchedEffect(key1 = Unit) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.analyticsManager.setScreenListener(GlossaryFullOpened())
                viewModel.analyticsManager.setEventListener(GlossaryScreen())
            }
        }
    }

    /**
     * Opens the suggestion link in WebViewActivity, started from the given activity.
     */
    private fun openSuggestTypeform(
        context: StocksBaseActivity,
        glossarySuggestLink: String,
    ) {
        val intent = WebViewActivity.newIntent(context, glossarySuggestLink)
        context.startActivity(intent)
    }
}
