/*
 * Decides whether the number pad shows: inputting must be true and the header day must not be too
 * close. For example, dayTooClose true hides it whatever inputting holds.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.State

@Suppress("FunctionName")
internal class SavingsPlanShowNumberPadProvider(
    private val state: SavingsPlanSetupState,
    private val inputting: State<Boolean>,
) : () -> Boolean {

    override fun invoke(): Boolean = !state.header.dayTooClose && inputting.value
}
