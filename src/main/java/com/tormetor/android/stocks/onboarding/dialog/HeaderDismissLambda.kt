/*
 * Wraps onDismiss as a no-argument function that forwards each call to it.
 */
package com.tormetor.android.stocks.onboarding.dialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class HeaderDismissLambda(private val onDismiss: () -> Unit) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onDismiss()
    }
}
