/*
 * Immutable snapshot of the guide screen: loading flag, steps and sections.
 */
package com.tormetor.android.stocks.features.all.guide

data class GettingStartedState(
    val loading: Boolean,
    val lastActiveStep: Int,
    val sections: List<GettingStartedSection>,
    val initialSections: List<GettingStartedSection>
)
