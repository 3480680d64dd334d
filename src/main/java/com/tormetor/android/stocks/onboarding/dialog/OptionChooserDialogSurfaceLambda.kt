/*
 * Draws a rounded surface through u_2.e whose content is a column, stacked from the top, of
 * Header, Title, the caller's body and Footer, in that order. invoke and the inner content each
 * run the same skip check first. The content then sets up the column node and emits the children,
 * handing each a slice of the dirtyFlags captured at construction rather than the changed value it
 * received.
 */
package com.tormetor.android.stocks.onboarding.dialog

import alignment.Alignments
import androidx.activity.s_2
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.u_2
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.p_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import shape.CornerShapes

// Dialog surface: header, title, body and footer laid out one below the other.
internal class OptionChooserDialogSurfaceLambda(
    private val onDismiss: () -> Unit,
    private val dirtyFlags: Int,
    private val title: String,
    private val body: Function2<Composer, Int, Unit>,
    private val primaryTitle: String,
    private val secondaryTitle: String,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changed and 11 keeps bits 0, 1 and 3. It equals 2 only when bit 1 is set and the other
        // two are clear, for example changed = 6. In that case, if B() returns true, V() is called
        // and nothing else runs.
        if (changed and 11 == 2) {
            if ((composer as ComposerImpl).B()) {
                composer.V()
                return
            }
        }
        val composerMarker = p_2.a_3
        val smallMargin = s_2.h(R.dimen.margin_small, composer)
        val cornerShape = CornerShapes.rounded(s_2.h(R.dimen.corner_radius_medium, composer))
        val compositionLocal = LocalColors

        // The surface gets a shape with corner_radius_medium, the k() colour of the Colors read
        // from LocalColors, and margin_small. Its content is the keyed lambda below.
        u_2.e(null, cornerShape, ((composer as ComposerImpl).l(compositionLocal) as Colors).k(), null, smallMargin, g8_2.c(composer, -468763692, content@{ innerComposer: Composer, innerChanged: Int ->
            if (innerChanged and 11 == 2) {
                if ((innerComposer as ComposerImpl).B()) {
                    innerComposer.V()
                    return@content
                }
            }
            val innerMarker = p_2.a_3
            val modifier = g_2.w(androidx.compose.foundation.layout.a.m(Modifier, s_2.h(R.dimen.margin_regular, innerComposer)), g_2.u(innerComposer))
            val composerImpl = innerComposer as ComposerImpl
            composerImpl.b0(-483455358)
            val measurePolicy = androidx.compose.foundation.layout.u_2.a(Arrangement.Top, Alignments.horizontal, innerComposer)
            composerImpl.b0(-1323940314)
            val compositeKeyHash = m9_2.g(innerComposer)
            val localMap = composerImpl.o()
            val nodeFactory = androidx.compose.ui.node.g_2.b
            val materializer = androidx.compose.ui.layout.s_2.p(modifier)
            // Without a d_2 in a_3 the content cannot go on: m9_2.i() runs, then a
            // NullPointerException is thrown.
            if (composerImpl.a_3 !is androidx.compose.runtime.d_2) {
                m9_2.i()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            }
            else {
                composerImpl.o0()
            }
            y_2.q(innerComposer, measurePolicy, androidx.compose.ui.node.g_2.g)
            y_2.q(innerComposer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            // The hash is written only when M is true or F() differs from it, so an unchanged hash
            // is not set again.
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                android.support.v4.media.session.a.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            android.support.v4.media.session.a.B(0, materializer, z1_2(innerComposer), innerComposer, composerImpl, 2058660585)
            // Each child gets its part of dirtyFlags masked with 14: Title takes bits 1 to 3, body
            // bits 4 to 6, Header bits 19 to 21. With dirtyFlags = 20, Title receives 4, body 2
            // and Header 0.
            Header(onDismiss, innerComposer, dirtyFlags shr 18 and 14)
            Title(title, innerComposer, dirtyFlags and 14)
            body.invoke(innerComposer, dirtyFlags shr 3 and 14)
            val shiftedFlags = dirtyFlags shr 6
            // 14 + 112 + 896 + 7168 = 8190, which keeps bits 1 to 12 of the shifted value, that is
            // bits 7 to 18 of dirtyFlags.
            Footer(primaryTitle, secondaryTitle, onPrimaryAction, onSecondaryAction, innerComposer, shiftedFlags and 14 or (shiftedFlags and 112) or (shiftedFlags and 896) or (shiftedFlags and 7168))
            android.support.v4.media.session.a.F(composerImpl, false, true, false, false)
        }), composer, 1572864, 25)
    }
}
