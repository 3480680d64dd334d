/*
 * Shows a disclaimer collapsed to its title row. A tap anywhere on the row flips a saved flag,
 * which adds the body text below and turns the arrow upside down. The flag starts false.
 */
package com.tormetor.android.stocks.ui.disclaimer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

/** A disclaimer's title; a tap on it shows or hides its [text]. */
@Composable
fun ExpandableDisclaimer(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the flag across configuration changes such as rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // The whole row is the tap target, not only the arrow.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title the width the icon leaves, which keeps the arrow at the
            // end.
            Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.caption)
            Icon(
                painter = painterResource(R.drawable.ic_dropdown_arrow),
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180f else 0f),
            )
        }
        // The body is composed only while expanded, so collapsing removes it from the layout.
        if (expanded) {
            Text(text = text, modifier = Modifier.padding(top = Dimens.spacingSmall), style = MaterialTheme.typography.caption)
        }
    }
}
