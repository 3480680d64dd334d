/*
 * A click span whose action depends on type. Type 0 treats callbackClick as a (View, String)
 * callback and passes it the Annotation payload's value. Any other type treats callbackClick as
 * SignedAgreementsListActivity and opens the payload as a URL. Type 1 also draws without an
 * underline.
 */
package com.tormetor.android.stocks.common.util.spanned

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListActivity

class AnnotationClickSpan(
    val type: Int,
    val callbackClick: Any,
    val payload: Any
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                callbackClick as (View, String) -> Unit
                callbackClick(widget, (payload as Annotation).value)
            }
            else -> {
                val navigator = callbackClick as SignedAgreementsListActivity
                navigator.navigator.openUrl(payload as String)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            1 -> {
                super.updateDrawState(ds)
                // This runs after super, which turns the underline on, so the override takes
                // effect.
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
            }
        }
    }
}
