/*
 * Shows an invite-friends screen built with Compose from a configuration that the view model
 * loads, and turns the view model's one-shot events into platform actions. onCreate sets the
 * content and the observers, sends the start analytics and only then asks for the configuration.
 * Share and terms taps go to the view model, which answers through event LiveData that opens a
 * share sheet or the legal documents web page, or shows an error alert. Analytics record the
 * launch source, the start, header and share taps, and a screen view on each resume.
 */
package com.tormetor.android.stocks.app.promo.freeshare.mgm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import bh.unbox
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.common.BoxedString
import ei.BuxTheme
import ei.ProvideThemeStatusBar
import javax.inject.Inject
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel
import kg.App_LegalDocs_Link
import kotlinx.coroutines.launch
import ld.InviteFriendsComposable
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.AnalyticsScreens
import wf.LeanplumManager

class InviteFriendsActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Created lazily by the injected factory on first access, so it must not be read before
     * injection has set viewModelFactory.
     */
    internal val viewModel: InviteFriendsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent()
        setupObservers()
        sendStartEvent()
        // Until mgmConfiguration has a value, the composable below draws nothing.
        viewModel.loadScreenConfiguration()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the share sheet or the web page sends another
        // screen view.
        analyticsManager.sendScreen(AnalyticsScreens.InviteFriendsScreen())
    }

    /**
     * The page URL is the Leanplum value for App_LegalDocs_Link, or its default when none is set.
     */
    private fun openLegalDocsWebPage() =
        startActivity(
            WebViewActivity.newIntent(
                this,
                leanplumManager.valueOrDefault(App_LegalDocs_Link)
            )
        )

    // Reports where the screen was opened from, then the generic start event.
    private fun sendStartEvent() {
        // A missing extra casts to null, so a screen opened without a source sends only
        // InviteFriendsStarted.
        val analyticsEvent: AnalyticsEvents? =
            when (intent.getSerializableExtra("EXTRA_CALLING_SOURCE") as CallingSource?) {
                CallingSource.PORTFOLIO -> AnalyticsEvents.PortfolioSource()
                CallingSource.DEEP_LINK -> AnalyticsEvents.DeepLinkSource()
                CallingSource.SETTINGS -> AnalyticsEvents.SettingsSource()
                null -> null
            }
        analyticsEvent?.let { analyticsManager.sendEvent(it) }
        analyticsManager.sendEvent(AnalyticsEvents.InviteFriendsStarted())
    }

    private fun setContent() {
        setContent {
            BuxTheme {
                ProvideThemeStatusBar {

                    // Without an initial value this is null until the first load finishes, which
                    // leaves the screen empty while loading.
                    val configurationState = viewModel.mgmConfiguration.observeAsState()
                    // Starts at false so the action button is not shown as loading before the
                    // first emission.
                    val loadingState = viewModel.isLoading().observeAsState(false)

                    configurationState.value?.let { configuration ->
                        InviteFriendsComposable(
                            screenHeaderTitle = configuration.headerTitle.unbox(),
                            screenHeaderSubtitle = configuration.headerSubtitle.unbox(),
                            headerDescription = configuration.description.unbox(),
                            shareButton = configuration.actionTitle.unbox(),
                            termsButton = configuration.termsTitle.unbox(),
                            explanatoryRows =
                                configuration.items.map { it.icon to it.title.unbox() },
                            isActionButtonLoading = loadingState.value,
                            onBackButtonClick = ::onBackPressed,
                            onActionButtonClick = viewModel::onMgmShareClick,
                            onTermsButtonClick = viewModel::onLegalAgreementClick,
                            onHeaderClick = ::onHeaderClick
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets the BoxedString fields of the configuration become text inside composition, through the
     * activity's unbox.
     */
    internal fun BoxedString.unbox(): String = this@InviteFriendsActivity.unbox(this)

    internal fun onHeaderClick() {
        analyticsManager.sendEvent(AnalyticsEvents.HeaderClicked())
    }

    private fun setupObservers() {
        // An event is acted on only when contentIfNotHandled gives non-null content.
        viewModel.shareInviteMessage.observe(this) { contentEvent ->
            contentEvent?.contentIfNotHandled?.let {
                analyticsManager.sendEvent(AnalyticsEvents.ShareClicked())
                startShareIntent(unbox(it))
            }
        }

        viewModel.openClientAgreementTerms.observe(this) { contentEvent ->
            contentEvent?.contentIfNotHandled?.let {
                openLegalDocsWebPage()
            }
        }

        // showErrorAlert is called from a coroutine launched on the activity.
        viewModel.loadError.observe(this) { contentEvent ->
            contentEvent?.contentIfNotHandled?.let { error ->
                launch { showErrorAlert(error, AlertStyle.Simple()) }
            }
        }
    }

    private fun startShareIntent(message: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        // The message goes as plain-text EXTRA_TEXT, and the chooser is titled with the
        // share-button string.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.mgm_invite_friends_share_button)))
    }

    companion object {
        /**
         * The enum is stored as a Serializable extra, and sendStartEvent reads it back under the
         * same key; a null source leads to no source event.
         */
        fun newIntent(context: Context, source: CallingSource?): Intent =
            Intent(context, InviteFriendsActivity::class.java).also { intent ->
                intent.putExtra("EXTRA_CALLING_SOURCE", source)
            }
    }
}
