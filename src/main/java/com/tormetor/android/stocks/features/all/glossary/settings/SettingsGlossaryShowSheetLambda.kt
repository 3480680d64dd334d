/*
 * Turns a coroutine scope and a ModalBottomSheetState into a no-argument action.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private class SettingsGlossaryShowSheetLambda(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : Function0<Unit> {

    override fun invoke() {
        // launch returns at once and calls c() on the sheet state inside a new coroutine in scope.
        // If scope is already cancelled, that call does not run.
        scope.launch { bottomSheetState.c() }
    }
}
