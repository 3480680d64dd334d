/*
 * Singleton callback with an empty body, so every invoke simply returns without work.
 */
package com.tormetor.android.stocks.onboarding.dialog

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Empty callback created in OptionChooserDialog.
internal object OptionChooserDialogNoop3 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }
}
