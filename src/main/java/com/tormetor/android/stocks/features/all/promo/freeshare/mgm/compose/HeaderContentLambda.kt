/*
 * Emits the children of the header's constraint layout: the invite-friends image at the start
 * edge, a TicketLine between the image and the text, and a column with the title above the
 * subtitle. Three references come from the shared ConstraintLayoutScope, and each child is
 * attached to its reference through a constraint block. The two blocks that depend on other
 * references are kept in the composer's slots and rebuilt only when those references change. The
 * column node is then created or reused step by step: its measure policy, locals and key hash are
 * written before the two texts are emitted into it.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import alignments.Alignments
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.y4
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.s_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.google.crypto.tink.internal.u_2

class HeaderContentLambda(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val headerTitle: String,
    private val dirty: Int,
    private val headerSubtitle: String
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The skip path is taken only when the bits of p2 under mask 0xb are exactly 2 and
        // composer.B() returns true; then composer.V() runs and nothing below is emitted.
        if (((p2 and 0xb) xor 2) == 0) {
            val composer = p1 as ComposerImpl
            if (composer.B()) {
                composer.V()
                return
            }
        }
        // The image and line references are the first two components of the set returned by
        // scope.c(); the text reference is taken from that set's own scope.
        scope.d()
        val refs = scope.c()
        val imageRef = refs.component1()
        val lineRef = refs.component2()
        val textRef = (refs.scope as ConstraintLayoutScope).b()
        // The same 20f value goes to layout.a.m for both the image modifier and the text column's
        // modifier.
        val padding = 20f
        val imageModifier = ConstraintLayoutScope.a(
            androidx.compose.foundation.layout.a.m(Modifier, padding),
            imageRef,
            HeaderImageConstraints
        )
        androidx.compose.foundation.g_2.c(
            u_2.h(R.drawable.ic_invite_friends, p1), null, imageModifier,
            null, null, 0.0f, null, p1, 56, 120
        )
        val composer = p1 as ComposerImpl
        // Constraint blocks are remembered and recreated when their references change
        composer.b0(511388516)
        // The Boolean or does not short-circuit, so both references are always checked with
        // composer.f even when the first one already differs; a || here would skip the second
        // call.
        val imageOrTextChanged = composer.f(imageRef) or composer.f(textRef)
        var lineBlock = composer.F()
        val empty = i_2.a
        // A new block is built either when a reference differs or when the slot read by
        // composer.F() is the i_2.a marker, which is the case the first time; the new block is
        // then passed to composer.m0.
        if (imageOrTextChanged || lineBlock === empty) {
            lineBlock = HeaderTextConstraints(imageRef, textRef)
            composer.m0(lineBlock)
        }
        composer.t(false)
        // The line is bound to lineRef with the block that links it from imageRef's end to
        // textRef's start; both of its flag arguments are 0.
        TicketLine(
            modifier = ConstraintLayoutScope.a(Modifier, lineRef, lineBlock as (ConstrainScope) -> Unit),
            composer = composer,
            changed = 0,
            default = 0
        )
        val textModifier = androidx.compose.foundation.layout.a.m(Modifier, padding)
        composer.b0(1157296644)
        // The text column's block depends only on lineRef, so only a change in lineRef or an empty
        // slot rebuilds it.
        val lineChanged = composer.f(lineRef)
        var textBlock = composer.F()
        if (lineChanged || textBlock === empty) {
            textBlock = HeaderLineConstraints(lineRef)
            composer.m0(textBlock)
        }
        composer.t(false)
        val columnModifier = ConstraintLayoutScope.a(textModifier, textRef, textBlock as (ConstrainScope) -> Unit)
        val alignment = Alignments.centerHorizontally
        // Column node holding the title and the subtitle
        composer.b0(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(Arrangement.Top, alignment, composer)
        composer.b0(-1323940314)
        val compositeKeyHash = m9_2.g(composer)
        val localMap = composer.o()
        val constructor = androidx.compose.ui.node.g_2.b
        val materialized = s_2.p(columnModifier)
        // If the composer's applier field is not an Applier, m9_2.i() is called and a
        // NullPointerException ends invoke before any node work.
        if (composer.a_3 !is Applier<*>) {
            m9_2.i()
            throw NullPointerException()
        }
        composer.e0()
        // Exactly one branch runs: with composer.M true the node constructor g_2.b is passed to
        // composer.n, otherwise composer.o0() is called; the measure policy and locals are written
        // afterwards in both cases.
        if (composer.M) {
            composer.n(constructor)
        } else {
            composer.o0()
        }
        y_2.q(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
        y_2.q(composer, localMap, androidx.compose.ui.node.g_2.f)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        // The key hash is written only when composer.M is true or the slot value differs from it,
        // so an unchanged hash is not written again.
        if (composer.M || composer.F() != compositeKeyHash) {
            android.support.v4.media.session.a.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        android.support.v4.media.session.a.C(0, materialized, z1_2(composer), composer, 2058660585)
        // Each text receives its own three-bit group of dirty: for dirty 0x1A, the title gets 0x1A
        // and 0xe = 0xA and the subtitle gets (0x1A shr 3) and 0xe = 0x2.
        y4.b(
            headerTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            boldTextStyle(18, 0, 0L, 6), composer, dirty and 0xe, 0, 65534
        )
        y4.b(
            headerSubtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            boldTextStyle(24, 0, 0L, 6), composer, (dirty shr 3) and 0xe, 0, 65534
        )
        android.support.v4.media.session.a.F(composer, false, true, false, false)
    }
}
