/*
 * Shows a renravo confirmation screen whose description carries the due date passed in the
 * launching intent. The continue action replaces this screen with the KYC confirmation screen, and
 * the dismiss action just closes it. The support line opens an in-app chat conversation. Callers
 * should build the intent with newIntent so the due date is stored under the key read here.
 */
package com.tormetor.android.stocks.app.renravo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.user.AnnualRenravo
import app.money.format.MoneyFormatter as NumberFormats
import bh.setDataBindingContentView
import sh.ActivityConfirmAccountInfoBinding
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import org.joda.time.DateTime
import javax.inject.Inject

class ConfirmAccountInfoActivity : StocksActivity() {

  /**
   * This is null when the extra is absent, not a DateTime, or the renravo had no info.
   */
  private val dueDate by lazy { intent.getSerializableExtra("arg_due_date") as? DateTime }

  private lateinit var viewBinding: ActivityConfirmAccountInfoBinding

  @Inject lateinit var numberFormats: NumberFormats
  @Inject lateinit var freshChatHelper: FreshChatHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewBinding = setDataBindingContentView(R.layout.activity_confirm_account_info) {
      v.text = getString(R.string.renravo_landing_description, numberFormats.mediumDateFormatter.format(dueDate))
    }
    viewBinding.u.setOnClickListener {
      startActivity(KycConfirmationActivity.newIntent(this))
      // Finishing after starting the next screen removes this one from the back stack, so going
      // back from KYC confirmation does not return here.
      finish()
    }
    viewBinding.x.setOnClickListener { finish() }
    setSupportText()
  }

  private fun setSupportText() {
    // Without LinkMovementMethod, the ClickableSpan set below would not receive taps.
    viewBinding.w.movementMethod = LinkMovementMethod()
    val clickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) = freshChatHelper.showAnnualRenravoConversation(this@ConfirmAccountInfoActivity)
    }
    val string = getString(R.string.renravo_landing_support)
    val content = SpannableString(string)
    // The span runs from 0 to the full length, so a tap anywhere on the support text opens the
    // conversation.
    content.setSpan(clickableSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    viewBinding.w.text = content
  }

  companion object {

    fun newIntent(context: Context, annualRenravo: AnnualRenravo): Intent = Intent(context, ConfirmAccountInfoActivity::class.java).apply {
      // This key must match the one dueDate reads; when info is null, a null extra is stored.
      putExtra("arg_due_date", annualRenravo.info?.dueDate)
    }
  }
}
