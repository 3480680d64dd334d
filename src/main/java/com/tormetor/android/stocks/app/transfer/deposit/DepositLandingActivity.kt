/*
 * Shows the deposit landing screen: a list of deposit methods with an optional reminder entry,
 * where tapping an entry opens the matching screen. On every resume it fetches the methods and the
 * reminder configuration in parallel through the data controller, then passes the combined list to
 * the adapter. If the methods fetch fails with the waiver error code, a waiver fragment is laid
 * over the screen. Accepting the waiver posts the acceptance, removes the fragment and reloads.
 * The view binder holds the UI state (loading, waiver visible, TIN label) that the load, waiver
 * and session-collecting paths all write.
 */
package com.tormetor.android.stocks.app.transfer.deposit

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import analytics.LeanplumManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.deposit.direct.DirectDepositActivity
import com.tormetor.android.stocks.app.transfer.deposit.direct.yapily.YapilyBankSelectionActivity
import com.tormetor.android.stocks.app.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.app.transfer.deposit.reminder.DepositReminderLandingActivity
import com.tormetor.android.stocks.app.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodType
import databinding.ActivityDepositLandingBinding
import experiments.App_Deposit_ShowRecurringDepositBlock
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import session.UserSessionKeys
import spans.CustomTypefaceSpan
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import themes.getColor
import ui.setDataBindingContentView
import ui.setSystemBarsStyle

class DepositLandingActivity : StocksActivity() {

    /**
     * Supplies deposit methods, reminder configuration and waiver acceptance, and is also added as
     * a lifecycle observer in onCreate.
     */
    @Inject
    lateinit var dataController: DepositDataController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Formats the recurring amount shown in the subtitle of an enabled reminder.
     */
    @Inject
    lateinit var formatter: NumberFormats

    @Inject
    lateinit var userSession: UserSession

    /**
     * Supplies the experiment value that decides whether a reminder entry is shown when no
     * reminder is configured.
     */
    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    /**
     * Assigned in onCreate before getSupportText runs, because that method reads a view inside it.
     */
    private lateinit var viewBinding: ActivityDepositLandingBinding

    private lateinit var viewBinder: DepositLandingViewBinder

    /**
     * Created on first use, and routes item taps to onOptionClick; its hasData result decides
     * whether loadData shows the spinner.
     */
    private val adapter: DepositAdapter by lazy {
        DepositAdapter(this, ::onOptionClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder has to exist before inflation because the binding's init block assigns it to
        // the layout variable.
        viewBinder = DepositLandingViewBinder(::onReadMoreClick)
        viewBinding = setDataBindingContentView(R.layout.activity_deposit_landing) {
            this.viewBinder = this@DepositLandingActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        // Must run after the binding is set, since getSupportText configures a view inside it.
        viewBinder.supportText = getSupportText()
        viewBinder.adapter = adapter

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        lifecycle.addObserver(dataController)

        analyticsManager.sendEvent(AnalyticsEvents.DepositLandingViewed())

        // The prefix gets the demi small text appearance and the primary text colour, then a plain
        // space and the unstyled body follow.
        viewBinder.tinLabelText = buildSpannedString {
            val style = arrayOf(
                TextAppearanceSpan(this@DepositLandingActivity, R.style.TextAppearance_MaisonDemi_Small),
                ForegroundColorSpan(getColor(theme, R.attr.textColorPrimary))
            )

            inSpans(*style) {
                append(getString(R.string.onboarding_deposit_landing_no_tin_note_prefix))
            }

            append(" ")

            append(getString(R.string.onboarding_deposit_landing_no_tin_note_body))
        }

        // Sets the label from the current user before the flow below emits; only a required flag
        // of exactly true shows it, and a null user or null TIN info hides it.
        viewBinder.setTinLabelVisible(userSession.user?.delayedTinInfo?.required == true)

        // Collection runs only while resumed: it is cancelled on pause and started again on the
        // next resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                userSession.userResponseStateFlow.collect { user ->
                    viewBinder.setTinLabelVisible(user?.delayedTinInfo?.required == true)
                }
            }
        }
    }

    /**
     * Attaches the acceptance callback to any waiver fragment, including one that the fragment
     * manager restores, so its accept action still reaches acceptWaiver.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is FrenchWaiverFragment) {
            fragment.setOnFrenchWaiverAccepted { acceptWaiver() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back from a deposit or reminder screen refreshes the
        // list.
        loadData()
        analyticsManager.sendScreen(AnalyticsScreens.DepositLandingScreen())
    }

    /**
     * Builds the help prompt, followed by a narrow no-break space and a tappable chat label that
     * opens the support conversation.
     */
    private fun getSupportText(): SpannableStringBuilder {
        // Without a link movement method the clickable span would not receive taps.
        viewBinding.supportLayout.supportText.movementMethod = LinkMovementMethod()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                freshChatHelper.showConversations(this@DepositLandingActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the default link colour from the paint but removes the underline.
                ds.isUnderlineText = false
            }
        }
        val clickableWord = SpannableString(getString(R.string.onboarding_chat_support_label_chat_support))
        clickableWord.setSpan(clickableSpan, 0, clickableWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val typeface = ResourcesCompat.getFont(this, R.font.maisonneue_book)
        // If the font fails to load, the label keeps the view's own typeface.
        typeface?.let {
            clickableWord.setSpan(
                CustomTypefaceSpan(it), 0, clickableWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return SpannableStringBuilder().apply {
            append(getString(R.string.onboarding_chat_support_label_need_help))
            append("\u202F")
            append(clickableWord)
        }
    }

    /**
     * Waits until the activity is started before committing the transaction; the tag check stops a
     * second fragment from stacking when loadData hits the waiver error again.
     */
    private fun launchFrenchWaiverFragment() {
        lifecycleScope.launchWhenStarted {
            viewBinder.isShowingFrenchWaiverScreen = true
            if (supportFragmentManager.findFragmentByTag(FRENCH_WAIVER_TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        FrenchWaiverFragment.newInstance(),
                        FRENCH_WAIVER_TAG
                    )
                    .commit()
            }
        }
    }

    /**
     * Runs the acceptance while started. A true result removes the waiver, clears the waiver flag
     * and reloads. A false result only hides the spinner and leaves the waiver shown. On an HTTP
     * error, Retry calls this method again and Cancel removes the waiver and closes the screen.
     */
    internal fun acceptWaiver() {
        manageCoroutine {
            whenStarted {
                try {
                    viewBinder.isLoading = true
                    if (dataController.acceptWithdrawalWaiver()) {
                        analyticsManager.sendEvent(AnalyticsEvents.WaiverAccepted())
                        dismissFrenchWaiverFragment()
                        viewBinder.isShowingFrenchWaiverScreen = false
                        viewBinder.isLoading = false
                        // A reload is needed because the earlier load stopped at the waiver error
                        // and left the list unfilled.
                        loadData()
                    } else {
                        viewBinder.isLoading = false
                    }
                } catch (error: HttpError) {
                    viewBinder.isLoading = false
                    when (showErrorAlert(error, AlertStyle.Retry)) {
                        AlertAction.ACTION -> acceptWaiver()
                        AlertAction.CANCEL -> {
                            dismissFrenchWaiverFragment()
                            finish()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    internal fun loadData() {
        // The spinner appears only when the adapter is empty, so a refresh on resume keeps the
        // existing items visible.
        viewBinder.isLoading = !adapter.hasData()

        manageCoroutine {
            // The retry is deferred until after finally so that the new call's loading state is
            // not reset by this attempt's finally block.
            var retryLoad = false
            try {
                // Inside coroutineScope, a failure in either child cancels the other and is
                // rethrown here. Only the methods call can throw HttpError, because
                // loadReminderItem catches its own. Example: methods [A, B] with reminder R gives
                // [Method(A), Method(B), R]; with no reminder it gives just the two methods, so
                // the reminder is always last.
                coroutineScope {
                    val depositMethodsDeferred = async { dataController.fetchDepositMethods() }
                    val reminderDeferred = async { loadReminderItem() }

                    val methodList = depositMethodsDeferred.await().map {
                        DepositListItem.Method(it)
                    }
                    val reminderOption = reminderDeferred.await()

                    adapter.setOptions(
                        methodList + listOfNotNull(reminderOption)
                    )
                }
            } catch (error: HttpError) {
                // This error code means the withdrawal waiver has to be accepted first
                if (error.errorCode == WAIVER_ACCEPTANCE_ERROR) {
                    launchFrenchWaiverFragment()
                } else {
                    // Retry sets the flag, Cancel closes the screen, and any other outcome leaves
                    // the list as it is.
                    when (showErrorAlert(error, AlertStyle.Retry)) {
                        AlertAction.ACTION -> retryLoad = true
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            } finally {
                viewBinder.isLoading = false
            }
            if (retryLoad) loadData()
        }
    }

    /**
     * An enabled configuration wins whatever the experiment says. Otherwise a true experiment
     * value gives the setup prompt, and otherwise the result is null. HTTP errors are logged and
     * turned into null, so a reminder failure never blocks the methods list. The experiment value
     * is read before the fetch.
     */
    private suspend fun loadReminderItem(): DepositListItem.Reminder? {
        return try {
            val isReminderABTestEnabled = leanplumManager.valueOrDefault(App_Deposit_ShowRecurringDepositBlock)
            val response = dataController.fetchDepositReminderConfiguration()

            if (response.depositReminderConfiguration.enabled) {
                DepositListItem.Reminder(
                    R.string.deposit_landing_button_recurring_deposit_enabled_title,
                    R.attr.colorPrimary,
                    BoxedString.WithArguments(
                        R.string.deposit_landing_button_recurring_deposit_enabled_subtitle,
                        formatter.format(response.depositReminderConfiguration.amountToDeposit)
                    )
                )
            } else if (isReminderABTestEnabled) {
                DepositListItem.Reminder(
                    R.string.deposit_landing_button_recurring_deposit_title,
                    R.attr.colorPrimary,
                    BoxedString.Simple(R.string.deposit_landing_button_recurring_deposit_subtitle)
                )
            } else {
                null
            }
        } catch (error: HttpError) {
            logger.error("Failed to get deposit reminder configuration with error: ${error.message}")
            null
        }
    }

    /**
     * Does nothing when no waiver fragment is attached.
     */
    internal fun dismissFrenchWaiverFragment() {
        supportFragmentManager.findFragmentByTag(FRENCH_WAIVER_TAG)?.let { fragment ->
            supportFragmentManager.commit {
                remove(fragment)
            }
        }
    }

    /**
     * The two configured direct types open only when their configuration is non-null; with a null
     * configuration the tap is ignored and no event is sent. Bank transfer always opens, and any
     * other type is ignored.
     */
    internal fun onOptionClick(item: DepositListItem) {
        when (item) {
            is DepositListItem.Method -> {
                when (item.depositMethodItem.type) {
                    DepositMethodType.TIKKIE -> item.depositMethodItem.configuration?.let { configuration ->
                        analyticsManager.sendEvent(
                            AnalyticsEvents.DepositMethodSelected(
                                DepositMethodType.TIKKIE
                            )
                        )
                        startActivity(DirectDepositActivity.newIntent(this, configuration))
                    }
                    DepositMethodType.SAFECONNECT_YAPILY -> item.depositMethodItem.configuration?.let { configuration ->
                        analyticsManager.sendEvent(
                            AnalyticsEvents.DepositMethodSelected(
                                DepositMethodType.SAFECONNECT_YAPILY
                            )
                        )
                        startActivity(YapilyBankSelectionActivity.newIntent(this, configuration))
                    }
                    DepositMethodType.BANK_TRANSFER -> {
                        analyticsManager.sendEvent(
                            AnalyticsEvents.DepositMethodSelected(
                                DepositMethodType.BANK_TRANSFER
                            )
                        )
                        startActivity(BankTransferActivity.newIntent(this))
                    }
                    else -> Unit
                }
            }
            is DepositListItem.Reminder -> {
                // The stored flag is used up on the first tap: the reminder landing opens once,
                // and later taps go to setup.
                if (userSession.storage.get(UserSessionKeys.DepositReminder)) {
                    userSession.storage[UserSessionKeys.DepositReminder] = false
                    startActivity(DepositReminderLandingActivity.newIntent(this))
                } else {
                    startActivity(ReminderSetupActivity.newIntent(this))
                }
            }
        }
    }

    internal fun onReadMoreClick() {
        startActivity(DepositInfoActivity.newIntent(this))
    }

    companion object {
        /**
         * Tag used to look up, add and remove the waiver fragment.
         */
        private const val FRENCH_WAIVER_TAG = "FRENCH_WAIVER_TAG"
        /**
         * Error code that makes loadData show the waiver screen instead of an error alert.
         */
        private const val WAIVER_ACCEPTANCE_ERROR = "PAYMENT_002"

        /**
         * Builds a plain intent with no extras for opening this screen.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, DepositLandingActivity::class.java)
    }
}
