package com.tormetor.android.stocks.features.all.product.widget

import android.view.View
import android.widget.FrameLayout
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBinder
import com.tormetor.android.stocks.onboarding.kyc.agreements.widget.AgreementItemBindings

/**
 * One click handler serves two kinds of views. kind picks the branch and fixes how target,
 * secondary and argument are cast, so a mismatched kind throws ClassCastException.
 */
class WidgetClickListener(val kind: Int, val target: Any, val secondary: Any, val argument: Any) :
    View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val widget = target as TimeFramePickerView
        val layout = secondary as FrameLayout
        val label = argument as String

        // Finds the frame whose formatted text equals the clicked label. A null list or no match
        // ignores the click.
        val frame = widget.timeFrames?.firstOrNull { it.format(layout.context) == label }
            ?: return
        // The callback runs before the picker changes its own selection.
        widget.onChangeTimeFrame?.invoke(frame)
        widget.selectTimeFrame(frame)
      }
      1 -> {
        val bindings = target as AgreementItemBindings
        val binder = secondary as AgreementItemBinder
        val agreement = argument as IdentifiableAgreement

        // The toggle happens first, so the callback receives the new checked value.
        bindings.isChecked = !bindings.isChecked

        val checked = bindings.isChecked

        binder.onCheckChanged.invoke(checked, agreement)
      }
    }
  }
}
