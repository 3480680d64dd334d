/*
 * Assembles the top bar from the view model and live state: it reads the debug id, offers six
 * fixed country codes, routes auto-run clicks and country picks back to the view model, and passes
 * one flag that is true while either auto-run or created is true.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class OnboardingToolTopBarContent(
    private val viewModel: OnboardingToolViewModel,
    private val debugState: State<OnboardingDebugState>,
    private val isAutoRunning: State<Boolean>,
    private val isCreated: State<Boolean>,
    private val onBackClick: () -> Unit,
    private val dirtyFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val netherlandsProfile = NetherlandsTestProfile
        val germanyProfile = GermanyOnboardingData
        val spainProfile = SpainOnboardingData
        val belgiumProfile = BelgiumOnboardingData
        val italyProfile = ItalyTestProfile
        val franceProfile = FranceOnboardingData
        val countryCodes = listOf("NL", "DE", "ES", "BE", "IT", "FR")
        val id = debugState.value.id
        val onAutoRunClick = AutoRunAction(viewModel)
        val isAnyActionRunning = isAutoRunning.value || isCreated.value
        val onCountrySelected = CountryCodeSelected(viewModel)
        // With dirtyFlags 0x70, the shift gives 0xE, the mask keeps 0xE, and or 0x8000 yields
        // 0x800E; bits below bit 4 of dirtyFlags are dropped.
        topBar(onBackClick, onAutoRunClick, isAnyActionRunning, id, countryCodes, onCountrySelected, p1, (dirtyFlags shr 3 and 0xe) or 0x8000)
    }
}
