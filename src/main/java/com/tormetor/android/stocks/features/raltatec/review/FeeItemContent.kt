/*
 * Shows a Regular item's value through ItemValue; any other subtype throws ClassCastException at
 * the cast.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.text.Q
import androidx.compose.runtime.Composable

@Composable
internal fun FeeItemContent(item: ReviewListItem) {
    ItemValue(text = Q((item as Regular).value))
}
