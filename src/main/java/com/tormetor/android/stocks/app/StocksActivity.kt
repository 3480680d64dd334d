/*
 * Base activity for the app's screens. onCreate injects dependencies, installs the fragment
 * factory, applies the theme, sets the recents entry and, only for classes annotated
 * OnboardingScreen, registers a receiver that finishes the screen when onboarding ends. Coroutines
 * started through manageCoroutine run on the main dispatcher under one Job, are tracked by the job
 * idling resource, and are cancelled in onDestroy along with pending alerts and that receiver.
 * onResume resumes an in-app update already under way, while startInAppUpdateFlow starts an
 * immediate update or falls back to the store page.
 */
package com.tormetor.android.stocks.app

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.espresso.idling.CountingIdlingResource
import bg.AppFragmentFactory
import bh.applicationIconDrawable
import bh.applicationName
import bh.isDarkTheme
import ch.getColor
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity.OnboardingBroadcastReceiver.Companion.FINISH_ONBOARDING_ACTION
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.TaskExecutors
import da.OnboardingScreen
import fl.Injector
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import org.slf4j.LoggerFactory
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import tg.decrementIfPossible
import u7.AppThemeSwitcher
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import wh.isMaintenanceError
import xg.AppDispatchers
import xg.CoroutineManager

abstract class StocksActivity : BaseActivity(), CoroutineManager, CoroutineScope {

    /**
     * Parent of every coroutine launched here; onDestroy cancels its children but never the Job
     * itself.
     */
    private val job = Job()
    /**
     * The tag is the runtime subclass's simple name, so each screen logs under its own name.
     */
    val logger = LoggerFactory.getLogger(javaClass.simpleName)

    @Inject
    lateinit var fragmentFactory: AppFragmentFactory

    @Inject
    lateinit var appThemeSwitcher: AppThemeSwitcher

    @Inject
    lateinit var errorAlertManager: ErrorAlertManager

    @Inject
    lateinit var jobIdlingResource: JobIdlingResource

    @Inject
    lateinit var countingIdlingResource: CountingIdlingResource

    private var onboardingReceiver: OnboardingBroadcastReceiver? = null

    override val coroutineContext: CoroutineContext
        get() = AppDispatchers.mainThread + job

    /** Configure the task preview. */
    private fun configureTaskPreview() {
        // The recents header colour comes from the current theme's colorPrimary, so it must run
        // after the theme is set in onCreate.
        val color = theme.getColor(R.attr.colorPrimary)

        val taskDescription =
            ActivityManager.TaskDescription(
                applicationName,
                applicationIconDrawable.toBitmap(),
                color
            )

        setTaskDescription(taskDescription)
    }

    /** Open app store. */
    private fun openStorePage() {
        // Setting the package sends the view intent straight to the store app rather than to a
        // browser or chooser.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=com.tormetor.android.stocks")
            setPackage("com.android.vending")
        }
        startActivity(intent)
    }

    /** Start and handle in-app update flow. */
    private fun performUpdateFlow(appUpdateManager: AppUpdateManager, info: AppUpdateInfo) {
        val success = appUpdateManager.startUpdateFlow(
            info,
            this,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
        // A failed or cancelled immediate update falls back to the store page; success needs no
        // handling here.
        success.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            if (!task.isSuccessful) {
                openStorePage()
            }
        }
    }

    /** Resume in-app update flow handling. */
    private fun resumeInAppUpdateFlow() {
        // A new manager is created on each call; the info query runs asynchronously, and the
        // listener runs on the main thread.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                performUpdateFlow(appUpdateManager, appUpdateInfo)
            }
        }
    }

    /** Keeps the idling resource busy until the onboarding screens are destroyed. */
    fun closeOnboardingFlow() {
        // The matching decrement happens in the receiver once each finished onboarding activity
        // reaches onDestroy, so tests wait until those screens are gone.
        countingIdlingResource.increment()
        // Restricting the broadcast to this package keeps other apps from receiving it.
        sendBroadcast(Intent(FINISH_ONBOARDING_ACTION).apply {
            setPackage(packageName)
        })
    }

    /**
     * True only when the concrete runtime class carries the OnboardingScreen annotation, checked
     * by reflection on each call.
     */
    fun isOnboardingActivity(): Boolean = this::class.java.getAnnotation(OnboardingScreen::class.java) != null

    override fun manageCoroutine(
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The coroutine inherits coroutineContext, so it runs on the main dispatcher as a child of
        // job.
        val coroutine = launch(start = start, block = block)
        jobIdlingResource.track(coroutine)
        return coroutine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because fragmentFactory is read on the next line.
        Injector.inject(this)

        // The factory must be installed before super.onCreate, which recreates saved fragments.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)
        logger.debug("onCreate")

        // In dark theme the manifest theme stays; otherwise the switcher's style replaces it.
        if(!isDarkTheme) {
            setTheme(appThemeSwitcher.styleResId)
        }
        configureTaskPreview()

        if(this.isOnboardingActivity()) {
            // Only onboarding screens register; for all other screens onboardingReceiver stays
            // null.
            onboardingReceiver = OnboardingBroadcastReceiver(this, countingIdlingResource).also { receiver ->
                val intentFilter = IntentFilter().also {
                    it.addAction(FINISH_ONBOARDING_ACTION)
                }
                registerReceiver(receiver, intentFilter)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug("onDestroy")

        // Cancels only the children, so a coroutine launched later through this scope would still
        // run.
        coroutineContext.cancelChildren()

        errorAlertManager.cancelAlerts(activityContext = this)
        // Unregisters only when a receiver was registered in onCreate, which avoids an error for
        // non-onboarding screens.
        onboardingReceiver?.also { unregisterReceiver(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logger.debug("onSaveInstanceState")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up button behaves exactly like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        resumeInAppUpdateFlow()
    }

    /***
     * Start in-app update flow.
     */
    fun startInAppUpdateFlow() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            ) {
                performUpdateFlow(appUpdateManager, appUpdateInfo)
            } else {
                openStorePage()
            }
        }
    }

    suspend fun showErrorAlert(
        err: UserPresentableException,
        alertStyle: AlertStyle = AlertStyle.Simple(),
        title: String? = null,
    ): AlertAction =
        when {
            // When the screen is not resumed, nothing is shown and CANCEL is returned at once, as
            // if the user had dismissed the alert.
            lifecycle.currentState != Lifecycle.State.RESUMED -> AlertAction.CANCEL
            // Maintenance HTTP errors are also suppressed here and reported as CANCEL.
            err is HttpError && err.isMaintenanceError -> AlertAction.CANCEL
            else -> errorAlertManager.showAlert(activityContext = this, activity = this, title = title, throwable = err, style = alertStyle)
        }

    class OnboardingBroadcastReceiver(val activity: StocksActivity, private val countingIdlingResource: CountingIdlingResource) :
        BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The action check filters out other intents, and the annotation check repeats the
            // registration condition.
            if(intent?.action == FINISH_ONBOARDING_ACTION && activity.isOnboardingActivity()) {
                activity.finish()
                // The observer is added after finish so that the decrement happens at real
                // destruction, not at the finish request.
                activity.lifecycle.addObserver(object : DefaultLifecycleObserver{
                    override fun onDestroy(owner: LifecycleOwner) {
                        countingIdlingResource.decrementIfPossible()
                    }
                })
            }
        }

        companion object {
            const val FINISH_ONBOARDING_ACTION = "finish_onboarding"
        }
    }
}
