/*
 * Lays out a position summary from PositionState by stacking each label over its value and tagging
 * every value node for UI tests. All label texts come from string resources except the first,
 * which the state supplies.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.product.PositionState
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Two equally weighted columns: quantity and today's change on the left,
 * current value and all-time performance on the right.
 */
@Composable
internal fun ProductPositionContent(state: PositionState) {
    // spacedBy puts the extra-small gap only between the two columns, and the weights share out
    // the width left after that gap.
    Row(
        modifier = Modifier.padding(Dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingExtraSmall),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // This label is resolved from the state, so its text can differ per position, unlike
            // the fixed resource labels.
            Label(state.label.resolve())
            // Test tags are stable identifiers for finding these nodes in UI tests, so renaming
            // one changes how tests must find it.
            Value(value = state.quantity, modifier = Modifier.testTag("ProductPosition.Quantity"))
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Label(stringResource(id = R.string.product_profile_position_details_todays_change))
            Value(value = state.performanceToday, modifier = Modifier.testTag("ProductPosition.PerfToday"))
        }
        Column(modifier = Modifier.weight(1f)) {
            Label(stringResource(id = R.string.product_profile_position_details_current_value))
            Value(value = state.value, modifier = Modifier.testTag("ProductPosition.Value"))
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Label(stringResource(id = R.string.product_profile_position_details_all_time_performance))
            Value(value = state.performanceAllTime, modifier = Modifier.testTag("ProductPosition.PerfAll"))
        }
    }
}
