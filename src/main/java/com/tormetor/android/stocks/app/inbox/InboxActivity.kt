/*
 * Runs the inbox screen by binding an InboxViewModel to a data-bound layout with a list, and
 * turning the view model's one-shot events into screen launches, a scroll to the top or a retry
 * dialog. Data reloads on every resume, and the inbox and story subscriptions run only while the
 * screen is resumed. Deeplinks go through an InboxNavigator, whose loading state is passed on to
 * the view model. When the activity truly finishes, it queues a background job that needs the
 * network and clears the badge.
 */
package com.tormetor.android.stocks.app.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import bg.AssistedViewModelFactory
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.inbox.story.CrmStoryActivity
import com.tormetor.android.stocks.app.inbox.welcome.WelcomeActivity
import com.tormetor.android.stocks.app.main.DeeplinkRouter
import com.tormetor.android.stocks.app.webview.WebViewActivity
import e9.InboxAdapter
import com.tormetor.android.stocks.features.all.inbox.InboxViewModel
import e9.InboxViewModelFactory
import e9.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import l9.Navigator
import l9.NavigatorDependencies
import sh.ActivityInboxBinding
import com.tormetor.android.stocks.user.core.UserSession
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

class InboxActivity : StocksActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, InboxActivity::class.java)
        }

    }

    /**
     * These lateinit fields are read from onCreate on, so they must be injected before then, or
     * reading one throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var viewModelFactory: InboxViewModelFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var navigatorDependencies: NavigatorDependencies

    private lateinit var viewBinding: ActivityInboxBinding

    /**
     * Lazy, so navigatorDependencies is first read when onCreate calls registerActivityResults,
     * after injection.
     */
    private val appNavigator: InboxNavigator by lazy {
        InboxNavigator(this, navigatorDependencies)
    }
    private val viewModel: InboxViewModel by viewModels { AssistedViewModelFactory(viewModelFactory, this) }
    private val adapter by lazy { InboxAdapter(this, viewModel) }
    /**
     * Registered as a property so it exists before the activity starts. The returned data, which
     * may be null, goes to the view model, and the zero transitions turn off the closing
     * animation.
     */
    private val storyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onStoryResult(result.data)
        overridePendingTransition(0, 0)
    }

    /**
     * Unique work with REPLACE means a request still pending from an earlier exit is dropped in
     * favour of this one, and it runs only once a network is connected.
     */
    private fun enqueueClearBadgeJob() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val clearBadge = OneTimeWorkRequestBuilder<ClearBadgeWorker>()
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(this)
            .beginUniqueWork("clear_badge", ExistingWorkPolicy.REPLACE, listOf(clearBadge))
            .enqueue()
    }

    private fun openDeeplink(link: String) {
        // A link the router does not match gives null and is ignored.
        DeeplinkRouter.findDeeplink(link)?.let { Navigator.navigate(it, appNavigator, userSession) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_inbox)
        viewBinding.viewModel = viewModel
        // Needed so LiveData used in the layout bindings updates the views.
        viewBinding.lifecycleOwner = this
        viewBinding.recyclerView.adapter = adapter
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        appNavigator.registerActivityResults()
        // The safe calls make a null event, or one whose content getContentIfNotHandled withholds,
        // do nothing.
        viewModel.navigationEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is NavigationEvent.Welcome -> {
                        with(it.message.content) {
                            // this@InboxActivity is needed because plain this here is the message
                            // content.
                            startActivity(WelcomeActivity.newIntent(this@InboxActivity, title, subtitle))
                        }
                    }
                    is NavigationEvent.WebView -> startActivity(WebViewActivity.newIntent(this, it.link))
                    is NavigationEvent.Deeplink -> openDeeplink(it.link)
                    is NavigationEvent.Story -> {
                        val intent = CrmStoryActivity.newIntent(this, it.story)
                        // Launched through storyLauncher so the result goes back to the view
                        // model.
                        storyLauncher.launch(intent)
                    }
                }
            }
        }
        viewModel.inboxUpdatedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.also {
                // The cast needs the layout to use a LinearLayoutManager, or it throws
                // ClassCastException.
                val manager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                // For example, if item 5 is first visible it jumps to 0, and if the list is
                // already at the top nothing moves.
                if (manager.findFirstVisibleItemPosition() != 0) {
                    viewBinding.recyclerView.scrollToPosition(0)
                }
            }
        }
        viewModel.loadError.observe(this) { event ->
            event?.getContentIfNotHandled()?.also {
                launch {
                    // Only the alert's ACTION answer reloads, and any other choice leaves the
                    // error standing.
                    if (showErrorAlert(it, AlertStyle.Retry) == AlertAction.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        }

        appNavigator.isLoading().observe(this) { viewModel.showLoading(it) }

        // keep the inbox and story subscriptions alive only while resumed
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.subscribeToInboxUpdates() }
                launch { viewModel.subscribeToStoryUpdates() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation destroys without finishing, so the badge job is queued only on a real exit.
        if (isFinishing) {
            enqueueClearBadgeJob()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsEvents.InboxScreen())
        // Runs on every resume, so coming back from the welcome, web or story screens reloads the
        // inbox.
        viewModel.loadData()
    }

}
