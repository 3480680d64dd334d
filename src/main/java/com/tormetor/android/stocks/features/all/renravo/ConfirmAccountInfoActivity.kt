/*
 * Shows a confirmation screen whose title carries a due date taken from the launching intent and
 * whose subtitle is one tappable support link. The due date is read lazily, the first time
 * onCreate builds the title. The primary button hands off to ConfirmAccountInfoClickListener,
 * which opens the KYC confirmation screen and closes this one. The secondary button only closes
 * it.
 */
package com.tormetor.android.stocks.features.all.renravo

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.os.Build
import app.binding.TwoButtonBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import org.joda.time.DateTime
import java.io.Serializable

class ConfirmAccountInfoActivity : HiltInjectingActivity(11) {

    /**
     * Read in onCreate to format the title, so it must be assigned before then; reading an unset
     * lateinit throws.
     */
    lateinit var numberFormats: MoneyFormatter

    lateinit var viewBinding: TwoButtonBinding

    lateinit var freshChatHelper: FreshChatHelper

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Null when the intent has no arg_due_date extra. API 33 and later use the typed lookup
     * instead of the deprecated untyped one.
     */
    private val dueDate: DateTime? by lazy {
        // Version-dependent lookup of the due date extra
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("arg_due_date", Serializable::class.java)
        } else {
            intent.getSerializableExtra("arg_due_date") as? DateTime
        }
        serializable as DateTime?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView<TwoButtonBinding>(
            this,
            R.layout.activity_confirm_account_info,
        ) {
            titleView.text = getString(
                R.string.renravo_landing_description,
                numberFormats.compactDate().print(dueDate),
            )
        }
        viewBinding.primaryButton.setOnClickListener(
            ConfirmAccountInfoClickListener(this, ConfirmAccountInfoClickListener.YES),
        )
        viewBinding.secondaryButton.setOnClickListener {
            finish()
        }
        // Without a LinkMovementMethod the TextView does not pass taps to the ClickableSpan set
        // below, so the link would not respond.
        viewBinding.subtitleView.movementMethod = LinkMovementMethod()
        val clickableSpan = ActionClickableSpan(this, 3)
        val ss = SpannableString(getString(R.string.renravo_landing_support))
        // The span runs from 0 to the string's length, so a tap anywhere on the subtitle triggers
        // it.
        ss.setSpan(clickableSpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.subtitleView.text = ss
    }
}
