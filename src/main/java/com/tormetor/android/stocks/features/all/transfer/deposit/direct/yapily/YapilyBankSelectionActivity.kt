/*
 * Shows a searchable list of banks for a direct deposit, wiring one view model to a data-bound
 * layout, a RecyclerView adapter and a header that ends in a chat-support link. The view model
 * drives the screen through LiveData streams of events, and each observer reacts only when take()
 * returns a value. An error shows a retry alert. A selection finishes the activity. A retry event
 * opens the next deposit step for the chosen bank, using the configuration passed in the launching
 * intent. Navigation opens chat conversations, and the snack event opens the manual bank transfer
 * screen.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.binding.YapilyBankSelectionBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyConfiguration
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.settings.communication.notification.SwitchableFunctionObserver
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import android.text.style.TypefaceSpan
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.DepositYapilyBankSelection
import app.analytics.events.TopUpInAppTransferScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

/**
 * Select bank from bank list.
 */
@AndroidEntryPoint
class YapilyBankSelectionActivity : HiltInjectingActivity(22) {

    /**
     * Scoped to this activity by viewModels() and handed to the layout, the header and the
     * adapter, so all of them share one state.
     */
    val viewModel: YapilyViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    /**
     * Assigned in onCreate; reading it before setDataBindingContentView returns throws, because it
     * is lateinit.
     */
    lateinit var viewBinding: YapilyBankSelectionBinding
    private lateinit var adapter: YapilyBankSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(
            this,
            R.layout.activity_yapily_bank_selection,
        ) {
            // Inside this lambda, viewModel means the binding's property, so the activity's view
            // model has to be named through the qualified this.
            viewModel = this@YapilyBankSelectionActivity.viewModel
            // Focus is requested only after the search bar has been laid out, not while the layout
            // is still being inflated.
            searchBar.doOnLayout {
                viewBinding.searchBar.requestFocus()
            }
            searchViewModel = SearchBarViewBinder(
                onSearch = this@YapilyBankSelectionActivity.viewModel::onBackClick,
                onQueryChange = this@YapilyBankSelectionActivity.viewModel::onQueryChange,
            ).apply {
                // Clearing sets the binder's query back to null.
                onClearClick = { query = null }
                shouldFocus = true
                hint = getString(R.string.deposit_landing_button_yapily_search_bar_placeholder)
            }
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        // Without a link movement method, the clickable span built in buildCantFindBank would not
        // react to taps on the header label.
        viewBinding.headerView.header.label.movementMethod = LinkMovementMethod()
        viewBinding.headerView.text = buildCantFindBank()
        viewBinding.headerView.setViewModel(viewModel)
        // With a lifecycle owner set, LiveData bound in the layout updates the views while this
        // activity is active.
        viewBinding.setLifecycleOwner(this)
        adapter = YapilyBankSelectionAdapter(this, viewModel)
        viewBinding.recyclerView.adapter = adapter
        viewModel.error.observe(
            this,
            SwitchableFunctionObserver({ error ->
                error?.take()?.let {
                    // The alert is shown from a coroutine on the lifecycle scope. Only the ACTION
                    // result reloads the data; any other result leaves the screen as it is.
                    lifecycleScope.launch {
                        if (showErrorAlert(it, AlertStyle.Retry) == AlertResult.ACTION) {
                            viewModel.loadData()
                        }
                    }
                }
            }, 3),
        )
        viewModel.selection.observe(
            this,
            SwitchableFunctionObserver({ result ->
                result?.take()?.let {
                    finish()
                }
            }, 3),
        )
        viewModel.retry.observe(
            this,
            SwitchableFunctionObserver({ bank ->
                bank?.take()?.let {
                    // If the launching intent has no configuration under this key, the event is
                    // dropped and nothing is started.
                    val configuration = IntentCompat.getParcelableExtra(
                        intent,
                        "arg_configuration",
                        YapilyConfiguration::class.java,
                    ) ?: return@let
                    // With no linked bank account, the IBAN screen opens for the chosen bank;
                    // otherwise the direct deposit screen opens with the same configuration and
                    // bank.
                    if (configuration.userLinkedBankAccount == null) {
                        startActivity(
                            ProductProfileNavigator.createYapilyIbanIntent(
                                this,
                                it,
                                configuration,
                            ),
                        )
                    } else {
                        startActivity(
                            IntentFactory.createDirectDepositIntent(
                                context = this,
                                config = configuration,
                                yapilyBank = it,
                            ),
                        )
                    }
                }
            }, 3),
        )
        viewModel.navigation.observe(
            this,
            SwitchableFunctionObserver({
                it?.take()?.let {
                    freshChatHelper.showConversations(this)
                }
            }, 3),
        )
        viewModel.snack.observe(
            this,
            SwitchableFunctionObserver({ result ->
                result?.take()?.let {
                    startActivity(BankTransferActivity.createIntent(this, false))
                }
            }, 3),
        )
        // The screen listener is set once, in onCreate. The event listener in onResume is set
        // again each time the activity returns to the foreground.
        analyticsManager.setScreenListener(DepositYapilyBankSelection())
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(TopUpInAppTransferScreen())
    }

    /**
     * Builds the header text: the title in the theme's primary text colour, one separator
     * character, then the chat-support label. The label is clickable, coloured with colorPrimary,
     * and uses the custom font when it loads.
     */
    private fun buildCantFindBank(): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            val first = getString(R.string.deposit_landing_button_yapily_cant_find_bank_title)
            val chat = ActionClickableSpan(this@YapilyBankSelectionActivity, 5)
            val textColor = ThemeAttributeResolver.resolveColor(android.R.attr.textColorPrimary, theme)
            val second = SpannableString(getString(R.string.onboarding_chat_support_label_chat_support)).apply {
                // Each span on the label runs from 0 to length, so it covers the whole label.
                setSpan(chat, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(ThemeAttributeResolver.resolveColor(android.R.attr.colorPrimary, this@YapilyBankSelectionActivity.theme)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // getFont can return null; in that case the label keeps the default typeface.
                ResourcesCompat.getFont(this@YapilyBankSelectionActivity, R.font.maisonneue_book)
                    ?.let {
                        setSpan(TypefaceSpan(it), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            }
            // With SPAN_INCLUSIVE_EXCLUSIVE, text appended after the title does not take on its
            // colour. The chat-support label added next therefore keeps its own colour span.
            append(
                first,
                ForegroundColorSpan(textColor),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // A single character built from this code point separates the title from the
            // chat-support label.
            append(0x202f.toChar().toString())
            append(second)
        }
}
