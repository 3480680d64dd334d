package com.tormetor.android.stocks.onboarding.taxnumber

import app.databinding.TaxNumberBindingBase
import android.view.View

/**
 * Binds an already inflated view, which must come from fragment_skip_tin_confirmation_dialog.
 */
internal object SkipTinConfirmationBinder : (View) -> TaxNumberBindingBase {
    override fun invoke(view: View): TaxNumberBindingBase {
        return TaxNumberBindingBase.bind(view)
    }
}
