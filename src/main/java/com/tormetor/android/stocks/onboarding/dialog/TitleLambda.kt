/*
 * Stores the title text and its flags so Title can be called again with whatever composer invoke
 * receives.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.compose.runtime.Composer
import composeutil.ComposeChangeFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Re-invokes Title with the captured arguments when its scope recomposes.
internal class TitleLambda(
    private val title: String,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * changed is not used; changedFlags or 1 sets bit 0, so 2 becomes 3.
     */
    override fun invoke(composer: Composer, changed: Int) {

        Title(
            title,

            composer,
            ComposeChangeFlags.update(changedFlags or 1))
    }
}
