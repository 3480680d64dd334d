package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import android.graphics.DashPathEffect
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material.k3_2
import androidx.compose.material.l3
import androidx.compose.material.n0_2
import androidx.compose.material.o0_2
import androidx.compose.material.y4
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.j1_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.s2_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.text.b0_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.PrimaryButton
import com.tormetor.android.stocks.ui.button.SecondaryButton
import com.tormetor.android.stocks.ui.theme.AppScaffold
import com.tormetor.android.stocks.ui.theme.AppTheme
import com.tormetor.android.stocks.ui.theme.colorPalette
import com.tormetor.android.stocks.ui.theme.headerBackgroundColor
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import shape.corner.f_2
import app.util.d_2

fun InviteFriendsComposable(
    headerTitle: String,
    headerSubtitle: String,
    description: String,
    primaryTitle: String,
    secondaryTitle: String,
    infoItems: List<Pair<Int, String>>,
    isLoading: Boolean,
    onBackClick: (() -> Unit)?,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onHeaderClick: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // A null composer fails this cast with a NullPointerException before anything is composed. The
    // same holds for every function here that takes composer.
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(810330955)
    // Unset callbacks fall back to no-op defaults
    val backAction = if ((defaults and 0x80) != 0) inviteFriendsComposable1 else onBackClick
    val primaryAction = if ((defaults and 0x100) != 0) inviteFriendsComposable2 else onPrimaryClick
    val secondaryAction = if ((defaults and 0x200) != 0) inviteFriendsComposable3 else onSecondaryClick
    val headerAction = if ((defaults and 0x400) != 0) inviteFriendsComposable4 else onHeaderClick
    p_2.a_3
    val scaffoldState: l3 = k3_2.c(composerImpl)
    AppScaffold(
        g8_2.p(Modifier), scaffoldState, 0L, 0.0F, null,
        g8_2.c(composerImpl, -1970549515, inviteFriendsComposableBlock5(backAction, changed)),
        null,
        g8_2.c(
            composerImpl, -167343152,
            inviteFriendsComposableBlock6(
                headerTitle, headerSubtitle, headerAction, changed, changed1,
                description, infoItems, primaryTitle, secondaryTitle, isLoading, primaryAction, secondaryAction
            )
        ),
        composerImpl, 12779520, 92
    )
    val scope = composerImpl.v()
    if (scope != null) {
        // The stored lambda calls this function again with the resolved callbacks, with bit 0 of
        // changed set and with the original defaults.
        scope.d = inviteFriendsComposableBlock7(
            headerTitle, headerSubtitle, description, primaryTitle, secondaryTitle, infoItems, isLoading,
            backAction, primaryAction, secondaryAction, headerAction, changed, changed1, defaults
        )
    }
}

fun InviteFriendsComposablePreview(
    isDarkTheme: Boolean,
    isLoading: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(858926652)
    var darkTheme = isDarkTheme
    var loading = isLoading
    val skipDarkTheme = defaults and 1
    // A defaulted argument gets slot value 3 (changed or 6). Otherwise, when the caller left slot
    // 0 at zero, the slot becomes 4 or 2 depending on composerImpl.g(darkTheme). Loading uses slot
    // 1 the same way (bits 4-6, values 0x30, 32 or 16).
    var dirty: Int = if (skipDarkTheme != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.g(darkTheme)) 4 else 2) or changed
    } else {
        changed
    }
    val skipLoading = defaults and 2
    if (skipLoading != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(loading)) 32 else 16)
    }
    // Skips the body when nothing changed since the last composition
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.V()
    } else {
        // The false defaults are applied only on the path that composes, so the skip path keeps
        // the incoming values.
        if (skipDarkTheme != 0) {
            darkTheme = false
        }
        if (skipLoading != 0) {
            loading = false
        }
        p_2.a_3
        // This passes slot 0 (darkTheme) through and adds 0x30 for the lambda argument.
        AppTheme(
            darkTheme,
            g8_2.c(composerImpl, 1807293162, inviteFriendsComposablePreviewBlock1(loading, dirty)),
            composerImpl,
            (dirty and 0xe) or 0x30,
            0
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposablePreviewBlock2(darkTheme, loading, changed, defaults)
    }
}

fun TicketColumn(infoItems: List<Pair<Int, String>>, composer: Composer?, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(-1067965831)
    p_2.a_3
    composerImpl.b0(-483455358)
    val modifier = Modifier
    val measurePolicy: j0_2 = u_2.a(l_2.c, d_2.m, composerImpl)
    composerImpl.b0(-1323940314)
    val compositeKeyHash = m9_2.g(composerImpl)
    val localMap: j1_2 = composerImpl.o()
    val factory = androidx.compose.ui.node.g_2.b
    val materialized: androidx.compose.runtime.internal.a = s_2.p(modifier)
    if (composerImpl.a_3 !is androidx.compose.runtime.d_2) {
        m9_2.i()
        throw NullPointerException()
    }
    // Creates or reuses the layout node and applies its policy and locals
    composerImpl.e0()
    if (composerImpl.M) {
        composerImpl.n(factory)
    } else {
        composerImpl.o0()
    }
    y_2.q(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
    y_2.q(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
    if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
        android.support.v4.media.session.a.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    android.support.v4.media.session.a.D(0, materialized, z1_2(composerImpl), composerImpl, 2058660585, -1729679996)
    // Each pair is destructured into a drawable id and its text, in list order.
    infoItems.forEachIndexed { index, (icon, text) ->
        TicketItem(icon, 0, composerImpl, text)
        // The 20f element goes only between items. Three items get two of them, one item gets
        // none, and an empty list emits no items at all.
        if (index != infoItems.lastIndex) {
            com.google.android.gms.internal.mlkit_common.o_2.a(i1.q(modifier, 20f), composerImpl, 6)
        }
    }
    android.support.v4.media.session.a.F(composerImpl, false, false, true, false)
    composerImpl.t(false)
    p_2.a_3
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock8(infoItems, changed)
    }
}

fun TicketDescription(description: String, composer: Composer?, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(1980631418)
    val dirty: Int = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(description)) 4 else 2) or changed
    } else {
        changed
    }
    // The mask 0xb covers bit 0 and bits 1 and 3 of slot 0. The result equals 2 only when bit 0 is
    // clear and description's slot has its low bit set and its top bit clear.
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.V()
    } else {
        p_2.a_3
        val modifier: Modifier = androidx.compose.foundation.layout.a.o(i1.f(Modifier, 1.0F), 0.0F, 30f, 1)
        val style: b0_2 = i8_2.A(16, 0, 0L, 6)
        y4.b(
            description, modifier, 0L, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, style, composerImpl,
            (dirty and 0xe) or 0x30, 0, 65020
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock9(description, changed)
    }
}

/**
 * Icon occupies slot 0 (bits 1-3) and text slot 1 (bits 4-6), even though changed sits between
 * them in the parameter list.
 */
fun TicketItem(icon: Int, changed: Int, composer: Composer?, text: String) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(497029900)
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (composerImpl.d(icon)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(text)) 32 else 16)
    }
    // 0x5b is bits 0, 1, 3, 4 and 6. Eighteen is 2 + 16, so both slots must hold their low bit
    // without their top bit, and bit 0 must be clear.
    if ((dirty and 0x5b) == 18 && composerImpl.B()) {
        composerImpl.V()
    } else {
        p_2.a_3
        val verticalAlignment: e_2 = d_2.k
        composerImpl.b0(693286680)
        val modifier = Modifier
        val measurePolicy: j0_2 = c1_2.a(l_2.a, verticalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = m9_2.g(composerImpl)
        val localMap: j1_2 = composerImpl.o()
        val factory = androidx.compose.ui.node.g_2.b
        val materialized: androidx.compose.runtime.internal.a = s_2.p(modifier)
        if (composerImpl.a_3 !is androidx.compose.runtime.d_2) {
            m9_2.i()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.M) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        y_2.q(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        y_2.q(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
            android.support.v4.media.session.a.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.session.a.C(0, materialized, z1_2(composerImpl), composerImpl, 2058660585)
        androidx.compose.foundation.g_2.c(
            com.google.crypto.tink.internal.u_2.h(icon, composerImpl), null, null, null, null,
            0.0F, null, composerImpl, 56, 124
        )
        val paddedModifier: Modifier = androidx.compose.foundation.layout.a.q(modifier, 16f, 0.0F, 0.0F, 0.0F, 14)
        if (!(1.0F > 0.0)) {
            val message = android.support.v4.media.session.a.m("invalid weight ", 1.0F, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val weightedModifier: Modifier = paddedModifier.d(LayoutWeightElement(1.0F, true))
        // (dirty shr 3) and 0xe moves text's state from slot 1 down to slot 0, because text is the
        // first argument of this call.
        y4.b(
            text, weightedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, (dirty shr 3) and 0xe, 0, 131068
        )
        android.support.v4.media.session.a.F(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock10(icon, text, changed)
    }
}

fun Content(
    changed: Int,
    defaults: Int,
    composer: Composer?,
    modifier: Modifier?,
    description: String,
    infoItems: List<Pair<Int, String>>
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(1886960344)
    val contentModifier: Modifier? = if ((defaults and 2) != 0) Modifier else modifier
    p_2.a_3
    composerImpl.b0(-483455358)
    val measurePolicy: j0_2 = u_2.a(l_2.c, d_2.m, composerImpl)
    composerImpl.b0(-1323940314)
    val compositeKeyHash = m9_2.g(composerImpl)
    val localMap: j1_2 = composerImpl.o()
    val factory = androidx.compose.ui.node.g_2.b
    val materialized: androidx.compose.runtime.internal.a = s_2.p(contentModifier)
    // This works out to 6 for any changed. Slot 1 ends up in bits 13-15 after the shifts, which
    // the 0x1c00 mask removes. The value at 313 is therefore (6 shr 3) and 0x70 = 0.
    val contentChanged = (((((((changed shr 3) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6)
    if (composerImpl.a_3 !is androidx.compose.runtime.d_2) {
        m9_2.i()
        throw NullPointerException()
    }
    composerImpl.e0()
    if (composerImpl.M) {
        composerImpl.n(factory)
    } else {
        composerImpl.o0()
    }
    y_2.q(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
    y_2.q(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
    if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
        android.support.v4.media.session.a.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    android.support.v4.media.session.a.C(
        (contentChanged shr 3) and 0x70, materialized, z1_2(composerImpl), composerImpl, 2058660585
    )
    // Content's slot 0 holds description, so masking with 0xe hands TicketDescription only that
    // slot.
    TicketDescription(description, composerImpl, changed and 0xe)
    // The fixed 8 puts value 4 in TicketColumn's slot 0 no matter what changed holds.
    TicketColumn(infoItems, composerImpl, 8)
    composerImpl.t(false)
    composerImpl.t(true)
    composerImpl.t(false)
    composerImpl.t(false)
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock11(description, contentModifier, infoItems, changed, defaults)
    }
}

fun Footer(
    primaryTitle: String,
    secondaryTitle: String,
    isLoading: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(-1315504732)
    // Defaults bits 1, 2, 4, 8 and 0x10 map to the five parameters in order. A set bit forces that
    // slot to value 3: 6, 0x30, 0x180, 0xc00 and 0x6000.
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.f(primaryTitle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(secondaryTitle)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(isLoading)) 256 else 128)
    }
    val skipPrimary = defaults and 8
    var primaryAction = onPrimaryClick
    if (skipPrimary != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(onPrimaryClick)) 2048 else 1024)
    }
    val skipSecondary = defaults and 0x10
    var secondaryAction = onSecondaryClick
    if (skipSecondary != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onSecondaryClick)) 16384 else 8192)
    }
    // 0xb6db spans bit 0 plus the low and top bits of five slots. 9362 = 2 + 16 + 128 + 1024 +
    // 8192, so every slot must read as unchanged and bit 0 must be clear.
    if ((0xb6db and dirty) == 9362 && composerImpl.B()) {
        composerImpl.V()
    } else {
        // The no-op callbacks are filled in only when the body runs. On the skip path the restart
        // lambda below captures the arguments as passed.
        if (skipPrimary != 0) {
            primaryAction = inviteFriendsComposable5
        }
        if (skipSecondary != 0) {
            secondaryAction = inviteFriendsComposable6
        }
        p_2.a_3
        // Loading switches the primary button to PROGRESS. It does not remove the click callback.
        val state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE
        val modifier = Modifier
        com.google.android.gms.internal.mlkit_common.o_2.a(i1.q(modifier, 20f), composerImpl, 6)
        PrimaryButton(
            null, primaryTitle, null, primaryAction, false, state, null, InviteFriendsSingletons.buttonContent,
            composerImpl, ((dirty shl 3) and 0x70) or 0xc00000 or (dirty and 0x1c00), 85
        )
        com.google.android.gms.internal.mlkit_common.o_2.a(i1.q(modifier, 16f), composerImpl, 6)
        SecondaryButton(
            secondaryTitle, null, secondaryAction, 0L, null, composerImpl,
            ((dirty shr 3) and 0xe) or ((dirty shr 6) and 0x380), 26
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock12(
            primaryTitle, secondaryTitle, isLoading, primaryAction, secondaryAction, changed, defaults
        )
    }
}

fun Header(title: String, subtitle: String, onClick: (() -> Unit)?, composer: Composer?, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(-28199442)
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(subtitle)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
    }
    // 0x2db covers bit 0 and three slots, and 146 = 2 + 16 + 128. The body is bypassed only if
    // title, subtitle and onClick all read as unchanged and bit 0 is clear.
    if ((dirty and 0x2db) == 146 && composerImpl.B()) {
        composerImpl.V()
    } else {
        p_2.a_3
        val localColors: s2_2 = o0_2.a
        val colors = composerImpl.l(localColors) as n0_2
        val themeColors: n0_2 = colorPalette
        // Light palettes use the theme colour, dark ones the fixed header colour
        val backgroundColor: Long = if (colors.l()) {
            (composerImpl.l(localColors) as n0_2).g()
        } else {
            headerBackgroundColor
        }
        val contentColor: Long = androidx.compose.ui.graphics.s_2.c
        val shape: f_2 = g0.g_2.a(androidx.activity.s_2.h(R.dimen.corner_radius_medium, composerImpl))
        androidx.compose.material.e_2.k(
            androidx.compose.foundation.g_2.k(Modifier, false, onClick, 7), shape, backgroundColor, contentColor,
            null, 0.0F, g8_2.c(composerImpl, 1783518514, inviteFriendsComposableBlock13(title, dirty, subtitle)),
            composerImpl, 1575936, 48
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock14(title, subtitle, onClick, changed)
    }
}

fun TicketLine(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.c0(997470292)
    var lineModifier = modifier
    val skipModifier = defaults and 1
    val dirty: Int = if (skipModifier != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.f(lineModifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.B()) {
        composerImpl.V()
    } else {
        if (skipModifier != 0) {
            lineModifier = Modifier
        }
        p_2.a_3
        // These are DashPathEffect intervals: 20 on, 20 off, starting at phase 0.
        val intervals = floatArrayOf(20.0F, 20.0F)
        val pathEffect = androidx.compose.ui.graphics.h_2(DashPathEffect(intervals, 0.0F))
        val lineColor: Long = (composerImpl.l(o0_2.a) as n0_2).a()
        androidx.compose.foundation.g_2.b(
            i1.u(lineModifier, 2f), inviteFriendsComposableBlock15(lineColor, pathEffect), composerImpl, 0
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = inviteFriendsComposableBlock16(lineModifier, changed, defaults)
    }
}

internal val inviteFriendsComposable1: () -> Unit = {}

internal val inviteFriendsComposable2: () -> Unit = {}

internal val inviteFriendsComposable3: () -> Unit = {}

internal val inviteFriendsComposable4: () -> Unit = {}

internal fun inviteFriendsComposableBlock5(
    onBackClick: (() -> Unit)?,
    changed: Int
): (Composer?, Int) -> Unit = { composer, changedInner ->
    val composerImpl = composer as ComposerImpl
    if ((changedInner and 11) == 2 && composerImpl.B()) {
        composerImpl.V()
    } else {
        MgmTopAppBar(
            onBackClick,
            com.google.crypto.tink.internal.u_2.h(R.drawable.ic_outline_arrow_back_24px_38e8e4eb_38x38, composerImpl),
            "arrow back",
            null,
            composerImpl,
            (changed shr 21) and 0xe,
            8
        )
    }
}

internal fun inviteFriendsComposableBlock6(
    headerTitle: String,
    headerSubtitle: String,
    onHeaderClick: (() -> Unit)?,
    changed: Int,
    changed1: Int,
    description: String,
    infoItems: List<Pair<Int, String>>,
    primaryTitle: String,
    secondaryTitle: String,
    isLoading: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?
): (Any?, Composer?, Int) -> Unit = { _, composer, changedInner ->
    val composerImpl = composer as ComposerImpl
    if ((changedInner and 81) == 16 && composerImpl.B()) {
        composerImpl.V()
    } else {
        Header(
            headerTitle,
            headerSubtitle,
            onHeaderClick,
            composerImpl,
            (changed and 0x7e) or ((changed1 shl 6) and 0x380)
        )
        // description is parameter 2 (bits 7-9). Shifting by 6 moves it to bits 1-3. Defaults bit
        // 2 makes Content use Modifier in place of the null passed here.
        Content((changed shr 6) and 0xe, 2, composerImpl, null, description, infoItems)
        Footer(
            primaryTitle,
            secondaryTitle,
            isLoading,
            onPrimaryClick,
            onSecondaryClick,
            composerImpl,
            ((changed shr 9) and 0x7e) or ((changed shr 12) and 0x380) or ((changed shr 15) and 0xfc00),
            0
        )
    }
}

/**
 * Re-invoking with changed or 1 sets bit 0. Every skip test here requires bit 0 clear, so the body
 * always runs on this path. The same holds for the other restart lambdas below.
 */
internal fun inviteFriendsComposableBlock7(
    headerTitle: String,
    headerSubtitle: String,
    description: String,
    primaryTitle: String,
    secondaryTitle: String,
    infoItems: List<Pair<Int, String>>,
    isLoading: Boolean,
    onBackClick: (() -> Unit)?,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    onHeaderClick: (() -> Unit)?,
    changed: Int,
    changed1: Int,
    defaults: Int,
): (Composer?, Int) -> Unit = { composer, _ ->
    InviteFriendsComposable(
        headerTitle, headerSubtitle, description, primaryTitle, secondaryTitle, infoItems, isLoading,
        onBackClick, onPrimaryClick, onSecondaryClick, onHeaderClick,
        composer, changed or 1, changed1, defaults
    )
}

internal fun inviteFriendsComposablePreviewBlock1(
    isLoading: Boolean, changed: Int
): (Composer?, Int) -> Unit = { composer, changedInner ->
    val composerImpl = composer as ComposerImpl
    if ((changedInner and 11) == 2 && composerImpl.B()) {
        composerImpl.V()
    } else {
        InviteFriendsComposable(
            "Invite Friends", "Get a FREE share of the stock you choose.", "PRIVATE_INVITE", "title_two",
            "secondary", listOf(
                R.drawable.asic_1_ic_orange_invite_44x44 to "Share this special invite",
                R.drawable.ic_transaction_calendar_44x44 to "Since your friend signed up, we'll put the 500 shares they earned to reward you",
                R.drawable.ic_transaction_calendar_44x44 to "Since your friend signed up, we'll put the 500 shares they earned to reward you"
            ),
            isLoading, {}, {}, {}, {}, composerImpl, (changed shl 15) and 0x380000, 0, 0
        )
    }
}

internal fun inviteFriendsComposablePreviewBlock2(
    isDarkTheme: Boolean, isLoading: Boolean, changed: Int, defaults: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    InviteFriendsComposablePreview(
        isDarkTheme, isLoading, composer, changed or 1, defaults
    )
}

internal fun inviteFriendsComposableBlock8(
    infoItems: List<Pair<Int, String>>, changed: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    TicketColumn(infoItems, composer, changed or 1)
}

internal fun inviteFriendsComposableBlock9(
    description: String, changed: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    TicketDescription(description, composer, changed or 1)
}

internal fun inviteFriendsComposableBlock10(
    icon: Int, itemText: String, changed: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    TicketItem(icon, changed or 1, composer, itemText)
}

internal fun inviteFriendsComposableBlock11(
    description: String,
    modifier: Modifier?,
    infoItems: List<Pair<Int, String>>,
    changed: Int,
    defaults: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    Content(
        changed or 1,
        defaults,
        composer,
        modifier,
        description,
        infoItems
    )
}

internal fun inviteFriendsComposableBlock12(
    primaryTitle: String,
    secondaryTitle: String,
    isLoading: Boolean,
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    changed: Int,
    defaults: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    Footer(
        primaryTitle,
        secondaryTitle,
        isLoading,
        onPrimaryClick,
        onSecondaryClick,
        composer,
        changed or 1, defaults
    )
}

internal val inviteFriendsComposable5: () -> Unit = {}

internal val inviteFriendsComposable6: () -> Unit = {}

internal fun inviteFriendsComposableBlock13(
    headerTitle: String, changed: Int, headerSubtitle: String
): (Composer?, Int) -> Unit = { composer, changedInner ->
    val composerImpl = composer as ComposerImpl
    if ((changedInner and 11) == 2 && composerImpl.B()) {
        composerImpl.V()
    } else {
        y4.b(
            headerTitle, i1.f(Modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, (changed and 0xe) or 0x30, 0, 131068
        )
        y4.b(
            headerSubtitle, i1.f(Modifier, 1.0F), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, ((changed shr 3) and 0xe) or 0x30, 0, 131068
        )
    }
}

internal fun inviteFriendsComposableBlock14(
    headerTitle: String, headerSubtitle: String, onClick: (() -> Unit)?, changed: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    Header(
        headerTitle,
        headerSubtitle,
        onClick,
        composer, changed or 1
    )
}

internal fun inviteFriendsComposableBlock15(
    color: Long, pathEffect: PathEffect
): (DrawScope) -> Unit = { drawScope ->
    // Dashed horizontal line across the full width
    drawScope.drawLine(
        color = Color(color.toULong()),
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, 0f),
        pathEffect = pathEffect
    )
}

internal fun inviteFriendsComposableBlock16(
    modifier: Modifier?, changed: Int, defaults: Int
): (Composer?, Int) -> Unit = { composer, _ ->
    TicketLine(
        modifier, composer,
        changed or 1, defaults
    )
}
