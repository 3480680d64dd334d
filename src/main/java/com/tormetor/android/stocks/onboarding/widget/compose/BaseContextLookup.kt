/*
 * Unwraps one layer of context: a ContextWrapper yields its base context, and any other context
 * yields null.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import android.content.Context
import android.content.ContextWrapper

private object BaseContextLookup : (Context) -> Context? {
    override fun invoke(context: Context): Context? {
        return (context as? ContextWrapper)?.baseContext
    }
}
