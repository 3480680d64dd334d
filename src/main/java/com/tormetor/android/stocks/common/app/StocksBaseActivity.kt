package com.tormetor.android.stocks.common.app

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import annotations.OnboardingScreen
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.google.android.gms.tasks.TaskExecutors
import dagger.hilt.EntryPoints
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import resource.refcount.ResourceCounter

/**
 * The base of every current activity. The Hilt base of each activity sets the four injected fields
 * before [onCreate] returns from super.
 */
abstract class StocksBaseActivity : AppCompatActivity(), CoroutineScope {

    val logger: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    // INJECTED
    lateinit var jobIdlingResource: JobIdlingResource
    lateinit var errorAlertManager: ErrorAlertManager
    lateinit var countingIdlingResource: ResourceCounter
    lateinit var appUpdateLifecycleObserver: AppUpdateLifecycleObserver

    val appUpdateManager: AppUpdateManager by lazy(AppUpdateManagerProvider(this))

    val installStateUpdatedListener: InstallStateUpdatedListener by lazy(InstallStateListenerProvider(this))

    /** The factory that builds this activity's fragments. */
    val fragmentFactory: FragmentFactory
        get() = supportFragmentManager.fragmentFactory

    private var onboardingReceiver: OnboardingBroadcastReceiver? = null

    private val job = Job()

    /** Coroutines launched on the activity run on the main thread until it is destroyed. */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /** Onboarding screens ([OnboardingScreen]) close together when the onboarding ends ([sendFinishOnboardingBroadcast]). */
    open fun isOnboardingActivity(): Boolean = this::class.java.getAnnotation(OnboardingScreen::class.java) != null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which recreates saved fragments through it.
        supportFragmentManager.fragmentFactory = (EntryPoints.get(application, ApplicationEntryPoint::class.java) as AppComponentImpl).fragmentFactoryProvider.get()
        super.onCreate(savedInstanceState)
        logger.debug("onCreate")
        lifecycle.addObserver(appUpdateLifecycleObserver)

        if (isOnboardingActivity()) {
            onboardingReceiver = OnboardingBroadcastReceiver(this, countingIdlingResource).also { receiver ->
                ContextCompat.registerReceiver(
                    this,
                    receiver,
                    IntentFilter(OnboardingBroadcastReceiver.FINISH_ONBOARDING_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
                lifecycle.addObserver(OnboardingReceiverLifecycleObserver(receiver))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An update downloaded while the app was away is offered for install again.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            SuccessCallbackAdapter(ResumeInAppUpdateCallback(this))
        )
        val observer = appUpdateLifecycleObserver
        // The alert waits for RESUMED, which the lifecycle reaches only after onResume returns.
        @Suppress("DEPRECATION")
        when {
            observer.updatePriority == UpdatePriority.HIGH -> lifecycleScope.launchWhenResumed {
                showUpdateAlert(this@StocksBaseActivity, AppUpdateType.IMMEDIATE, observer, FinishAffinityAction(this@StocksBaseActivity))
            }
            observer.updatePriority == UpdatePriority.LOW && !observer.updateDismissed -> lifecycleScope.launchWhenResumed {
                showUpdateAlert(this@StocksBaseActivity, AppUpdateType.FLEXIBLE, observer, NoOpAction)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug("onDestroy")
        coroutineContext.cancelChildren()
        errorAlertManager.cancelAlerts(this)
        onboardingReceiver?.also { unregisterReceiver(it) }
        onboardingReceiver = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates [layoutId] as this activity's content through data binding, with this activity as
     * the lifecycle owner, and runs [block] on the binding before it is returned.
     */
    fun <T : ViewDataBinding> setDataBindingContentView(@LayoutRes layoutId: Int, block: T.() -> Unit = {}): T =
        setDataBindingContentView<T>(this, layoutId) {
            lifecycleOwner = this@StocksBaseActivity
            block()
        }

    /**
     * Draws the content behind the system bars. With [applyInsets], [rootView] is padded by the
     * bars so that nothing lies under them.
     */
    fun setSystemBarsStyle(rootView: View, applyInsets: Boolean = true) = setSystemBarsStyle(this, rootView, applyInsets)

    /** Checks for an update of [updateType] and, when one may be installed, starts its flow. */
    fun startInAppUpdateFlow(updateType: Int) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            SuccessCallbackAdapter(StartInAppUpdateCallback(updateType, this, appUpdateManager))
        )
    }

    /** Tells that an update was downloaded and offers to restart into it. */
    fun showInAppUpdateSnackbar(appUpdateManager: AppUpdateManager) {
        Snackbar.make(window.decorView, R.string.in_app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.in_app_update_restart) { appUpdateManager.completeUpdate() }
            .show()
    }

    /**
     * Shows [error] in an alert of [style] and suspends until it is answered. No alert is shown, and
     * [AlertResult.CANCEL] is returned, while the activity is not resumed or for a maintenance error.
     */
    suspend fun showErrorAlert(
        error: UserPresentableException,
        style: AlertStyle = AlertStyle.Simple(),
        title: String? = null,
    ): AlertResult =
        when {
            lifecycle.currentState != Lifecycle.State.RESUMED -> AlertResult.CANCEL
            error is HttpError && error.errorCode == "CODE_042" -> AlertResult.CANCEL
            else -> errorAlertManager.showAlert(this, this, title, error, style) ?: AlertResult.CANCEL
        }

    /** Closes every open onboarding screen. */
    fun sendFinishOnboardingBroadcast() {
        // Raised before the broadcast, so the idling resource is busy until the screens are gone.
        countingIdlingResource.acquire()
        sendBroadcast(Intent(OnboardingBroadcastReceiver.FINISH_ONBOARDING_ACTION).setPackage(packageName))
    }
}

/** The current activities' base under its shorter name. */
typealias StocksActivity = StocksBaseActivity
