/*
 * Draws the closed state of a picker: the current value in bold text with a dropdown arrow after
 * it, laid out in a padded row that is centred vertically.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun PickerContent(
    value: String
) {
    Row(
        modifier = Modifier.padding(
            horizontal = Dimens.spacingLarge,
            vertical = Dimens.spacingMedium
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the text take all the width the icon leaves, which pushes the arrow to
        // the end of the row.
        Text(
            text = value,
            style = boldTextStyle(14),
            modifier = Modifier.weight(1f)
        )
        // The arrow is only decorative, so the null content description keeps accessibility
        // services from announcing it.
        Icon(
            painter = painterResource(
                id = R.drawable.ic_dropdown_arrow
            ),
            contentDescription = null
        )
    }
}
