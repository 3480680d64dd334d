/*
 * Base screen for onboarding information pages. onCreate asks the subclass for a view binder,
 * inflates the data-bound layout and styles the system bars. It then builds support text and hands
 * it to the binder: a "need help" label, a narrow space, then a "chat support" label that is
 * clickable and, when its font loads, set in that font. viewBinder and viewBinding are lateinit
 * and are assigned only here, so reading them before onCreate throws.
 */
package com.tormetor.android.stocks.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.onboarding.widget.OnboardingInformationViewBinder
import com.tormetor.android.stocks.ui.util.FontSpan
import app.databinding.OnboardingStepBinding2
import fonts.FontLoader
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

abstract class BaseOnboardingInformationActivity : BaseActivity(9) {

  lateinit var viewBinder: OnboardingInformationViewBinder
  lateinit var viewBinding: OnboardingStepBinding2
  lateinit var freshChatHelper: FreshChatHelper

  /**
   * Called once per onCreate, before inflation. The binder it returns later receives the support
   * text as supportText.
   */
  abstract fun createViewBinder(): OnboardingInformationViewBinder

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binder must exist before the support text is assigned to it further down, so it is
    // created first.
    viewBinder = createViewBinder()
    viewBinding = setDataBindingContentView(this, R.layout.layout_onboarding_information, OnboardingInformationActivityOnCreate1(this))
    // Evaluates pending data bindings immediately, so the views hold their bound values before the
    // system bar styling and span setup that follow.
    viewBinding.executePendingBindings()
    setSystemBarsStyle(this, viewBinding.root, true)
    val binder = viewBinder
    // Without a LinkMovementMethod, ClickableSpan text in this view would not react to taps.
    viewBinding.header.titleView.movementMethod = LinkMovementMethod()
    val builder = SpannableStringBuilder()
    val chatSupport = SpannableString(getString(R.string.onboarding_chat_support_label_chat_support))
    // The span covers the whole label, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text added
    // at either edge out of the clickable range.
    chatSupport.setSpan(ActionClickableSpan(this, 7), 0, chatSupport.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // getFont can return null. In that case the label keeps the default typeface but stays
    // clickable.
    val typeface: Typeface? = FontLoader.getFont(R.font.maisonneue_book, this)
    if (typeface != null) {
      chatSupport.setSpan(FontSpan(typeface), 0, chatSupport.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    builder.append(getString(R.string.onboarding_chat_support_label_need_help))
    // narrow no-break space between the two labels
    builder.append("\u202f")
    // Only this appended part carries the spans, so only "chat support" is clickable, not the
    // "need help" prefix.
    builder.append(chatSupport)
    binder.supportText = builder
    setSupportActionBar(viewBinding.toolbar)
  }
}
