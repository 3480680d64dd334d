/*
 * Renders the section header for active alerts as a lazy list item, with the number of active
 * alerts in its title.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertsColumnItemLambda1(
    val activeAlerts: List<Alert>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit>{
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Mask 0b1010001 keeps bits 0, 4 and 6; e.g. changed = 0b10000 masks to 0b10000 and skips
        // while the composer is skipping, whereas 0b10001 masks to 0b10001 and renders.
        if ((changed and 0b1010001 != 0b10000) || !composer.skipping) {
            // activeAlerts.size fills the string's format argument, so a list of 3 alerts yields
            // the title with 3 in it; padding is horizontal only.
            Header(
                title = stringResource(R.string.price_alerts_list_active_title, activeAlerts.size),
                modifier = Modifier.Companion.padding(horizontal = dimensionResource(R.dimen.margin_regular)),
                composer, 0, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
