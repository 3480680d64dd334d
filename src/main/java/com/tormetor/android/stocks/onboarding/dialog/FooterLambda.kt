/*
 * Holds Footer's two titles, two callbacks and change flags, so invoke can make the same Footer
 * call again with whatever composer it is handed.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.compose.runtime.Composer
import composeutil.ComposeChangeFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Re-invokes Footer with the captured arguments when its scope recomposes.
internal class FooterLambda(
    private val primaryTitle: String,
    private val secondaryTitle: String,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed argument is never read; the flags come from changedFlags with bit 0 set, so 4
     * becomes 5.
     */
    override fun invoke(composer: Composer, changed: Int) {

        Footer(
            primaryTitle,
            secondaryTitle,
            onPrimaryAction,
            onSecondaryAction,

            composer,
            ComposeChangeFlags.update(changedFlags or 1))
    }
}
