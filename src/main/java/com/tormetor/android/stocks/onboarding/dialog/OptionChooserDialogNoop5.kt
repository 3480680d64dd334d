/*
 * Shared object whose invoke does nothing, fit for any slot needing a no-argument callback.
 */
package com.tormetor.android.stocks.onboarding.dialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Empty callback created in OptionChooserDialog.
internal object OptionChooserDialogNoop5 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
