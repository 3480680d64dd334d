/*
 * Shows a title above a subtitle under a top bar whose back arrow pops this screen off the Voyager
 * navigator. Both texts are fixed when the screen is constructed, and Content only lays them out
 * in a column with a small gap between them.
 */
package com.tormetor.android.stocks.features.all.inbox.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import androidx.compose.foundation.layout.Spacer
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

class MessageScreen(
    private val title: String,
    private val subtitle: String
): UniqueScreen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no navigator is provided, so this screen must be shown inside
        // a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow

        NavigationIconTopAppBar(
            navigationIcon = {
                TopAppBarIcon(iconId = R.drawable.ic_back_arrow, onIconClick = {
                    navigator.pop()
                })
            }
        ) {
            // The padding the top bar hands to its content is applied first, and the screen's own
            // margins are added inside it, so the text never sits under the bar.
            Column(
                modifier = Modifier
                    .padding(it)
                    .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = boldTextStyle(20)
                )
                Spacer(Modifier.height(Dimens.spacingSmall))
                Text(
                    text = subtitle,
                    style = regularTextStyle(14)
                )
            }
        }
    }
}
