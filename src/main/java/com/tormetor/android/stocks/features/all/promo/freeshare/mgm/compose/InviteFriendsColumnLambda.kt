/*
 * Lays out the invite-friends body as a padded column with Header at the top, Content in the
 * middle with a weight of 1.0, and Footer at the bottom. A column node is created or reused by the
 * same steps used for the header text. Each child then gets the three-bit groups of the caller's
 * dirty and dirty1 masks that match its own arguments, shifted to the positions its own changed
 * parameter uses. The v0_2 receiver p1 is never read.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import alignments.Alignments
import androidx.compose.animation.b0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.y_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.s_2
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2

internal class InviteFriendsColumnLambda(
    private val headerTitle: String,
    private val headerSubtitle: String,
    private val onHeaderClick: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val description: String,
    private val infoItems: List<Pair<Int, String>>,
    private val primaryTitle: String,
    private val secondaryTitle: String,
    private val loading: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) : Function3<v0_2, Composer?, Int, Unit> {
    override fun invoke(p1: v0_2, p2: Composer?, p3: Int) {
        // Skipping needs p3 under mask 0x51 to equal exactly 16 and composer.B() to return true.
        if ((p3 and 0x51) == 16) {
            val composer = p2 as ComposerImpl
            if (composer.B()) {
                composer.V()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.a.m(Modifier, 20f)
        val composer = p2 as ComposerImpl
        // Column node holding the header, the scrollable content and the footer
        composer.b0(-483455358)
        val measurePolicy = u_2.a(Arrangement.Top, Alignments.start, composer)
        composer.b0(-1323940314)
        val compositeKeyHash = m9_2.g(composer)
        val localMap = composer.o()
        val constructor = androidx.compose.ui.node.g_2.b
        val materialized = s_2.p(modifier)
        // A composer whose applier field is not an Applier makes m9_2.i() run and a
        // NullPointerException be thrown before the node is touched.
        if (composer.a_3 !is Applier<*>) {
            m9_2.i()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.M) {
            composer.n(constructor)
        } else {
            composer.o0()
        }
        y_2.q(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
        y_2.q(composer, localMap, androidx.compose.ui.node.g_2.f)
        val setKeyHash = androidx.compose.ui.node.g_2.j
        if (composer.M || composer.F() != compositeKeyHash) {
            android.support.v4.media.session.a.A(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        android.support.v4.media.session.a.C(0, materialized, z1_2(composer), composer, 2058660585)
        // Header's mask joins title bits (dirty and 0xe), subtitle bits (dirty and 0x70) and
        // onHeaderClick bits from dirty1 moved into 0x380: dirty1 0x6 gives (0x6 shl 6) and 0x380
        // = 0x180.
        Header(
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            onHeaderClick = onHeaderClick,
            composer = composer,
            changed = (dirty and 0xe) or (dirty and 0x70) or ((dirty1 shl 6) and 0x380)
        )
        // The weight is the constant 1.0, so this condition is false and the exception is not
        // thrown.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Content takes description's group from dirty bits 7 to 9 and always has 0x200 set: dirty
        // 0x80 gives ((0x80 shr 6) and 0xe) or 0x200 = 0x202.
        Content(
            description = description,
            modifier = androidx.compose.foundation.g_2.w(
                b0_2.r(1.0f, true, Modifier),
                androidx.compose.foundation.g_2.u(composer)
            ),
            infoItems = infoItems,
            composer = composer,
            changed = ((dirty shr 6) and 0xe) or 0x200,
            default = 0
        )
        // Footer's groups come from dirty bits 10 to 15 (shr 9 with 0xe and 0x70), 19 to 21 (shr
        // 12 with 0x380) and 25 to 30 (shr 15 with 0x1c00 and 0xe000), in Footer's argument order;
        // dirty 0x400 gives 0x2 in the primaryTitle group.
        val shifted9 = dirty shr 9
        val shifted15 = dirty shr 15
        Footer(
            primaryTitle = primaryTitle,
            secondaryTitle = secondaryTitle,
            loading = loading,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            composer = composer,
            changed = (shifted9 and 0x70) or (shifted9 and 0xe) or ((dirty shr 12) and 0x380) or
                (shifted15 and 0x1c00) or (shifted15 and 0xe000),
            default = 0
        )
        android.support.v4.media.session.a.F(composer, false, true, false, false)
    }
}
