/*
 * Zero-argument callback that does nothing and returns Unit, shared as a single object.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object FormContentLambda1 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }
}
