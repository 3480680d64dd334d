package com.tormetor.android.stocks.onboarding.taxnumber

import app.databinding.TaxNumberBindingBase
import android.view.View
import androidx.databinding.w_2
import com.tormetor.android.stocks.R

/**
 * Binds an already inflated view; the cast requires the view to come from
 * fragment_skip_tin_confirmation_dialog.
 */
internal object SkipTinConfirmationBinder : (View) -> TaxNumberBindingBase {
    override fun invoke(view: View): TaxNumberBindingBase {
        return w_2.f(
            /* layoutId = */ R.layout.fragment_skip_tin_confirmation_dialog,
            /* root = */ view,
            null
        ) as TaxNumberBindingBase
    }
}
