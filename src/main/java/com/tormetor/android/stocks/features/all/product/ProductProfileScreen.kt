/*
 * Shows a product profile page in Voyager navigation, backed by a Hilt view model that receives
 * this screen as its default argument. Content builds the view model and then decides what to
 * show. For a US security it first shows the US agreement dialog or the guest dialog, and it
 * renders the page content only once neither applies. HandleEvents, composed only with the
 * content, collects the view model's events and effects through handler objects, and reloads and
 * resubscribes each time the lifecycle reaches RESUMED. The remaining methods open fragments or
 * the order input activity, and the ETF and crypto variants open order input only after a positive
 * dialog result.
 */
package com.tormetor.android.stocks.features.all.product

import android.content.Intent
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.alert.detail.OpenAlertContract
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestDialogFragment
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment
import com.tormetor.android.stocks.features.all.product.usstocks.AgreementUsDialog
import com.tormetor.android.stocks.features.all.product.usstocks.GuestUsDialog
import com.tormetor.android.stocks.navigation.voyager.LocalTabBarNavigator
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the whole screen can be placed in the view model's default-argument bundle below.
 */
@Parcelize
class ProductProfileScreen(
    val item: SecurityItem,
    val savingsPlanAction: SavingsPlanAction? = null
) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The cast throws ClassCastException if the composition's context is not a
        // StocksBaseActivity.
        val activity = LocalContext.current as StocksBaseActivity
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Hilt view model whose default arguments carry this screen
        val viewModel: ProductProfileViewModel = remember(ProductProfileViewModel::class.java) {
            // requireNotNull throws IllegalArgumentException with this message when the lifecycle
            // owner cannot supply a default factory.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Hilt's activity factory wraps the owner's default factory so that injected view
            // models can be constructed.
            val factory = DefaultViewModelFactories.getActivityFactory(
                context.findComponentActivity(),
                factoryOwner.defaultViewModelProviderFactory
            )
            // The cast assumes the owner's creation extras are mutable. Under DEFAULT_ARGS_KEY the
            // bundle becomes the default arguments the lifecycle library uses when creating a
            // SavedStateHandle, with this screen stored under "voyager_screen_argument".
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this@ProductProfileScreen)
            // If the store already holds a view model for this class, that instance is returned
            // and the extras are not used.
            ViewModelProvider(viewModelStore, factory, extras)[ProductProfileViewModel::class.java]
        }

        // Seeded from settings and flipped to true when the agreement dialog is accepted. Plain
        // remember does not survive recreation, so the value is read from settings again
        // afterwards.
        var isUsStock by remember(viewModel) { mutableStateOf(viewModel.userSettings.isUsStock()) }
        val hasAcceptedAgreements = remember(viewModel) { viewModel.userSettings.hasAcceptedAgreements() }
        // Example: a country code of "US" equals Locale.US.country and gives true, while a null
        // country gives false.
        val isStockUS = remember { item.country?.countryCode == Locale.US.country }
        // Remembered so the same callback instance reaches the dialogs and the content on every
        // recomposition.
        val onBack: () -> Unit = remember { { navigator.popOrFinish(activity) } }

        // Saved across recreation; it starts true only for a US security whose agreements have not
        // been accepted.
        var showUsAgreements by rememberSaveable { mutableStateOf(isStockUS && hasAcceptedAgreements.not()) }

        // Trace for a US security with neither flag set: the agreement dialog appears first.
        // Accepting it sets isUsStock, and the next composition falls through to the guest dialog
        // because showUsAgreements is still true. A non-US security skips both branches.
        if (isStockUS && isUsStock.not()) {
            // Accepting the agreements shows the page; closing the dialog leaves it.
            AgreementUsDialog(onDismiss = { accepted -> if (accepted) isUsStock = true else onBack() })
        } else if (showUsAgreements) {
            // Every dismissal of the guest dialog leaves the screen.
            GuestUsDialog(onDismiss = onBack)
        } else {
            val scaffoldState = rememberScaffoldState()
            // Because HandleEvents sits only in this branch, no events are collected while a US
            // dialog is showing.
            HandleEvents(viewModel, activity, navigator, scaffoldState.snackbarHostState)
            ProductProfileContent(
                profileViewModel = viewModel,
                scaffoldState = scaffoldState,
                onBackTouched = onBack
            )
        }
    }

    @Composable
    private fun HandleEvents(
        viewModel: ProductProfileViewModel,
        activity: StocksBaseActivity,
        navigator: Navigator,
        snackbarHostState: SnackbarHostState
    ) {
        val tabNavigator = LocalTabBarNavigator.current
        val scope = rememberCoroutineScope()
        val appNavigator = remember(viewModel) { viewModel.navigator.createAppNavigator(activity) }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registered during composition; a true result from the alert screen shows a confirmation
        // snackbar.
        val createAlert = rememberLauncherForActivityResult(contract = OpenAlertContract()) {
            if (it) {
                // showSnackbar suspends, so it runs in the composition-bound scope rather than in
                // the result callback.
                scope.launch {
                    snackbarHostState.showSnackbar(
                        activity.getString(R.string.notification_created_confirmation_label),
                        duration = SnackbarDuration.Long
                    )
                }
            }
        }
        // Keyed on the view model, so the collectors restart only if the view model changes, and
        // all of them are cancelled when this composable leaves composition.
        LaunchedEffect(viewModel) {
            launch {
                // Each collector runs in its own child coroutine, so neither flow blocks the other
                // or the lifecycle loop.
                viewModel.events.collect(ProductEventHandler(this, activity, navigator, viewModel))
            }
            launch {
                viewModel.effects.collect(
                    ProductEffectHandler(
                        createAlert,
                        this,
                        activity,
                        this@ProductProfileScreen,
                        navigator,
                        appNavigator,
                        tabNavigator,
                        viewModel
                    )
                )
            }

            // repeatOnLifecycle suspends here. Its block runs on every entry into RESUMED and is
            // cancelled on leaving, so load runs on each resume and the subscription stops on
            // pause.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.load()
                // Launched as a child of the RESUMED block, so the subscription is cancelled
                // together with it.
                launch {
                    viewModel.subscribeToEvents()
                }
            }
        }

    }

    internal fun openGlossary(activity: StocksBaseActivity, event: ShowGlossary) {
        val fragmentManager = activity.supportFragmentManager
        // Created through the fragment factory rather than a constructor, so a custom factory set
        // on the manager can build it.
        val fragment = (fragmentManager.fragmentFactory.instantiate(
            activity.classLoader,
            GlossaryBottomSheetFragment::class.java.name
        ) as GlossaryBottomSheetFragment)
        fragment.showGlossary(
            contentScreen = event.screen,
            preSelectedTerm = event.slug,
            fragmentManager = fragmentManager
        )
    }

    fun showOnboardingWelcomeCard(
        activity: StocksBaseActivity,
        security: Security
    ) {
        val fragmentManager = activity.supportFragmentManager
        // The tag check keeps repeated calls from stacking a second onboarding card while one is
        // shown.
        if (fragmentManager.findFragmentByTag("ONBOARDING_CARD_TAG") == null) {
            val fragment = (fragmentManager.fragmentFactory
                .instantiate(
                    activity.classLoader,
                    OnboardingCardFragment::class.java.name
                ) as OnboardingCardFragment).apply {
                arguments = bundleOf("SECURITY_ARGUMENT" to security)
            }
            fragment.show(fragmentManager, "ONBOARDING_CARD_TAG")
        }
    }

    /**
     * Direct start of order input, also used by both test variants once a test is passed.
     */
    fun launchOrderInput(activity: StocksBaseActivity, security: Security, orderDirection: OrderDirection) {
        val intent = Intent(activity, OrderInputActivity::class.java)
        intent.putExtra("EXTRA_SECURITY", security)
        intent.putExtra("EXTRA_ORDER_DIRECTION", orderDirection)
        activity.startActivity(intent)
    }

    internal fun EtfPropTest.launchOrderInputWithEtfPropTest(activity: StocksBaseActivity) {
        // The listener is registered with the activity as lifecycle owner before the dialog is
        // shown, so the dialog's result reaches it. A true value opens order input; any other
        // value removes the listener.
        activity.supportFragmentManager.setFragmentResultListener(
            "ETF_ON_DISMISS_REQUEST",
            activity
        ) { _, bundle ->
            if (bundle.getBoolean("DIALOG_BUNDLE_KEY")) {
                launchOrderInput(activity, security, direction)
            } else {
                activity.supportFragmentManager.clearFragmentResultListener("ETF_ON_DISMISS_REQUEST")
            }
        }
        val supportFragmentManager = activity.supportFragmentManager
        EtfRiskTestFragment.showDialog(activity, supportFragmentManager)
    }

    internal fun CryptoPropTest.launchOrderInputWithCryptoPropTest(activity: StocksBaseActivity) {
        // Built with its constructor; the security and direction travel in its arguments as well
        // as in the captured receiver.
        val fragment = CryptoPropTestDialogFragment().apply {
            arguments = bundleOf(
                "CRYPTO_PROP_TEST_SECURITY" to security,
                "CRYPTO_PROP_TEST_ORDER_DIRECTION" to direction
            )
        }
        // Same pattern as the ETF variant: a positive result opens order input, and a negative one
        // clears this listener.
        activity.supportFragmentManager.setFragmentResultListener(
            "CRYPTO_PROP_TEST",
            activity
        ) { _, bundle ->
            if (bundle.getBoolean("CRYPTO_PROP_TEST_RESULT")) {
                launchOrderInput(activity, security, direction)
            } else {
                activity.supportFragmentManager.clearFragmentResultListener("CRYPTO_PROP_TEST")
            }
        }

        fragment.show(activity.supportFragmentManager, "CRYPTO_PROP_TEST_TAG")
    }
}
