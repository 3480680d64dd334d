/*
 * Builds the header as a full-width constraint layout. It keeps one Measurer, one
 * ConstraintLayoutScope and one Boolean MutableState in the composer's slots across recompositions
 * and passes all three to o_2.b, whose returned pair supplies the measure policy and a callback.
 * The layout node gets HeaderSemanticsLambda for its semantics and HeaderContentLambda for its
 * children. The scope kept here is the same instance HeaderContentLambda takes its references
 * from.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.semantics.m_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import com.google.android.gms.internal.mlkit_vision_common.g8_2

internal class HeaderLambda(
    private val headerTitle: String,
    private val dirty: Int,
    private val headerSubtitle: String
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // When the bits of p2 under mask 0xb equal 2 and composer.B() returns true, composer.V()
        // runs and the whole layout is skipped.
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.B()) {
                composer.V()
                return
            }
        }
        val modifier = Modifier.fillMaxWidth(1.0f)
        val composer = p1 as ComposerImpl
        // Each of the three slots is read the same way: a new object is built and passed to
        // composer.m0 only when the slot holds the i_2.a marker, so later recompositions get back
        // the instance from the first one.
        var measurer = android.support.v4.media.session.a.k(composer, -270267587, -3687241)
        val empty = i_2.a
        if (measurer === empty) {
            measurer = Measurer()
            composer.m0(measurer)
        }
        composer.t(false)
        val layoutMeasurer = measurer as Measurer
        composer.b0(-3687241)
        var scope = composer.F()
        if (scope === empty) {
            scope = ConstraintLayoutScope()
            composer.m0(scope)
        }
        composer.t(false)
        val layoutScope = scope as ConstraintLayoutScope
        composer.b0(-3687241)
        var invalidated = composer.F()
        if (invalidated === empty) {
            // The state starts at false and reaches o_2.b together with the measurer and the
            // scope.
            invalidated = mutableStateOf(false)
            composer.m0(invalidated)
        }
        composer.t(false)
        val pair = androidx.constraintlayout.compose.o_2.b(
            layoutScope,
            invalidated as MutableState<Boolean>,
            layoutMeasurer,
            composer
        )
        val measurePolicy = pair.component1() as MeasurePolicy
        val onHelpersChanged = pair.component2() as () -> Unit
        // The content lambda gets the scope kept above, the callback from the pair, a fixed
        // changed value of 6 and the caller's dirty bits, wrapped through g8_2.c with a fixed key.
        s_2.b(
            m_2.a(modifier, false, HeaderSemanticsLambda(layoutMeasurer)),
            g8_2.c(
                composer,
                -819894182,
                HeaderContentLambda(layoutScope, 6, onHelpersChanged, headerTitle, dirty, headerSubtitle)
            ),
            measurePolicy,
            composer,
            48,
            0
        )
        composer.t(false)
    }
}
