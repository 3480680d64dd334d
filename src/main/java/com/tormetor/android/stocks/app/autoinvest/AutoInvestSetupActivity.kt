/*
 * Hosts the auto-invest setup screen: it binds its layout to an AutoInvestViewModel created with
 * the optional bucket from the intent, then reacts to the view model's one-shot navigation and
 * error events. Child screens for search, review and editing an amount are opened through result
 * launchers, and their results go back into the view model or close this screen. The launchers are
 * properties, so they are registered while the activity is built. The view model is created
 * lazily, on its first use during onCreate.
 */
package com.tormetor.android.stocks.app.autoinvest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import b8.AutoInvestViewModel
import b8.AutoInvestViewModelFactory
import b8.ErrorState
import b8.InvestmentItemsAdapter
import b8.NavigationAction
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.autoinvest.edit.AutoInvestEditAmountActivity
import com.tormetor.android.stocks.app.autoinvest.review.AutoInvestReviewActivity
import com.tormetor.android.stocks.app.autoinvest.search.AutoInvestSearchActivity
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentItem
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.launch
import sh.ActivityAutoInvestSetupBinding
import vg.DropdownAdapter
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import w8.NoticeFragments
import c8.AutoInvestDeleteDialogFragment
import bg.AssistedViewModelFactory
import bh.setDataBindingContentView
import bh.setSystemBarsStyle

class AutoInvestSetupActivity : StocksActivity() {

    companion object {
        /**
         * The same key is written by newIntent and read back into the view model's default args,
         * so both sides must keep using it.
         */
        private const val BUCKET_EXTRA = "BUCKET"

        /**
         * When bucket is omitted, the extra is stored as null, and the view model then gets a null
         * BUCKET argument.
         */
        fun newIntent(context: Context, bucket: String? = null): Intent {
            return Intent(context, AutoInvestSetupActivity::class.java).apply {
                putExtra(BUCKET_EXTRA, bucket)
            }
        }
    }

    private lateinit var viewBinding: ActivityAutoInvestSetupBinding

    @Inject
    lateinit var autoInvestViewModelFactory: AutoInvestViewModelFactory

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * This is lazy, so the factory first runs inside the binding block in onCreate, when intent is
     * already available.
     */
    private val viewModel by viewModels<AutoInvestViewModel> {
        AssistedViewModelFactory(
            autoInvestViewModelFactory,
            owner = this,
            defaultArgs = bundleOf(AutoInvestSetupActivity.BUCKET_EXTRA to intent.getStringExtra(AutoInvestSetupActivity.BUCKET_EXTRA))
        )
    }

    /**
     * Only a RESULT_OK result with a SELECTED_PRODUCTS parcel reaches addSecurities; a cancel or a
     * missing extra is ignored.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<AutoInvestSearchSelectedProducts>("SELECTED_PRODUCTS")?.let {
                viewModel.addSecurities(it)
            }
        }
    }

    /**
     * A completed review also ends the setup; any other result leaves the user on this screen.
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * The edited item goes to editItem; without the extra, the early return leaves the list
     * unchanged.
     */
    private val editItemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<InvestmentItem>("INVESTMENT_ITEM")?.let {
                viewModel.editItem(it)
            } ?: return@registerForActivityResult
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout's bindings to the view model's data update
        // on their own.
        viewBinding = setDataBindingContentView(R.layout.activity_auto_invest_setup) {
            viewModel = this@AutoInvestSetupActivity.viewModel
            lifecycleOwner = this@AutoInvestSetupActivity
        }
        setSystemBarsStyle(viewBinding.root)

        // The adapter shares this view model, so actions on a row reach the same state the screen
        // observes.
        viewBinding.itemsList.adapter = InvestmentItemsAdapter(
            context = this,
            numberFormats = numberFormats,
            viewModel = viewModel,
        )

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // getContentIfNotHandled hands out each event once, so observing again after recreation
        // does not repeat a launch; a null action matches no branch.
        viewModel.navigation.observe(this) { navigation ->
            when (val action = navigation?.getContentIfNotHandled()) {
                is NavigationAction.SearchSecurities -> searchLauncher.launch(AutoInvestSearchActivity.newIntent(this, action.investmentItems))
                is NavigationAction.ReviewSetup -> {
                    val reviewSetup = {
                        reviewLauncher.launch(AutoInvestReviewActivity.newIntent(this, action.bucket))
                    }
                    // The review launch waits for the notice fragment's result; the listener is
                    // registered before the fragment is shown and is tied to this activity's
                    // lifecycle.
                    if (action.showEtfRiskTest) {
                        supportFragmentManager.setFragmentResultListener("ETF_ON_DISMISS_REQUEST", this) { _, bundle ->
                            if (bundle["DIALOG_BUNDLE_KEY"] as? Boolean ?: return@setFragmentResultListener) {
                                reviewSetup()
                            }
                        }
                        NoticeFragments.showFragment(this, supportFragmentManager)
                    } else {
                        reviewSetup()
                    }
                }
                NavigationAction.DeleteBucket -> AutoInvestDeleteDialogFragment.newInstance().show(supportFragmentManager, "AutoInvestDeleteDialogFragment")
                is NavigationAction.EditItem -> editItemLauncher.launch(AutoInvestEditAmountActivity.newIntent(this, action.item, action.config))
                NavigationAction.Close -> finish()
            }
        }
        // Error events are also handled once; each alert runs in launch, so its follow-up runs
        // after showErrorAlert returns the chosen action.
        viewModel.error.observe(this) { errorAction ->
            errorAction?.getContentIfNotHandled()?.let { errorState ->
                when {
                    errorState is ErrorState.DeleteBucketError -> launch {
                        val option = showErrorAlert(errorState.httpError, AlertStyle.Retry)
                        // The delete is retried only for ACTION; any other choice leaves the
                        // screen as it is.
                        if (option == AlertAction.ACTION) viewModel.deleteBucket()
                    }

                    errorState == ErrorState.GenericFailure -> launch {
                        showErrorAlert(UserPresentableException(getString(R.string.generic_failure_reason)), AlertStyle.Simple(), "")
                    }

                    errorState is ErrorState.BucketRetryError -> launch {
                        val option = showErrorAlert(errorState.httpError, AlertStyle.Retry)
                        // ACTION reloads the bucket configuration; any other choice finishes the
                        // activity.
                        if (option == AlertAction.ACTION) viewModel.getBucketConfiguration()
                        else finish()
                    }

                    errorState == ErrorState.PlanNotFound -> launch {
                        showErrorAlert(UserPresentableException(getString(R.string.auto_invest_plan_not_found)), AlertStyle.Simple(), "")
                        // finish runs only after the alert call returns, so the message is shown
                        // before the screen closes.
                        finish()
                    }
                }
            }
        }

        // Periodic dropdown
        viewBinding.dayDropdown.apply {
            // The list comes from viewModel.days, and the clicked position is passed to selectDate
            // as is; for example, the third entry sends 2.
            setAdapter(
                DropdownAdapter(this@AutoInvestSetupActivity, R.layout.dropdown_menu_popup_item, viewModel.days)
            )
            setOnItemClickListener { _, _, position, _ -> viewModel.selectDate(position) }
        }

        // Setup note
        val textAppearanceSpan = TextAppearanceSpan(
            this,
            R.style.TextAppearance_MaisonDemi_Small
        )
        // The note is the styled prepend string, then a space, then the plain append string.
        val text = SpannableStringBuilder()
            .inSpans(textAppearanceSpan) { append(getString(R.string.auto_invest_setup_note_prepend_text)) }
            .append(" ")
            .append(getString(R.string.auto_invest_setup_note_append_text))
        viewBinding.noteText.setText(text)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from a child screen sends the screen event
        // again.
        analyticsManager.sendScreen(AnalyticsEvents.AutoInvestSetupScreen())
    }
}
