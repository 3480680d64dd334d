/*
 * Builds the savings plan start screen from composable functions. SavingsPlanStartScreen looks up
 * the hosting StocksBaseActivity and a navigator, then passes them with the view model into a
 * navigation-icon top app bar whose icon and content come from lambda classes. OtherPlansCard and
 * PreMadePlanCard pass their Function0 together with a modifier into a card call, and Title and
 * Subtitle pass fixed string resources with a text style. Every function starts by passing a fixed
 * key to the composer and ends by storing, in any returned update scope, an object rebuilt from
 * its own arguments.
 */
package com.tormetor.android.stocks.features.raltatec.start;

import com.tormetor.android.stocks.common.app.FindStocksActivityKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.u_2;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.y4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r1_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.platform.j0_2;

import compose.ComposeHolder;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.ui.theme.BuxThemeKt;
import com.tormetor.android.stocks.ui.theme.Dimens;
import com.tormetor.android.stocks.ui.theme.MaterialKt;
import com.tormetor.android.stocks.ui.theme.Spacing;
import com.tormetor.android.stocks.ui.theme.TextStylesKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import resources.ComposeChangeFlags;

import shapes.CardShapes;

import kotlin.jvm.functions.Function0;

public abstract class SavingsPlanStartScreenKt {

    /**
     * Packs three change bits per parameter into i4: i in bits 1-3 (mask 14), str in bits 4-6
     * (112), i2 in bits 7-9 (896) and function0 in bits 10-12 (7168). A group that the caller
     * already filled in i3 is kept unchanged.
     */
    public static final void OtherPlansCard(int i, String str, int i2, Function0 function0, Composer composer, int i3) {
        int i4;
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.c0(-1723632445);
        // Build the change flags for each parameter unless the caller already supplied them
        if ((i3 & 14) == 0) {
            // For example, with i3 = 0 this group becomes 4 or 2 depending on the check, and the
            // other bits of i3 carry over as they are.
            i4 = (composerImplA.d(i) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 112) == 0) {
            i4 |= composerImplA.f(str) ? 32 : 16;
        }
        if ((i3 & 896) == 0) {
            i4 |= composerImplA.d(i2) ? 256 : 128;
        }
        if ((i3 & 7168) == 0) {
            i4 |= composerImplA.h(function0) ? 2048 : 1024;
        }
        // Skip recomposition when nothing changed
        if ((i4 & 5851) == 1170 && composerImplA.B()) {
            composerImplA.V();
        } else {
            ComposeHolder composeHolder = p_2.a_3;
            // The content lambda captures i, i4, str and i2, so the computed flags (not i3) are
            // passed on. function0 is used only in the modifier.
            u_2.e(androidx.compose.foundation.g_2.k(androidx.compose.ui.Modifier.Companion, false, function0, 7), null, BuxThemeKt.getDisabledColor((Colors) composerImplA.l(ColorsKt.getLocalColors())), androidx.compose.foundation.g_2.a(1, BuxThemeKt.getSecondaryTextColor((Colors) composerImplA.l(ColorsKt.getLocalColors()))), 0, ComposableLambdaKt.composableLambda(composerImplA, -1293137370, true, new SavingsPlanStartScreenKt$OtherPlansCard$1(i, i4, str, i2)), composerImplA, 1769472, 10);
        }
        // Runs after either branch. When v() returns a scope, its d field gets an object made from
        // the original arguments and i3, not i4.
        r1_2 scopeUpdateScopeV = composerImplA.v();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.d = new SavingsPlanStartScreenKt$OtherPlansCard$2(i, str, i2, function0, i3);
        }
    }

    /**
     * Uses the same flag packing as OtherPlansCard, with three groups: str in mask 14, str2 in 112
     * and function0 in 896.
     */
    public static final void PreMadePlanCard(String str, String str2, Function0 function0, Composer composer, int i) {
        int i2;
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.c0(707205353);
        if ((i & 14) == 0) {
            i2 = (composerImplA.f(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImplA.f(str2) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImplA.h(function0) ? 256 : 128;
        }
        // 731 and 146 work like 5851 and 1170 above. 146 is 2|16|128, so the match holds only when
        // each group carries its lower value and bit 0 is clear.
        if ((i2 & 731) == 146 && composerImplA.B()) {
            composerImplA.V();
        } else {
            ComposeHolder composeHolder = p_2.a_3;
            u_2.e(androidx.compose.foundation.g_2.k(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), false, function0, 7), CardShapes.of(Spacing.mediumSpacing), BuxThemeKt.getDisabledColor((Colors) composerImplA.l(ColorsKt.getLocalColors())), androidx.compose.foundation.g_2.a(1, BuxThemeKt.getSecondaryTextColor((Colors) composerImplA.l(ColorsKt.getLocalColors()))), 0, ComposableLambdaKt.composableLambda(composerImplA, 1137700428, true, new SavingsPlanStartScreenKt$PreMadePlanCard$1(str, i2, str2)), composerImplA, 1769472, 8);
            // The spacer shares the card's branch, so it is skipped exactly when the card is, and
            // it leaves a Dimens.spacingMedium gap after the full-width card.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.a.m(androidx.compose.ui.Modifier.Companion, Dimens.spacingMedium), composerImplA, 0);
        }
        r1_2 scopeUpdateScopeV = composerImplA.v();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.d = new SavingsPlanStartScreenKt$PreMadePlanCard$2(str, str2, function0, i);
        }
    }

    /**
     * Unlike the other functions here, this one has no skip check, so its body runs on every call.
     * The flag i is used only for the update-scope object.
     */
    public static final void SavingsPlanStartScreen(SavingsPlanStartViewModel viewModel, Composer composer, int i) {
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.c0(1871741100);
        ComposeHolder composeHolder = p_2.a_3;
        StocksBaseActivity stocksActivity = FindStocksActivityKt.findStocksActivity(j0_2.b, composerImplA);
        cafe.adriel.voyager.navigator.b_2 navigator = (cafe.adriel.voyager.navigator.b_2) cafe.adriel.voyager.navigator.d_2.e(cafe.adriel.voyager.navigator.d_2.a_3, composerImplA);
        // The object passed here captures both the view model and the activity, with null as its
        // last argument. viewModel is also given as the first argument.
        y_2.f(viewModel, new SavingsPlanStartScreenKt$SavingsPlanStartScreen$1(viewModel, stocksActivity, null), composerImplA);
        // stocksActivity goes to the navigation icon lambda, while viewModel and navigator go only
        // to the content lambda.
        MaterialKt.NavigationIconTopAppBar(null, null, 0L, 0.0f, null, ComposableLambdaKt.composableLambda(composerImplA, 3844034, true, new SavingsPlanStartScreenKt$SavingsPlanStartScreen$2(stocksActivity)), null, ComposableLambdaKt.composableLambda(composerImplA, 502029959, true, new SavingsPlanStartScreenKt$SavingsPlanStartScreen$3(viewModel, navigator)), composerImplA, 12779520, 95);
        r1_2 scopeUpdateScopeV = composerImplA.v();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.d = new SavingsPlanStartScreenKt$SavingsPlanStartScreen$4(viewModel, i);
        }
    }

    /**
     * The only flag is i, so the skip branch is possible only when the caller passes 0. Any
     * nonzero value always builds the text.
     */
    public static final void Subtitle(Composer composer, int i) {
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.c0(741577592);
        if (i == 0 && composerImplA.B()) {
            composerImplA.V();
        } else {
            ComposeHolder composeHolder = p_2.a_3;
            // The text comes from R.string.investment_plan_get_started_subtitle through
            // ComposeChangeFlags.getString and uses a regular 14 style.
            y4.b(ComposeChangeFlags.getString(R.string.investment_plan_get_started_subtitle, composerImplA), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.regularTextStyle(14, 0, 0L, 6), composerImplA, 0, 0, 65534);
        }
        r1_2 scopeUpdateScopeV = composerImplA.v();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.d = new SavingsPlanStartScreenKt$Subtitle$1(i);
        }
    }

    /**
     * Mirrors Subtitle: the same skip rule on i, with the title string and a bold 24 style.
     */
    public static final void Title(Composer composer, int i) {
        ComposerImpl composerImplA = (ComposerImpl) composer;
        composerImplA.c0(1145318228);
        if (i == 0 && composerImplA.B()) {
            composerImplA.V();
        } else {
            ComposeHolder composeHolder = p_2.a_3;
            y4.b(ComposeChangeFlags.getString(R.string.investment_plan_get_started_title, composerImplA), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.boldTextStyle(24, 0, 0L, 6), composerImplA, 0, 0, 65534);
        }
        r1_2 scopeUpdateScopeV = composerImplA.v();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.d = new SavingsPlanStartScreenKt$Title$1(i);
        }
    }
}
