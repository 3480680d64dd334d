/*
 * Provides a clickable span for the ETF explainer. When tapped, it looks up a URL from a remote
 * config key and posts it as an OpenFeedbackForm event on the activity's view model, whose
 * observer opens it. linkType picks both the key and the look: FEEDBACK_LINK_TYPE uses the
 * feedback link key and drops the underline, and any other value uses the general ETF link key and
 * keeps the default style.
 */
package com.tormetor.android.stocks.features.all.etf.about

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import app.onboarding3.ConfigKeys
import app.ui.inputfilter.OnceValue

class FeedbackLinkSpan(
    private val activity: AboutEtpsActivity,
    private val linkType: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Only 0 is handled on its own. 1, or any other number, falls into else.
        when (linkType) {
            FEEDBACK_LINK_TYPE -> {
                with(activity.aboutEtfViewModel) {
                    // onClick runs on the main thread, so value can be set directly. The casts
                    // throw unless crm is a LeanplumManagerImpl and the resolved config value is a
                    // String.
                    mutableEvents.value = (
                        OnceValue(
                            OpenFeedbackForm((crm as LeanplumManagerImpl).resolveValue(ConfigKeys.aboutEtfsFeedbackLink) as String)
                        )
                    )
                }
            }
            else -> {
                with(activity.aboutEtfViewModel) {
                    mutableEvents.value = (
                        OnceValue(
                            OpenFeedbackForm((crm as LeanplumManagerImpl).resolveValue(ConfigKeys.aboutEtfsLink) as String)
                        )
                    )
                }
            }
        }

    }

    override fun updateDrawState(ds: TextPaint) {
        when (linkType) {
            FEEDBACK_LINK_TYPE -> {
                // super sets the paint to the link colour with an underline. The feedback link
                // then removes the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
            }
        }

    }
    private companion object {
        const val FEEDBACK_LINK_TYPE = 0
        const val LEARN_MORE_LINK_TYPE = 1
    }
}
