/*
 * Keeps Header's onDismiss callback and its change flags, so invoke can call Header again with the
 * composer it receives.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.compose.runtime.Composer
import composeutil.ComposeChangeFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Re-invokes Header with the captured arguments when its scope recomposes.
internal class HeaderLambda(
    private val onDismiss: () -> Unit,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changed is unused; changedFlags or 1 forces bit 0 on, turning 2 into 3.
     */
    override fun invoke(composer: Composer, changed: Int) {

        Header(
            onDismiss,

            composer,
            ComposeChangeFlags.update(changedFlags or 1))
    }
}
