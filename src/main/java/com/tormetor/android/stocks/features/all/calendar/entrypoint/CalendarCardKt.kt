/*
 * Draws a calendar overview section: a title above a full-width clickable card that shows a
 * circular count bubble next to a total. count, total and onClick pass unchanged from
 * SelraLixLayout to SelraLixOverview, which turns total into the text label for EntryCount.
 * EntryCount then draws CountBubble followed by that label. Each function applies its modifier
 * parameter only to its own outer element, while its children get a fresh Modifier.
 */
package com.tormetor.android.stocks.features.all.calendar.entrypoint

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R

@Composable
fun SelraLixLayout(
    count: Int,
    total: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxWidth, so the section always spans the
    // available width.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.calendar_overview_title),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.margin_medium)),
            color = MaterialTheme.colors.onSurface,
            style = TextStyle(fontSize = 20.sp),
        )

        SelraLixOverview(
            count = count,
            total = total,
            onClick = onClick,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelraLixOverview(
    count: Int,
    total: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing onClick makes the whole card tappable, and this Card overload needs the
    // ExperimentalMaterialApi opt-in above.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        // For example, count 3 and total 10 show a bubble reading 3 beside the text 10.
        EntryCount(
            label = total.toString(),
            count = count,
        )
    }
}

@Composable
fun EntryCount(
    count: Int,
    label: String,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        CountBubble(count = count)

        Text(
            text = label,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_medium)),
            style = TextStyle(fontSize = 16.sp),
        )
    }
}

@Composable
fun CountBubble(count: Int) {
    Surface(
        shape = CircleShape,
        color = MaterialTheme.colors.primary,
    ) {
        Text(text = count.toString())
    }
}
