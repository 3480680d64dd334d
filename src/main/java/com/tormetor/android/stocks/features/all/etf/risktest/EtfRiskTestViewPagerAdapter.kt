/*
 * Builds the risk test pages, inflating a different binding for each EtfRiskTestStep in steps and
 * adding its root to the pager's container. The first two pages get the shared view model. The
 * first also gets a subtitle whose document name is a tappable span; a tap sets the view model's
 * link-click event, which the fragment observes. Any other entry in steps is rejected with
 * IllegalArgumentException.
 */
package com.tormetor.android.stocks.features.all.etf.risktest

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep1Binding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep2Binding
import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep3Binding

import event.Event
import identity.Identifiable
import pager.BasePagerAdapter

class EtfRiskTestViewPagerAdapter(
  private val context: Context,
  private val viewModel: EtfRiskTestViewModel
) : BasePagerAdapter() {
  /**
   * Read by getCount, so it must be filled before the pager asks for pages.
   */
  var steps: List<Identifiable> = emptyList()

  override fun instantiateItem(container: ViewGroup, position: Int): View {
    val item = steps[position]
    val layout = when (item) {
      EtfRiskTestStep.Step1 -> {
        LayoutEtfRiskTestStep1Binding.inflate(LayoutInflater.from(context)).apply {
          viewModel = this@EtfRiskTestViewPagerAdapter.viewModel
          // The document name is formatted into the sentence, so the same name can be found inside
          // it for the span.
          val description =
            context.getString(
              R.string.etf_risk_test_first_step_agreement,
              context.getString(R.string.etf_risk_tedt_first_step_agreement_document_name)
            )
          val text =
            context.getString(R.string.etf_risk_tedt_first_step_agreement_document_name)
          // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
          agreementTv.movementMethod = LinkMovementMethod.getInstance()
          subtitleText = SpannableStringBuilder().apply {
            this.setupClickSpannableOn(
              description, text
            ) { this@EtfRiskTestViewPagerAdapter.viewModel.agreementLinkClickEvent.value = Event(Unit) }
          }
        }
      }

      EtfRiskTestStep.Step2 -> {
        LayoutEtfRiskTestStep2Binding.inflate(LayoutInflater.from(context)).apply {
          viewModel = this@EtfRiskTestViewPagerAdapter.viewModel
        }
      }

      EtfRiskTestStep.Step3 -> {
        LayoutEtfRiskTestStep3Binding.inflate(LayoutInflater.from(context))
      }

      else -> throw IllegalArgumentException("Unsupported type")
    }
    container.addView(layout.root)
    return layout.root
  }

  private fun SpannableStringBuilder.setupClickSpannableOn(
    description: String,
    linkText: String,
    onClick: () -> Unit
  ) {
    val clickableSpan = CallbackClickableSpan(onClick)
    // linkText has to occur in description, and only its first occurrence is made clickable; e.g.
    // "Read Terms now" with "Terms" spans indices 5 to 10.
    val indexOfLinkText = description.indexOf(linkText)
    val spannableString = SpannableString(description)

    // Exclusive on both ends, so text added right at either edge is not covered by the span.
    spannableString.setSpan(
      clickableSpan,
      indexOfLinkText,
      indexOfLinkText + linkText.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    append(spannableString)
  }

  /**
   * One page per step.
   */
  override fun getCount(): Int = steps.size
}
