/*
 * Acts as a ClickableSpan whose click depends on discriminator: 0 opens the agreement through the
 * dialog fragment's view model, and any other value asks a ClickAction to localise using data as a
 * Context.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.ui.localisation.ClickAction
import app.ui.inputfilter.OnceValue

class LinkClickableSpan(
    val discriminator: Int,
    val host: Any,
    val data: Any?
) : ClickableSpan() {

    override fun onClick(view: View) {
        when (discriminator) {
            0 -> {
                val host = host as CryptoAdditionalAgreementDialogFragment
                host.viewModel.openAgreement()
            }
            else -> {
                val host = host as ClickAction
                // Here data must be a Context or the cast throws, and nothing happens when action
                // is null.
                host.action?.localise(data as Context)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Both branches keep the inherited link styling but turn off the underline.
        when (discriminator) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }
}
