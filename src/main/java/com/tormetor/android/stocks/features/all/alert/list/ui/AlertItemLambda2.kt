/*
 * Replays an AlertItem call with the arguments stored when it was first made, so the row can be
 * composed again with the same inputs.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertItemLambda2(
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val type: Alert.AlertState,
    val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the stored changed flags before they pass through updateChangedFlags,
        // and defaultFlags are handed on unchanged.
        AlertItem(
            title, subtitle, onClick, type, modifier,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
