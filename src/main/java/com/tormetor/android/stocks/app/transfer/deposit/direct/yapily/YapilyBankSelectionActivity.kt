/*
 * Shows a searchable bank list for a direct deposit, backed by YapilyBankSelectionViewModel, and
 * sends the user to the next screen once a bank is picked. onCreate binds the layout and the list
 * adapter to the same view model, then observes its one-shot events: load errors, back, bank
 * selection, chat support and manual transfer. On selection, the configuration passed through
 * newIntent under "arg_configuration" picks the next screen: IBAN entry when there is no linked
 * bank account, otherwise the direct deposit screen. A support line below the list ends in a
 * tappable span that asks the view model to open chat.
 */
package com.tormetor.android.stocks.app.transfer.deposit.direct.yapily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.core.text.color
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider

import app.analytics.events.AnalyticsEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreen

import bankselection.YapilyBankAdapter
import bankselection.YapilyBankSelectionViewModel

import com.tormetor.android.stocks.freshchat.FreshChatHelper

import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.deposit.direct.DirectDepositActivity
import com.tormetor.android.stocks.app.transfer.deposit.direct.yapily.iban.YapilyIbanInputActivity
import com.tormetor.android.stocks.app.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.domain.model.deposit.DepositMethodConfiguration
import com.tormetor.android.stocks.domain.model.deposit.YapilyBank
import com.tormetor.android.stocks.domain.model.deposit.YapilyConfiguration

import databinding.ActivityYapilyBankSelectionBinding

import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle

import fonts.FontLoader

import javax.inject.Inject

import kotlinx.coroutines.launch

import spans.CustomTypefaceSpan

import styling.getColor

class YapilyBankSelectionActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * first access is inside the binding block in onCreate.
     */
    val viewModel: YapilyBankSelectionViewModel by viewModels { viewModelFactory }

    lateinit var viewBinding: ActivityYapilyBankSelectionBinding

    private lateinit var adapter: YapilyBankAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_yapily_bank_selection) {
            viewModel = this@YapilyBankSelectionActivity.viewModel

            // animate the search bar icons once it has been laid out
            searchBar.doOnLayout {
                viewBinding.searchBar.animateIcons(true)
            }
        }
        setSystemBarsStyle(viewBinding.root)

        // getSupportText touches viewBinding, so it must run only after the binding above has been
        // assigned.
        viewBinding.supportLayout.supportText = getSupportText()
        viewBinding.supportLayout.viewModel = viewModel

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        viewBinding.lifecycleOwner = this
        adapter = YapilyBankAdapter(this, viewModel)
        viewBinding.bankList.adapter = adapter

        // Each observer below acts only when getContentIfNotHandled returns non-null content.
        viewModel.loadError.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { error: HttpError ->
                launch {
                    // Only the alert's ACTION result triggers a reload; any other result leaves
                    // the screen as it is.
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        }

        viewModel.backClickEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                finish()
            }
        }

        // The view model supplies a resource id; it is resolved to text with the activity's
        // resources and handed back to the view model.
        viewModel.searchBarHintResource.observe(this) {
            viewModel.setSearchBarHint(this.getString(it))
        }

        // If the extra is missing or is not a YapilyConfiguration, a bank selection does nothing.
        // newIntent accepts any DepositMethodConfiguration, but only a YapilyConfiguration leads
        // to a new screen.
        viewModel.bankSelectedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { bank: YapilyBank ->
                (intent.extras?.getParcelable<Parcelable>("arg_configuration") as? YapilyConfiguration)?.let { config ->
                    if (config.userLinkedBankAccount == null) {
                        startActivity(YapilyIbanInputActivity.newIntent(this, bank, config))
                    } else {
                        startActivity(
                            DirectDepositActivity.newIntent(
                                activity = this,
                                configuration = config,
                                accountToSave = bank
                            )
                        )
                    }
                }
            }
        }

        viewModel.chatSupportEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                freshChatHelper.showConversations(this)
            }
        }

        viewModel.manualTransferEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                startActivity(BankTransferActivity.newIntent(this))
            }
        }

        // Sent on every onCreate, including recreation. The screen event in onResume is sent each
        // time the activity returns to the foreground.
        analyticsManager.sendEvent(AnalyticsEvent.YapilyDepositOpened())
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsScreen.YapilyDepositChooseBank())
    }

    private fun getSupportText(): SpannableStringBuilder {
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        viewBinding.supportLayout.supportContent.supportLabel.movementMethod = LinkMovementMethod()
        val prefixText = getString(R.string.deposit_landing_button_yapily_cant_find_bank_title)

        return SpannableStringBuilder().apply {
            val tappableStyle = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onChatWithSupportEvent()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the clickable style but removes the underline; the link colour comes
                    // from the ForegroundColorSpan set below.
                    ds.isUnderlineText = false
                }
            }

            val textColor = getColor(this@YapilyBankSelectionActivity.theme, R.attr.textColorPrimary)

            val tappableText = getString(R.string.onboarding_chat_support_label_chat_support).run {
                SpannableString(this).apply {
                    // Spans cover the whole tappable string, from 0 to length. With
                    // EXCLUSIVE_EXCLUSIVE, text added at either edge does not take on the span.
                    setSpan(tappableStyle, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(getColor(this@YapilyBankSelectionActivity.theme, R.attr.colorPrimary)),
                        0,
                        this.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The typeface span is added only when the font loads; otherwise the text
                    // keeps the label's default font.
                    FontLoader.getFont(this@YapilyBankSelectionActivity, R.font.maisonneue_book)?.let { typeface ->
                        setSpan(CustomTypefaceSpan(typeface), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // The prefix is drawn in textColorPrimary, while the tappable part uses colorPrimary.
            color(textColor) {
                append(prefixText)
            }
            // U+202F is a narrow no-break space, so the prefix and the tappable text are never
            // split across lines at this gap.
            append("\u202F")
            append(tappableText)
        }
    }

    companion object {
        /**
         * The extra key must match the one read when a bank is selected, or the selection is
         * ignored.
         */
        fun newIntent(context: Context, configuration: DepositMethodConfiguration): Intent =
            Intent(context, YapilyBankSelectionActivity::class.java).apply {
                putExtra("arg_configuration", configuration)
            }
    }
}
