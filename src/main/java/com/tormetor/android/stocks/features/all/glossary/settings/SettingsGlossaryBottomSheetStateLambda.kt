/*
 * A stateless object that answers true for every ModalBottomSheetValue except HalfExpanded. For
 * example, Hidden and Expanded give true, while HalfExpanded gives false.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@Suppress("ClassName")
@OptIn(ExperimentalMaterialApi::class)
private object SettingsGlossaryBottomSheetStateLambda : Function1<ModalBottomSheetValue, Boolean> {

    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
