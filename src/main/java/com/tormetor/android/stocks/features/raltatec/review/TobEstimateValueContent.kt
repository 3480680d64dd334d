/*
 * Shows a TobEstimate's value text through ItemValue, with all other parameters left at their
 * defaults.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.text.Q
import androidx.compose.runtime.Composable

@Composable
private fun TobEstimateValueContent(item: TobEstimate) {
    ItemValue(
        text = Q(item.value),
    )
}
