/*
 * Composes the invite-friends preview with darkTheme and loading both true, using a fixed changed
 * value of 54. The preview is skipped when the updated flags are zero and composer.B() returns
 * true.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import recompose.RecomposeFlags

internal class InviteFriendsDarkPreviewLambda(
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val flags = RecomposeFlags.updateChangedFlags(changed or 0x1)
        val composer = p1 as ComposerImpl
        composer.c0(1724737636)
        if (flags == 0 && composer.B()) {
            composer.V()
        } else {
            InviteFriendsComposablePreview(
                darkTheme = true,
                loading = true,
                composer = composer,
                changed = 54,
                default = 0
            )
        }
        // Whether or not the preview was skipped, a new instance holding the updated flags is
        // assigned to the d field of the scope from composer.v(), but only when that scope is not
        // null.
        val scope = composer.v()
        if (scope != null) {
            scope.d = InviteFriendsDarkPreviewLambda(flags)
        }
    }
}
