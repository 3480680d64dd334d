/*
 * Composable content that shows NewFeatureNotificationComposable only while
 * state.glossaryFirstTime is set and the lazy list has not reached its end. The end check is a
 * derived state wrapping AccountDetailsScreen23IsScrolledToEnd, so it is recomputed as
 * lazyListState scrolls. The notification's action is an AccountDetailsScreen23Scroller. That
 * scroller holds a coroutine scope remembered in this composition and, when called, hands
 * AccountDetailsScreen23ScrollToEnd to n_2.z.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import android.support.v4.media.session.a
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.y_2
import com.tormetor.android.stocks.features.all.tooltip.NewFeatureNotificationComposable
import kotlin.coroutines.EmptyCoroutineContext

internal class AccountDetailsScreen23(
    private val state: AccountDetailsState,
    private val lazyListState: LazyListState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // If changed masked with 0xb equals 2, the composer's B() result decides whether to call
        // V() and return early. This holds for changed = 2 or 6, but not for 3 or 10.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }
        val composerImpl = composer as ComposerImpl

        // Remembers a derived state telling whether the list is scrolled to its end
        composerImpl.b0(-492369756)
        var remembered = composerImpl.F()
        val empty = i_2.a
        // A new derived state is built and passed to m0 only when F() returns the same object as
        // i_2.a. Otherwise the earlier object is reused, so every recomposition shares one derived
        // state.
        if (remembered == empty) {
            remembered = derivedStateOf(AccountDetailsScreen23IsScrolledToEnd(lazyListState))
            composerImpl.m0(remembered)
        }
        composerImpl.t(false)
        val isScrolledToEnd = remembered as State<*>

        // Both conditions must hold. For example, glossaryFirstTime true with the list not at its
        // end shows the notification. Once the list reaches its end, or glossaryFirstTime is
        // false, nothing is emitted.
        if (state.glossaryFirstTime && !(isScrolledToEnd.value as Boolean)) {
            // Remembers a coroutine scope bound to the composition
            val rememberedValue = a.k(composerImpl, 773894976, -492369756)
            // The scope object is built only when the remembered read returns the empty marker.
            // Later runs reuse the stored one, so the scroller keeps the same scope across
            // recompositions.
            val rememberedScope = if (rememberedValue == empty) {
                a.j(y_2.l(EmptyCoroutineContext, composerImpl), composerImpl)
            } else {
                rememberedValue
            }
            composerImpl.t(false)
            val scope = (rememberedScope as b0_2).a
            composerImpl.t(false)
            NewFeatureNotificationComposable(AccountDetailsScreen23Scroller(scope, lazyListState), null, composerImpl, 0, 1)
        }
    }
}
