/*
 * A LinearLayout that inflates its step-progress layout into itself and exposes a viewBinder
 * property delegated to ObservablePropertyBinder, with this view as owner.
 */
package com.tormetor.android.stocks.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import databinding.LayoutOnboardingStepProgressViewBinding

class OnboardingStepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * during construction.
     */
    val binding = LayoutOnboardingStepProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    var viewBinder: OnboardingStepProgressViewBinder? by ObservablePropertyBinder(10, null, this)
}
