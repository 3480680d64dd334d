/*
 * Turns an inflated view into its generated FragmentCloseDisclosureDialogBinding, as a function
 * object usable wherever a (View) -> binding is expected.
 */
package com.tormetor.android.stocks.onboarding.dialog

import android.view.View
import com.tormetor.android.stocks.onboarding.databinding.FragmentCloseDisclosureDialogBinding

internal object CloseDisclaimerDialogFragmentViewBinding : (View) -> FragmentCloseDisclosureDialogBinding {
    override fun invoke(view: View): FragmentCloseDisclosureDialogBinding =
        FragmentCloseDisclosureDialogBinding.bind(view)
}
