/*
 * Same replay as the String version, except the title and both button labels are Int resource ids.
 * The body composable and the three callbacks are kept as given.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.compose.runtime.Composer
import composeutil.ComposeChangeFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Re-invokes the resource-id variant of OptionChooserDialog when its scope recomposes.
internal class OptionChooserDialogResourceLambda(
    private val title: Int,
    private val body: Function2<Composer, Int, Unit>,
    private val primaryTitle: Int,
    private val secondaryTitle: Int,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Only bit 0 of changedFlags is forced, so 8 becomes 9. The changed argument of invoke is
        // never read, and defaultFlags passes through untouched.
        OptionChooserDialog(
            title,
            body,
            primaryTitle,
            secondaryTitle,
            onPrimaryAction,
            onSecondaryAction,
            onDismiss,

            composer,
            ComposeChangeFlags.update(changedFlags or 1),
            defaultFlags)
    }
}
